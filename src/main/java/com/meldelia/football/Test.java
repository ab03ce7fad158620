/*
 * Turns game requests into Message objects for the running GameActivity's MyHandler, with
 * arguments in a Bundle under fixed string keys. The work is queued on the handler, not run on the
 * caller's stack. Each sender looks up GameActivity.getGameActivity() and its handler and silently
 * drops the request if either is null. Other methods report the platform type, manage the
 * playerHead cache folder and scan a folder for diy images, whose details go to native code
 * through safeFileInfo.
 */
package com.meldelia.football;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.meldelia.football.message.MyHandler;
import com.meldelia.football.platform.GameManager;

import java.io.File;

public class Test {

	/**
	 * The keys "URL", "width" and "height" must match what MyHandler reads for Open_Notice_Web;
	 * renaming one on either side loses the value.
	 */
	public static void showWebView(String url, int width, int height) {
		GameActivity context = GameActivity.getGameActivity();
		// The activity is checked before getHandler is called, which avoids a NullPointerException
		// before onCreate or after deallocInstance.
		MyHandler handler = context != null ? context.getHandler() : null;
		if (context != null && handler != null) {
			Message msg = new Message();
			Bundle bundle = new Bundle(); 
			bundle.putString("URL", url);
			bundle.putInt("width", width);
			bundle.putInt("height", height);
			msg.setData(bundle);
			msg.what = MyHandler.Open_Notice_Web;
			handler.sendMessage(msg);
		}
	}

	public static void removeWebView() {
		GameActivity context = GameActivity.getGameActivity();
		MyHandler handler = context != null ? context.getHandler() : null;
		if (context != null && handler != null) {
			Message msg = new Message();
			msg.what = MyHandler.Close_Notice_Web;
			handler.sendMessage(msg);
		}
	}

	public static void gotoSDKLogIn() {
		GameActivity context = GameActivity.getGameActivity();
		MyHandler handler = context != null ? context.getHandler() : null;
		if (context != null && handler != null) {
			Message msg = new Message();
			msg.what = MyHandler.PlatformLogin;
			handler.sendMessage(msg);
		}
	}

	public static void gotoSDKAccountCenter() {
		
	}

	/**
	 * Exit is requested through the handler, so the shutdown runs on the handler's thread instead
	 * of the caller's.
	 */
	public static void exitApp() {
		GameActivity gameActivity = GameActivity.getGameActivity();
		if (gameActivity != null) {
			MyHandler myHandler = gameActivity.getHandler();
			if (myHandler != null) {
				Message message = new Message();
				message.what = MyHandler.Exit_App;
				myHandler.sendMessage(message);
			}
		}
	}

	public static void showBrowser(String url){
		
	}
	
	public static void applyAlyPay(String orderInfo){
		
	}
	
	public static void notifyRoleLevelUp(int lv) {
		GameActivity gameActivity = GameActivity.getGameActivity();
		if (gameActivity != null) {
			MyHandler myHandler = gameActivity.getHandler();
			if (myHandler != null) {
				Message message = new Message();
				Bundle bundle = new Bundle();
				bundle.putInt("level", lv);
				message.setData(bundle);
				message.what = MyHandler.Notify_Role_LevelUp;
				myHandler.sendMessage(message);
			}
		}
	}

	public static void notifyRoleCreate(String roleName) {
		GameActivity gameActivity = GameActivity.getGameActivity();
		if (gameActivity != null) {
			MyHandler myHandler = gameActivity.getHandler();
			if (myHandler != null) {
				Message message = new Message();
				Bundle bundle = new Bundle();
				bundle.putString("roleName", roleName);
				message.setData(bundle);
				message.what = MyHandler.Notify_Role_Create;
				myHandler.sendMessage(message);
			}
		}
	}

