/*
 * Runs the PiscineWars activity under Robolectric with stubs for the engine and services, and
 * checks the game's Java side: the view it shows, calls into the native library (seen through
 * gameGot, which the other test classes share), toasts and URLs the game asks for, device facts
 * and vibration.
 */
package com.xm4399.piscinewarsstandalone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class PiscineWarsTest {

	/** Whether the game's native library was called so, as its stand-in logs each call. */
	static boolean gameGot(String call) {
		// Scans every message logged under the cocos2dcpp tag and needs the whole call text to
		// match exactly.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("cocos2dcpp")) {
			if (item.msg.equals(call)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void startsTheGameAndStopsIt() {
		ActivityController<PiscineWars> controller = Robolectric.buildActivity(PiscineWars.class).setup();
		PiscineWars activity = controller.get();

		ViewGroup content = activity.findViewById(android.R.id.content);
		// The stub Cocos2dxActivity sets the result of onCreateView() as the content view, so it
		// is the content frame's first child.
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		assertSame(activity, PiscineWars.getJavaActivity());
		assertTrue(gameGot("setPackageName(com.xm4399.piscinewarsstandalone)"));

		controller.pause().stop().destroy();
		// Once the activity is destroyed the version name reads as empty, while tellsDeviceInfo
		// reads "1.0" from a live activity.
		assertEquals("", DeviceHelper.getGameVersionName());
	}

	@Test
	public void showsToastAndOpensUrlForTheGame() throws Exception {
		PiscineWars activity = Robolectric.buildActivity(PiscineWars.class).setup().get();

		callFromGame("showToast", "hello");
		callFromGame("openUrlBySystem", "http://localhost/news");
		// Runs what the calls posted to the main looper, so the toast and the started activity are
		// in place before the asserts.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("hello", ShadowToast.getTextOfLatestToast());
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse("http://localhost/news"), intent.getData());
	}

	private static void callFromGame(String name, String argument) throws Exception {
		// The game's entry points are looked up by name with one String parameter; setAccessible
		// lets a non-public one be called, and the null receiver needs it to be static.
		Method method = PiscineWarsJniHelper.class.getDeclaredMethod(name, String.class);
		method.setAccessible(true);
		method.invoke(null, argument);
	}

	@Test
	public void tellsDeviceInfo() {
		Robolectric.buildActivity(PiscineWars.class).setup();

		DisplayMetrics dm = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
		// The resolution is the display's width and height in pixels joined by "*".
		assertEquals(dm.widthPixels + "*" + dm.heightPixels, DeviceHelper.getResolution());
		assertEquals("1.0", DeviceHelper.getGameVersionName());
		// Robolectric's active network is mobile with no extra info; a device names its type
		ReflectionHelpers.setField(((ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo(), "mTypeName", "MOBILE");
		assertEquals("MOBILE", DeviceHelper.getConnectType());
	}

	@Test
	public void vibratesThePatternOnceAndCancels() {
		Robolectric.buildActivity(PiscineWars.class).setup();
		ShadowVibrator vibrator = shadowOf((Vibrator) RuntimeEnvironment.getApplication()
				.getSystemService(Context.VIBRATOR_SERVICE));

		VibrateHelper.vibrate(2);
		// For 2 the pattern is no delay, 200 ms on, 100 ms off, 200 ms on; a repeat index of -1
		// makes Android play it once.
		assertArrayEquals(new long[] { 0, 200, 100, 200 }, vibrator.getPattern());
		assertEquals(-1, vibrator.getRepeat());

		VibrateHelper.cancel();
		assertTrue(vibrator.isCancelled());
	}
}
