/*
 * A static list of screens that removeAllActivities finishes in the order they registered.
 */
package com.melvevia.util;

import android.app.Activity;

import java.util.ArrayList;

/**
 * Keeps every screen that registers itself, so that a confirmed exit can finish them all.
 */
public class RegisterActivities
{
	private static ArrayList<Activity> activities=new ArrayList<Activity>();

	public static void registerActivity(Activity activity)
	{
		activities.add(activity);
	}

	public static void removeAllActivities()
	{
		for(Activity activity:activities)
		{
			// finish does not remove anything from the list, so the loop is not disturbed.
			activity.finish();
		}
		// Emptying the list drops the references to the finished screens.
		activities.clear();
	}
}
