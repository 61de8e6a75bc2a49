// Stand-in for the engine's network helpers (not here): init keeps the activity, as the engine reads it.
package org.cocos2dx.utils;

import android.app.Activity;

public class PSNetwork {
	static Activity mContext;

	public static void init(Activity context) {
		mContext = context;
	}
}
