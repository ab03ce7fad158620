/*
 * Declares native entry points through which Java reports login, payment, exit and user-change
 * events to the game library.
 */
package com.meldelia.football;

public class NativeCodeInterface {

	public static native void setLoginResult(int code, int playerId, String userName, String session, String udId);

	public static native void notifyPaySuccess();

	public static native void notifyExitGame();

	public static native void notifyChangeUser();

}
