/*
 * Numeric message codes, one to nine, for notice pages, closing the app, APK updates and progress,
 * payment, settings and local pictures.
 */
package com.meldelia.football.platform.message;

public class MessageType {
	public static final int OPEN_NOTICE_WEB = 1;
	public static final int CLOSE_NOTICE_WEB = 2;
	public static final int CLOSE_APP = 3;
	public static final int OPEN_UPDATE_WEB = 4;
	
	public static final int UPDATE_APK = 5;
	public static final int UPDATE_PROGRESS_BAR = 6;
	public final static int APPLY_ALIY_PAY = 7;
	public final static int OPEN_SETTING = 8;
	public final static int OPEN_LOCALPIC = 9;
}
