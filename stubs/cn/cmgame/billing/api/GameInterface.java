// Stand-in for China Mobile's billing SDK (not here). doBilling answers unpaid unless a test sets answer;
// exit asks with a confirm dialog.
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class GameInterface {
	/** What doBilling answers: 1 paid, 2 failed, any other cancelled. */
	public static int answer = 2;
	/** The billing index that the last doBilling got. */
	public static String billingIndex;

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	public static void initializeApp(Activity activity) {
	}

	public static void doBilling(Activity activity, int payType, String index, String cpParam,
			IPayCallback callback) {
		billingIndex = index;
		callback.onResult(answer, index, null);
	}

	public static void exit(Activity activity, final GameExitCallback callback) {
		new AlertDialog.Builder(activity).setMessage("确定退出游戏？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.onConfirmExit();
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.onCancelExit();
					}
				}).show();
	}
}
