package com.vellalia.ssjg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.vellalia.cjfx.GameCoreService;
import com.vellalia.pay.MiguPay;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowBMgr.class)
public class LaunchTest {
	@Test
	public void appStartRedirectsIntoTheGame() throws Exception {
		SSJG game = Game.launch();
		// The first child of the content frame is the view that the activity set as its content.
		View content = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
		Intent service = shadowOf(game).getNextStartedService();
		// Printed for reading only; the asserts below do the checking.
		System.out.println("AppStart -> " + game.getClass().getName() + ", content "
				+ content.getClass().getSimpleName() + ", started " + service.getComponent().getClassName());

		assertTrue(content instanceof Cocos2dxGLSurfaceView);
		assertTrue((game.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		// Launching the game must start GameCoreService.
		assertEquals(GameCoreService.class.getName(), service.getComponent().getClassName());
		assertSame(game, AInf.s_instance);
		assertSame(game, BMgr.s_activity);
		// Without PAY_CHANNEL set to xiaomi, launching sets up the carrier billing singleton.
		assertNotNull(Game.getStatic(MiguPay.class, "MMiguPay"));
	}

	@Test
	public void lostConnectionIsToldOnlyWhenLost() throws Exception {
		Game.launch();
		ConnectivityManager cm = RuntimeEnvironment.getApplication()
				.getSystemService(ConnectivityManager.class);

		// Robolectric's default network is connected, so this first broadcast must show no toast.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		ShadowLooper.idleMainLooper();
		assertNull(ShadowToast.getLatestToast());

		// No active network is the case the receiver warns about.
		shadowOf(cm).setActiveNetworkInfo(null);
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		ShadowLooper.idleMainLooper();
		assertEquals("网络连接已断开，请检查网络设置", ShadowToast.getTextOfLatestToast());
	}
}
