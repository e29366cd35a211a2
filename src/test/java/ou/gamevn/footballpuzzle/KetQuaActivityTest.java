/*
 * Robolectric tests of the result screen. It shows a cheer from its own list and the saved answer,
 * shares through a chooser, and Next opens the following level only while the phone is online.
 */
package ou.gamevn.footballpuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

public class KetQuaActivityTest extends QuizTestBase {

	@Test
	public void showsCheerAndAnswerAndNextOpensTheNextLevel() {
		// Saved as if level 1 had just been solved, so the next game screen must show level 2.
		prefs().edit().putString("KEY_ANWSER", "Lionel Messi").putInt("KEYCAUHOI", 1).commit();
		KetQuaActivity result = Robolectric.buildActivity(KetQuaActivity.class).setup().get();
		assertTrue(Arrays.asList(result.loichuc).contains(result.tv_loichuc.getText().toString()));
		assertEquals("Lionel Messi", result.tv_cautraloi.getText().toString());

		result.bt_chiasebanbe.performClick();
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(result).getNextStartedActivity().getAction());
		result.bt_choitiep.performClick();
		assertEquals(FootballActivity.class.getName(), startedClass(result));
		// The game screen reads the solved count itself, so a fresh build stands for the one that
		// Next started.
		FootballActivity level2 = Robolectric.buildActivity(FootballActivity.class).setup().get();
		assertEquals("2", level2.tv_cauhoi.getText().toString());
	}

	@Test
	public void nextOfflineAlerts() {
		goOffline();
		KetQuaActivity result = Robolectric.buildActivity(KetQuaActivity.class).setup().get();
		result.bt_choitiep.performClick();
		// Offline, Next starts nothing and shows an alert instead.
		assertNull(startedClass(result));
		assertEquals("You need the Internet to load image!", shadowOf(latestDialog()).getMessage().toString());
	}
}
