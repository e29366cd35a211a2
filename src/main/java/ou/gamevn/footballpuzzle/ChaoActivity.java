/*
 * Start screen of the quiz: on creation it grants a daily login bonus, then wires six buttons that
 * play a click sound and then open another screen, open the store, or offer a share or rating
 * reward. Every point award goes through the in-memory score field and is written back as
 * KEY_SCORE in the MYSUGGET preferences, next to the last login day, the last share day and a
 * rated flag. Day checks keep dates as dd/MM/yyyy strings and compare them as midnight timestamps.
 * The ad banner follows the activity lifecycle, and the banner and click player are released in
 * onDestroy.
 */
package ou.gamevn.footballpuzzle;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ChaoActivity extends Activity {
	Button bt_play, bt_othergame, bt_highscore, bt_shareface, bt_info, bt_rate;
	private AdView adview;
	MediaPlayer soundclick;
	/**
	 * Formatter for the dd/MM/yyyy strings kept in preferences; it is lenient, so out-of-range day
	 * or month fields roll over instead of failing to parse.
	 */
	SimpleDateFormat dd;
	Date ngayhtai;
	/**
	 * Current year, 0-based month and day of month, refreshed before each date check and used only
	 * to build ngayhtai.
	 */
	private int Nam;
	private int Ngay;
	private int Thang;
	String ngayshare;
	ConnectionDetector cd;
	/**
	 * In-memory copy of KEY_SCORE; each award adds to it and then writes the whole value back, so
	 * it has to match the stored value before any award.
	 */
	int score;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chao);

		bt_play = (Button) findViewById(R.id.button_choinhanh);
		bt_othergame = (Button) findViewById(R.id.button_gamekhac);
		bt_highscore = (Button) findViewById(R.id.button_diemcao);
		bt_shareface = (Button) findViewById(R.id.button_sharegame);
		bt_info = (Button) findViewById(R.id.button_info);
		bt_rate = (Button) findViewById(R.id.button_rating);
		cd = new ConnectionDetector(this);
		// Runs before the score read below, so that read sees any daily bonus that was just
		// committed.
		AddPointDaily();
		SharedPreferences laydl = getApplicationContext().getSharedPreferences(
				"MYSUGGET", MODE_PRIVATE);
		score = laydl.getInt("KEY_SCORE", 100);
		soundclick = MediaPlayer.create(getApplicationContext(), R.raw.click);
		// add admob banner
		adview = (AdView) findViewById(R.id.adView);
		adview.loadAd(new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build());

		bt_play.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Rewinds a click sound that is still playing so that it plays again from the start.
				// Every button below repeats this step.
				if (soundclick.isPlaying()) {
					soundclick.seekTo(0);
				}
				soundclick.start();
				// Play needs a connection; without one only a dialog is shown and this screen
				// stays open.
				if (cd.isConnectingToInternet() == true) {
					Intent i_play = new Intent(getApplicationContext(),
							FootballActivity.class);
					startActivity(i_play);
					// Play, high scores and info each finish this screen after starting the next
					// one; the other buttons leave it in place.
					finish();

				} else {
					AlertDialog.Builder alertDialogBuildertb1 = new AlertDialog.Builder(
							ChaoActivity.this);
					alertDialogBuildertb1.setTitle("Announcement");
					alertDialogBuildertb1.setIcon(R.drawable.icon_info);
					alertDialogBuildertb1
							.setMessage(
									"You need the Internet to load images database!")
							.setPositiveButton("OK",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
											dialog.cancel();
										}
									});
					AlertDialog alertDialog = alertDialogBuildertb1.create();
					alertDialog.show();
				}

			}
		});
		bt_othergame.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (soundclick.isPlaying()) {
					soundclick.seekTo(0);
				}
				soundclick.start();
				// Opens a store search for the publisher's apps; a missing store app is caught and
				// reported with a toast.
				Uri uri = Uri.parse("market://search?q=pub:Example+Studio");
				Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
				try {
					startActivity(myAppLinkToMarket);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(getApplicationContext(),
							" unable to find market app", Toast.LENGTH_LONG)
							.show();
				}

			}
		});
		bt_highscore.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (soundclick.isPlaying()) {
					soundclick.seekTo(0);
				}
				soundclick.start();
				Intent i_highscore = new Intent(getApplicationContext(),
						LeaderbroadActivity.class);
				startActivity(i_highscore);
				finish();
			}
		});
		bt_shareface.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (soundclick.isPlaying()) {
					soundclick.seekTo(0);
				}
				soundclick.start();

				if (cd.isConnectingToInternet() == true) {
					AlertDialog.Builder alertDialogBuildertb2 = new AlertDialog.Builder(
							ChaoActivity.this);
					alertDialogBuildertb2.setTitle("NEWS");
					alertDialogBuildertb2.setIcon(R.drawable.icon_info);
					alertDialogBuildertb2
							.setMessage(
									"Share this app and get 100 Point each day (one times/day). Good luck!")
							.setPositiveButton("Share Now",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
											dialog.cancel();

											// Builds today's date at midnight the same way
											// AddPointDaily does, so the saved day and today
											// compare as whole days.
											Calendar c = Calendar
													.getInstance();
											Nam = c.get(Calendar.YEAR);
											Thang = c.get(Calendar.MONTH);
											Ngay = c.get(Calendar.DATE);

											dd = new SimpleDateFormat();
											dd.applyPattern("dd/MM/yyyy");
											dd.setLenient(true);
											ngayhtai = new Date(Nam - 1900,
													Thang, Ngay);

											SharedPreferences laydl = getSharedPreferences(
													"MYSUGGET", MODE_PRIVATE);
											ngayshare = laydl.getString(
													"songay", null);
											// No share day saved yet, so the first share is
											// rewarded without any date check.
											if (ngayshare == null) {
												// Points are added as soon as the chooser is
												// launched, whatever the user then picks in it.
												shareAppLinkViaFacebook();
												score += 100;
												SharedPreferences luuch = getSharedPreferences(
														"MYSUGGET", MODE_PRIVATE);
												SharedPreferences.Editor editor = luuch
														.edit();
												editor.putString("songay",
														dd.format(ngayhtai));
												editor.putInt("KEY_SCORE",
														score);
												editor.commit();
											} else {

												// A saved string that cannot be parsed throws into
												// the empty catch, so nothing is shared, awarded or
												// shown.
												try {
													Date ngaycu = dd
															.parse(ngayshare);
													// get milisecond
													long ndi = ngaycu.getTime();
													long nde = ngayhtai
															.getTime();

													// Elapsed time between two midnights in 14-hour
													// units: the next day gives 24 / 14 = 1 and unlocks
													// the reward, while the same day gives 0 and shows
													// the wait dialog; a saved day later than today
													// gives a negative value and also waits.
													long ht = (nde - ndi)
															/ 1000
															/ 60
															/ 60
															/ (14);
													if (ht >= 1) {
														shareAppLinkViaFacebook();
														score += 100;
														SharedPreferences luuch = getSharedPreferences(
																"MYSUGGET", MODE_PRIVATE);
														SharedPreferences.Editor editor = luuch
																.edit();
														editor.putString(
																"songay",
																dd.format(ngayhtai));
														editor.putInt(
																"KEY_SCORE",
																score);
														editor.commit();

													} else {
														AlertDialog.Builder alertDialogBuildertb2 = new AlertDialog.Builder(
																ChaoActivity.this);
														alertDialogBuildertb2
																.setTitle("NEWS");
														alertDialogBuildertb2
																.setIcon(R.drawable.icon_info);
														alertDialogBuildertb2
																.setMessage(
																		"Today, You have shared this app, please wait until the next day.")
																.setPositiveButton(
																		"OK",
																		new DialogInterface.OnClickListener() {
																			public void onClick(
																					DialogInterface dialog,
																					int id) {
																				dialog.cancel();
																			}
																		});
														AlertDialog alertDialog = alertDialogBuildertb2
																.create();
														alertDialog.show();
													}
												} catch (Exception e) {

												}
											}

										}
									})
							.setNegativeButton("Later",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
											dialog.cancel();
										}
									});
					AlertDialog alertDialog = alertDialogBuildertb2.create();
					alertDialog.show();
				} else {
					AlertDialog.Builder alertDialogBuildertb1 = new AlertDialog.Builder(
							ChaoActivity.this);
					alertDialogBuildertb1.setTitle("Announcement");
					alertDialogBuildertb1.setIcon(R.drawable.icon_info);
					alertDialogBuildertb1
							.setMessage(
									"You need the Internet to use this function!")
							.setPositiveButton("OK",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
											dialog.cancel();
										}
									});
					AlertDialog alertDialog = alertDialogBuildertb1.create();
					alertDialog.show();
				}

			}
		});
		bt_info.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (soundclick.isPlaying()) {
					soundclick.seekTo(0);
				}
				soundclick.start();
				Intent i_info = new Intent(getApplicationContext(),
						InfoActivity.class);
				startActivity(i_info);
				finish();
			}
		});
		bt_rate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (soundclick.isPlaying()) {
					soundclick.seekTo(0);
				}
				soundclick.start();
				AlertDialog.Builder alertDialogBuildertb2 = new AlertDialog.Builder(
						ChaoActivity.this);
				alertDialogBuildertb2.setTitle("Announcement");
				alertDialogBuildertb2.setIcon(R.drawable.icon_info);
				alertDialogBuildertb2
						.setMessage("Rate this app and received 100 Point!")
						.setPositiveButton("Rate Now",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										dialog.cancel();
										// The reward depends only on the store screen starting;
										// launchMarket returns false when no app handles the store
										// link.
										if (launchMarket()) {

											SharedPreferences laydl = getSharedPreferences(
													"MYSUGGET", MODE_PRIVATE);
											Boolean israte = laydl.getBoolean(
													"israted", false);
											// The israted flag makes the rating reward one-time:
											// once it is true, later ratings still open the store
											// but add no points.
											if (israte == false) {
												score += 100;
												SharedPreferences luuch = getSharedPreferences(
														"MYSUGGET", MODE_PRIVATE);
												SharedPreferences.Editor editor = luuch
														.edit();
												editor.putInt("KEY_SCORE",
														score);
												editor.putBoolean("israted",
														true);
												editor.commit();
											}

										}
									}
								})
						.setNegativeButton("Later",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										dialog.cancel();
									}
								});
				AlertDialog alertDialog = alertDialogBuildertb2.create();
				alertDialog.show();
			}
		});

	}

	/**
	 * Sends the store link as plain text through a chooser, so any app that accepts text can
	 * receive it; the clear-when-task-reset flag drops that app's screen from this task when the
	 * task is reset from the launcher.
	 */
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

	private boolean launchMarket() {

		// True only if startActivity did not throw.
		boolean tra;
		// Builds the store link from this app's own package name.
		Uri uri = Uri.parse("market://details?id=" + getPackageName());
		Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
		try {
			startActivity(myAppLinkToMarket);
			tra = true;
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, " unable to find market app",
					Toast.LENGTH_LONG).show();
			tra = false;
		}
		return tra;
	}

	/**
	 * Gives 50 points at most once per calendar day when this screen is created. The first run
	 * only records today without any points; later runs compare the saved day with today and, once
	 * a day has passed, add the points, save today and show a notice.
	 */
	private void AddPointDaily() {
		Calendar c = Calendar.getInstance();
		Nam = c.get(Calendar.YEAR);
		Thang = c.get(Calendar.MONTH);
		Ngay = c.get(Calendar.DATE);

		dd = new SimpleDateFormat();
		dd.applyPattern("dd/MM/yyyy");
		dd.setLenient(true);
		SharedPreferences laydl = getSharedPreferences("MYSUGGET", MODE_PRIVATE);
		String ngaylogin = laydl.getString("KEY_DAYLOGIN", null);
		score = laydl.getInt("KEY_SCORE", 100);
		// The deprecated Date constructor takes the year minus 1900 and the same 0-based month
		// that Calendar returns, which gives local midnight of today.
		ngayhtai = new Date(Nam - 1900, Thang, Ngay);
		if (ngaylogin == null) {
			SharedPreferences luuch = getSharedPreferences("MYSUGGET", MODE_PRIVATE);
			SharedPreferences.Editor editor = luuch.edit();
			editor.putString("KEY_DAYLOGIN", dd.format(ngayhtai));
			editor.commit();
		} else {
			try {
				Date ngaycu = dd.parse(ngaylogin);
				// get milisecond
				long ndi = ngaycu.getTime();
				long nde = ngayhtai.getTime();

				// Elapsed time in 18-hour units: a launch on the next day gives 24 / 18 = 1 and
				// awards the bonus, while a second launch on the same day gives 0 and adds
				// nothing.
				long ht = (nde - ndi) / 1000 / 60 / 60 / (18);
				if (ht >= 1) {
					
					score += 50;
					SharedPreferences luuch = getSharedPreferences("MYSUGGET", MODE_PRIVATE);
					SharedPreferences.Editor editor = luuch.edit();
					editor.putString("KEY_DAYLOGIN", dd.format(ngayhtai));
					editor.putInt("KEY_SCORE", score);
					editor.commit();
					AlertDialog.Builder alertDialogBuildertb2 = new AlertDialog.Builder(
							ChaoActivity.this);
					alertDialogBuildertb2.setTitle("Award Points Everyday!");
					alertDialogBuildertb2.setIcon(R.drawable.icon_info);
					alertDialogBuildertb2
							.setMessage("You have 50 Point awarded for playing the game today!")
							.setPositiveButton("Close",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
											dialog.cancel();
										}
									});
					AlertDialog alertDialog = alertDialogBuildertb2.create();
					alertDialog.show();

				}
			} catch (Exception e) {
			}

		}
	}

	/**
	 * Forwards pause and resume to the banner so its ad work follows the visibility of this
	 * screen.
	 */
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
		// Releases the banner and the click player, which are created only once, in onCreate.
		adview.destroy();
		soundclick.release();
		super.onDestroy();
	}
}
