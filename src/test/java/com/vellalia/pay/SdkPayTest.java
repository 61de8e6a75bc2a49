package com.vellalia.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.vellalia.ssjg.Game;
import com.vellalia.ssjg.SSJG;
import com.vellalia.ssjg.ShadowBMgr;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.wxwap.HyWxWapPay;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The Xiaomi build: the manifest's PAY_CHANNEL flipped. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowBMgr.class)
public class SdkPayTest {
	private SSJG game;

	@Before
	public void launch() throws Exception {
		// Must come before launch, because Pay.Init reads the meta-data when the game starts.
		Game.setMetaData("PAY_CHANNEL", "xiaomi");
		game = Game.launch();
		// Both start unpaid: WeChat with onError, the Xiaomi pay with -18003.
		HyWxWapPay.answer = -1;
		MiCommplatform.answer = -18003;
	}

	private int buy() throws Exception {
		SdkPay.Init(game).Pay(Game.order());
		return Game.awaitCallBack();
	}

	@Test
	public void weChatPaidGivesZero() throws Exception {
		HyWxWapPay.answer = 0;
		assertEquals(0, buy());
		// A paid WeChat order must show no failure toast.
		assertFalse(ShadowToast.showedToast("购买失败!"));
	}

	@Test
	public void weChatFailingLogsInThenXiaomiPayUnpaidGivesOne() throws Exception {
		// A WeChat failure falls through to the login and then the Xiaomi pay; that pay fails and
		// gives 1.
		assertEquals(1, buy());
		assertTrue(ShadowToast.showedToast("请先登录账号！"));
		assertTrue(ShadowToast.showedToast("购买失败!"));
	}

	@Test
	public void exitDialogConfirmFinishes() {
		game.onExit(0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The message differs from the carrier dialog's, so this proves the Xiaomi exit path was
		// taken.
		assertEquals("是否确定退出游戏", shadowOf(dialog).getMessage());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(game.isFinishing());
	}
}
