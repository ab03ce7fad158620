/*
 * Stand-in for the UC game SDK (cn.uc.gamesdk), a sign-in and billing service that can't be
 * reached here: the orientation of the SDK's screens.
 */
package cn.uc.gamesdk;

public enum UCOrientation {
	PORTRAIT
}
