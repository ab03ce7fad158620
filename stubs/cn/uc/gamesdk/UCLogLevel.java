/*
 * Stand-in for the UC game SDK (cn.uc.gamesdk), a sign-in and billing service that can't be
 * reached here: the SDK's log level.
 */
package cn.uc.gamesdk;

public enum UCLogLevel {
	DEBUG
}
