/*
 * Robolectric tests of the questions database copied from the assets: its 127 levels and their
 * shape, and when a copy is kept or replaced.
 */
package ou.gamevn.footballpuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class QuanlyCauHoiTest extends QuizTestBase {

	@Test
	public void everyLevelHasAPlayableQuestion() throws Exception {
		QuanlyCauHoi db = new QuanlyCauHoi(RuntimeEnvironment.getApplication());
		db.createDataBase(1);
		List<CauHoi> ds = db.layNCauHoi(127);
		assertEquals(127, ds.size());
		for (int i = 0; i < ds.size(); i++) {
			CauHoi q = ds.get(i);
			assertEquals(i + 1, q._id);
			// The letter string holds 1 to 14 single capitals joined by underscores, and soltb
			// must equal their count; for example A_B_C gives 3.
			assertTrue(q.kitu, q.kitu.matches("[A-Z](_[A-Z]){0,13}"));
			assertEquals(q.kitu, q.kitu.split("_").length, q.soltb);
			assertEquals("http://quizserver.example/images/h" + q._id + ".jpg", q.hinhanh);
			assertTrue(q.dapan.length() > 0);
		}
		assertEquals(3, db.layNCauHoi(3).size());
		db.close();
	}

	@Test
	public void copyKeepsACurrentDatabaseAndReplacesAnOlderOne() throws Exception {
		QuanlyCauHoi db = new QuanlyCauHoi(RuntimeEnvironment.getApplication());
		db.createDataBase(1);
		db.getWritableDatabase().execSQL("UPDATE cauhoi SET dapan = 'changed' WHERE _id = 1");
		db.close();
		// Asking for the version already on the phone keeps the edited copy, while a higher
		// version replaces it with the asset's copy.
		db.createDataBase(1);
		assertEquals("changed", db.layNCauHoi(1).get(0).dapan);
		db.close();
		db.createDataBase(2);
		assertEquals("Lionel Messi", db.layNCauHoi(1).get(0).dapan);
		db.close();
	}
}
