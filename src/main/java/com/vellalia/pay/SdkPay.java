package com.vellalia.pay;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.renronex.othersdk.RenroNexOtherCallback;
import com.renronex.othersdk.RenroNexOtherExitCallback;
import com.renronex.othersdk.OtherClass;
import com.vellalia.ssjg.SSJG;

import java.util.HashMap;

public class SdkPay {
	private static SdkPay MsdkPay = null;
	private static Activity mActivity = null;

	/**
	 * 单例模式
	 */
	public static SdkPay Init(Activity activity) {
		if (MsdkPay == null) {
			mActivity = activity;
			return MsdkPay = new SdkPay();
		}
		return MsdkPay;
	}

	private SdkPay() {
		OtherClass.getInstance().init(mActivity, mActivity);
	}

	public static void SdkExit(RenroNexOtherExitCallback ExitCallback) {
		OtherClass.getInstance().otherExit(ExitCallback);
	}

	public void Pay(final HashMap<String, String> mHashMap) {
		double D_Money = Double.valueOf(mHashMap.get("Money"))*100;
		D_Money= (int)D_Money  / 100;
		int Money = (int)D_Money;
		Log.e("TAG", "-----Money----" + Money);
		OtherClass.getInstance().pay(mHashMap.get("PayID"), mHashMap.get("Name"), Money + "", new RenroNexOtherCallback() {
			@Override
			public void paySusses() {
				new Thread(new  Runnable(){

					@Override
					public void run() {
						try {
							Thread.sleep(1000);
							SSJG.buySuccess(mHashMap.get("PayID"));
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						
					}
				}).start();
			}

			@Override
			public void payFaild(final String res) {
				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(mActivity, res,
								Toast.LENGTH_LONG).show();
						new Thread(new  Runnable(){

							@Override
							public void run() {
								try {
									Thread.sleep(1000);
									SSJG.buyFaid(mHashMap.get("PayID"));
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
								
							}
						}).start();
					}
				});
				
			}

			@Override
			public void payCancal() {
				new Thread(new  Runnable(){

					@Override
					public void run() {
						try {
							Thread.sleep(1000);
							SSJG.buyCancel(mHashMap.get("PayID"));
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						
					}
				}).start();
			}
		});
	}
}
