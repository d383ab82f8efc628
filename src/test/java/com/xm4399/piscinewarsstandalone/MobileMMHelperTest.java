/*
 * Drives MobileMMHelper.order through the stub billing service: with paying off the order fails
 * and the game hears of it, with paying on it succeeds, and a further order with the same
 * arguments is expected to log another paycode.
 */
package com.xm4399.piscinewarsstandalone;

import static com.xm4399.piscinewarsstandalone.PiscineWarsTest.gameGot;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import mm.purchasesdk.Purchase;

@RunWith(RobolectricTestRunner.class)
public class MobileMMHelperTest {

	private static boolean ordered(String paycode) {
		return ShadowLog.getLogsForTag("MobileMMHelper").contains(
				new ShadowLog.LogItem(Log.INFO, "MobileMMHelper", "paycode: " + paycode, null));
	}

	@Test
	public void ordersUnpaidThenPaidThenRegularly() {
		Robolectric.buildActivity(PiscineWars.class).setup();

		MobileMMHelper.order(7, 5);
		assertTrue(ordered("30000852188108"));
		assertTrue(gameGot("onPayFailed(支付失败：" + Purchase.getReason(Purchase.NOT_PAID) + ")"));

		// pays is static in the stub, so the finally turns it off again for later tests, whatever
		// the asserts do.
		Purchase.setPays(true);
		try {
			MobileMMHelper.order(7, 5);
			assertTrue(gameGot("onPaySuccess(支付成功！)"));

			MobileMMHelper.order(7, 5);
			assertTrue(ordered("30000852188102"));
		} finally {
			Purchase.setPays(false);
		}
	}
}
