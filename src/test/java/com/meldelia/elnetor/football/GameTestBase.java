package com.meldelia.elnetor.football;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

/**
 * Starts the game as Android does (MainActivity created, started and resumed) and records the
 * lines that the native library prints on System.out.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	protected MainActivity activity;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private PrintStream stdout;

	@Before
	public void startGame() {
		stdout = System.out;
		// Set before the activity starts, so native lines printed during startup are recorded too.
		// Autoflush keeps out current.
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
	}

	@After
	public void restoreOut() {
		// Restored so later test classes print to the console again.
		System.setOut(stdout);
	}

	/** What the native side received since the last clear, one "native ..." line each. */
	protected String nativeCalls() {
		StringBuilder calls = new StringBuilder();
		for (String line : out.toString(StandardCharsets.UTF_8).split("\n")) {
			if (line.startsWith("native ")) {
				calls.append(line).append('\n');
			}
		}
		return calls.toString();
	}

	protected void clearNativeCalls() {
		// Drops everything captured so far, not only the native lines.
		out.reset();
	}

	/** The rest of the first log line under tag that starts with start, or null. */
	protected static String logAfter(String tag, String start) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.startsWith(start)) {
				// Log items are checked in the order they were logged, so an earlier match wins.
				return item.msg.substring(start.length());
			}
		}
		return null;
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until the condition holds, for work that other threads post to it. */
	protected static void waitFor(Callable<Boolean> condition) throws Exception {
		// Capped at 10 seconds so a lost message fails the test instead of hanging it.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.call() && System.currentTimeMillis() < end) {
			Thread.sleep(20);
			// Posts from other threads run only when the main looper is idled.
			idle();
		}
		// Checked again after the loop, so a timeout fails here.
		assertTrue(condition.call());
	}
}
