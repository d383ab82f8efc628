// Stand-in for the auto-update service: it compares the installed versionCode with the newest one announced,
// which no service does here: until a test's own call announces one, the service is unreachable. Nothing is downloaded.
package com.sj4399.autoupdate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import java.io.File;

public class YjUpdateApi {
	public static final int UPDATE_YES = 20001;
	public static final int UPDATE_NONE = 20002;
	public static final int NET_ERROR = 20003;
	public static final int ERROR = 20004;
	public static final int EXIT = 20005;

	private static final YjUpdateApi instance = new YjUpdateApi();
	private static YjUpdateCheckListener checkListener;
	private static YjDownloadListener downloadListener;
	private static YjDialogButtonListener dialogButtonListener;
	private static Integer newestVersionCode = null;

	private Activity activity;
	private boolean forced = true;

	public static YjUpdateApi getInstance() {
		return instance;
	}

	/** For tests only: the newest version code that the update service announces; null: it can't be reached. */
	public static void announce(Integer versionCode) {
		newestVersionCode = versionCode;
	}

	public static void setUpdateCheckListener(YjUpdateCheckListener listener) {
		checkListener = listener;
	}

	public static void setDownloadListener(YjDownloadListener listener) {
		downloadListener = listener;
	}

	public static void setDialogButtonListener(YjDialogButtonListener listener) {
		dialogButtonListener = listener;
	}

	public void init(Activity activity) {
		this.activity = activity;
	}

	public void forceUpdate(boolean force) {
		forced = force;
	}

	public void update(boolean isBackground) {
		int status;
		if (newestVersionCode == null) {
			status = NET_ERROR;
		} else {
			try {
				int installed = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
				status = newestVersionCode > installed ? UPDATE_YES : UPDATE_NONE;
			} catch (PackageManager.NameNotFoundException e) {
				status = ERROR;
			}
		}
		checkListener.onComplete(status);
		if (status == UPDATE_YES && !isBackground) {
			showDialog();
		}
	}

	private void showDialog() {
		final String file = new File(activity.getCacheDir(), "update-" + newestVersionCode + ".apk").getPath();
		new AlertDialog.Builder(activity)
				.setMessage("A new version is out: " + newestVersionCode)
				.setPositiveButton("update", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						downloadListener.onDownloadStart();
						downloadListener.onDownloadProgress(100);
						downloadListener.onDownloadFinished(file);
					}
				})
				.setNegativeButton(forced ? "exit" : "later", !forced ? null : new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialogButtonListener.onClick(EXIT);
					}
				})
				.show();
	}
}
