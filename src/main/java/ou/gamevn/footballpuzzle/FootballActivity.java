/*
 * Runs one level of a picture-guessing word puzzle. It restores the saved level index and score
 * from the MYSUGGET preferences, loads the question list from QuanlyCauHoi, and builds a board of
 * answer slots (the TextViews of the first two table rows) with fourteen shuffled letters on the
 * buttons of the last two rows. Tapping a button moves its letter into the first empty slot, and
 * tapping a slot sends the letter back; once the count of filled slots equals the question's
 * soltb, the joined slots are checked against the answer. Hints and letter removal cost points and
 * are written to preferences at once, so they survive a restart. A win saves the next index, opens
 * the result screen and may show an interstitial.
 */
package ou.gamevn.footballpuzzle;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import ou.gamevn.lazzylistview.ImageLoader;

public class FootballActivity extends Activity {
	int index = 0;
	/**
	 * Number of questions asked of the database, and the bound onCreate checks the saved index
	 * against before building a board.
	 */
	int socau = 127;
	/**
	 * Timer for the win sequence; onDestroy cancels it so a destroyed activity never opens the
	 * result screen.
	 */
	CountDownTimer checkgio;
	// a wrong answer's timer, kept apart so that it never cancels the win's
	CountDownTimer checkgiosai;
	/**
	 * Handed to QuanlyCauHoi.createDataBase when the bundled database is copied.
	 */
	int version = 1;
	List<CauHoi> ds_cauhoi;
	CauHoi cauhientai;

	TableRow tbr1, tbr2, tbr3, tbr4;
	Button bt_goiy, bt_removekitusai, bt_quaylai, bt_chiase;
	TextView tv_cauhoi, tv_score;
	ImageView ivhinh;

	MediaPlayer soundclick, soundwin, soundloss;

	ArrayList<TextView> arrTV;
	ArrayList<Button> arrBT;

	Animation animhoatHinh;

	// image loader
	ImageLoader imgloader;
	MyLoaderAsynTask mytask;
	// dapan
	String[] arrdapan;
	String chuoicachon = "";
	// button
	String[] arrTaoThemKiTuDapAn = new String[14];
	/**
	 * The same pool shuffled into button order; SetTextButton copies entry i onto arrBT button i.
	 */
	String[] arrTaoKiTuButonRanDom = new String[14];

	// anh
	File imagePath;

	/**
	 * One entry per visible answer slot, in slot order, pairing the slot with the button whose
	 * letter it holds; isconnect marks a filled slot.
	 */
	ArrayList<TextViewAndButton> arrTandB = new ArrayList<TextViewAndButton>();
	/**
	 * Filler letters the remove action may still hide; an entry is dropped once a button carrying
	 * it is hidden.
	 */
	ArrayList<String> arrKyTuSai = new ArrayList<String>();
	/**
	 * Correct letter for each slot by position, read by HintButtonPress.
	 */
	ArrayList<String> arrKyTuDung = new ArrayList<String>();

	/**
	 * Count of filled slots; reaching cauhientai.soltb triggers the answer check.
	 */
	int chiso = 0;
	int score;
	/**
	 * True between accepting the hint dialog and the next slot tap; while it is set, letter
	 * buttons ignore taps.
	 */
	Boolean isSuggest = false;
	// Suggest
	String[] arrSaveSuggest;

	// Admob
	private AdView adview;
	private com.google.android.gms.ads.InterstitialAd interstitial;

	// Facebook
	private com.facebook.ads.AdView fadview;
	private InterstitialAd finterstitialAd;
	RelativeLayout adViewContainer;

	// wrong answer messages
	String traloisai[] = { "Sorry, your answer was incorrect.",
			"Your answer is wrong.",
			"You're wrong, you should use the Hint method!",
			"You can't solve it? Need some help? Get the Asks Facebook." };
	/**
	 * Bounds for picking a traloisai message: min + (int)(Math.random() * 4) gives 0 to 3, one
	 * index per message.
	 */
	int min = 0;
	int maxi = 3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
		setContentView(R.layout.activity_football);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		SharedPreferences pref = getApplicationContext().getSharedPreferences(
				"MYSUGGET", MODE_PRIVATE);
		// Saved level and score; a first run starts at level 0 with 100 points.
		index = pref.getInt("KEYCAUHOI", 0);
		score = pref.getInt("KEY_SCORE", 100);

