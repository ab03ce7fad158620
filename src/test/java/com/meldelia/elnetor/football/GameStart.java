package com.meldelia.elnetor.football;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.meldelia.football.platform.GameManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the game as Android does, with Robolectric as the device: MainApplication from the
 * manifest, then MainActivity created, started and resumed. Run it with mvn -B test -Dtest=GameStart.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {
	@Test
	public void start() {
		// Sends log lines to the console, because this run asserts nothing and only prints what
		// started.
		ShadowLog.stream = System.out;
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Runs work posted during startup, such as the SDK's answers.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("started " + activity.getClass().getName() + " in " + activity.getApplication().getClass().getName()
				+ ", platform type " + GameManager.getPlatform().getPlatformType());
		// The latest dialog may already be dismissed, hence the isShowing check.
		Dialog dialog = ShadowDialog.getLatestDialog();
		System.out.println(dialog != null && dialog.isShowing() ? "on screen: " + dialog : "no dialog on screen");
	}
}
