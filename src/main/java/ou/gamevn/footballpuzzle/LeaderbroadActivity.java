package ou.gamevn.footballpuzzle;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import com.facebook.model.GraphUser;
import com.facebook.widget.LoginButton;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import ou.gamevn.JsonHelper.MyFunctions;

/**
 * High score screen: the players from the quiz server, most levels first. Signing in sends the
 * player's own score from the "MYSUGGET" preferences before the board is loaded again.
 */
public class LeaderbroadActivity extends Activity {
	ListView lv_bangxephang;
	LoginButton bt_dangnhap;
	MyFunctions myfunctions;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_leaderbroad);
		lv_bangxephang = (ListView) findViewById(R.id.listView_bangxephang);
		bt_dangnhap = (LoginButton) findViewById(R.id.login_button);
		myfunctions = new MyFunctions(this);
		bt_dangnhap.setUserInfoChangedCallback(new LoginButton.UserInfoChangedCallback() {
			@Override
			public void onUserInfoFetched(GraphUser user) {
				// A null user sends nothing and leaves the board as it is.
				if (user != null) {
					SharedPreferences laydl = getSharedPreferences("MYSUGGET", MODE_PRIVATE);
					// With nothing saved, the player is sent with 100 points and 0 levels, the
					// values a new game starts from.
					TaiBangXepHang(user.getId(), user.getFirstName(),
							laydl.getInt("KEY_SCORE", 100), laydl.getInt("KEYCAUHOI", 0));
				}
			}
		});
		// The board loads at once without sending anything; signing in reloads it after the score
		// is sent.
		TaiBangXepHang(null, null, 0, 0);
	}

	/**
	 * Loads the board off the main thread; with an id, the player's score is sent first.
	 */
	void TaiBangXepHang(final String id, final String name, final int score, final int cauhoi) {
		// onPostExecute runs on the main thread, so the list is only touched there.
		new AsyncTask<Void, Void, JSONObject>() {
			@Override
			protected JSONObject doInBackground(Void... arg0) {
				// Sending comes before fetching in the same task, so the board that comes back
				// already holds the player's new score.
				if (id != null) {
					myfunctions.CheckUserUI(id, name, score, cauhoi);
				}
				return myfunctions.getAllUsers();
			}

			@Override
			protected void onPostExecute(JSONObject json) {
				ArrayList<MyUser> arrUser = new ArrayList<MyUser>();
				try {
					// A null json throws here as well and ends in the toast below.
					JSONArray users = json.getJSONArray("users");
					for (int i = 0; i < users.length(); i++) {
						JSONObject u = users.getJSONObject(i);
						arrUser.add(new MyUser(u.getString("id"), u.getString("name"),
								u.getInt("score"), u.getInt("cauhoi")));
					}
				} catch (Exception e) {
					// no JSON came back (server unreachable), or no board in it
					Toast.makeText(getApplicationContext(),
							"Unable to load the high score board!", Toast.LENGTH_LONG).show();
					// A failed load keeps whatever board the list already shows.
					return;
				}
				// Nothing is sorted here: the rows keep the order the server sends.
				lv_bangxephang.setAdapter(new myAdapter(arrUser, LeaderbroadActivity.this));
			}
		}.execute();
	}

	@Override
	public void onBackPressed() {
		Intent i_back = new Intent(getApplicationContext(), ChaoActivity.class);
		startActivity(i_back);
		finish();
	}
}
