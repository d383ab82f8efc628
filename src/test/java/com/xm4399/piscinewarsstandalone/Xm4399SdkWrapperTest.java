/*
 * Checks how Xm4399SdkWrapper.update answers each result of the stub update service: the game is
 * told yes, none or net error, and only a newer version brings up a dialog, whose buttons both end
 * the activity.
 */
package com.xm4399.piscinewarsstandalone;

import static com.xm4399.piscinewarsstandalone.PiscineWarsTest.gameGot;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.sj4399.autoupdate.YjUpdateApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class Xm4399SdkWrapperTest {

	/** Announces a newer version than the manifest's, checks, and presses the dialog's button. */
	private static PiscineWars pressOnNewerVersion(int button) {
		PiscineWars activity = Robolectric.buildActivity(PiscineWars.class).setup().get();
		// The stub updates when the announced code is greater than the installed one; since 2
		// updates and 1 in the last test doesn't, these tests need the manifest's versionCode to
		// be 1.
		YjUpdateApi.announce(2);
		Xm4399SdkWrapper.update(false);
		assertTrue(gameGot("onUpdateYes()"));

		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertFalse(activity.isFinishing());
		dialog.getButton(button).performClick();
		// A dialog button's click reaches its listener through a message on the main looper, so
		// idle runs it before isFinishing is read.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	@Test
	public void updateDownloadsAndFinishes() {
		assertTrue(pressOnNewerVersion(DialogInterface.BUTTON_POSITIVE).isFinishing());
	}

	@Test
	public void exitFinishes() {
		// In the stub the negative button has a listener only when the update is forced, so this
		// passes only while the wrapper leaves it forced.
		assertTrue(pressOnNewerVersion(DialogInterface.BUTTON_NEGATIVE).isFinishing());
	}

	@Test
	public void noNewerVersionOrNoServiceShowsNoDialog() {
		Robolectric.buildActivity(PiscineWars.class).setup();

		YjUpdateApi.announce(1);
		Xm4399SdkWrapper.update(false);
		assertTrue(gameGot("onUpdateNone()"));

		YjUpdateApi.announce(null);
		Xm4399SdkWrapper.update(false);
		assertTrue(gameGot("onUpdateNetError()"));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
