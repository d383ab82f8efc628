/*
 * Lets native code post toast and open-URL requests as Bundle messages to the handler given to
 * init, so they are handled on that handler's thread. It also declares native calls that go the
 * other way.
 */
package com.xm4399.piscinewarsstandalone;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

public class PiscineWarsJniHelper {
	private static Handler mHandler;
	

	public static void init(Handler handler){
		mHandler = handler;
	}
	
	// Show toast
	@SuppressWarnings("unused")
	private static void showToast(String text) {
		// init must run first, or mHandler is null here.
		Message msg = mHandler.obtainMessage();
		msg.what = PiscineWars.SHOW_TOAST;
		Bundle bundle = new Bundle();
		// The "content" and "url" keys must match the ones PiscineWars' handler reads.
		bundle.putString("content", text);
		msg.obj = bundle;
		msg.sendToTarget();
	}
	
	@SuppressWarnings("unused")
	private static void openUrlBySystem(String url) {
		Message msg = mHandler.obtainMessage();
		msg.what = PiscineWars.OPEN_URL;
		Bundle bundle = new Bundle();
		bundle.putString("url", url);
		msg.obj = bundle;
		msg.sendToTarget();
	}

	public static native void setAuthResult(String uid,String loginTime);
	
	public static native void setPackageName(String packageName);
	
	public static native void exitApp();
}
