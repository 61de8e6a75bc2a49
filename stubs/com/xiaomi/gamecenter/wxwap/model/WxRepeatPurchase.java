// Stand-in for Xiaomi's WeChat wap pay (not here): one order that can be bought again.
package com.xiaomi.gamecenter.wxwap.model;

public class WxRepeatPurchase {
	private String cpOrderId;
	private String chargeCode;

	public void setCpOrderId(String cpOrderId) {
		this.cpOrderId = cpOrderId;
	}

	public String getCpOrderId() {
		return cpOrderId;
	}

	public void setChargeCode(String chargeCode) {
		this.chargeCode = chargeCode;
	}

	public String getChargeCode() {
		return chargeCode;
	}
}
