/*
 * Checks that the first button on two screens opens an address. Each screen is built and set up,
 * its button is clicked, and the intent the click started is read back from the shadow activity
 * and compared by action and data string.
 */
package com.velriro.androidtablayout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.renmerex.androidtablayout.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ButtonsTest {

	@Test
	public void buttonsOpenFanClubSiteAndStorePage() {
		assertButtonViews(TifosiActivity.class, "http://www.fanclub.example");
		assertButtonViews(ProActivity.class,
				"http://market.android.com/details?id=com.velriro.androidtablayout");
	}

	private static void assertButtonViews(Class<? extends Activity> screen, String address) {
		Activity activity = Robolectric.buildActivity(screen).setup().get();
		activity.findViewById(R.id.button1).performClick();
		// Only the next started intent is read, so this checks the first activity the click
		// started.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(address, intent.getDataString());
	}
}
