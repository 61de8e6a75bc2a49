package com.vellalia.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.telephony.TelephonyManager;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;

import com.unicom.dcLoader.Utils;
import com.vellalia.ssjg.Game;
import com.vellalia.ssjg.SSJG;
import com.vellalia.ssjg.ShadowBMgr;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowBMgr.class)
public class MiguPayTest {
	/**
	 * The first five digits pick the carrier: 46000 China Mobile, 46001 Unicom, 46003 Telecom.
	 */
	private static final String CHINA_MOBILE = "460000123456789";
	private static final String UNICOM = "460010123456789";
	private static final String TELECOM = "460030123456789";
	private SSJG game;

	@Before
	public void launch() throws Exception {
		game = Game.launch();
		// The stubs' fields are static and can carry over between tests, so each one starts from
		// an unpaid answer and nothing recorded.
		GameInterface.answer = 2;
		Utils.answer = 2;
		EgamePay.answer = -1;
		GameInterface.billingIndex = Utils.payCode = null;
		EgamePay.params = null;
	}

	/** Buys TOOL3 as the game asks for it, on the carrier of the IMSI; the code that reached the game. */
	private int buy(String imsi) throws Exception {
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class))
				.setSubscriberId(imsi);
		MiguPay.Init(game).Pay(Game.order());
		// Exactly one code must reach the game.
		return Game.awaitCallBack();
	}

	@Test
	public void chinaMobileBillsTheYdCode() throws Exception {
		// The default stub answers are failures, which the game gets as 1.
		assertEquals(1, buy(CHINA_MOBILE));
		// China Mobile gets the order's YD field, Unicom its LT field, and Telecom its PayID.
		assertEquals("003", GameInterface.billingIndex);
	}

	@Test
	public void unicomBillsTheLtCode() throws Exception {
		assertEquals(1, buy(UNICOM));
		assertEquals("90000000003", Utils.payCode);
	}

	@Test
	public void telecomBillsThePayIdAsToolsAlias() throws Exception {
		assertEquals(1, buy(TELECOM));
		assertEquals("TOOL3", EgamePay.params.get("toolsAlias"));
	}

	@Test
	public void paidGivesZeroAndCancelledTwoOnEachCarrier() throws Exception {
		// Each carrier numbers its own answers: Mobile and Unicom use 1 paid and 3 cancelled,
		// Telecom 0 and 1; all reach the game as 0 and 2.
		GameInterface.answer = 1;
		assertEquals(0, buy(CHINA_MOBILE));
		GameInterface.answer = 3;
		assertEquals(2, buy(CHINA_MOBILE));
		Utils.answer = 1;
		assertEquals(0, buy(UNICOM));
		Utils.answer = 3;
		assertEquals(2, buy(UNICOM));
		EgamePay.answer = 0;
		assertEquals(0, buy(TELECOM));
		EgamePay.answer = 1;
		assertEquals(2, buy(TELECOM));
	}

	@Test
	public void exitFinishesOnlyOnConfirm() {
		// The carrier exit dialog: the negative button keeps the game, the positive one finishes
		// it. The looper is idled in case the finish is posted.
		game.onExit(0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(game.isFinishing());

		game.onExit(0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(game.isFinishing());
	}
}
