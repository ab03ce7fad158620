/*
 * Calls the static bridge methods that native code uses for device values and player head files.
 * It checks what they return and what they pass on to native code.
 */
package com.meldelia.elnetor.football;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.util.DisplayMetrics;

import com.meldelia.football.GamePlatformHelper;
import com.meldelia.football.Test;

import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;

/**
 * The values and files that native code asks the Java layer for.
 */
public class DeviceBridgeTest extends GameTestBase {

	@org.junit.Test
	public void headFilesAreFoundAndReportedToTheGame() throws Exception {
		String head = Test.getHeadPath();
		assertTrue(head.endsWith("/playerHead/"));
		assertTrue(new File(head, "diy_12_345.png").createNewFile());
		assertTrue(new File(head, "diy_7_89.png").createNewFile());
		// Two names fit the diy_<id>_<n>.png form; notes.txt does not, so it must be skipped.
		assertTrue(new File(head, "notes.txt").createNewFile());

		Test.TraversalAllFilesFromDir(head);
		String calls = nativeCalls();
		// Each match is reported with the middle number, the name without .png and the last
		// number, so diy_12_345.png gives 12, diy_12_345, 345.
		assertTrue(calls.contains("native safeFileInfo(12, diy_12_345, 345)\n"));
		assertTrue(calls.contains("native safeFileInfo(7, diy_7_89, 89)\n"));
		// Splitting drops the trailing empty part, so exactly two lines means notes.txt caused no
		// call.
		assertEquals(2, calls.split("\n").length);

		// A found file comes back as the head directory joined with its name, and a missing one as
		// null.
		assertEquals(head + "diy_7_89.png", Test.checkFileExist("diy_7_89.png"));
		assertNull(Test.checkFileExist("diy_1_1.png"));
	}

	@org.junit.Test
	public void storagePathFollowsTheSdCard() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		assertEquals(Environment.getExternalStorageDirectory() + "/ElnetorUC/football/", GamePlatformHelper.getExtStoragePath());
		// With no card mounted, the path falls back to the app's files directory.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		assertEquals(activity.getFilesDir().toString(), GamePlatformHelper.getExtStoragePath());
	}

	@org.junit.Test
	public void deviceValues() {
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		// The mobile info ends with the screen size in the form _<width>x<height>.
		assertTrue(GamePlatformHelper.getMobileInfo().endsWith("_" + dm.widthPixels + "x" + dm.heightPixels));
		assertEquals(1, GamePlatformHelper.getVersionCode());
		assertEquals(2, Test.getPlatformType());

		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		// Wi-Fi gives 1, while mobile data and no active network both give 0.
		assertEquals(1, GamePlatformHelper.checkNetIsWiFi());
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
		assertEquals(0, GamePlatformHelper.checkNetIsWiFi());
		shadowOf(cm).setActiveNetworkInfo(null);
		assertEquals(0, GamePlatformHelper.checkNetIsWiFi());
	}
}
