package ou.gamevn.footballpuzzle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * How to play, and how points are won and spent.
 */
public class InfoActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_info);
	}

	@Override
	public void onBackPressed() {
		// Back starts ChaoActivity afresh and closes this screen, so the start screen always
		// follows Info.
		Intent i_back = new Intent(getApplicationContext(), ChaoActivity.class);
		startActivity(i_back);
		finish();
	}
}
