/*
 * Checks the tab layouts through Robolectric shadows. assertTabs walks a tab activity's tabs by
 * index and compares each tag, the resource id the indicator icon was made from, and the class
 * named in the content intent, then returns those intents. The nested-tab tests start each child
 * screen from its tab's intent, and assertShows compares the first child of the content view with
 * a string resource. The menu test fills a fake menu, selects items and inspects the started
 * intent.
 */
package com.velriro.androidtablayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.renmerex.androidtablayout.R;
import com.velriro.subfolders.ChampionsActivity;
import com.velriro.subfolders.HistorieActivity;
import com.velriro.subfolders.SerieActivity;
import com.velriro.subfolders.TriumfActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {

	@Test
	public void mainScreenHasFiveIconTabsInAddOrder() {
		// Tags, icons and screens are parallel arrays indexed by tab position, so their orders
		// must all match the order the tabs were added.
		assertTabs(Robolectric.buildActivity(MilanTabLayoutActivity.class).setup().get(),
				new String[] {"Nyheder", "Kampe", "Klubben", "Milan Tifosi Danmark", "Pro"},
				new int[] {R.drawable.news, R.drawable.calendar, R.drawable.acmilan, R.drawable.milandk,
						R.drawable.star},
				NyhedActivity.class, KampeActivity.class, KlubActivity.class, TifosiActivity.class,
				ProActivity.class);
	}

	@Test
	public void matchTabsOpenSerieAThenChampionsLeague() {
		Intent[] intents = assertTabs(Robolectric.buildActivity(KampeActivity.class).setup().get(),
				new String[] {"Serie A", "Champions League"},
				new int[] {R.drawable.seriea, R.drawable.championsleagueicon},
				SerieActivity.class, ChampionsActivity.class);
		// Each child is built from the intent its tab holds, as the tab host would start it.
		assertShows(Robolectric.buildActivity(SerieActivity.class, intents[0]).setup().get(), R.string.liga);
		assertShows(Robolectric.buildActivity(ChampionsActivity.class, intents[1]).setup().get(),
				R.string.champions);
	}

	@Test
	public void clubTabsOpenHistoryThenTrophies() {
		Intent[] intents = assertTabs(Robolectric.buildActivity(KlubActivity.class).setup().get(),
				new String[] {"Historie", "Triumfer"}, new int[] {R.drawable.history, R.drawable.trophy},
				HistorieActivity.class, TriumfActivity.class);
		assertShows(Robolectric.buildActivity(HistorieActivity.class, intents[0]).setup().get(),
				R.string.historie);
		assertShows(Robolectric.buildActivity(TriumfActivity.class, intents[1]).setup().get(),
				R.string.triumfer);
	}

	@Test
	public void menuItemOpensAboutScreenAndOtherIdsDoNothing() {
		MilanTabLayoutActivity activity = Robolectric.buildActivity(MilanTabLayoutActivity.class).setup().get();
		Menu menu = new RoboMenu(activity);
		assertTrue(activity.onCreateOptionsMenu(menu));

		// An item whose id the activity does not handle still returns true and starts nothing.
		assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(R.id.button1)));
		assertNull(shadowOf(activity).getNextStartedActivity());

		// The item is looked up in the filled menu, so this also proves onCreateOptionsMenu added
		// an item with that id.
		assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.Omprogrammet)));
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(OmAppenActivity.class.getName(), intent.getComponent().getClassName());
		assertShows(Robolectric.buildActivity(OmAppenActivity.class, intent).setup().get(), R.string.about);
	}

	/**
	 * Checks the tabs in order, the first one current on start, each with its icon and an intent to
	 * its screen, and no tab after them. Returns the tabs' intents.
	 */
	private static Intent[] assertTabs(TabActivity activity, String[] tags, int[] icons, Class<?>... screens) {
		TabHost tabHost = activity.getTabHost();
		// Read before any setCurrentTab call, so this checks which tab is current right after
		// setup.
		assertEquals(tags[0], tabHost.getCurrentTabTag());
		Intent[] intents = new Intent[tags.length];
		for (int i = 0; i < tags.length; i++) {
			tabHost.setCurrentTab(i);
			assertEquals(tags[i], tabHost.getCurrentTabTag());
			// The spec is found by tag rather than by index, so this also ties each tag to its own
			// icon and intent.
			TabHost.TabSpec spec = shadowOf(tabHost).getSpecByTag(tags[i]);
			// The indicator drawable is reduced to the resource id it was created from, and that
			// id is compared instead of the drawable itself.
			assertEquals(icons[i], shadowOf(shadowOf(spec).getIndicatorIcon()).getCreatedFromResId());
			intents[i] = shadowOf(spec).getContentAsIntent();
			assertEquals(screens[i].getName(), intents[i].getComponent().getClassName());
		}
		// One past the last index must leave no current tag, which shows no extra tab exists; with
		// two tags, index 2 gives null.
		tabHost.setCurrentTab(tags.length);
		assertNull(tabHost.getCurrentTabTag());
		return intents;
	}

	private static void assertShows(Activity activity, int text) {
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The layout's root must be a text view and the first child of the content frame; any
		// other root fails the cast.
		assertEquals(activity.getString(text), ((TextView) content.getChildAt(0)).getText().toString());
	}
}
