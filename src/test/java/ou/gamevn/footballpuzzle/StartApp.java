package ou.gamevn.footballpuzzle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Starts the app on Robolectric as its host: `mvn -q test -Dtest=StartApp` launches ChaoActivity,
 * the launcher, and saves what the screen shows to target/screens/start.png.
 */
public class StartApp extends QuizTestBase {
	@Test
	public void start() throws Exception {
		// visible() attaches the window so the decor view gets measured and laid out; without it
		// width and height are 0 and createBitmap throws.
		ChaoActivity activity = Robolectric.buildActivity(ChaoActivity.class).setup().visible().get();
		View screen = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		new File("target/screens").mkdirs();
		FileOutputStream out = new FileOutputStream("target/screens/start.png");
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Start screen saved to target/screens/start.png");
	}
}
