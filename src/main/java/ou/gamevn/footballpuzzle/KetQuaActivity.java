/*
 * Shows a random praise word and the answer text saved under KEY_ANWSER in the MYSUGGET
 * preferences, both animated with a zoom, while a win sound plays. Continue goes back to the game
 * screen only when online; share offers the store link through a chooser. The win sound is stopped
 * before leaving or sharing, and both players and the banner are released in onDestroy.
 */
package ou.gamevn.footballpuzzle;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class KetQuaActivity extends Activity {
	TextView tv_loichuc, tv_cautraloi;
	Button bt_choitiep, bt_chiasebanbe;
	Animation animhoatHinh;
	String dapan;
	MediaPlayer soundclick, soundoverwin;
	ConnectionDetector cd;
	/**
	 * Six praise words; their indexes 0 to 5 must stay in line with min and maxi.
	 */
	String[] loichuc = new String[] { "EXCELLENT", "COOL", "CONGRATULATION",
			"PERFECT", "EXACTLY", "OH MY GOD!" };
	int min = 0;
	/**
	 * Highest index drawn from loichuc, so it must not exceed the last index of that array.
	 */
	int maxi = 5;
	int cauhoi;
	private AdView adview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ket_qua);

		// Hides the status bar while this screen is shown.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		bt_choitiep = (Button) findViewById(R.id.bt_choitiep);
		bt_chiasebanbe = (Button) findViewById(R.id.bt_khoeban);
		tv_loichuc = (TextView) findViewById(R.id.tvloichuc);
		tv_cautraloi = (TextView) findViewById(R.id.tv_dapancuoicung);
		SharedPreferences pref = getApplicationContext()
				.getSharedPreferences("MYSUGGET", MODE_PRIVATE);
		// The empty default leaves the answer line blank when no answer was saved.
		dapan = pref.getString("KEY_ANWSER", "");
		cauhoi = pref.getInt("KEYCAUHOI", 0);

		soundclick = MediaPlayer.create(getApplicationContext(), R.raw.click);
		// add admob ads
		adview = (AdView) findViewById(R.id.adView);
		adview.loadAd(new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build());
		// Math.random is in [0, 1), so multiplying by 6 and truncating gives 0 to 5; for example
		// 0.9 gives 5.4, which becomes 5 and shows "OH MY GOD!".
		int random = min + (int) (Math.random() * ((maxi - min) + 1));
		tv_loichuc.setText(loichuc[random]);
		tv_cautraloi.setText(dapan);
		animhoatHinh = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.zoomout);
		tv_loichuc.startAnimation(animhoatHinh);
		tv_cautraloi.startAnimation(animhoatHinh);
		cd = new ConnectionDetector(this);
		soundoverwin = MediaPlayer
				.create(getApplicationContext(), R.raw.right_4);
		soundoverwin.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

			@Override
			public void onPrepared(MediaPlayer player) {
				player.start();
			}
		});
		bt_choitiep.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (soundclick.isPlaying()) {
					soundclick.seekTo(0);
				}
				soundclick.start();

				// Continuing needs a connection; offline, the dialog is shown and the win sound
				// keeps playing.
				if (cd.isConnectingToInternet() == true) {
					if (soundoverwin.isPlaying()) {
						soundoverwin.stop();
					}
					Intent i_trave = new Intent(KetQuaActivity.this,
							FootballActivity.class);
					startActivity(i_trave);
					finish();

				} else {
					AlertDialog.Builder alertDialogBuildertb1 = new AlertDialog.Builder(
							KetQuaActivity.this);
					alertDialogBuildertb1.setTitle("Announcement");
					alertDialogBuildertb1.setIcon(R.drawable.icon_info);
					alertDialogBuildertb1
							.setMessage("You need the Internet to load image!")
							.setPositiveButton("OK",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
											dialog.cancel();
										}
									});
					AlertDialog alertDialoga = alertDialogBuildertb1.create();
					alertDialoga.show();
				}

			}
		});
		bt_chiasebanbe.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Stops the win sound before the chooser opens, so it does not play over the
				// sharing app.
				if (soundoverwin.isPlaying()) {
					soundoverwin.stop();
				}
				if (soundclick.isPlaying()) {
					soundclick.seekTo(0);
				}
				soundclick.start();

				shareAppLinkViaFacebook();
			}
		});
	}

	private void shareAppLinkViaFacebook() {
		String urlToShare = "https://play.google.com/store/apps/details?id=ou.gamevn.footballpuzzle";
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		share.putExtra(Intent.EXTRA_SUBJECT, "Play Game FootBall Quiz with me!");
		share.putExtra(Intent.EXTRA_TEXT, urlToShare);
		startActivity(Intent.createChooser(share,
				"Share Game to your Friends !"));
	}

	@Override
	protected void onPause() {
		adview.pause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		adview.resume();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		adview.destroy();
		soundclick.release();
		soundoverwin.release();
		super.onDestroy();
	}
}
