// Stand-in for the carrier pay security check (not here): checkSecurity lets the purchase go on at once.
package cn.google.app;

import android.app.Activity;

public class OkInterface {
	public static void init(Activity activity) {
	}

	public static void checkSecurity(Activity activity, boolean isChinaMobile, Runnable runnable) {
		runnable.run();
	}
}
