/*
 * Checks what starting the activity sets up for the UC channel: the platform, the handler and
 * activity references, the keep-screen-on flag, the UC SDK init with its ids, and the push work.
 * It then checks that a failing init leaves no dialog showing.
 */
package com.meldelia.elnetor.football;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.WindowManager;

import cn.uc.gamesdk.UCGameSDK;

import com.meldelia.elnetor.football.message.MainHandler;
import com.meldelia.football.GameActivity;
import com.meldelia.football.platform.GameManager;
import com.meldelia.football.platform.PlatformType;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class StartTest extends GameTestBase {

	@Test
	public void startRegistersTheUcChannelAndStartsItsServices() {
		assertTrue(GameManager.getPlatform().getPlatformType() == PlatformType.PT_UC);
		assertTrue(GameManager.getMainHandler() instanceof MainHandler);
		assertSame(activity, ActivityHelper.getActivity());
		assertSame(activity, GameActivity.getGameActivity());
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

		assertNotNull(logAfter("UCGameSDK", "initSDK cpId=29100 gameId=540270 serverId=3206 "));
		Dialog initDialog = ShadowDialog.getLatestDialog();
		// The init dialog exists but was dismissed once init answered.
		assertFalse(initDialog.isShowing());
		assertEquals("0, api key baidu-push-api-key", logAfter("PushManager", "push work started, login type "));

		// An SDK that fails to start must not leave its progress dialog over the game.
		UCGameSDK.failInit(true);
		try {
			GameManager.getPlatform().initSDK(activity);
		} finally {
			// Reset in finally, so later tests get an init that starts.
			UCGameSDK.failInit(false);
		}
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
