/*
 * Runs on its own thread: it opens the connection, copies the body in 8 KB reads into the file,
 * and posts each progress value through sendProgress, which looks up the activity's handler anew
 * on each call.
 */
package com.meldelia.football.dowload;

import android.os.Environment;

import com.meldelia.football.GameActivity;
import com.meldelia.football.message.MyHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the new APK to external storage as MyHandler.ApkPosition and reports the percent done
 * to the game activity's handler: each change, 100 at the end, -1 on any failure.
 */
public class DownLoadThread extends Thread {

	private String url;

	public DownLoadThread(String url) {
		this.url = url;
	}

	@Override
	public void run() {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			// A non-200 answer goes to the catch as an IOException, so it is reported as -1.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + conn.getResponseCode());
			}
			long length = conn.getContentLength();
			InputStream in = conn.getInputStream();
			OutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), MyHandler.ApkPosition));
			try {
				byte[] buffer = new byte[8192];
				long count = 0;
				int percent = 0;
				for (int n; (n = in.read(buffer)) != -1; ) {
					out.write(buffer, 0, n);
					count += n;
					// Without a known length the percent stays 0. For example, with a length of
					// 300000 and 8192 bytes read, 819200 / 300000 gives 2.
					int now = length > 0 ? (int) (count * 100 / length) : 0;
					// 100 is held back until the streams are closed, so the file is complete when
					// 100 arrives.
					if (now != percent && now < 100) {
						percent = now;
						sendProgress(percent);
					}
				}
			} finally {
				out.close();
				in.close();
			}
			sendProgress(100);
		} catch (Exception e) {
			e.printStackTrace();
			sendProgress(-1);
		}
	}

	private void sendProgress(int percent) {
		MyHandler handler = GameActivity.getGameActivity().getHandler();
		handler.sendMessage(handler.obtainMessage(MyHandler.Update_Progress_Bar, percent, 0));
	}
}
