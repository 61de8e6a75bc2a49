package com.vellalia.ssjg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.renronex.mxzdy.egame.AppStart;
import com.renronex.othersdk.OtherClass;
import com.vellalia.pay.MiguPay;
import com.vellalia.pay.SdkPay;

import java.lang.reflect.Field;
import java.util.HashMap;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Launches the game as Android does, in a fresh process, and waits for what reaches the native game. */
public class Game {
	/** Sets a manifest meta-data value, as a build with another value would have it. */
	public static void setMetaData(String name, String value) {
		// Edits the installed package's meta-data in place, so a later getApplicationInfo sees it;
		// call before launch. It needs the manifest to have a meta-data bundle.
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
				.applicationInfo.metaData.putString(name, value);
	}

	/** Starts AppStart, follows its redirect and brings up SSJG. */
	public static SSJG launch() throws Exception {
		// SSJG.onDestroy ends the process, so each launch starts with the singletons unset.
		setStatic(MiguPay.class, "MMiguPay", null);
		setStatic(SdkPay.class, "MsdkPay", null);
		setStatic(OtherClass.class, "instance", null);
		setStatic(OtherClass.class, "islogin", false);
		// Cleared so awaitCallBack counts only codes from this launch.
		ShadowBMgr.codes.clear();
		AppStart start = Robolectric.buildActivity(AppStart.class).setup().get();
		// AppStart only redirects: it must finish and start SSJG.
		assertTrue(start.isFinishing());
		Intent next = shadowOf(start).getNextStartedActivity();
		assertEquals(SSJG.class.getName(), next.getComponent().getClassName());
		// Built from the redirect intent, so whatever AppStart put in it is kept.
		return Robolectric.buildActivity(SSJG.class, next).setup().get();
	}

	/** TOOL3 as the game asks for it. */
	public static HashMap<String, String> order() {
		// PayID is what Telecom bills, YD what China Mobile bills, and LT what Unicom bills.
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("PayID", "TOOL3");
		map.put("YD", "003");
		map.put("LT", "90000000003");
		map.put("Name", "金币");
		map.put("Money", "2");
		return map;
	}

	public static Object getStatic(Class<?> type, String name) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(null);
	}

	private static void setStatic(Class<?> type, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}

	/** The code that reached BMgr.callBack, waiting up to 5 s for answers posted from other threads. */
	public static int awaitCallBack() throws InterruptedException {
		// 250 rounds of 20 ms give the 5 s limit; it stops as soon as one code arrives.
		for (int i = 0; i < 250 && ShadowBMgr.codes.isEmpty(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		// Fails on no code, or on more than one that arrived by then.
		assertEquals(1, ShadowBMgr.codes.size());
		return ShadowBMgr.codes.remove(0);
	}
}
