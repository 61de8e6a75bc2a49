package com.vellalia.ssjg;

import android.app.Activity;

/**
 * The game's bridge to Java: the native game reads the activity from here, and pay answers reach it
 * through callBack (0 success, 1 fail, 2 cancel).
 */
public class BMgr {
	public static Activity s_activity;

	/**
	 * Each new BMgr replaces the activity that every caller reads.
	 */
	public BMgr(Activity activity) {
		s_activity = activity;
	}

	public static native void callBack(int code);
}
