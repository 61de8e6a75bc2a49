// Stand-in for China Unicom's billing SDK (not here): pay answers unpaid unless a test sets answer.
package com.unicom.dcLoader;

import android.content.Context;

public class Utils {
	/** What pay answers: 1 paid, 2 failed, 3 cancelled. */
	public static int answer = 2;
	/** The pay code that the last pay got. */
	public static String payCode;
	private static Utils instance;

	public interface UnipayPayResultListener {
		void PayResult(String payCode, int flag, int flag2, String error);
	}

	public static Utils getInstances() {
		if (instance == null)
			instance = new Utils();
		return instance;
	}

	public void pay(Context context, String code, UnipayPayResultListener listener) {
		payCode = code;
		listener.PayResult(code, answer, 0, "");
	}
}
