/*
 * Connects native game code to the purchase SDK through one static instance. init builds that
 * instance, reads the app id and key from manifest meta-data, and registers the instance as the
 * SDK's listener. order picks a pay code by amount and starts the purchase on the UI thread.
 * onBillingFinish turns the SDK's result code into a call to onPaySuccess or onPayFailed. order
 * and getInstance both depend on init having run.
 */
package com.xm4399.piscinewarsstandalone;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class MobileMMHelper implements OnPurchaseListener {
	private final String TAG = "MobileMMHelper";

	private static MobileMMHelper instance = null;

	/**
	 * Each call replaces the previous instance.
	 */
	public static void init(Activity c) {
		instance = new MobileMMHelper(c);
		try {
			String appId = null;
			String appKey = null;
			ApplicationInfo appInfo = c.getPackageManager().getApplicationInfo(
					c.getPackageName(), PackageManager.GET_META_DATA);

			Object value = appInfo.metaData.getString("MM_IAP_APPID");
			// The app id keeps everything after the meta-data value's first character, so "x123"
			// becomes "123".
			appId = ((String) value).substring(1);
			appKey = appInfo.metaData.getString("MM_IAP_APPKEY");
			instance.purchase.setAppInfo(appId, appKey);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		instance.purchase.init(c, instance);
	}
	
	public static MobileMMHelper getInstance(){
		return instance;
	}

	/**
	 * Two tables map the same six amounts to different pay codes, and the native isFirstPurchase
	 * picks the table. For example, amount 10 uses the specificFirstPay entry on a first purchase
	 * and the oneForall entry otherwise. Any other amount gives null.
	 */
	private static String getPayCode(int amount) {
		HashMap<Integer, String> oneForall = new HashMap<Integer, String>() {
			private static final long serialVersionUID = 1L;

			{
				put(1, "30000852188101");
				put(5, "30000852188102");
				put(10, "30000852188103");
				put(15, "30000852188104");
				put(25, "30000852188105");
				put(30, "30000852188106");
			}
		};


		HashMap<Integer, String> specificFirstPay = new HashMap<Integer, String>() {
			private static final long serialVersionUID = 1L;

			{
				put(1, "30000852188107");
				put(5, "30000852188108");
				put(10, "30000852188109");
				put(15, "30000852188110");
				put(25, "30000852188111");
				put(30, "30000852188112");
			}
		};


		HashMap<Integer, String> payCodes;
		if (isFirstPurchase()) {
			payCodes = specificFirstPay;
		} else {
			payCodes = oneForall;
		}
		return payCodes.get(amount);
	}

	public static void order(final int userId, int amount) {
		// The pay code, including the native first-purchase query, is worked out on the calling
		// thread before the UI-thread post.
		final String paycode = getPayCode(amount);
		// instance is read directly here, so calling this before init throws NullPointerException.
		Log.i(instance.TAG, "paycode: " + paycode);
		instance.context.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				try {
					// Exceptions from the SDK order call are only printed, and no failure is
					// reported to native code.
					instance.purchase.order(instance.context, paycode, 1,
							String.valueOf(userId), false, instance);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

	}

	private Purchase purchase;
	private Activity context;

	private MobileMMHelper(Activity c) {
		purchase = Purchase.getInstance();
		context = c;
	}

	/**
	 * The SDK's download, apply, query and unsubscribe callbacks are left empty.
	 */
	@Override
	public void onAfterApply() {

	}

	@Override
	public void onAfterDownload() {

	}

	@Override
	public void onBeforeApply() {

	}

	@Override
	public void onBeforeDownload() {

	}

	/**
	 * These are implemented on the native side; onPaySuccess and onPayFailed receive the result of
	 * every billing callback.
	 */
	private static native boolean isFirstPurchase();

	private static native void onPaySuccess(String msg);

	private static native void onPayFailed(String msg);

	@Override
	public void onBillingFinish(int code, HashMap result) {
		Log.i(TAG, "onBillingFinish:" + Purchase.getDescription(code));

		String msg = "订购结果：";
		// Only codes 102, 104 and 1001 take the success path; every other code goes to the failure
		// branch.
		if (code == 102 || code == 104 || code == 1001) {
			msg += "订购成功";
			// Each result entry is appended only when it is non-blank. The built text reaches only
			// the log, and native code receives a fixed success string.
			if (result != null) {
				String leftday = (String) result.get("LeftDay");
				if (leftday != null && leftday.trim().length() != 0) {
					msg += "\n剩余时间 ： " + leftday;
				}

				String orderID = (String) result.get("OrderId");
				if (orderID != null && orderID.trim().length() != 0) {
					msg += "\nOrderID ： " + orderID;
				}

				String paycode = (String) result.get("Paycode");
				if (paycode != null && paycode.trim().length() != 0) {
					msg += "\nPaycode:" + paycode;
				}
				String tradeID = (String) result.get("TradeID");
				if (tradeID != null && tradeID.trim().length() != 0) {
					msg += "\ntradeID:" + tradeID;
				}
				String ordertype = (String) result.get("OrderType");
				if (ordertype != null && ordertype.trim().length() != 0) {
					msg += "\nORDERTYPE:" + ordertype;
				}

			}
			final String mesg = msg;
			// Both native result callbacks run on the UI thread through the stored activity.
			context.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					Log.i(TAG, "Success:" + mesg);
					MobileMMHelper.onPaySuccess("支付成功！");
				}
			});
		} else {
			// The failure text sent to native code includes the SDK's reason for the code.
			final String mesg = "支付失败：" + Purchase.getReason(code);
			context.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					Log.i(TAG, "Failed:" + mesg);
					MobileMMHelper.onPayFailed(mesg);
				}
			});

		}
	}

	@Override
	public void onInitFinish(int code) {
		Log.d(TAG, "Init finish, status code = " + code);
	}

	@Override
	public void onQueryFinish(int code, HashMap result) {

	}

	@Override
	public void onUnsubscribeFinish(int code) {

	}


}
