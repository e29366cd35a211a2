/*
 * Robolectric tests of the game screen. They cover answering by tapping letter buttons, scoring
 * and saved progress, hints and letter removal bought with points, pictures cached on external
 * storage, screenshot sharing, and the ways to other screens. Tests read the activity's fields
 * directly and check the MYSUGGET preferences and the started intents, while the quiz server
 * behind the test proxy supplies the pictures.
 */
package ou.gamevn.footballpuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

public class FootballActivityTest extends QuizTestBase {

	static FootballActivity open() {
		return Robolectric.buildActivity(FootballActivity.class).setup().get();
	}

	/**
	 * Types letters: for each one it clicks the first visible button that shows it, and a letter
	 * with no visible matching button is skipped.
	 */
	static void tap(FootballActivity game, String letters) {
		for (char c : letters.toCharArray()) {
			for (Button bt : game.arrBT) {
				if (bt.getVisibility() == View.VISIBLE && bt.getText().toString().equals(String.valueOf(c))) {
					bt.performClick();
					break;
				}
			}
		}
	}

	/**
	 * Counts views that are VISIBLE; GONE and INVISIBLE views count as zero.
	 */
	static int visible(Iterable<? extends View> views) {
		int n = 0;
		for (View v : views) {
			n += v.getVisibility() == View.VISIBLE ? 1 : 0;
		}
		return n;
	}

	static File saved(String name) {
		// Where the game keeps its files, for example h2.jpg for the level 2 picture.
		return new File(Environment.getExternalStorageDirectory(), "FootballQuiz/" + name);
	}

	@Test
	public void rightAnswerScoresSavesAndOpensResultWhileAdsFailQuietly() {
		FootballActivity game = open();
		// Level 1 opens with its picture drawn, five answer boxes and fourteen letter buttons; the
		// banner view is hidden while its container stays visible.
		assertEquals("1", game.tv_cauhoi.getText().toString());
		assertTrue(game.ivhinh.getDrawable() instanceof BitmapDrawable);
		assertEquals(5, visible(game.arrTV));
		assertEquals(14, visible(game.arrBT));
		assertEquals(View.GONE, game.findViewById(R.id.adView).getVisibility());
		assertEquals(View.VISIBLE, game.adViewContainer.getVisibility());

		// A right answer adds 10 to the default 100, records one solved level and saves the full
		// answer for the result screen.
		tap(game, "MESSI");
		assertEquals(110, prefs().getInt("KEY_SCORE", 0));
		assertEquals(1, prefs().getInt("KEYCAUHOI", 0));
		assertEquals("Lionel Messi", prefs().getString("KEY_ANWSER", null));
		// The result screen starts only after a delay, so the main looper is advanced two seconds.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(KetQuaActivity.class.getName(), startedClass(game));
	}

	@Test
	public void tappedBoxEmptiesAndWrongAnswerToasts() {
		FootballActivity game = open();
		// Emulates MediaPlayer states so that isPlaying reports true once the click sound starts.
		shadowOf(game.soundclick).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
		tap(game, "M");
		TextView first = game.arrTV.get(0);
		assertEquals("M", first.getText().toString());
		// Tapping a filled box plays the click sound, empties the box and brings its letter button
		// back, so 14 are visible again.
		first.performClick();
		assertTrue(game.soundclick.isPlaying());
		assertEquals("", first.getText().toString());
		assertEquals(14, visible(game.arrBT));

		// The same letters in the wrong order fill the boxes: a wrong-answer toast shows and no
		// level is recorded.
		tap(game, "ISSEM");
		assertTrue(Arrays.asList(game.traloisai).contains(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, prefs().getInt("KEYCAUHOI", 0));

		// a wrong answer straight after the right one leaves the way to the result screen open
		for (int i = 0; i < 5; i++) {
			game.arrTV.get(i).performClick();
		}
		tap(game, "MESSI");
		// Emptying boxes two and three and refilling them with S then E turns the solved answer
		// wrong before the delayed move to the result screen fires.
		game.arrTV.get(1).performClick();
		game.arrTV.get(2).performClick();
		tap(game, "SE");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(KetQuaActivity.class.getName(), startedClass(game));
	}

	@Test
	public void evenLevelWithItsInterstitialStillOpensResult() {
		// One solved level makes this level 2, an even level; the interstitial never loads, and
		// the result screen must still open.
		prefs().edit().putInt("KEYCAUHOI", 1).commit();
		FootballActivity game = open();
		// Types the level's own answer, taken from its letter string with the underscores removed.
		tap(game, game.cauhientai.kitu.replace("_", ""));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(KetQuaActivity.class.getName(), startedClass(game));
	}

	@Test
	public void allLevelsSolvedShowsToast() {
		// 127 solved levels covers every question, so opening shows the all-levels toast.
		prefs().edit().putInt("KEYCAUHOI", 127).commit();
		open();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("You have stoved all level"));
	}

