/*
 * Holds the system vibrator between init and destory, and plays counted buzz patterns or cancels
 * them.
 */
package com.xm4399.piscinewarsstandalone;

import android.content.Context;
import android.os.Vibrator;
import android.util.Log;

public class VibrateHelper {
	private static Vibrator vibrator;

	public static void init(Context context) {
		vibrator = (Vibrator) context
				.getSystemService(Context.VIBRATOR_SERVICE);
	}

	public static void destory() {
		vibrator = null;
	}

	public static void vibrate(int count) {
		Log.i("VibrateHelper", "vibrate: " + count);
		// The pattern starts with a 0 ms delay and then alternates 200 ms on and 100 ms off; count
		// 2 gives {0,200,100,200}, two buzzes. The -1 passed to vibrate means no repeat, and a
		// negative count throws.
		long[] pattern = new long[count * 2];
		for (int i = 0; i < pattern.length; i++) {
			if (i == 0)
				pattern[i] = 0;
			else if (i % 2 == 1)
				pattern[i] = 200;
			else
				pattern[i] = 100;
		}
		vibrator.vibrate(pattern, -1);
	}
	
	public static void cancel(){
		vibrator.cancel();
	}

}