	public static void notifyServerLogin(int serverId) {
		GameActivity context = GameActivity.getGameActivity();
		MyHandler handler = context != null ? context.getHandler() : null;
		if (context != null && handler != null) {
			Message msg = new Message();
			Bundle bundle = new Bundle();
			bundle.putInt("serverId", serverId);
			msg.setData(bundle);
			msg.what = MyHandler.ServerLogin;
			handler.sendMessage(msg);
		}
	}

	public static void switchAccount() {
		GameActivity context = GameActivity.getGameActivity();
		MyHandler handler = context != null ? context.getHandler() : null;
		if (context != null && handler != null) {
			Message msg = new Message();
			msg.what = MyHandler.Switch_Account;
			handler.sendMessage(msg);
		}
	}

	public static void notifyLoginSuccess(String roleId, String roleName, String serverName, int roleLv, int serverId) {
		GameActivity context = GameActivity.getGameActivity();
		MyHandler handler = context != null ? context.getHandler() : null;
		if (context != null && handler != null) {
			Message msg = new Message();
			Bundle bundle = new Bundle();
			bundle.putString("roleId", roleId);
			bundle.putString("roleName", roleName);
			bundle.putInt("roleLevel", roleLv);
			// serverId arrives as an int but is stored as a string, for example 12 becomes "12",
			// while roleLevel stays an int. The receiver must use getString for it, unlike the int
			// "serverId" key in notifyServerLogin.
			bundle.putString("serverId", serverId+"");
			bundle.putString("serverName", serverName);
			msg.setData(bundle);
			msg.what = MyHandler.Notify_Login_Success;
			handler.sendMessage(msg);
		}
	}

	/**
	 * Packs every pay argument into one Bundle: ids and names as strings, and amount, balance and
	 * the levels as ints. roleLV goes under "roleLv", a different key from the "roleLevel" used by
	 * notifyLoginSuccess.
	 */
	public static void gotoSDKPay(String role_id, String order_id, String server_id, String server_name, String ass_name,
			String roleName, String billTitle, int amount, int balance, int vipLv, int roleLV, int chargeType, int refId) {
		GameActivity context = GameActivity.getGameActivity();
		MyHandler handler = context != null ? context.getHandler() : null;
		if (context != null && handler != null) {
			Log.i("----serverId====", server_id);
			Log.i("----roleId======", role_id);
			Log.i("----orderId====", order_id);
			Log.i("----serverName====", server_name);
			Log.i("----assName======", ass_name);
			Log.i("----roleName====", roleName);
			Message msg = new Message();
			msg.what = MyHandler.OPEN_SDK_PAY;
			Bundle bundle = new Bundle();
			bundle.putString("serverId", server_id);
			bundle.putString("roleId", role_id);
			bundle.putString("orderId", order_id);
			bundle.putString("serverName", server_name);
			bundle.putString("assName", ass_name);
			bundle.putString("roleName", roleName);
			bundle.putString("billTitle", billTitle);
			bundle.putInt("amount", amount);
			bundle.putInt("balance", balance);
			bundle.putInt("vipLv", vipLv);
			bundle.putInt("roleLv", roleLV);
			bundle.putInt("chargeType", chargeType);
			bundle.putInt("refId", refId);
			msg.setData(bundle);
			handler.sendMessage(msg);
		}
	}
	
	/**
	 * Delegates to the platform held by GameManager, which must already be set.
	 */
	public static int getPlatformType() {
		return GameManager.getPlatform().getPlatformType();
	}
	
	public static void notifyLoginGame(String strParams) {

	}

	public static void enterChannelHomePage() {
		
	}

	public static void enterChannelBBSUrl() {
		
	}
	
	public static void enterChannelCenter(){
		GameActivity context = GameActivity.getGameActivity();
		MyHandler handler = context != null ? context.getHandler() : null;
		if (context != null && handler != null) {
			Message msg = new Message();
			msg.what = MyHandler.Enter_Channel_Account_Center;
			handler.sendMessage(msg);
		}
	}
	
