/*
 * Static holder for the running MainActivity, set in its onCreate and read by platform callbacks
 * that have no context of their own.
 */
package com.meldelia.elnetor.football;

public class ActivityHelper {
	private static MainActivity activity = null;
	public static void setActivity(MainActivity a)
	{
		activity = a;
	}
	
	public static MainActivity getActivity()
	{
		return activity;
	}
}
