// Stand-in for Xiaomi's WeChat wap pay (not here): pay answers unpaid (onError) unless a test sets answer.
package com.xiaomi.gamecenter.wxwap;

import android.app.Activity;
import android.content.Context;

import com.xiaomi.gamecenter.wxwap.model.WxRepeatPurchase;

public class HyWxWapPay {
	/** What pay answers: 0 paid (onSuccess), any other onError with it as the error kind. */
	public static int answer = -1;
	private static HyWxWapPay instance;

	public static void init(Context context, String appId, String appKey) {
		instance = new HyWxWapPay();
	}

	public static HyWxWapPay getInstance() {
		return instance;
	}

	public void pay(Activity activity, WxRepeatPurchase purchase, PayResultCallback callback) {
		if (answer == 0)
			callback.onSuccess(purchase.getCpOrderId());
		else
			callback.onError(answer, "unpaid: " + purchase.getChargeCode());
	}
}
