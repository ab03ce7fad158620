/*
 * Reads one string from the application's manifest meta-data through the package manager; a
 * missing package, a missing meta-data bundle or a missing key each give null.
 */
package com.meldelia.elnetor.football;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class PushMsgUtils {
	/**
	 * The application's meta-data value under metaKey, or null where there is none.
	 */
	public static String getMetaValue(Context context, String metaKey) {
		try {
			ApplicationInfo ai = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			if (ai.metaData != null) {
				return ai.metaData.getString(metaKey);
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}
}
