/*
 * Robolectric tests of the start screen: the daily login bonus, Play's network check, the store,
 * rate and share buttons with their point awards, and the info screen. Each test builds a fresh
 * ChaoActivity and checks the MYSUGGET preferences, dialogs, toasts and started intents. Scores
 * start from a default of 100, so the awards show up as 150, 200 and 300.
 */
package ou.gamevn.footballpuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ChaoActivityTest extends QuizTestBase {
	/**
	 * Yesterday in the same dd/MM/yyyy form that the activity stores, found by stepping back one
	 * day of milliseconds; putting it in a preference makes the next open count as a new day.
	 */
	static final String YESTERDAY = new SimpleDateFormat("dd/MM/yyyy").format(new Date(System.currentTimeMillis() - 86400000L));

	static ChaoActivity open() {
		return Robolectric.buildActivity(ChaoActivity.class).setup().get();
	}

	static String message() {
		return shadowOf(latestDialog()).getMessage().toString();
	}

	@Test
	public void firstLaunchRecordsTheDayAndALaterDayPays50Once() {
		open();
		// The first open only records today and awards nothing, so there is no score key and no
		// dialog.
		assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), prefs().getString("KEY_DAYLOGIN", null));
		assertFalse(prefs().contains("KEY_SCORE"));
		assertNull(latestDialog());

		// Backdating the login day makes the next open a later day: the default 100 plus 50 gives
		// 150.
		prefs().edit().putString("KEY_DAYLOGIN", YESTERDAY).commit();
		open();
		assertEquals(150, prefs().getInt("KEY_SCORE", 0));
		assertEquals("You have 50 Point awarded for playing the game today!", message());
		// A second open on the same day keeps 150, because the stored day is now today.
		open();
		assertEquals(150, prefs().getInt("KEY_SCORE", 0));
	}

	@Test
	public void playOpensTheGameOnlineAndAlertsOffline() {
		ChaoActivity start = open();
		start.bt_play.performClick();
		// With the default connected network, Play starts the game screen.
		assertEquals(FootballActivity.class.getName(), startedClass(start));

		goOffline();
		ChaoActivity offline = open();
		offline.bt_play.performClick();
		// Offline, Play starts nothing and shows an alert instead.
		assertNull(startedClass(offline));
		assertEquals("You need the Internet to load images database!", message());
	}

	@Test
	public void storeLinksToastWithoutAStoreAndRatingPaysOnce() {
		ChaoActivity start = open();
		start.bt_othergame.performClick();
		assertEquals("market://search?q=pub:Example+Studio", shadowOf(start).getNextStartedActivity().getDataString());
		start.bt_rate.performClick();
		// Rating pays 100 once: the score goes from 100 to 200, and a second rating keeps it at
		// 200.
		clickPositive();
		assertEquals(200, prefs().getInt("KEY_SCORE", 0));
		start.bt_rate.performClick();
		clickPositive();
		assertEquals(200, prefs().getInt("KEY_SCORE", 0));

		// From here startActivity fails for any intent that no installed activity handles, as on a
		// phone without a store app.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		// Clearing the rated flag lets rating run again, and the assertions below show that a
		// store launch that fails pays nothing.
		prefs().edit().putBoolean("israted", false).commit();
		start.bt_othergame.performClick();
		assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
		// Resets the toast record so the next assertion sees only the rating toast.
		ShadowToast.reset();
		start.bt_rate.performClick();
		clickPositive();
		assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
		assertEquals(200, prefs().getInt("KEY_SCORE", 0));
	}

	@Test
	public void sharingPays100OnceADay() {
		ChaoActivity start = open();
		// Confirming the share dialog starts a chooser that wraps the share intent; the text of
		// that intent ends with the app's package id.
		start.bt_shareface.performClick();
		clickPositive();
		Intent chooser = shadowOf(start).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=ou.gamevn.footballpuzzle"));
		// Sharing adds 100, taking the score from 100 to 200.
		assertEquals(200, prefs().getInt("KEY_SCORE", 0));

		start.bt_shareface.performClick();
		clickPositive();
		// A second share on the same day is refused by a dialog and pays nothing.
		assertEquals("Today, You have shared this app, please wait until the next day.", message());
		assertEquals(200, prefs().getInt("KEY_SCORE", 0));

		// Backdating the share day kept under songay allows one more award, from 200 to 300.
		prefs().edit().putString("songay", YESTERDAY).commit();
		start.bt_shareface.performClick();
		clickPositive();
		assertEquals(300, prefs().getInt("KEY_SCORE", 0));
	}

	@Test
	public void infoExplainsPointsAndBackLeadsToStart() {
		ChaoActivity start = open();
		start.bt_info.performClick();
		assertEquals(InfoActivity.class.getName(), startedClass(start));
		InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
		String text = ((android.widget.TextView) info.findViewById(R.id.tv_huongdan)).getText().toString();
		// The info text must state both the +10 reward for a right answer and the 15-point hint
		// price.
		assertTrue(text.contains("+10 for each right answer") && text.contains("Hint: 15 points"));
		info.onBackPressed();
		assertEquals(ChaoActivity.class.getName(), startedClass(info));
	}
}
