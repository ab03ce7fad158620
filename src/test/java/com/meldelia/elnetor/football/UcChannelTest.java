package com.meldelia.elnetor.football;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import cn.uc.gamesdk.UCGameSDK;

import com.meldelia.football.GameActivity;
import com.meldelia.football.R;
import com.meldelia.football.Test;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowDialog;

/**
 * The UC channel jobs, each started by the bridge statics as the native game calls them.
 */
public class UcChannelTest extends GameTestBase {

	/**
	 * Null once the button has been removed from the window.
	 */
	private View floatButton() {
		return activity.getWindow().getDecorView().findViewWithTag("UCFloatButton");
	}

	/**
	 * Limit -1 keeps trailing empty parts, so the part count minus one gives the number of
	 * matches. For example, "a X b X" split on "X" gives three parts, so 2; without the limit it
	 * would give 1.
	 */
	private static int count(String text, String part) {
		return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}

	@org.junit.Test
	public void loginHandsTheSessionIdToTheGame() {
		Test.gotoSDKLogIn();
		idle();
		assertEquals("native setLoginResult(1, 2, , , " + UCGameSDK.defaultSDK().getSid() + ")\n", nativeCalls());
	}

	@org.junit.Test
	public void serverLoginShowsTheFloatButton() {
		Test.notifyServerLogin(3);
		idle();
		assertEquals(View.VISIBLE, floatButton().getVisibility());
	}

	@org.junit.Test
	public void loginSuccessReportsTheRoleToUc() throws Exception {
		Test.notifyLoginSuccess("88", "Pele", "S3", 12, 3);
		idle();
		JSONObject role = new JSONObject(logAfter("UCGameSDK", "submitExtendData loginGameRole "));
		assertEquals("88", role.get("roleId"));
		assertEquals("Pele", role.get("roleName"));
		// The level is reported as the string "12", while the zone id is the number 3.
		assertEquals("12", role.get("roleLevel"));
		assertEquals(3, role.get("zoneId"));
		assertEquals("S3", role.get("zoneName"));
	}

	@org.junit.Test
	public void payTellsTheGameOnlyWhenPaid() {
		Test.gotoSDKPay("88", "A1", "7", "S7", "gold", "Pele", "60 gold", 6, 100, 1, 12, 1, 5);
		idle();
		assertTrue(logAfter("UCGameSDK", "pay ").startsWith("customInfo=sId:7_pId:88_cId:2_oId:A1 serverId=3206 roleId=88"));
		assertEquals("", nativeCalls());

		UCGameSDK.answerPaid(true);
		try {
			Test.gotoSDKPay("88", "A2", "7", "S7", "gold", "Pele", "60 gold", 6, 100, 1, 12, 1, 5);
			idle();
		} finally {
			// Reset in finally so that later tests are answered unpaid again.
			UCGameSDK.answerPaid(false);
		}
		assertEquals("native notifyPaySuccess()\n", nativeCalls());
	}

	@org.junit.Test
	public void userCenterWithNobodyLoggedInLogsIn() {
		UCGameSDK.defaultSDK().logout();
		idle();
		// Drops the calls caused by the logout, so only the user center's calls count.
		clearNativeCalls();
		Test.enterChannelCenter();
		idle();
		assertTrue(nativeCalls().startsWith("native setLoginResult(1, 2, , , "));
	}

	@org.junit.Test
	public void logoutRemovesTheFloatButtonAndChangesUser() {
		Test.gotoSDKLogIn();
		Test.notifyServerLogin(3);
		idle();
		clearNativeCalls();
		UCGameSDK.defaultSDK().logout();
		idle();
		assertNull(floatButton());
		assertEquals("native notifyChangeUser()\n", nativeCalls());

		// Nobody is logged in now: UC answers -11, and the game is told all the same, not in UC's
		// callback but in the GL thread's turn after it.
		UCGameSDK.defaultSDK().logout();
		shadowOf(Looper.getMainLooper()).runOneTask();
		// This 1 is still the first logout's notice, because the calls were cleared before it.
		assertEquals(1, count(nativeCalls(), "notifyChangeUser"));
		idle();
		assertEquals(2, count(nativeCalls(), "notifyChangeUser"));
	}

	@org.junit.Test
	public void exitAsksTwiceAndContinueKeepsTheGame() {
		Test.exitApp();
		idle();
		AlertDialog close = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(activity.getText(R.string.SureToExitMsg), shadowOf(close).getMessage());
		close.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		AlertDialog ucExit = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("UC", shadowOf(ucExit).getTitle());
		// Continue answers -703, which must keep the activity running.
		ucExit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(activity.isFinishing());
		assertSame(activity, GameActivity.getGameActivity());

		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		// Back opens a new UC exit dialog, not the one already answered.
		assertTrue(ShadowDialog.getLatestDialog() != ucExit);
		assertEquals("UC", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle());
	}
}
