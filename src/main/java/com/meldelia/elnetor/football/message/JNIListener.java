/*
 * Static entry point that packs a signed payment string into a message and posts it to
 * GameManager's main handler, which starts the payment on that handler's thread.
 */
package com.meldelia.elnetor.football.message;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.meldelia.football.platform.GameManager;

public class JNIListener {
	public static void applyAlyPay(String signedStr) {
		// This is null until MainActivity.onCreate registers its handler, so a call made earlier
		// fails here.
		Handler mHandler = GameManager.getMainHandler();
		Message msg = new Message();
		Bundle b = new Bundle();
		b.putString("signedStr", signedStr);
		msg.setData(b);		
		msg.what = MainHandler.showAliPay;
		mHandler.sendMessage(msg);
	}
}