		tbr1 = (TableRow) findViewById(R.id.tableRow1);
		tbr2 = (TableRow) findViewById(R.id.tableRow2);
		tbr3 = (TableRow) findViewById(R.id.tableRow3);
		tbr4 = (TableRow) findViewById(R.id.tableRow4);
		ivhinh = (ImageView) findViewById(R.id.imageView_hinhanh);
		bt_goiy = (Button) findViewById(R.id.bt_goiy);
		bt_removekitusai = (Button) findViewById(R.id.bt_reload);
		bt_quaylai = (Button) findViewById(R.id.button_quayve);
		bt_chiase = (Button) findViewById(R.id.button_facebook);

		tv_cauhoi = (TextView) findViewById(R.id.tv_cauhoi);
		tv_score = (TextView) findViewById(R.id.tvdiemso);
		soundclick = MediaPlayer.create(getApplicationContext(), R.raw.click);
		// Admob
		adview = (AdView) findViewById(R.id.adView);
		adViewContainer = (RelativeLayout) findViewById(R.id.adViewContainer);
		// Facebook
		fadview = new com.facebook.ads.AdView(FootballActivity.this,
				getString(R.string.id_banner_fb), AdSize.BANNER_HEIGHT_50);
		// The Facebook banner is loaded only when the AdMob banner fails, and the two listeners
		// below switch which of the two is visible.
		adViewContainer.addView(fadview);

		adview.setAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(int errorCode) {
				adview.setVisibility(View.GONE);
				adViewContainer.setVisibility(View.VISIBLE);
				fadview.loadAd();
				super.onAdFailedToLoad(errorCode);
			}

