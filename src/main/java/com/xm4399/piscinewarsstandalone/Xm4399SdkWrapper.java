/*
 * Wraps the auto-update API. init stores a weak activity reference, initialises the API and
 * installs three listeners. Check results are forwarded to one of four native callbacks. A
 * finished download, or some dialog buttons, close the activity. update starts a check on the UI
 * thread.
 */
package com.xm4399.piscinewarsstandalone;

import android.app.Activity;
import android.util.Log;

import com.sj4399.autoupdate.YjDialogButtonListener;
import com.sj4399.autoupdate.YjDownloadListener;
import com.sj4399.autoupdate.YjUpdateApi;
import com.sj4399.autoupdate.YjUpdateCheckListener;

import java.lang.ref.WeakReference;

public class Xm4399SdkWrapper {

	static WeakReference<Activity> activityRef;

	/**
	 * The runner is silently dropped when init never ran or the activity has been collected.
	 */
	public static void runOnUiThread(Runnable runner){
		if(activityRef != null){
			Activity activity = activityRef.get();
			if(activity != null){
				activity.runOnUiThread(runner);
			}
		}
	}
	
	public static void init(Activity activity) {
		Log.i("Xm4399SdkWrapper", "init");
		activityRef = new WeakReference<Activity>(activity);
		YjUpdateApi.getInstance().init(activity);
		initUpdate();
		
	}

	/**
	 * destroy does nothing, so activityRef stays set.
	 */
	public static void destroy() {

	}

	public static native void onUpdateYes();

	public static native void onUpdateNone();

	public static native void onUpdateNetError();

	public static native void onUpdateError();

	public static void initUpdate() {
		YjUpdateApi.setUpdateCheckListener(new YjUpdateCheckListener() {

			@Override
			public void onComplete(int status) {
				// Status codes 20001 to 20004 each map to one native callback; any other status is
				// ignored.
				switch (status) {
				case 20001:
					onUpdateYes();
					break;
				case 20002:
					onUpdateNone();
					break;
				case 20003:
					onUpdateNetError();
					break;
				case 20004:
					onUpdateError();
					break;
				default:
					break;
				}
			}
		});

		YjUpdateApi.setDownloadListener(new YjDownloadListener() {

			@Override
			public void onDownloadStart() {

			}

			@Override
			public void onDownloadProgress(int progress) {

			}

			@Override
			public void onDownloadFinished(String file) {
				// Unlike runOnUiThread, this uses activityRef.get() without a null check.
				activityRef.get().finish();
			}

			@Override
			public void onDownloadError(int error) {
				switch (error) {
				default:
					break;
				}
			}
		});

		YjUpdateApi.setDialogButtonListener(new YjDialogButtonListener() {

			@Override
			public void onClick(int status) {
				// Statuses 20005 and 20007 both finish the activity, and 20009 calls
				// forceUpdate(false).
				switch (status) {
				case 20005:
					activityRef.get().finish();
					break;
				case 20007:
					activityRef.get().finish();
					break;
				case 20009:
					YjUpdateApi.getInstance().forceUpdate(false);
					break;
				default:
					break;
				}
			}
		});
	}

	/**
	 * isBackground is passed through unchanged; with no live activity, no check is started.
	 */
	public static void update(final boolean isBackground) {
		Xm4399SdkWrapper.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Log.d("Xm4399Update", "update: " + isBackground);
				YjUpdateApi.getInstance().update(isBackground);
			}
		});
	}
}
