package com.meldelia.elnetor.football;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.WindowManager;

import com.meldelia.elnetor.football.message.MainHandler;
import com.meldelia.football.GameActivity;
import com.meldelia.football.platform.GameManager;
import com.meldelia.football.platform.PlatformType;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

public class StartTest extends GameTestBase {

	private static boolean logged(String tag, String text) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.contains(text)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void startRegistersTheUcChannelAndStartsItsServices() {
		assertTrue(GameManager.getPlatform().getPlatformType() == PlatformType.PT_UC);
		assertTrue(GameManager.getMainHandler() instanceof MainHandler);
		assertSame(activity, ActivityHelper.getActivity());
		assertSame(activity, GameActivity.getGameActivity());
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

		assertTrue(logged("UCGameSDK", "initSDK cpId=29100 gameId=540270 serverId=3206"));
		Dialog initDialog = ShadowDialog.getLatestDialog();
		assertFalse(initDialog.isShowing());
		assertTrue(logged("PushManager", "api key baidu-push-api-key"));
	}
}
