package com.vellalia.cjfx;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.telephony.TelephonyManager;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class GameCoreService extends Service {
	public static final String TAG = GameCoreService.class.getName();
	private Timer messageCheckTimer;
	private static final int INTERVAL = 1800000;
	private String noticeUrl;
	private static String imsi;
	private SharedPreferences prefs;

	@Override
	public void onCreate() {
		super.onCreate();
		try {
			prefs = getBaseContext().getSharedPreferences("GameCoreService",
					Context.MODE_PRIVATE);
			ApplicationInfo appInfo = getBaseContext()
					.getPackageManager()
					.getApplicationInfo(getBaseContext().getPackageName(),
							PackageManager.GET_META_DATA);
			
			String gm_url = appInfo.metaData.get("GM_URL").toString();
			noticeUrl =  gm_url + "/msg_push/wake.php";
		} catch (Exception e) {
			e.printStackTrace();
		}
		startTimer();
	}

	@Override
	public void onDestroy() {
		messageCheckTimer.cancel();
		stopSelf();
		super.onDestroy();
	}

	@Override
	public void unbindService(ServiceConnection conn) {
		super.unbindService(conn);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return START_STICKY;
	}

	private void startTimer() {
		if (messageCheckTimer == null) {
			messageCheckTimer = new Timer();
			messageCheckTimer.schedule(new CheckTask(), 10 * 1000, INTERVAL);
		}
	}

	private String getImsi(Context paramContext) {
		if ((imsi == null) || (imsi.trim().length() <= 0)) {
			imsi = ((TelephonyManager) paramContext.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
		}
		return imsi;
	}

	/** The day as lastDay keeps it: year * 1000 + day of the year. */
	private static int today() {
		Calendar now = Calendar.getInstance();
		return now.get(Calendar.YEAR) * 1000 + now.get(Calendar.DAY_OF_YEAR);
	}

	class CheckTask extends TimerTask {
		public void run() {
			System.out.println("check task....");
			int day = today();
			int lastDay = prefs.getInt("lastDay", 0);
			System.out.println("day:"+day + ";lastDay:" + lastDay);
			if (day != lastDay) {
				getState();
			}
		}
	};

	protected void getState() {
		if (noticeUrl != null) {
			try {
				imsi = getImsi(GameCoreService.this);
				RequestParams params = new RequestParams();
				params.put("imsi", imsi);
				AsyncHttpClient client = new AsyncHttpClient();
				AsyncHttpResponseHandler resp = new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(String response) {
						if (response.length() > 5) {
							onResp(response);
						}
					}

					public void onFailure(Throwable e, String content) {
						System.out.println("fail:" + e.toString());
					};
				};
				client.post(noticeUrl, params, resp);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void onResp(String jsonStr) {
		System.out.println("resp:" + jsonStr);
		try {
			JSONObject json = new JSONObject(jsonStr);
			int state = json.getInt("state");
			if (state == 1) {
				Intent intent = getBaseContext()
						.getPackageManager()
						.getLaunchIntentForPackage(
								getBaseContext().getPackageName());
				getBaseContext().startActivity(intent);
				prefs.edit().putInt("lastDay", today()).commit();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
