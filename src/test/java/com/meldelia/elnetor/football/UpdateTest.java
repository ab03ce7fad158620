/*
 * Runs the update download against a local HTTP server and checks the progress dialog, the
 * notification and the saved file. It then checks the notice page shown in a WebView and the
 * update page handed to a browser.
 */
package com.meldelia.elnetor.football;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.webkit.WebView;

import com.meldelia.football.R;
import com.meldelia.football.Test;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Random;

/**
 * The update download, and the notice and update pages.
 */
public class UpdateTest extends GameTestBase {

	/**
	 * The notification posted under id 0.
	 */
	private Notification notification() {
		NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		return shadowOf(manager).getNotification(0);
	}

	private String notificationText() {
		FrameLayout parent = new FrameLayout(activity);
		// The notification's custom view is inflated into a throwaway parent so that its text view
		// can be read.
		return ((TextView) notification().contentView.apply(activity, parent).findViewById(R.id.text)).getText().toString();
	}

	private static HttpServer serve(final byte[] apk) throws Exception {
		// Port 0 lets the system pick a free port; only /game.apk has a handler, so other paths
		// get 404.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/game.apk", exchange -> {
			// The length header tells the client the total size.
			exchange.sendResponseHeaders(200, apk.length);
			try (OutputStream body = exchange.getResponseBody()) {
				body.write(apk);
			}
		});
		server.start();
		return server;
	}

	@org.junit.Test
	public void updateDownloadsTheApkAndOffersItsInstall() throws Exception {
		byte[] apk = new byte[300000];
		// Seed 1 gives the same bytes on every run, and 300000 bytes take many reads.
		new Random(1).nextBytes(apk);
		HttpServer server = serve(apk);
		try {
			Test.updateApp("http://127.0.0.1:" + server.getAddress().getPort() + "/game.apk");
			idle();
			final Dialog progress = ShadowDialog.getLatestDialog();
			assertEquals(activity.getText(R.string.UpdateTitle), shadowOf(progress).getTitle());
			// The download runs on another thread, so the looper is run until the dialog closes.
			waitFor(() -> !progress.isShowing());
		} finally {
			server.stop(0);
		}
		assertTrue(notificationText().endsWith("100%\n" + activity.getText(R.string.UpdateTextEnd)));
		File saved = new File(Environment.getExternalStorageDirectory(), "QiuWang.apk");
		// The saved file must match the served bytes exactly.
		assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
		Intent install = shadowOf(notification().contentIntent).getSavedIntent();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals(Uri.fromFile(saved), install.getData());
		// Tapping the notification opens the saved file as an APK to install.
		assertEquals("application/vnd.android.package-archive", install.getType());
	}

	@org.junit.Test
	public void failedUpdateSaysSo() throws Exception {
		HttpServer server = serve(new byte[0]);
		try {
			// The server answers 404 for this path, so the download fails.
			Test.updateApp("http://127.0.0.1:" + server.getAddress().getPort() + "/missing.apk");
			idle();
			final Dialog progress = ShadowDialog.getLatestDialog();
			waitFor(() -> !progress.isShowing());
		} finally {
			server.stop(0);
		}
		assertEquals(activity.getText(R.string.DownLoadError).toString(), notificationText());
	}

	@org.junit.Test
	public void noticePageOpensCentredAndCloses() {
		Test.showWebView("https://notice.example/today", 300, 200);
		idle();
		WebView page = (WebView) activity.findViewById(1000);
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) page.getLayoutParams();
		assertEquals(300, params.width);
		assertEquals(200, params.height);
		assertEquals(Gravity.CENTER, params.gravity);
		assertEquals("https://notice.example/today", shadowOf(page).getLastLoadedUrl());

		Test.removeWebView();
		idle();
		// Closing only hides the page, and focus goes back to the view with id 8192.
		assertEquals(android.view.View.GONE, page.getVisibility());
		assertTrue(activity.findViewById(8192).isFocused());
		assertFalse(page.isFocused());
	}

	@org.junit.Test
	public void updatePageOpensInTheBrowser() {
		// The update page is not shown in a WebView but started as a view intent for the browser.
		Test.showUpdateWebView("https://update.example/new");
		idle();
		Intent browser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals(Uri.parse("https://update.example/new"), browser.getData());
	}
}
