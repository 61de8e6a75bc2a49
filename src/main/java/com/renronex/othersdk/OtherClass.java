package com.renronex.othersdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;
import com.xiaomi.gamecenter.wxwap.HyWxWapPay;
import com.xiaomi.gamecenter.wxwap.PayResultCallback;
import com.xiaomi.gamecenter.wxwap.model.WxRepeatPurchase;

import java.util.HashMap;
import java.util.UUID;

public class OtherClass {

	private static Activity mActivity;
	private static Context mContext;
	private static OtherClass instance = null;
	private static String imsi = null;
	private static String pay_code = null;
	private static RenroNexOtherCallback payCallback;
	private static RenroNexOtherExitCallback callback;
	HashMap<String, Object> mi_payid;
	private static boolean islogin = false;

	public static OtherClass getInstance() {
		if (instance == null) {
			synchronized (OtherClass.class) {
				instance = new OtherClass();
			}
		}
		return instance;
	}

	public void init(Context context, Activity mactivity_) {
		mContext = context;
		mActivity = mactivity_;
		imsi = getImsi(mContext);
		// 其他初始化内容


		mi_payid = new HashMap<String, Object>();
		for (int i = 1; i < 22; i++) {
			String mkey = "TOOL" + String.valueOf(i);
			String mvalue = null;
			if (i < 10) {
				mvalue = "ss0" + String.valueOf(i);
			} else {
				mvalue = "ss" + String.valueOf(i);
			}

			mi_payid.put(mkey, mvalue);
		}
	}

	// 其他初始化内容（mi）
	public void init(Application application) {
		
		
		MiAppInfo appInfo = new MiAppInfo();
		appInfo.setAppId("YOUR_MI_APP_ID"); // appId
		appInfo.setAppKey("YOUR_MI_APP_KEY"); // AppKey:小米SDK提供的参数，可登陆小米开发者网站查询。
		MiCommplatform.Init(application, appInfo);
		
		//微信初始化内容
		HyWxWapPay.init(application,//应用上下文，需要使用AppLication的上下文
                "YOUR_MI_APP_ID",  //小米服务器分配给接入商的AppID
                "YOUR_MI_APP_KEY");
	
	}

	// 支付接口
	public void pay(String payid, String productName, String price,
			RenroNexOtherCallback callback_) {
		Log.i("OtherClass", "productName:" + productName + ",price:" + price);
		payCallback = callback_;

		pay_code = String.valueOf(mi_payid.get(payid));

		System.out.println("------------------------------------pay_code:"
				+ pay_code);

		doPayWX(String.valueOf(mi_payid.get(payid)));

	}

	private void doLogin() {
		MiCommplatform.getInstance().miLogin(mActivity,
				new OnLoginProcessListener() {
					@Override
					public void finishLoginProcess(int code,
							MiAccountInfo accountInfo) {
						switch (code) {
						case 0:

							// 登陆成功
							long uid = accountInfo.getUid();

							System.out.println("xiaomi uid:" + uid);

							islogin = true;

							if (pay_code != null)
								doPay(pay_code);

							break;
						default:
							break;
						}
					}
				});
	}

	// 向小米发起支付请求
	private void doPay(String code_) {
		MiBuyInfo miBuyInfo = new MiBuyInfo();

		miBuyInfo.setCpOrderId(UUID.randomUUID().toString());
		miBuyInfo.setCpUserInfo(imsi);
		miBuyInfo.setProductCode(code_);
		miBuyInfo.setCount(1);

		MiCommplatform.getInstance().miUniPay(mActivity, miBuyInfo,
				new OnPayProcessListener() {

					@Override
					public void finishPayProcess(int code) {

						switch (code) {
						case 0:
							payCallback.paySusses();
							break;

						// 正在支付中
						case -18006:
							break;

						case -18004:
							payCallback.payCancal();
							break;

						case -18003:
							payCallback.payFaild("购买失败!");
							break;

						default:
							payCallback.payFaild("购买失败!");
							break;
						}
					}

				});

	}

	private static String getImsi(Context paramContext) {
		if ((imsi == null) || (imsi.trim().length() <= 0)) {
			imsi = ((TelephonyManager) paramContext
					.getSystemService(Context.TELEPHONY_SERVICE))
					.getSubscriberId();
		}
		return imsi;
	}

	public void onResume() {

	}

	public void onPuase() {

	}

	public void onDestroy() {

	}

	public void otherExit(RenroNexOtherExitCallback callback_) {
		callback = callback_;
		mActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Dialog alertDialog = new AlertDialog.Builder(mContext)
						.setMessage("是否确定退出游戏")
						.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										callback.GuGameExit();
									}
								})
						.setNegativeButton("取消",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										return;
									}
								}).create();
				alertDialog.show();
			}
		});
	}
	
	
	private void doPayWX(final String code_) {
		//创建可重复购买的微信支付订单

        WxRepeatPurchase miPayWapRepeat = new WxRepeatPurchase();  //小米提供可重复购买的小米支付通用版，推荐您使用该类支付游戏币

        //设置小米订单号
        miPayWapRepeat.setCpOrderId(UUID.randomUUID().toString());

        //设置产品Code
        miPayWapRepeat.setChargeCode(code_);

        //发起支付
        HyWxWapPay.getInstance().pay(mActivity, miPayWapRepeat, new PayResultCallback() {
            @Override
            public void onError(int code, String message) {
                //  错误
                //  code 错误类别
                //  message 错误详情
                Log.d("TAG", message);
               
                mActivity.runOnUiThread(new Runnable() {
        			
        			@Override
        			public void run() {
        				if(islogin)
        					doPay(code_);
        				else{
        					Toast.makeText(mActivity, "请先登录账号！", Toast.LENGTH_LONG).show();
        					doLogin();
        				}
        			}
                });
                
            }

            @Override
            public void onSuccess(String cpOrderId) {
                //  成功下单
            	payCallback.paySusses();
            }
        });
	}
}