	/**
	 * Builds "<external cache>/playerHead/" and creates that single folder if it is missing. The
	 * result always ends in "/", so callers can append a file name directly.
	 */
	public static String getHeadPath() {
			String dirPath = GameActivity.getGameActivity().getExternalCacheDir().getAbsolutePath() + "/playerHead/";
			File mDir = new File(dirPath);

			if (mDir.exists() == false) {
				 mDir.mkdir(); 
			}
			return mDir.getAbsolutePath() + '/';
	}
	/**
	 * headType is appended as-is to the playerHead folder, so it must be a file name such as
	 * "diy_42_1700.png". Returns the full path when that entry exists and null otherwise.
	 */
	public static String checkFileExist(String headType) {
		String dirPath = GameActivity.getGameActivity().getExternalCacheDir().getAbsolutePath() + "/playerHead/" + headType;
		File mDir = new File(dirPath);

		if (mDir.exists() == false) {
			 return null;
		}
		return dirPath;
	}
	/**
	 * Only plain files whose names contain "diy" are parsed; subfolders are skipped.
	 */
	public static void TraversalAllFilesFromDir(String dirPath) {
		
		
		
		File dir = new File(dirPath);
		File list[] = dir.listFiles();
		for (int i = 0; i < list.length; i++) {
			if (!list[i].isDirectory()) {
				System.out.println(list[i].getAbsolutePath());
				String fullName =  list[i].getName();
				if (fullName.contains("diy")) {
					// The id lies between the first and last underscores and the timestamp between
					// the last underscore and ".png". For example, "diy_42_1700.png" gives
					// playerId "42", timeStamp "1700" and name "diy_42_1700", then
					// safeFileInfo(42, "diy_42_1700", "1700").
					String playerId = fullName.substring(fullName.indexOf("_") + 1, fullName.lastIndexOf("_"));
					String timeStamp = fullName.substring(fullName.lastIndexOf("_") + 1, fullName.lastIndexOf(".png"));
					String name = fullName.substring(0, fullName.lastIndexOf(".png"));
					System.out.println("fullName = " + name + " playerId = " + playerId + " timeStamp = " + timeStamp);
					// A name without ".png" makes substring throw, and a middle segment that is
					// not digits, such as "a_42" from "diy_a_42_9.png", makes parseInt throw
					// NumberFormatException. Either one ends the scan.
					int id = Integer.parseInt(playerId);
					safeFileInfo(id, name, timeStamp);
				}
			}
		}
	}
	
	
	/**
	 * Native receiver for each parsed image; the version argument receives the timestamp part of
	 * the file name.
	 */
	public static native void safeFileInfo(int playerId, String fileName, String version);

	public static void upgradVersions() {
	}
	
	/**
	 * Sends the URL under "URL" with Update_Apk, the same key showWebView and showUpdateWebView
	 * use, so the message code alone decides what MyHandler does with it.
	 */
	public static void updateApp(String URL) {
		GameActivity context = GameActivity.getGameActivity();
		MyHandler handler = context != null ? context.getHandler() : null;
		if (context != null && handler != null) {
			Message msg = new Message();
			Bundle bundle = new Bundle(); 
			bundle.putString("URL", URL); 
			msg.setData(bundle);
			msg.what = MyHandler.Update_Apk;
			handler.sendMessage(msg);
		}
	}

	public static void pickLocalPic(int playerId) {
	}
	/**
	 * Same payload as updateApp, but Open_Update_Web makes MyHandler treat the URL as a page to
	 * display.
	 */
	public static void showUpdateWebView(String URL) {
		GameActivity context = GameActivity.getGameActivity();
		MyHandler handler = context != null ? context.getHandler() : null;
		if (context != null && handler != null) {
			Message msg = new Message();

			Bundle bundle = new Bundle(); 
			bundle.putString("URL", URL);
			msg.setData(bundle);
			msg.what = MyHandler.Open_Update_Web;
			handler.sendMessage(msg);
		}
	}

	public static void goToSetting() {
	}
}
