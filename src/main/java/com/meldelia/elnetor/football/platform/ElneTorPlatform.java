/*
 * Platform for builds without a third-party channel SDK. The game calls it through the same
 * Platform interface, but the calls stop here. Methods it does not override fall back to
 * AbstractPlatform. These include switchAccount and the channel account, home and forum entries.
 * There, switchAccount calls this class's empty showLoginScene.
 */
package com.meldelia.elnetor.football.platform;

import android.app.Activity;

import com.meldelia.football.platform.AbstractPlatform;
import com.meldelia.football.platform.PlatformType;

/**
 * Default channel: id PT_ElneTor (0). Every operation, including serverLogin and both recharge
 * forms, is a no-op.
 */
public class ElneTorPlatform extends AbstractPlatform {
	@Override
	public int getPlatformType() {
		// Callers that branch on the channel id see this value.
		return PlatformType.PT_ElneTor;
	}
	
	@Override
	public void initSDK(Activity gameActivity) {
		
	}

	@Override
	public void upgradVersions() {
		
	}

	@Override
	public void loginGame(String gameServerId) {
		
	}

	@Override
	public void showLoginScene() {
		
	}

	@Override
	public void enterChannelCenter() {
		
	}

	@Override
	public void showPayScene(int imoney) {
		
	}

	@Override
	public void showPayScene() {
		
	}

	@Override
	public void showPayScene(String gameServerId) {
		
	}

	@Override
	public void showPayScene(String gameServerId, String roleId) {
		
	}

	@Override
	public void showPayScene(String gameServerId, String roleId, int imoney) {
		
	}

	@Override
	public void showPayScene(String gameServerId, String roleId,
			String roleInfo) {
		
	}

	@Override
	public void destroy() {
		
	}

	@Override
	public void serverLogin(int lv)
	{
	
	}
	
	/**
	 * Both recharge overloads leave payment to the game, because no channel payment UI is opened
	 * here.
	 */
	@Override
	public void recharge(int counts, String typeid, String orderid){
		
	}
	@Override
	public void recharge(int balance, int diamond_price, int rmb_price, int presented_diamond, String iapId, String propsName, String orderID, String typeid, String typeName, String uid, String nickname) {
		
	}
}
