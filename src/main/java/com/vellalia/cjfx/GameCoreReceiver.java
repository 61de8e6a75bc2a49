package com.vellalia.cjfx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class GameCoreReceiver extends BroadcastReceiver {
	public static final String TAG = GameCoreReceiver.class.getName();

	@Override
	public void onReceive(Context context, Intent receivedIntent) {
		Log.d(TAG, "GameCoreReceiver Here>>>>>>>>!");
		Intent intent = new Intent(context,GameCoreService.class);
		context.startService(intent);
	}

}
