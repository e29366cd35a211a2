package ou.gamevn.footballpuzzle;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The questions database: shipped in the assets and copied to the app's databases folder, where
 * it is read. Its user_version tells which release of the questions it holds.
 */
public class QuanlyCauHoi extends SQLiteOpenHelper {
	private static final String DB_NAME = "footballquiz.db";
	private Context myContext;

	public QuanlyCauHoi(Context context) {
		// The helper opens the copied file as version 1; the empty onCreate and onUpgrade leave
		// its tables as they were copied.
		super(context, DB_NAME, null, 1);
		this.myContext = context;
	}

	/**
	 * Copies the database from the assets when the phone has none yet or an older one than version.
	 */
	public void createDataBase(int version) throws IOException {
		File dbFile = myContext.getDatabasePath(DB_NAME);
		if (dbFile.exists()) {
			SQLiteDatabase db = SQLiteDatabase.openDatabase(dbFile.getPath(), null,
					SQLiteDatabase.OPEN_READONLY);
			int dbVersion = db.getVersion();
			db.close();
			// A file at least as new as version is kept, so answers changed on the phone survive;
			// an older one is overwritten whole.
			if (dbVersion >= version) {
				return;
			}
		}
		// The databases folder may not exist before the app's first database is made.
		dbFile.getParentFile().mkdirs();
		InputStream myInput = myContext.getAssets().open(DB_NAME);
		OutputStream myOutput = new FileOutputStream(dbFile);
		byte[] buffer = new byte[8192];
		int length;
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}
		myOutput.close();
		myInput.close();
	}

	public List<CauHoi> layNCauHoi(int n) {
		List<CauHoi> ds_cauhoi = new ArrayList<CauHoi>();
		// Rows come in _id order, so n gives levels 1 to n; fewer rows than n give a shorter list.
		Cursor cursor = getReadableDatabase().rawQuery(
				"SELECT _id, dapan, soltb, hinhanh, kitu FROM cauhoi ORDER BY _id LIMIT ?",
				new String[] { String.valueOf(n) });
		while (cursor.moveToNext()) {
			ds_cauhoi.add(new CauHoi(cursor.getInt(0), cursor.getString(1), cursor
					.getInt(2), cursor.getString(3), cursor.getString(4)));
		}
		cursor.close();
		return ds_cauhoi;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
