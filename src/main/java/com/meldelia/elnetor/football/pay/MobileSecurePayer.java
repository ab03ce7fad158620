package com.meldelia.elnetor.football.pay;

import android.app.Activity;
import android.os.Handler;

import com.alipay.android.app.sdk.AliPay;

/**
 * Hands an order to the Alipay service off the main thread; its result string reaches the handler
 * as what, with the string as obj. One payment at a time.
 */
public class MobileSecurePayer {
	private static volatile boolean paying = false;

	public boolean pay(final String order, final Handler handler, final int what, Activity activity) {
		if (paying) {
			return false;
		}
		paying = true;
		// The service call runs on its own thread. The result reaches the handler on the handler's
		// looper.
		new Thread() {
			@Override
			public void run() {
				String result = new AliPay().pay(order);
				// Cleared before the result is sent, so the handler can start the next payment at
				// once.
				paying = false;
				handler.sendMessage(handler.obtainMessage(what, result));
			}
		}.start();
		return true;
	}
}
