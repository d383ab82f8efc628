// Stand-in for the DataEye analytics service: each call only logs what it was told.
package com.dataeye;

import android.content.Context;
import android.util.Log;

public class DCAgent {
	private static final String TAG = "DCAgent";

	public static void setReportMode(int mode) {
		Log.i(TAG, "setReportMode(" + mode + ")");
	}

	public static void onResume(Context context) {
		Log.i(TAG, "onResume(" + context + ")");
	}

	public static void onPause(Context context) {
		Log.i(TAG, "onPause(" + context + ")");
	}

	public static void onKillProcessOrExit() {
		Log.i(TAG, "onKillProcessOrExit()");
	}
}
