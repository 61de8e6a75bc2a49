package com.renronex.othersdk;

/** 支付结果回调 */
public interface RenroNexOtherCallback {
	void paySusses();

	void payFaild(String res);

	void payCancal();
}
