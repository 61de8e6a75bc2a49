// Stand-in for Xiaomi's WeChat wap pay (not here): the answer of HyWxWapPay.pay.
package com.xiaomi.gamecenter.wxwap;

public interface PayResultCallback {
	void onError(int code, String message);

	void onSuccess(String cpOrderId);
}
