package com.vellalia.pay;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.renronex.othersdk.OtherClass;
import com.renronex.othersdk.RenroNexOtherExitCallback;

/** The pay channel: the manifest's meta-data PAY_CHANNEL picks the carriers' billing or Xiaomi's. */
public class Pay {
	private static Activity mActivity = null;
	private static boolean isXiaomi = false;

	public static void Init(Activity activity) {
		mActivity = activity;
		try {
			ApplicationInfo appInfo = activity.getPackageManager()
					.getApplicationInfo(activity.getPackageName(),
							PackageManager.GET_META_DATA);
			// A missing meta-data bundle or PAY_CHANNEL throws here and is caught, leaving
			// isXiaomi as it was (false on the first Init), so the carrier billing is used.
			isXiaomi = "xiaomi".equals(appInfo.metaData.get("PAY_CHANNEL").toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (isXiaomi) {
			OtherClass.getInstance().init(activity.getApplication());
			SdkPay.Init(activity);
		} else {
			MiguPay.Init(activity);
		}
	}

	/**
	 * Init must have run first: the Xiaomi path finishes mActivity only when the exit callback
	 * fires.
	 */
	public static void Exit() {
		if (isXiaomi) {
			SdkPay.SdkExit(new RenroNexOtherExitCallback() {
				@Override
				public void GuGameExit() {
					mActivity.finish();
				}
			});
		} else {
			MiguPay.MiguExit();
		}
	}

	/**
	 * These lifecycle calls reach OtherClass only on the Xiaomi channel, the one where Init set it
	 * up.
	 */
	public static void onResume() {
		if (isXiaomi)
			OtherClass.getInstance().onResume();
	}

	public static void onPause() {
		if (isXiaomi)
			OtherClass.getInstance().onPuase();
	}

	public static void onDestroy() {
		if (isXiaomi)
			OtherClass.getInstance().onDestroy();
	}
}
