/*
 * Hosts the native game library in a Cocos2d-x activity and publishes the running instance through
 * a static field, so static code elsewhere can reach its MyHandler. onCreate registers the
 * instance, builds the handler and hands the activity to GamePlatformHelper and GameManager, so
 * those helpers work only after it has run. The back key is always consumed and handled per
 * platform type. deallocInstance tears the instance down and ends the process.
 */
package com.meldelia.football;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.meldelia.football.dialogs.CloseDialog;
import com.meldelia.football.message.MyHandler;
import com.meldelia.football.platform.GameManager;
import com.meldelia.football.platform.PlatformType;

import org.cocos2dx.lib.Cocos2dxActivity;

public class GameActivity extends Cocos2dxActivity{

	static {
		// Runs once when the class loads, so the native methods declared in this package can bind
		// before any of them is called.
		System.loadLibrary("game");
	}

	/**
	 * Set in onCreate and cleared in deallocInstance, so it is null before the activity exists and
	 * after teardown; every caller in Test checks it.
	 */
	public static GameActivity myGameScene;
	private MyHandler handler;

	public MyHandler getHandler() {
		return handler;
	}

	public static GameActivity getGameActivity() {
		return myGameScene;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The instance is published one step before the handler exists, so getHandler can briefly
		// return null; senders in Test check both.
		myGameScene = this;
		handler = new MyHandler(this);
		GamePlatformHelper.init(this);
		GameManager.setActivity(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
		// Back is always consumed here; UC tears down its SDK instead of showing the close dialog.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 判断平台类型
			int platform = GameManager.getPlatform().getPlatformType();
			if (platform == PlatformType.PT_UC) {
				// android UC平台需要调用这个回收SDK资源
				GameManager.getPlatform().destroy();
			} else {
				CloseDialog.createDisMissDialog(this).create().show();
			}
			return true;
		}
		return super.onKeyDown(keyCode, keyEvent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	/**
	 * Stays 0 until setPlayerId is called.
	 */
	private int playerId = 0;

	public int getPlayerId() {
		return playerId;
	}

	public void setPlayerId(int playerId) {
		this.playerId = playerId;
	}

	public void onAskToExitGame() {

	}

	/**
	 * Pauses 200 ms, then destroys and unregisters the instance, releases the handler and calls
	 * System.exit, so nothing placed after a call to this method ever runs.
	 */
	public void deallocInstance() {
		Log.v("-------Myhandler:handleMsg-------", "----deallocInstance----");
		try {
			Thread.sleep(200);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		if (myGameScene != null) {
			myGameScene.onDestroy();
			myGameScene = null;
		}
		handler.deallocMyHandler();
		handler = null;
		System.exit(0);
	}
}
