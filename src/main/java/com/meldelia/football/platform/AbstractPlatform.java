/*
 * Base for channel platforms. It gives every Platform method an empty body, so a channel overrides
 * only what its SDK supports. getPlatformType returns -1, which matches no PlatformType constant,
 * until a subclass supplies its own id. switchAccount is the only default with behavior. It calls
 * showLoginScene, so a subclass that implements the login scene also gets account switching.
 */
package com.meldelia.football.platform;

import android.app.Activity;
import android.content.Intent;

public abstract class AbstractPlatform implements Platform{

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
	public void enterChannelAccountCenter() {
		
	}

	@Override
	public void enterChannelCenter() {
		
	}
	
	@Override
	public void enterChannelHomePage() {
		
	}
	
	@Override
	public void enterChannelBBSUrl() {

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
	public void onLoginSuccess(String roleId, String roleName, String roleLv,
			String gameServerId, String gameServerName) {
		
	}

	@Override
	public void onRoleLevelUp(int lv) {
		
	}

	/**
	 * A subclass that overrides this, as PlatformUC does, no longer gets the showLoginScene call.
	 */
	@Override
	public void switchAccount() {
		showLoginScene();
	}
	
	@Override
	public void onRoleCreate(String roleName) {
		
	}
	
	@Override
	public int getPlatformType() {
		return -1;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode,
			Intent resultIntent) {
		
	}

	@Override
	public void recharge(int balance, int diamond_price, int rmb_price, int presented_diamond, String iapId, String propsName, String orderId,
			String serverId, String serverName, String uid, String nickname) {
		
	}

	@Override
	public void recharge(int way, String subPayTag, String orderId) {
		
	}
	
	

}
