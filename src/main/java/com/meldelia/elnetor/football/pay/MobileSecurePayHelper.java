/*
 * Detects whether the Alipay service package is installed. Where it is not, a confirm dialog is
 * shown whose install button opens that package's store page, and false is reported.
 */
package com.meldelia.elnetor.football.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.meldelia.football.R;

/**
 * Checks that the Alipay secure-pay service is installed, and offers its install where it is not.
 */
public class MobileSecurePayHelper {
	static final String SERVICE_PACKAGE = "com.alipay.android.app";

	private Activity activity;

	public MobileSecurePayHelper(Activity activity) {
		this.activity = activity;
	}

	public boolean detectMobile_sp(String order) {
		try {
			// Flags 0 fetch only basic package info, since the lookup just tests presence;
			// NameNotFoundException is the not-installed case.
			activity.getPackageManager().getPackageInfo(SERVICE_PACKAGE, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			new AlertDialog.Builder(activity)
					.setTitle(R.string.confirm_install_hint)
					.setMessage(R.string.confirm_install)
					.setPositiveButton(R.string.installAli, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							activity.startActivity(new Intent(Intent.ACTION_VIEW,
									Uri.parse("market://details?id=" + SERVICE_PACKAGE)));
						}
					})
					.setNegativeButton(R.string.Cancle, null)
					.show();
			// False comes back at once, before the player has answered the dialog.
			return false;
		}
	}
}
