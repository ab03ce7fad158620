/*
 * Static helpers that read storage, device, network and package state through the activity stored
 * by init, which GameActivity.onCreate calls. getMobileInfo, checkNetIsWiFi and getVersionCode
 * dereference that activity, so they need init to have run first. getExtStoragePath picks a folder
 * from the platform type that GameManager reports. getMobileInfo joins device identifiers into one
 * underscore-separated string, and checkNetIsWiFi reduces the active connection to 1 or 0.
 */
package com.meldelia.football;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;

import com.meldelia.football.platform.GameManager;
import com.meldelia.football.platform.PlatformType;

import java.io.File;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class GamePlatformHelper {

	/**
	 * One activity is held for the whole process; a later init call replaces it.
	 */
	private static Activity mActivity = null;

	public static void init(Activity activity) {
		mActivity = activity;
	}

	/**
	 * Returns a per-platform folder on external storage ending in "/", e.g. PT_UC gives
	 * "<sd>/ElnetorUC/football/". Without external storage it falls back to the app files
	 * directory, which has no trailing slash, and returns "" if init was never called.
	 */
	public static String getExtStoragePath() {
		// SD卡是否存在
		String ret = "";
		// Only MEDIA_MOUNTED counts as present, so a read-only mount takes the app-files fallback.
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
		if (sdCardExist) {
			File sdDir = Environment.getExternalStorageDirectory(); // 获取跟目录
			// PT_ChongChong and any unlisted value share the "/ElneTor/football/" folder.
			switch (GameManager.getPlatform().getPlatformType()) {
			case PlatformType.PT_DoKu:
				ret = sdDir.toString() + "/ElnetorDoKu/football/";
				break;
			case PlatformType.PT_ChongChong1:
				ret = sdDir.toString() + "/ChongChong/football/";
				break;
			case PlatformType.PT_XiaoMi:
				ret = sdDir.toString() + "/ElnetorMi/football/";
				break;
			case PlatformType.PT_5GWan:
				ret = sdDir.toString() + "/Teammax5Gwan/football/";
				break;
			case PlatformType.PT_UXin:
				ret = sdDir.toString() + "/ElnetorUXin/football/";
				break;
			case PlatformType.PT_UXin2:
				ret = sdDir.toString() + "/TeammaxUXin2/football/";
				break;
			case PlatformType.PT_3G:
				ret = sdDir.toString() + "/Teammax3G/football/";
				break;
			case PlatformType.PT_UC:
				ret = sdDir.toString() + "/ElnetorUC/football/";
				break;
			case PlatformType.PT_BaiDu:
				ret = sdDir.toString() + "/ElnetorBDu/football/";
				break;
			case PlatformType.PT_HoDo:
				ret = sdDir.toString() + "/ElnetorHoDo/football/";
				break;
			case PlatformType.PT_DangLe:
				ret = sdDir.toString() + "/ElnetorDJoy/football/";
				break;
			case PlatformType.PT_ChongChong:
				ret = sdDir.toString() + "/ElneTor/football/";
				break;
			default:
				ret = sdDir.toString() + "/ElneTor/football/";
				break;
			}
		} else {// 使用应用私有目录
			if (mActivity != null) {
				ret = mActivity.getFilesDir().toString();
			}
		}

		return ret;
	}

	/**
	 * Joins IMEI, IMSI, manufacturer, model, "android_" plus the release and the resolution, for
	 * example "imei_imsi_maker_model_android_9_1080x1920". A null value from the telephony manager
	 * is appended as the text "null" by StringBuilder. The telephony calls need the phone-state
	 * permission.
	 */
	public static String getMobileInfo() {
		TelephonyManager tm = (TelephonyManager) mActivity
                .getSystemService(Context.TELEPHONY_SERVICE);
		String imei = tm.getDeviceId();
		String imsi = tm.getSubscriberId();
		String factory = Build.MANUFACTURER;
		String model = Build.MODEL;
		String version = Build.VERSION.RELEASE;

		// 获取手机分辨率
		DisplayMetrics dm = new DisplayMetrics();
		mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Width comes first, then height, in pixels as the default display reports them now, so
		// the order follows the current orientation.
		String resolutionRatio = dm.widthPixels + "x" + dm.heightPixels;

		StringBuilder sb = new StringBuilder();
		sb.append(imei);
		sb.append("_");
		sb.append(imsi);
		sb.append("_");
		sb.append(factory);
		sb.append("_");
		sb.append(model);
		sb.append("_");
		sb.append("android_");
		sb.append(version);
		sb.append("_");
		sb.append(resolutionRatio);

		return sb.toString();
	}

	/**
	 * Returns an int flag instead of a boolean: 1 only when the active network is WiFi. Both no
	 * connection and any other type, such as mobile data, give 0.
	 */
	public static int checkNetIsWiFi() {
		// 获取手机上得所有网络连接服务管理器
		ConnectivityManager connectMgr = (ConnectivityManager) mActivity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// 根据getActiveNetworkInfo()获取当前网络连接的NetworkInfo对象
		NetworkInfo networkInfo = connectMgr.getActiveNetworkInfo();
		if (networkInfo == null) {
			return 0; // No Internet connect
		}
		return networkInfo.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 0;
	}

	// 获取版本号
	public static int getVersionCode() {
		// Stays 0 when the package lookup throws, so a result of 0 also means the version could
		// not be read.
		int versionCode = 0;
		try {
			PackageManager manager = mActivity.getPackageManager();
			PackageInfo info = manager.getPackageInfo(mActivity.getPackageName(), 0);
			versionCode = info.versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionCode;
	}
	
	/**
	 * Walks the interfaces and their addresses in enumeration order and returns the first address
	 * that is IPv4 and not loopback, so IPv6 addresses are skipped. Returns null when no address
	 * qualifies or when the interfaces cannot be listed.
	 */
	private String getLocalIPAddress() {  
        try {  
            for (Enumeration<NetworkInterface> en = NetworkInterface  
                    .getNetworkInterfaces(); en.hasMoreElements();) {  
                NetworkInterface intf = en.nextElement();  
                for (Enumeration<InetAddress> enumIpAddr = intf  
                        .getInetAddresses(); enumIpAddr.hasMoreElements();) {  
                    InetAddress inetAddress = enumIpAddr.nextElement();  
                    // 非回环的IPv4地址
                    if (!inetAddress.isLoopbackAddress()  
                            && inetAddress instanceof Inet4Address) {  
                        return inetAddress.getHostAddress();  
                    }  
                }  
            }  
       } catch (SocketException ex) {  
            Log.v("BaseScanTvDeviceClient", "获取本机IP false ="  
                    + ex.toString());  
        }  
        return null;  
   } 
}
