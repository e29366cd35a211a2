/*
 * Robolectric tests of the high score board against the quiz server behind the test proxy. They
 * cover the ranking, the row layout, signing in to send the player's score, the toast on failure,
 * and JSONParser's null for a non-JSON answer.
 */
package ou.gamevn.footballpuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.facebook.model.GraphUser;
import com.facebook.widget.LoginButton;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import ou.gamevn.JsonHelper.JSONParser;
import ou.gamevn.JsonHelper.MyFunctions;

public class LeaderbroadActivityTest extends QuizTestBase {

	static String name(ListAdapter board, int row) {
		return ((MyUser) board.getItem(row)).FirstName;
	}

	@Test
	public void boardRanksPlayersAndSigningInSendsTheScore() throws Exception {
		ChaoActivity start = Robolectric.buildActivity(ChaoActivity.class).setup().get();
		// Two players are stored on the server through the same helper the board uses; the one
		// with fewer points but more levels must rank first.
		new MyFunctions(start).CheckUserUI("11", "Ann", 300, 4);
		new MyFunctions(start).CheckUserUI("12", "Bob", 500, 2);
		start.bt_highscore.performClick();
		assertEquals(LeaderbroadActivity.class.getName(), startedClass(start));

		final LeaderbroadActivity board = Robolectric.buildActivity(LeaderbroadActivity.class).setup().get();
		// The board loads on an AsyncTask, so the test idles the main looper until the adapter is
		// set.
		waitFor(() -> board.lv_bangxephang.getAdapter() != null);
		ListAdapter rows = board.lv_bangxephang.getAdapter();
		assertEquals(2, rows.getCount());
		View first = rows.getView(0, null, board.lv_bangxephang);
		// A row shows rank, first name and levels, here rank 1 with 4 levels.
		assertEquals("1 Ann 4", ((TextView) first.findViewById(R.id.textView_stt)).getText() + " "
				+ ((TextView) first.findViewById(R.id.textView_name)).getText() + " "
				+ ((TextView) first.findViewById(R.id.textView_diem)).getText());
		assertEquals("Bob", name(rows, 1));

		prefs().edit().putInt("KEY_SCORE", 250).putInt("KEYCAUHOI", 3).commit();
		// The login button reports this user as signed in; the finally clears it so later tests
		// see no user.
		LoginButton.setTestUser(new GraphUser() {
			public String getId() {
				return "13";
			}

			public String getFirstName() {
				return "Cid";
			}
		});
		try {
			board.bt_dangnhap.performClick();
		} finally {
			LoginButton.setTestUser(null);
		}
		// Signing in sends 250 points and 3 levels from the preferences and then reloads; with 3
		// levels the new player sits between the players with 4 and 2.
		waitFor(() -> board.lv_bangxephang.getAdapter().getCount() == 3);
		assertEquals("Cid", name(board.lv_bangxephang.getAdapter(), 1));

		board.onBackPressed();
		assertEquals(ChaoActivity.class.getName(), startedClass(board));
	}

	@Test
	public void boardWithoutServerToasts() throws Exception {
		// With the proxy pointed at a closed port, the request fails, the JSON is null and the
		// toast shows.
		cutServer();
		Robolectric.buildActivity(LeaderbroadActivity.class).setup();
		waitFor(() -> "Unable to load the high score board!".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void answerThatIsNoJsonGivesNull() {
		// A picture URL answers with bytes that are not JSON, so parsing fails and null comes
		// back.
		assertNull(new JSONParser().getJSONFromUrl("http://quizserver.example/images/1.jpg",
				new ArrayList<NameValuePair>()));
	}
}
