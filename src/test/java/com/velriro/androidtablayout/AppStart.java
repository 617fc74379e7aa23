/*
 * Walks the app's screens depth first. open builds an activity from an intent by reflection. If
 * the activity is a tab host, open steps through its tabs by index and recurses into each tab's
 * content intent with a deeper indent. Otherwise it polls the main looper until no text view is
 * empty and prints every text view's text. Nothing is asserted; output goes to standard out only.
 */
package com.velriro.androidtablayout;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, not a test: runs the app under Robolectric as the README says. It starts the launcher
 * activity that the manifest names and, doing the host's part, each tab's activity from the tab's
 * intent, nested tabs too, printing each tab's tag and the text its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The package manager's launch intent names the launcher activity's class, which open
		// loads by name; the empty indent marks the top level.
		open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()), "");
	}

	private static void open(Intent intent, String indent) throws Exception {
		Activity activity = Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
				.setup().get();
		if (activity instanceof TabActivity) {
			TabHost tabHost = ((TabActivity) activity).getTabHost();
			// No tab count is read: the loop ends when an index past the last tab leaves no
			// current tag, so with five tabs index 5 returns.
			for (int i = 0; ; i++) {
				tabHost.setCurrentTab(i);
				if (tabHost.getCurrentTabTag() == null) {
					// Returning here means a tab host's own content is never printed, only its
					// tabs' screens.
					return;
				}
				System.out.println(indent + "[" + tabHost.getCurrentTabTag() + "]");
				open(shadowOf(shadowOf(tabHost).getCurrentTabSpec()).getContentAsIntent(), indent + "    ");
			}
		}
		// A screen that loads on a thread of its own shows its text once the thread posts it.
		for (int i = 0; i < 100 && blank(activity.findViewById(android.R.id.content)); i++) {
			// At most 100 rounds of 50 ms, about five seconds, so a screen that never fills still
			// gets printed as it stands.
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		print(activity.findViewById(android.R.id.content), indent);
	}

	/**
	 * True if any text view in the tree is empty; a view that is neither a text view nor a group
	 * never counts as blank.
	 */
	private static boolean blank(View view) {
		if (view instanceof TextView) {
			return ((TextView) view).getText().length() == 0;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			if (blank(((ViewGroup) view).getChildAt(i))) {
				return true;
			}
		}
		return false;
	}

	private static void print(View view, String indent) {
		if (view instanceof TextView) {
			// Each newline gets the indent after it, so multiline text stays aligned under its tab
			// tag.
			System.out.println(indent + ((TextView) view).getText().toString().replace("\n", "\n" + indent));
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent);
			}
		}
	}
}
