// Stand-in for China Telecom's billing SDK (not here): pay answers unpaid unless a test sets answer.
package cn.egame.terminal.paysdk;

import android.app.Activity;

import java.util.Map;

public class EgamePay {
	/** What pay answers: 0 paid, 1 cancelled, any other failed with it as the error code. */
	public static int answer = -1;
	/** The params that the last pay got. */
	public static Map<String, String> params;

	public static void init(Activity activity) {
	}

	public static void pay(Activity activity, Map<String, String> payParams, EgamePayListener listener) {
		params = payParams;
		if (answer == 0)
			listener.paySuccess(payParams);
		else if (answer == 1)
			listener.payCancel(payParams);
		else
			listener.payFailed(payParams, answer);
	}
}
