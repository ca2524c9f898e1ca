/*
 * Resolves the launcher activity by class name from the launch intent and builds it through setup.
 * It prints the text of every visible TextView in its window, then builds settings and prints the
 * title of each top-level preference.
 */
package com.custom.lwp.HSexyGirl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceScreen;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: does the launcher's part under Robolectric, the Android host here, and prints what
 * the start screen and the settings screen show. Run it with mvn -q test -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// asSubclass throws ClassCastException if the launcher component is not an Activity.
		Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity screen = Robolectric.buildActivity(main, launch).setup().get();
		System.out.println("Start screen " + main.getSimpleName() + ":");
		print(screen.getWindow().getDecorView());

		settings prefs = Robolectric.buildActivity(settings.class, new Intent(context, settings.class)).setup().get();
		System.out.println("Settings screen:");
		PreferenceScreen root = prefs.getPreferenceScreen();
		// Only the screen's direct preferences are listed; categories are not walked into.
		for (int i = 0; i < root.getPreferenceCount(); i++)
			System.out.println("  " + root.getPreference(i).getTitle());
	}

	private static void print(View view) {
		// Buttons are TextViews, so their labels print too. isShown also needs every ancestor
		// visible, so text inside hidden containers is skipped.
		if (view instanceof TextView && view.isShown())
			System.out.println("  " + ((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
