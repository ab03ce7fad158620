/*
 * Contract that every channel integration meets. The game uses it to call login, payment, the user
 * center, role events and shutdown the same way whichever channel SDK is bundled. Implementations
 * extend AbstractPlatform and fill in only what their SDK needs. Parameter names differ between
 * this interface and the implementations, so arguments match by position alone.
 */
package com.meldelia.football.platform;

import android.app.Activity;
import android.content.Intent;

public interface Platform {
	/**
	 * Returns a PlatformType id. AbstractPlatform's default is -1.
	 */
	public int getPlatformType();
	public void initSDK(Activity gameActivity);
	public void upgradVersions();	
	public void loginGame(String serverName);
	public void showLoginScene();
	public void enterChannelAccountCenter();
	public void enterChannelCenter();
	public void enterChannelHomePage();
	public void enterChannelBBSUrl();
	public void showPayScene(int imoney);
	public void showPayScene();
	public void showPayScene(String typeid);
	public void showPayScene(String typeid, String uid);
	public void showPayScene(String typeid, String uid, int imoney);
	public void showPayScene(String typeid, String uid, String url);
	public void destroy();
	public void onActivityResult(int requestCode, int resultCode, Intent resultIntent);
	public void onLoginSuccess(String uid, String nickname, String level, String typeid, String typename);
	public void onRoleLevelUp(int level);
	public void onRoleCreate(String nickname);
	public void switchAccount();
	public void serverLogin(int lv);
	/**
	 * The two recharge overloads are told apart only by argument count and types.
	 */
	public void recharge(int counts, String typeid, String orderid);
	public void recharge(int balance, int diamond_price, int rmb_price, int presented_diamond, String iapId, String propsName, String orderID, String typeid, String typeName, String uid, String nickname);
}
