/*
 * Static helpers that report screen size, model, network type, OS version, free memory and app
 * version. init must run first, since it stores the only context, held as a weak reference.
 * getResolution, getConnectType and getMemory read that reference without checking it, so they
 * need init to have run, the context to still be alive, and destory not yet called.
 * getGameVersionName checks the reference and returns "" when it is missing, and the Build-based
 * methods need no context at all.
 */
package com.xm4399.piscinewarsstandalone;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import java.lang.ref.WeakReference;

public class DeviceHelper {
	// 全局Context，请勿内存泄露
	private static WeakReference<Context> contextRef;

	/**
	 * Only a weak reference is kept, so the context must stay alive elsewhere; the activity passes
	 * its application context.
	 */
	public static void init(Context context) {
		contextRef = new WeakReference<Context>(context);
	}

	public static void destory(){
		contextRef = null;
	}

	/**
	 * 获得机型分辨率
	 */
	public static String getResolution() {

		Context context = contextRef.get();
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		String re = null;
		if (dm != null) {
			// A 1080 by 1920 display yields "1080*1920"; the result is null only when there are no
			// metrics.
			re = dm.widthPixels + "*" + dm.heightPixels;
		}
		return re;
	}
	
	public static String getDevicesName() {
		String str = Build.MODEL;
		Log.i("DeviceHelper", str);
		return str;
	}

	public static String getConnectType() {
		ConnectivityManager conMan = (ConnectivityManager) contextRef.get()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		String connectType = null;
		// Without an active network the method returns null.
		NetworkInfo netInfo = conMan.getActiveNetworkInfo();
		if (netInfo != null) {
			// The extra info is preferred, and the type name is used only when the extra is null
			// or empty.
			connectType = netInfo.getExtraInfo();
				if (TextUtils.isEmpty(connectType)) {
					connectType = netInfo.getTypeName();
				}
		}
		return connectType;
	}

	/**
	 * 获取系统api版本
	 */
	public static int getOSVersion() {
		return android.os.Build.VERSION.SDK_INT;
	}
	
	/**
	 * 获取系统版本号
	 */
	public static String getOSVersionName() {
		return Build.VERSION.RELEASE;
	}
	
	public static long getMemory() {

		Context context = contextRef.get();
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		am.getMemoryInfo(mi);
		// availMem is the memory currently available in bytes, not the device total.
		return mi.availMem;
	}
	
	public static String getGameVersionName() {
		// This is the only method here that guards against a cleared or collected context.
		if(contextRef == null || contextRef.get() == null) {
			return "";
		}
		Context context = contextRef.get();
		String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm =
            		contextRef.get().
                    getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        }      
        catch (Exception e) {
        }
        // Any exception during the package lookup leaves versionName as "".
        return versionName;
	}
}
