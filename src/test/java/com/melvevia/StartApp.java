/*
 * A Robolectric test that launches the app as a launcher would, by resolving the MAIN/LAUNCHER
 * intent within the app's package. It prints the launched class and the text of every button in
 * its window. launch is shared with VastuJobsTest, which casts its result to HomeActivity.
 * printButtons walks the view tree depth first and prints buttons in the order they are reached.
 */
package com.melvevia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a launcher does, under Robolectric: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	/** Starts the activity that the manifest's MAIN/LAUNCHER intent resolves to. */
	static Activity launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app.getPackageName());
		// Resolves through the manifest, so changing the launcher entry there changes what is
		// started.
		ResolveInfo info = app.getPackageManager().resolveActivity(main, 0);
		// Setting the class name makes the intent explicit, naming the same activity that
		// buildActivity creates.
		main.setClassName(app, info.activityInfo.name);
		// setup takes the activity through create, start and resume until it is visible, so its
		// views exist when it is returned.
		return Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), main)
				.setup().get();
	}

	@Test
	public void start() throws Exception {
		Activity shown = launch();
		System.out.println("Showing: " + shown.getClass().getName());
		printButtons(shown.getWindow().getDecorView());
	}

	private static void printButtons(View view) {
		// A Button is printed and not searched further; any other ViewGroup is searched through
		// all its children.
		if (view instanceof Button) {
			System.out.println("  [" + ((Button) view).getText() + "]");
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printButtons(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
