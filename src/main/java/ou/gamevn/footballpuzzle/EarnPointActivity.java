/*
 * Screen whose single button leads to the start screen, where points can be earned, while Back
 * leads to the game screen instead.
 */
package ou.gamevn.footballpuzzle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class EarnPointActivity extends Activity {
	Button bt_goto;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_earn_point);
		bt_goto = (Button) findViewById(R.id.button_goto);
		bt_goto.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i_earnpoint = new Intent (getApplicationContext(),ChaoActivity.class);
				startActivity(i_earnpoint);
				finish();
			}
		});
	}
	@Override
	public void onBackPressed() {
		// Starts the game screen and finishes this one; the super call that follows also finishes
		// this activity, which is already finishing.
		Intent i_back = new Intent(getApplicationContext(), FootballActivity.class);
		startActivity(i_back);
		finish();
		super.onBackPressed();
	}

}
