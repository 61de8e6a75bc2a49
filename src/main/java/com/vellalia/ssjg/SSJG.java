/*
 * Runs the native game inside a Cocos2d-x activity: onCreate stores the instance, sets up helpers,
 * Pay and a connectivity receiver, and the lifecycle callbacks forward to Pay. Purchase results
 * come in through static methods that queue a numeric code to BMgr.callBack on the GL thread, so
 * onCreate must have set activity before any of them is called.
 */
package com.vellalia.ssjg;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;

import com.vellalia.cjfx.GameCoreService;
import com.vellalia.pay.Pay;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.utils.PSNative;
import org.cocos2dx.utils.PSNetwork;

public class SSJG extends Cocos2dxActivity {  
    /**
     * Set in onCreate; the static buy methods and onExit reach the activity through it.
     */
    protected static Cocos2dxActivity activity;
    private ConnChgReceiver connectionChangeReceiver;
    
    static {
    	// Loaded once with the class, before onCreate or any native call.
    	System.loadLibrary("game");   
    }    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);
        
        // 保持屏幕常亮
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        
        activity = this;
        new BMgr(this);
        
        AInf.s_instance = this;
        PSNative.init(this);
        PSNetwork.init(this);
        
        // 注册广播接收者
        registerReceiver();
        
        AUtils.runService(this, GameCoreService.class);		 
        Pay.Init(activity);
    }
    
    private void registerReceiver() {
        // 创建IntentFilter
        IntentFilter filter = new IntentFilter(
                ConnectivityManager.CONNECTIVITY_ACTION);
        // 创建 网络状态改变 的广播接收者
        connectionChangeReceiver = new ConnChgReceiver();
        // 将BroadcastReceiver注册到系统
        registerReceiver(connectionChangeReceiver, filter);
    }
    
    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
    	Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
    	// SSJG should create stencil buffer
    	glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
    	
    	return glSurfaceView;
    }
    
    public static void moreGames() {
    }
    
    @Override
	protected void onResume() {
		super.onResume();
		Pay.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		Pay.onPause();
	}

	@Override
	protected void onDestroy() {
		Log.i("EDLOG", "========onDestroy");
		
		super.onDestroy();
		Pay.onDestroy();
		
		// Matches the registration made in onCreate; System.exit then ends the whole process.
		unregisterReceiver(connectionChangeReceiver);
		System.exit(0);
	}
    
    public static Object syncObject = new Object();
	/**
	 * Codes passed to BMgr.callBack are 0 for success, 1 for failure and 2 for cancel; payCode is
	 * not used.
	 */
	public static void buySuccess(String payCode) {
		synchronized(syncObject){
			// Queued so that BMgr.callBack runs on the GL thread rather than on the caller's
			// thread.
			activity.runOnGLThread(new Runnable() {
				public void run() {
					BMgr.callBack(0);
				}});
			return;
		}
	}
	
	public static void buyFaid(String payCode) {
		synchronized(syncObject){
			activity.runOnGLThread(new Runnable() {
				public void run() {
					BMgr.callBack(1);
				}});
			return;
		}
	}

	public static void buyCancel(String payCode) {
		synchronized(syncObject){
			activity.runOnGLThread(new Runnable() {
				public void run() {
					BMgr.callBack(2);
				}});
			return;
		}
	}
    
	public void onExit(int requestCode) {
		Log.i("EDLOG", "========onExit:" + requestCode);
		activity.runOnUiThread(new Runnable() {
			public void run() {
				Pay.Exit();
			}
		});
	}

}
