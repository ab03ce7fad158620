/*
 * Stand-in for the Baidu push SDK's PushManager. Push is an outside service that can't be reached
 * here: startWork only logs that push work started with the given key; nothing is sent.
 */
package com.baidu.android.pushservice;

import android.content.Context;
import android.util.Log;

public class PushManager {
	public static void startWork(Context context, int loginType, String apiKey) {
		Log.i("PushManager", "push work started, login type " + loginType + ", api key " + apiKey);
	}
}
