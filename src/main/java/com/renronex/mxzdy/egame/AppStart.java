package com.renronex.mxzdy.egame;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.vellalia.ssjg.SSJG;

public class AppStart extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i("aaaaaaaaaaaaaa", "aaaaaaaaaaa");
		redirectTo();
	}

	private void redirectTo() {
		Intent intent = new Intent(AppStart.this, SSJG.class);
		startActivity(intent);
		finish();
	}
}
