// Stand-in for the MM billing service: it charges nothing and answers unpaid, unless a test's own call sets it to pay.
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public class Purchase {
	public static final int INIT_OK = 100;
	public static final int ORDER_OK = 102;
	public static final int NOT_PAID = 401;
	public static final int NO_PAYCODE = 402;

	private static final Purchase instance = new Purchase();
	private static boolean pays = false;

	private String appId;
	private String appKey;
	private int orders = 0;

	public static Purchase getInstance() {
		return instance;
	}

	/** For tests only: whether an order from now on is paid. */
	public static void setPays(boolean paid) {
		pays = paid;
	}

	public void setAppInfo(String appId, String appKey) {
		this.appId = appId;
		this.appKey = appKey;
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(INIT_OK);
	}

	public void order(Context context, String paycode, int count, String userData, boolean nextCycle,
			OnPurchaseListener listener) {
		if (paycode == null || paycode.length() == 0) {
			listener.onBillingFinish(NO_PAYCODE, null);
		} else if (!pays) {
			listener.onBillingFinish(NOT_PAID, null);
		} else {
			HashMap<String, String> result = new HashMap<String, String>();
			result.put("Paycode", paycode);
			result.put("OrderId", appId + "-" + (++orders));
			listener.onBillingFinish(ORDER_OK, result);
		}
	}

	public static String getDescription(int code) {
		switch (code) {
		case INIT_OK:
			return "init done";
		case ORDER_OK:
			return "order paid";
		case NOT_PAID:
			return "not paid";
		case NO_PAYCODE:
			return "no paycode";
		default:
			return "unknown code " + code;
		}
	}

	public static String getReason(int code) {
		return getDescription(code);
	}
}