	@Test
	public void hintCosts15AndComesBackFreeOnReopening() {
		FootballActivity game = open();
		// A hint costs 15 (100 becomes 85); tapping box three then reveals S, and the revealed
		// letters are saved in KEYSUGGEST with underscores for the hidden ones.
		game.bt_goiy.performClick();
		clickPositive();
		game.arrTV.get(2).performClick();
		assertEquals("S", game.arrTV.get(2).getText().toString());
		assertEquals(85, prefs().getInt("KEY_SCORE", 0));
		assertEquals(" _ _S_ _ ", prefs().getString("KEYSUGGEST", null));

		// A new open reads KEYSUGGEST and the score back, so the bought letter shows again without
		// paying.
		FootballActivity reopened = open();
		assertEquals("S", reopened.arrTV.get(2).getText().toString());
		assertEquals("85", reopened.tv_score.getText().toString());
	}

	@Test
	public void removeLetterCosts5AndBothNeedEnoughPoints() {
		FootballActivity game = open();
		// Removing a wrong letter hides one of the fourteen buttons and costs 5, so 100 becomes
		// 95.
		game.bt_removekitusai.performClick();
		clickPositive();
		assertEquals(13, visible(game.arrBT));
		assertEquals(95, prefs().getInt("KEY_SCORE", 0));

		// With 3 points, below both prices, each purchase is refused by a toast and no button is
		// hidden.
		prefs().edit().putInt("KEY_SCORE", 3).commit();
		FootballActivity poor = open();
		poor.bt_goiy.performClick();
		clickPositive();
		assertEquals("You don't have enough Point to open the crossword!", ShadowToast.getTextOfLatestToast());
		poor.bt_removekitusai.performClick();
		clickPositive();
		assertEquals("You don't have enough Point to remove one letter!", ShadowToast.getTextOfLatestToast());
		assertEquals(14, visible(poor.arrBT));
	}

	@Test
	public void nextPicturesAreSavedAheadAndReadFromStorage() throws Exception {
		open();
		// Opening level 1 saves the pictures for the next two levels in the background; a file of
		// at least 1 KB is taken as fully written.
		waitFor(() -> saved("h2.jpg").length() >= 1024 && saved("h3.jpg").length() >= 1024);
		prefs().edit().putInt("KEYCAUHOI", 1).commit();
		// With the server unreachable, level 2 can draw its picture only from the saved file.
		cutServer();
		FootballActivity level2 = open();
		assertTrue(level2.ivhinh.getDrawable() instanceof BitmapDrawable);
	}

	@Test
	public void pictureNotSavedIsDownloaded() throws Exception {
		prefs().edit().putInt("KEYCAUHOI", 5).commit();
		final FootballActivity level6 = open();
		assertFalse(saved("h6.jpg").exists());
		waitFor(() -> level6.ivhinh.getDrawable() instanceof BitmapDrawable);
	}

	@Test
	public void shareSavesScreenshotAndSendsIt() {
		FootballActivity game = open();
		// Share writes a screenshot file and sends its file URI with ACTION_SEND.
		game.bt_chiase.performClick();
		assertTrue(saved("footballhint.jpg").length() > 0);
		Intent send = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("file://" + saved("footballhint.jpg").getPath(), send.getParcelableExtra(Intent.EXTRA_STREAM).toString());

		// With storage unmounted, no file can be written and nothing is started.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		game.bt_chiase.performClick();
		assertNull(shadowOf(game).getNextStartedActivity());
	}

	@Test
	public void homeButtonAndBackLeadToStartScreen() {
		FootballActivity game = open();
		game.bt_quaylai.performClick();
		assertEquals(ChaoActivity.class.getName(), startedClass(game));
		assertTrue(game.isFinishing());
		FootballActivity other = open();
		other.onBackPressed();
		assertEquals(ChaoActivity.class.getName(), startedClass(other));
	}

	@Test
	public void scoreTapOpensEarnPointsWhichLeadsToStartOrBackToGame() {
		FootballActivity game = open();
		// Tapping the score opens the earn-points screen; its button leads to the start screen and
		// its back key returns to the game.
		game.tv_score.performClick();
		assertEquals(EarnPointActivity.class.getName(), startedClass(game));
		EarnPointActivity earn = Robolectric.buildActivity(EarnPointActivity.class).setup().get();
		earn.bt_goto.performClick();
		assertEquals(ChaoActivity.class.getName(), startedClass(earn));
		EarnPointActivity back = Robolectric.buildActivity(EarnPointActivity.class).setup().get();
		back.onBackPressed();
		assertEquals(FootballActivity.class.getName(), startedClass(back));
	}
}