			@Override
			public void onAdLoaded() {
				adViewContainer.setVisibility(View.GONE);
				adview.setVisibility(View.VISIBLE);
				super.onAdLoaded();
			}
		});

		AdRequest adRequest = new AdRequest.Builder().addTestDevice(
				AdRequest.DEVICE_ID_EMULATOR).build();
		adview.loadAd(adRequest);
		// Admob interstitial
		interstitial = new com.google.android.gms.ads.InterstitialAd(this);
		interstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
		AdRequest adRequest1 = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest1);
		// Facebook interstitial
		loadInterstitialAd();
		arrTV = new ArrayList<TextView>();
		arrBT = new ArrayList<Button>();
		// The slot and button lists must be filled before listeners are attached, since
		// EventTextview and EventButton bind by list position.
		getAllTextViewAndButton();
		EventTextview();
		EventButton();

		imgloader = new ImageLoader(this);
		// get data bases cau hoi
		QuanlyCauHoi db = new QuanlyCauHoi(this);

		// chep data base tu asset sang bo nho dien thoai
		try {
			// An IOException here is swallowed, so the question list below is read regardless.
			db.createDataBase(version);
		} catch (IOException ioe) {
		}
		// lay so N cau hoi
		ds_cauhoi = db.layNCauHoi(socau);
		// index counts solved levels, so an index at or past socau shows the finished message
		// instead of a board.
		if (index < socau)
			HienThi(index);
		else {
			Toast.makeText(
					getApplicationContext(),
					"You have stoved all level. Please waiting for update new version. Thanks! ",
					Toast.LENGTH_SHORT).show();
		}
		db.close();

		bt_chiase.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (soundclick.isPlaying())
					soundclick.seekTo(0);
				soundclick.start();
				isSuggest = false;
				// The screenshot is written before sharing; ChiaSe does nothing if saveBitmap
				// could not write the file.
				Bitmap bitmap = takeScreenshot();
				saveBitmap(bitmap);
				ChiaSe();
			}
		});

		bt_quaylai.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (soundclick.isPlaying())
					soundclick.seekTo(0);
				soundclick.start();
				Intent i_quayve = new Intent(getApplicationContext(),
						ChaoActivity.class);
				startActivity(i_quayve);
				finish();
			}
		});

		bt_goiy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// play click
				if (soundclick.isPlaying())
					soundclick.seekTo(0);
				soundclick.start();
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						FootballActivity.this);
				// set title dialog
				alertDialogBuilder.setTitle("Use hint");
				alertDialogBuilder.setIcon(R.drawable.icon_info);
				// set pesan dari dialog
				alertDialogBuilder.setMessage("Use 15 Points to open one correct crossword!")
						.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								// Accepting only arms hint mode and shakes the slots; the 15
								// points are taken later in setSuggest, when the player taps a
								// slot.
								if (score >= 15) {
									for (int i = 0; i < arrTV.size(); i++) {
										animhoatHinh = AnimationUtils
												.loadAnimation(getApplicationContext(),
														R.anim.shake);
										arrTV.get(i).startAnimation(animhoatHinh);
									}
									Toast.makeText(getApplicationContext(),
											"Please choise the crossword you want open",
											Toast.LENGTH_SHORT).show();
									isSuggest = true;
								} else {
									dialog.cancel();
									Toast.makeText(
											getApplicationContext(),
											"You don't have enough Point to open the crossword!",
											Toast.LENGTH_SHORT).show();
								}
							}
						})
						.setNegativeButton("No", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						});
				// create alert dialog
				AlertDialog alertDialog = alertDialogBuilder.create();
				alertDialog.show();
			}
		});

		bt_removekitusai.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// play click
				if (soundclick.isPlaying())
					soundclick.seekTo(0);
				soundclick.start();
				isSuggest = false;
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						FootballActivity.this);
				// set title dialog
				alertDialogBuilder.setTitle("Remove Incorrect Letters");
				alertDialogBuilder.setIcon(R.drawable.icon_info);
				// set pesan dari dialog
				alertDialogBuilder.setMessage("Use 5 Points to remove one incorrect letters?")
						.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								if (score >= 5) {
									// With no filler left nothing is charged. SaveSugget runs here
									// so the lowered score is persisted, with the hint string
									// unchanged.
									if (arrKyTuSai.size() != 0) {
										score = score - 5;
										tv_score.setText(score + "");
										SaveSugget();
										RemoveButtonPress();
									}
								} else {
									dialog.cancel();
									Toast.makeText(
											getApplicationContext(),
											"You don't have enough Point to remove one letter!",
											Toast.LENGTH_SHORT).show();
								}
							}
						})
						.setNegativeButton("No", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						});
				// create alert dialog
				AlertDialog alertDialog = alertDialogBuilder.create();
				alertDialog.show();
			}
		});

		tv_score.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (soundclick.isPlaying())
					soundclick.seekTo(0);
				soundclick.start();
				// Tapping the score opens EarnPointActivity and finishes this level screen.
				Intent i_earnpoint = new Intent(getApplicationContext(),
						EarnPointActivity.class);
				startActivity(i_earnpoint);
				finish();
			}
		});
	}

	/**
	 * Rows 1 and 2 must hold only TextViews and rows 3 and 4 only Buttons, or the casts fail.
	 * Slots start hidden and empty, so only those ShowTextView reveals are in play, and hidden
	 * slots add nothing to the joined answer in XyLyKetQua.
	 */
	public void getAllTextViewAndButton() {
		int i;
		for (i = 0; i < tbr1.getChildCount(); i++) {
			TextView tv = (TextView) tbr1.getChildAt(i);
			tv.setVisibility(View.GONE);
			tv.setText("");
			arrTV.add(tv);
		}
		for (i = 0; i < tbr2.getChildCount(); i++) {
			TextView tv = (TextView) tbr2.getChildAt(i);
			tv.setVisibility(View.GONE);
			tv.setText("");
			arrTV.add(tv);
		}
		for (i = 0; i < tbr3.getChildCount(); i++) {
			Button tv = (Button) tbr3.getChildAt(i);
			tv.setVisibility(View.VISIBLE);
			arrBT.add(tv);
		}
		for (i = 0; i < tbr4.getChildCount(); i++) {
			Button tv = (Button) tbr4.getChildAt(i);
			tv.setVisibility(View.VISIBLE);
			arrBT.add(tv);
		}

	}

	public void EventTextview() {
		for (int i = 0; i < arrTV.size(); i++) {
			TextView tv = arrTV.get(i);
			final int temp = i;
			// temp is the slot's position and also its index in arrTandB; only the first soltb
			// slots are ever visible, so taps never reach an index arrTandB lacks.
			tv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (soundclick.isPlaying())
						soundclick.seekTo(0);
					soundclick.start();
					TextViewAndButton tandb = arrTandB.get(temp);
					// A filled slot is emptied first and its button restored, so a hint on a
					// filled slot replaces the letter there.
					if (tandb.isconnect) {
						tandb.textview.setText("");
						tandb.isconnect = false;
						tandb.button.setVisibility(View.VISIBLE);
						arrTandB.set(temp, tandb);
						chiso--;
					}
					if (isSuggest) {
						HintButtonPress(temp, tandb);
						// The slot's new text is stored at its position so LoadSuggest can replay
						// the hint after a restart.
						arrSaveSuggest[temp] = tandb.textview.getText()
								.toString();
						SaveSugget();
						if (chiso == cauhientai.soltb) {
							XyLyKetQua();
						}
					}
					// Any tap on a slot stops the shake started by the hint dialog.
					for (int i = 0; i < arrTV.size(); i++) {
						arrTV.get(i).clearAnimation();
					}
				}
			});
		}
	}

	public void EventButton() {
		for (int i = 0; i < arrBT.size(); i++) {
			final Button bt = arrBT.get(i);
			bt.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// During hint mode button taps are ignored, so the next tap must land on a
					// slot.
					if (!isSuggest) {
						if (soundclick.isPlaying())
							soundclick.seekTo(0);
						soundclick.start();
						// Slots fill left to right: the tapped letter goes into the first slot not
						// yet connected, e.g. with slots 0 and 1 filled it lands in slot 2.
						for (int i = 0; i < arrTandB.size(); i++) {
							TextViewAndButton tandb = arrTandB.get(i);
							if (!tandb.isconnect) {
								tandb.button = bt;
								tandb.isconnect = true;
								// INVISIBLE keeps the button's space, so the rest of the row does
								// not shift.
								bt.setVisibility(View.INVISIBLE);
								tandb.textview.setText(bt.getText());
								arrTandB.set(i, tandb);
								chiso++;
								if (chiso == cauhientai.soltb) {
									XyLyKetQua();
								}
								break;
							}
						}
					}
				}
			});
		}
	}

	public void XyLyKetQua() {
		// get dap an cua cau hoi dem du lieu nay sang mang
		String[] data = cauhientai.kitu.split("_");
		String tempDataBase = "";
		for (int k = 0; k < data.length; k++)
			tempDataBase += data[k];
		// lay dap an nguoi choi chon
		String temp = "";
		// All slots are joined, but hidden ones are empty, so only the soltb visible letters
		// count.
		for (int k = 0; k < arrTV.size(); k++) {

			temp += arrTV.get(k).getText();
		}
		// kiem tra co dung hoac sai
		if (temp.toLowerCase().trim().equalsIgnoreCase(tempDataBase.toLowerCase())) {
			// dung
			index++;
			score = score + 10;
			SharedPreferences pref = getApplicationContext()
					.getSharedPreferences("MYSUGGET", MODE_PRIVATE);
			SharedPreferences.Editor edit = pref.edit();
			edit.putString("KEYSUGGEST", "");
			edit.putInt("KEYCAUHOI", index);
			edit.putInt("KEY_SCORE", score);
			edit.putString("KEY_ANWSER", cauhientai.dapan);
			edit.commit();
			for (int l = 0; l < arrTV.size(); l++) {
				arrTV.get(l).setTextColor(Color.parseColor("#3eaa36"));
				animhoatHinh = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.shakewin);
				arrTV.get(l).startAnimation(animhoatHinh);
			}
			soundwin = MediaPlayer.create(getApplicationContext(), R.raw.win);
			soundwin.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer player) {
					player.start();
				}
			});
			// After two seconds the win sound stops, the result screen opens and this activity
			// finishes.
			checkgio = new CountDownTimer(2000, 1000) {
				@Override
				public void onTick(long millisUntilFinished) {
				}

				@Override
				public void onFinish() {
					if (soundwin.isPlaying())
						soundwin.stop();
					Intent i = new Intent(getApplicationContext(),
							KetQuaActivity.class);
					startActivity(i);
					// show an interstitial ad every second level
					if (index % 2 == 0) {
						if (interstitial.isLoaded()) {
							interstitial.show();
						} else if (finterstitialAd.isAdLoaded()) {
							finterstitialAd.show();
						} else {
							StartAppAd.showAd(getApplicationContext());
						}
					}
					finish();
				}
			};
			checkgio.start();
		} else {
			// sai
			for (int l = 0; l < arrTV.size(); l++) {
				animhoatHinh = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.shakewin);
				arrTV.get(l).startAnimation(animhoatHinh);
			}
			// The last wrong answer's timer and sound give way to this one's.
			if (soundloss != null) {
				checkgiosai.cancel();
				soundloss.release();
			}
			soundloss = MediaPlayer.create(getApplicationContext(), R.raw.over);
			soundloss.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer player) {
					player.start();
				}
			});
			int random = min + (int) (Math.random() * ((maxi - min) + 1));
			Toast.makeText(getApplicationContext(), traloisai[random],
					Toast.LENGTH_SHORT).show();

			checkgiosai = new CountDownTimer(2000, 1000) {
				@Override
				public void onTick(long millisUntilFinished) {
				}

				@Override
				public void onFinish() {
					if (soundloss.isPlaying())
						soundloss.stop();
				}
			};
			checkgiosai.start();
		}

	}

	public void HienThi(int vitri) {
		// The level label is 1-based: index 0 shows 1.
		cauhientai = ds_cauhoi.get(vitri);
		tv_cauhoi.setText((index + 1) + "");
		tv_score.setText(score + "");
		TaoDapAnNgauNhien();

	}

	public void TaoDapAnNgauNhien() {
		// tach ki tu
		String[] arrtemp = cauhientai.kitu.split("_");
		int lenght = arrtemp.length;
		arrdapan = new String[lenght];
		// dap an de
		for (int i = 0; i < arrtemp.length; i++) {
			arrTaoThemKiTuDapAn[i] = arrtemp[i];
		}
		// fill remaining slots with random letters A-Z
		Random random = new Random();
		for (int i = lenght; i < arrTaoThemKiTuDapAn.length; i++) {
			int asci = random.nextInt(26) + 65;
			arrTaoThemKiTuDapAn[i] = String.valueOf((char) asci);
		}
		// shuffle letters into button slots
		Random rd = new Random();
		ArrayList<Integer> number = new ArrayList<Integer>();
		int count = 0;
		// Each pool letter, in order, is placed at a random button position not used yet, retrying
		// on repeats, which yields a random permutation of all 14 letters.
		while (count != arrTaoKiTuButonRanDom.length) {
			int n = rd.nextInt(arrTaoThemKiTuDapAn.length);
			if (!number.contains(n)) {
				number.add(n);
				arrTaoKiTuButonRanDom[n] = arrTaoThemKiTuDapAn[count];
				count++;
			}
		}
		arrKyTuDung.clear();
		// soltb is taken as the answer length: the first soltb pool letters are correct and the
		// rest are filler.
		for (int i = 0; i < cauhientai.soltb; i++) {
			arrKyTuDung.add(arrTaoThemKiTuDapAn[i]);
		}
		// One entry per slot, where " " means no hint there yet.
		arrSaveSuggest = new String[arrKyTuDung.size()];
		for (int i = 0; i < arrSaveSuggest.length; i++) {
			arrSaveSuggest[i] = " ";
		}

		arrKyTuSai.clear();
		for (int i = cauhientai.soltb; i < arrTaoThemKiTuDapAn.length; i++) {
			arrKyTuSai.add(arrTaoThemKiTuDapAn[i]);
		}
		// Order matters: slots and their arrTandB entries must exist before LoadSuggest replays
		// hints onto them.
		SetTextButton();
		ShowTextView();
		// load anh
		ShowImage();
		// show lai suggess cu
		LoadSuggest();
	}

	public void ShowImage() {
		mytask = new MyLoaderAsynTask(getApplicationContext(), ds_cauhoi, index);
		mytask.execute();
		// lay duong dan image
		String tenimg = cauhientai.hinhanh.substring(
				cauhientai.hinhanh.lastIndexOf("/"), cauhientai.hinhanh.length());
		String duongdan = cauhientai.hinhanh.substring(0,
				cauhientai.hinhanh.lastIndexOf("/") + 1)
				+ cauhientai._id + ".jpg";
		File sdcard = Environment.getExternalStorageDirectory();
		File dir = new File(sdcard.getAbsolutePath() + "/FootballQuiz/");
		File path = new File(dir.getAbsolutePath() + "/" + tenimg);
		String paths = path.getPath();
		// Level 0 always uses the bundled picture. Later levels use a cached file of at least 1024
		// bytes if one exists, and otherwise ImageLoader loads duongdan.
		if (index == 0) {
			ivhinh.setImageResource(R.drawable.h01);
		} else if (path.exists() && path.length() >= 1024) {
			// set mage resource from sdcard
			Bitmap bitmap = BitmapFactory.decodeFile(paths);
			ivhinh.setImageBitmap(bitmap);
		} else {
			imgloader.DisplayImage(duongdan, ivhinh);
		}
	}

	public void SetTextButton() {
		// Needs at least 14 buttons in arrBT; any beyond the pool keep their layout text.
		for (int i = 0; i < arrTaoKiTuButonRanDom.length; i++) {
			String s = arrTaoKiTuButonRanDom[i];
			arrBT.get(i).setText(s);
		}
	}

	public void ShowTextView() {
		// arrTandB is only appended to, which holds up because each activity instance builds one
		// board.
		for (int i = 0; i < cauhientai.soltb; i++) {
			arrTV.get(i).setVisibility(View.VISIBLE);
			TextViewAndButton tb = new TextViewAndButton();
			tb.textview = arrTV.get(i);
			arrTandB.add(tb);
		}
	}

	public void RemoveButtonPress() {
		Random rd = new Random();
		// Picks a random filler letter and hides the first still-shown button carrying it; if none
		// is shown, the letter stays in arrKyTuSai.
		int index = rd.nextInt(arrKyTuSai.size());
		String st = arrKyTuSai.get(index);
		for (int i = 0; i < arrBT.size(); i++) {
			if (arrBT.get(i).getText().toString().toLowerCase()
					.equalsIgnoreCase(st.toLowerCase())
					&& arrBT.get(i).isShown()) {
				arrBT.get(i).setVisibility(View.INVISIBLE);
				arrKyTuSai.remove(st);
				break;
			}
		}
	}

	/**
	 * Reveals slot indx's correct letter: first from a visible button, otherwise by pulling it out
	 * of another slot the player filled.
	 */
	public void HintButtonPress(int indx, TextViewAndButton tandb) {
		String st = arrKyTuDung.get(indx).toLowerCase();
		int i;
		for (i = 0; i < arrBT.size(); i++) {// kiem tra cac kt dung sai trong bt
			Button bt = arrBT.get(i);
			String s = bt.getText().toString().toLowerCase().trim();
			if (bt.getVisibility() == View.VISIBLE
					&& s.equalsIgnoreCase(st.trim())) {
				setSuggest(bt, tandb);
				break;
			}
		}
		// The loop ran off the end, so no visible button carries the letter; a player-placed
		// (still enabled) slot holding it gives up its button instead.
		if (i >= arrBT.size()) {
			for (int j = 0; j < arrTandB.size(); j++) {// kiem tra cac kt dung
														// sai trong tv
				TextViewAndButton obj = arrTandB.get(j);
				String str = arrTandB.get(j).textview.getText().toString();
				if (obj.textview.isEnabled() && st.equalsIgnoreCase(str.trim())
						&& obj.isconnect) {
					obj.textview.setText("");
					obj.textview.setTextColor(Color.BLACK);
					obj.textview.setEnabled(true);
					obj.isconnect = false;
					obj.button.setVisibility(View.VISIBLE);
					chiso--;
					tandb.isconnect = false;
					setSuggest(obj.button, tandb);
					break;
				}
			}
		}
	}

	/**
	 * Does nothing on a filled slot. Points are charged only in hint mode, so hints replayed by
	 * LoadSuggest (isSuggest still false) are free; the disabled state marks the slot as a hint,
	 * which HintButtonPress checks.
	 */
	void setSuggest(Button bt, TextViewAndButton tandb) {
		if (!tandb.isconnect) {
			tandb.button = bt;
			tandb.isconnect = true;
			bt.setVisibility(View.INVISIBLE);
			tandb.textview.setText(bt.getText());
			tandb.textview.setEnabled(false);
			tandb.textview.setTextColor(Color.parseColor("#3eaa36"));
			chiso++;
			if (score >= 15 && isSuggest == true) {
				score = score - 15;
				tv_score.setText(score + "");
			}
			// One hint per dialog: hint mode ends after a letter is placed.
			isSuggest = false;
		}
	}

	void LoadSuggest() {// read and show
		SharedPreferences pref = getApplicationContext().getSharedPreferences(
				"MYSUGGET", MODE_PRIVATE);
		// The stored value is a slot-ordered, underscore-joined string. Only whether an entry is "
		// " matters, since each marked slot is refilled by HintButtonPress.
		String suggest = pref.getString("KEYSUGGEST", "");
		if (!suggest.equals("")) {
			arrSaveSuggest = suggest.split("_");
			for (int i = 0; i < arrSaveSuggest.length; i++) {
				if (!arrSaveSuggest[i].equals(" ")) {
					TextViewAndButton item = arrTandB.get(i);
					HintButtonPress(i, item);
				}
			}
		}
	}

	void SaveSugget() {
		// save goi y
		String sg = arrSaveSuggest[0];
		for (int i = 1; i < arrSaveSuggest.length; i++) {
			sg += "_" + arrSaveSuggest[i];
		}
		SharedPreferences pref = getApplicationContext().getSharedPreferences(
				"MYSUGGET", MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putString("KEYSUGGEST", sg);
		edit.putInt("KEY_SCORE", score);
		edit.commit();
	}

	// screenshot
	public Bitmap takeScreenshot() {
		// Draws the whole window's root view, which must already be laid out, since a zero width
		// or height makes createBitmap throw.
		View rootView = findViewById(android.R.id.content).getRootView();

		Bitmap bitmap = Bitmap.createBitmap(rootView.getWidth(),
				rootView.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		rootView.draw(canvas);
		return bitmap;
	}

	public void ChiaSe() {
		// imagePath is set only by saveBitmap when storage is mounted and the file was written;
		// without it there is nothing to share.
		if (imagePath == null)
			return;
		Toast.makeText(
				getApplicationContext(),
				"Take screenshot completed. Please share this to your friends.",
				Toast.LENGTH_SHORT).show();
		String imageurl = imagePath.toString();
		Intent shareIntent = new Intent();
		shareIntent.setAction(Intent.ACTION_SEND);
		shareIntent.setType("image/*");
		// The file URI points at the path saveBitmap just wrote.
		shareIntent.putExtra(Intent.EXTRA_STREAM,
				Uri.parse("file://" + imageurl));
		startActivity(shareIntent);
	}

	public void saveBitmap(Bitmap bitmap) {
		// An earlier screenshot is not shared in place of this one.
		imagePath = null;
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			File sdcard = Environment.getExternalStorageDirectory();
			File dir = new File(sdcard.getAbsolutePath() + "/FootballQuiz/");
			if (!dir.exists())
				dir.mkdirs();

			// Every share overwrites the same file.
			imagePath = new File(dir + "/footballhint.jpg");
			FileOutputStream fos;
			try {
				fos = new FileOutputStream(imagePath);
				bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fos);
				fos.flush();
				fos.close();
			} catch (IOException e) {
				imagePath = null;
			}
		}
	}

	// getinterstitial facebook
	private void loadInterstitialAd() {
		// The listener methods are empty; the win timer only checks isAdLoaded before showing this
		// ad.
		finterstitialAd = new InterstitialAd(this,
				getString(R.string.id_Interstitial_fb));
		finterstitialAd.setAdListener(new InterstitialAdListener() {

			@Override
			public void onError(Ad arg0, AdError arg1) {
			}

			@Override
			public void onAdLoaded(Ad arg0) {
			}

			@Override
			public void onAdClicked(Ad arg0) {
			}

			@Override
			public void onInterstitialDisplayed(Ad arg0) {
			}

			@Override
			public void onInterstitialDismissed(Ad arg0) {
			}
		});
		finterstitialAd.loadAd();

	}

	@Override
	public void onBackPressed() {
		// Back always returns to ChaoActivity and ends this level screen.
		Intent i_main = new Intent(getApplicationContext(), ChaoActivity.class);
		startActivity(i_main);
		finish();
		super.onBackPressed();
	}

	@Override
	protected void onPause() {
		// The AdMob banner is paused and resumed with the activity.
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
		// Timers are cancelled before the players are released, so no onFinish touches a released
		// player or opens the result screen after destroy.
		if (checkgio != null)
			checkgio.cancel();
		if (checkgiosai != null)
			checkgiosai.cancel();
		soundclick.release();
		if (soundwin != null)
			soundwin.release();
		if (soundloss != null)
			soundloss.release();
		adview.destroy();
		fadview.destroy();
		if (finterstitialAd != null) {
			finterstitialAd.destroy();
		}
		super.onDestroy();
	}
}
