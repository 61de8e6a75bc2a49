package com.vellalia.pay;

import android.app.Activity;
import android.util.Log;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;
import cn.google.app.OkInterface;

import com.vellalia.ssjg.Phone;
import com.vellalia.ssjg.SSJG;
import com.unicom.dcLoader.Utils;

import java.util.HashMap;
import java.util.Map;

public class MiguPay {
	private static MiguPay MMiguPay = null;
	private static Activity mActivity = null;
	private static String PayID = null;

	/**
	 * 单例模式
	 */
	public static MiguPay Init(Activity activity) {
		if (MMiguPay == null) {
			mActivity = activity;
			return MMiguPay = new MiguPay();
		}
		return MMiguPay;
	}

	private MiguPay() {
		MiguInit();
	}

	private void MiguInit() {
		try {
			EgamePay.init(mActivity);
			OkInterface.init(mActivity);
			GameInterface.initializeApp(mActivity);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	public void Pay(final HashMap<String, String> mHashMap) {

		PayID = mHashMap.get("PayID");

		try {
			boolean isChinaMobile = Phone.getProvidersType(mActivity
					.getApplicationContext()) == 1;

			OkInterface.checkSecurity(mActivity, isChinaMobile, new Runnable() {
				public void run() {
					int type = Phone.getProvidersType(mActivity
							.getApplicationContext());
					Log.e("TAG", "---支付type--" + type);
					if (1 == type) {
						GameInterface
								.doBilling(mActivity, 2, mHashMap.get("YD"),
										null, new GameInterface.IPayCallback() {

											@Override
											public void onResult(int resultCode,
													String billingIndex, Object obj) {
												switch (resultCode) {
												case 1:
													SSJG.buySuccess(PayID);

													Log.e("TAG", "---购买成功---");
													break;
												case 2:
													SSJG.buyFaid(PayID);
													Log.e("TAG", "---购买失败---");
													break;
												default:
													SSJG.buyCancel(PayID);
													break;
												}
											}
										});
					} else if (2 == type) {
						Utils.getInstances().pay(mActivity, mHashMap.get("LT"),
								offLineListener);
					} else if (3 == type) {
						HashMap<String, String> map = new HashMap<String, String>();
						map.put("toolsAlias", PayID);
						map.put("priority", "sms");
						EgamePay.pay(mActivity, map, new EgamePayListener() {
							@Override
							public void paySuccess(Map<String, String> params) {
								Log.e("TAG", "-----支付成功---");
								SSJG.buySuccess(PayID);
							}

							@Override
							public void payFailed(Map<String, String> params,
									int errorInt) {
								Log.e("TAG", "-----支付失败---");
								Log.e("TAG", "-----params---" + params.toString());
								Log.e("TAG", "-----errorInt---" + errorInt);
								SSJG.buyFaid(PayID);
							}

							@Override
							public void payCancel(Map<String, String> params) {
								Log.e("TAG", "-----支付取消----");
								SSJG.buyCancel(PayID);
							}
						});
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static Utils.UnipayPayResultListener offLineListener = new Utils.UnipayPayResultListener() {
		public void PayResult(String payCode, int flag, int flag2, String error) {
			switch (flag) {
			case 1:
				Log.i("SSJG", "paySuccess");
				SSJG.buySuccess(PayID);
				break;
			case 2:
				Log.i("SSJG", "payFaid");
				SSJG.buyFaid(PayID);
				break;
			case 3:
				Log.i("SSJG", "payCancel");
				SSJG.buyCancel(PayID);
				break;
			default:
				break;
			}
		}
	};

	public static void MiguExit() {
		GameInterface.exit(mActivity, new GameInterface.GameExitCallback() {
			@Override
			public void onConfirmExit() {// 用户选择退出
				mActivity.finish();
			}

			@Override
			public void onCancelExit() {// 用户取消退出

			}
		});
	}

}
