package com.vellalia.cjfx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.renronex.mxzdy.egame.AppStart;
import com.vellalia.ssjg.Game;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Collections;
import java.util.Timer;
import java.util.TimerTask;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import wake.WakeServer;

@RunWith(RobolectricTestRunner.class)
public class GameCoreServiceTest {
	private static final String IMSI = "460000123456789";
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Fixed when the test instance is made, so it matches the service only while both run on the
	 * same day.
	 */
	private final int today = day(0);
	private WakeServer server;

	@After
	public void stopServer() {
		if (server != null)
			server.stop();
	}

	/** Boots the device and creates the service that the boot started, against a wake server answering state. */
	private GameCoreService bootAgainst(int state) throws Exception {
		// Port 0 lets the system pick a free port; getPort gives the one actually bound, which
		// goes into GM_URL.
		server = new WakeServer(state, 0);
		Game.setMetaData("GM_URL", "http://localhost:" + server.getPort());
		// Set before the boot, so the service has an IMSI to send; the tests check it in
		// server.imsis.
		shadowOf(app.getSystemService(TelephonyManager.class)).setSubscriberId(IMSI);
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// Runs the boot receiver, which is what starts the service.
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(GameCoreService.class.getName(), started.getComponent().getClassName());
		// Built from the intent that the boot started, so the test covers the boot-to-service
		// path.
		return Robolectric.buildService(GameCoreService.class, started).create().get();
	}

	/** Runs the check as the timer would, then lets the answer arrive for up to wait ms. */
	private Intent check(GameCoreService service, long wait) throws Exception {
		// CheckTask is an inner class, so it needs the service instance; running it directly skips
		// the timer's delay.
		service.new CheckTask().run();
		Intent launched = null;
		// Polls every 20 ms, idling the main looper so answers posted back to it run; returns null
		// if nothing starts within wait ms.
		for (long end = System.currentTimeMillis() + wait; launched == null && System.currentTimeMillis() < end;) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
			launched = shadowOf(app).getNextStartedActivity();
		}
		return launched;
	}

	/** The day, monthsBack months ago, as the service keeps it. */
	private static int day(int monthsBack) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.MONTH, -monthsBack);
		// Day 5 of year y becomes y*1000+5. Going back a month clamps a day-of-month past the end
		// of the earlier month to its last day.
		return c.get(Calendar.YEAR) * 1000 + c.get(Calendar.DAY_OF_YEAR);
	}

	private int lastDay() {
		// 0 when the service never stored a day.
		return app.getSharedPreferences("GameCoreService", 0).getInt("lastDay", 0);
	}

	@Test
	public void stateOneLaunchesTheGameOncePerDay() throws Exception {
		// Last woken a month ago, mostly on the same day of the month.
		app.getSharedPreferences("GameCoreService", 0).edit().putInt("lastDay", day(1)).commit();
		// 5 s leaves room for the HTTP round trip to the local server.
		Intent launched = check(bootAgainst(1), 5000);
		assertEquals(Collections.singletonList(IMSI), server.imsis);
		assertEquals(AppStart.class.getName(), launched.getComponent().getClassName());
		assertEquals(today, lastDay());
	}

	@Test
	public void otherStateLaunchesNothing() throws Exception {
		// The server is still asked once, but nothing launches and lastDay stays unset.
		assertNull(check(bootAgainst(0), 2000));
		assertEquals(Collections.singletonList(IMSI), server.imsis);
		assertEquals(0, lastDay());
	}

	@Test
	public void alreadyWokenTodayAsksNothing() throws Exception {
		app.getSharedPreferences("GameCoreService", 0).edit().putInt("lastDay", today).commit();
		// With lastDay already today, the service must not contact the server at all.
		assertNull(check(bootAgainst(1), 1000));
		assertTrue(server.imsis.isEmpty());
	}

	@Test(expected = IllegalStateException.class)
	public void destroyCancelsTheTimer() throws Exception {
		GameCoreService service = Robolectric.buildService(GameCoreService.class).create().destroy().get();
		// Looked up by name, so renaming the field breaks this test.
		Field timer = GameCoreService.class.getDeclaredField("messageCheckTimer");
		timer.setAccessible(true);
		// A cancelled Timer takes no more tasks.
		((Timer) timer.get(service)).schedule(new TimerTask() {
			public void run() {
			}
		}, 0);
	}
}
