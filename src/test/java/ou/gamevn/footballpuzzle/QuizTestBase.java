package ou.gamevn.footballpuzzle;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.ServerSocket;
import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import quizserver.QuizServer;

/**
 * The host's part for every test: the quiz-server stand-in behind the JVM's HTTP proxy setting,
 * media that the sounds can play, and mounted storage.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class QuizTestBase {
	static HttpServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		// Port 0 lets the system pick a free port, which is read back for the proxy setting.
		server = QuizServer.start(0);
	}

	@AfterClass
	public static void stopServer() {
		server.stop(0);
	}

	@Before
	public void setUpHost() {
		// HttpURLConnection sends every http URL through this proxy, so each quiz-server host name
		// reaches the local server; this is set again per test because cutServer changes the port.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		// Every media source reports a length of 100 ms and no preparation delay, so the sounds
		// can be prepared and played.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
		// Set again each test because the share test unmounts storage.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	/** Points the proxy at a port where nothing listens, as when the quiz server can't be reached. */
	static void cutServer() throws Exception {
		// Binding and then closing a socket gives a port where nothing listens, so connections are
		// refused.
		ServerSocket unused = new ServerSocket(0);
		System.setProperty("http.proxyPort", String.valueOf(unused.getLocalPort()));
		unused.close();
	}

	/** The phone has no connected network. */
	static void goOffline() {
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("MYSUGGET", Context.MODE_PRIVATE);
	}

	/** Runs the main looper until done holds, while background threads work. */
	static void waitFor(Callable<Boolean> done) throws Exception {
		// Up to 300 rounds of 20 ms, about 6 seconds; idling runs the posted main-thread work,
		// such as onPostExecute and handler posts.
		for (int i = 0; i < 300 && !done.call(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.call());
	}

	static AlertDialog latestDialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static void clickPositive() {
		latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling runs the work the click posted before the test checks its results.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String startedClass(android.app.Activity activity) {
		Intent next = shadowOf(activity).getNextStartedActivity();
		// null when nothing was started or the intent names no component, as with a chooser or a
		// store link.
		return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
	}
}
