/*
 * Drives Alipay payment from the native entry point to the result toast, both with and without the
 * service package installed, and checks how PayHandler reads a result string.
 */
package com.meldelia.elnetor.football;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.pm.PackageInfo;
import android.os.Message;

import com.alipay.android.app.sdk.AliPay;
import com.meldelia.elnetor.football.message.JNIListener;
import com.meldelia.elnetor.football.pay.PayHandler;
import com.meldelia.football.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Alipay payment as native code asks for it through JNIListener.applyAlyPay.
 */
public class AliPayTest extends GameTestBase {

	/**
	 * Starts a payment and expects the paying progress dialog. It then waits for the result toast,
	 * which arrives only after the pay thread posts back; by then the dialog must be gone.
	 */
	private String payAndWait() throws Exception {
		JNIListener.applyAlyPay("partner=\"2088\"&out_trade_no=\"A1\"&sign=\"x\"");
		idle();
		final ProgressDialog paying = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals(activity.getText(R.string.paying), shadowOf(paying).getMessage());
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertFalse(paying.isShowing());
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void withoutTheServiceItsInstallIsOffered() {
		JNIListener.applyAlyPay("partner=\"2088\"&out_trade_no=\"A1\"&sign=\"x\"");
		idle();
		AlertDialog install = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(activity.getText(R.string.confirm_install), shadowOf(install).getMessage());
		// No payment runs here, so no result toast appears.
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void payShowsTheResultOfTheService() throws Exception {
		PackageInfo service = new PackageInfo();
		service.packageName = "com.alipay.android.app";
		// Installing a package under the service's name makes the presence check pass.
		shadowOf(activity.getPackageManager()).installPackage(service);

		assertEquals(activity.getText(R.string.alypay_result_6001), payAndWait());

		// Clearing the toast makes the next wait stop at the new result rather than the first one.
		ShadowToast.reset();
		AliPay.answerPaid(true);
		try {
			assertEquals(activity.getText(R.string.alypay_result_9000), payAndWait());
		} finally {
			// Reset in finally so that other tests see the unpaid answer.
			AliPay.answerPaid(false);
		}
	}

	@Test
	public void aResultWithoutStatusShowsNothing() {
		// A result string with no status part, sent under what 1, must show no toast.
		new PayHandler().handleMessage(Message.obtain(null, 1, "memo={};result={}"));
		assertNull(ShadowToast.getLatestToast());
	}
}
