/*
 * Downloads, on a background thread, the images of the two questions after index start and saves
 * each as a JPEG in FootballQuiz on external storage, named h plus the question id. The pre and
 * post hooks only call the superclass, and every failure is swallowed, so a failed image simply
 * leaves no file.
 */
package ou.gamevn.footballpuzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class MyLoaderAsynTask extends AsyncTask<Void, Void, Void> {

	List<CauHoi> ds_cauhoi;
	int start;
	Context context;


	public MyLoaderAsynTask(Context context,List<CauHoi> ds_cauhoi, int start){
		this.context=context;
		this.ds_cauhoi = ds_cauhoi;
		this.start = start;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	@Override
	protected Void doInBackground(Void... arg0) {
		String dd;
		String tenfile;
		Bitmap img;
		try{
			int start_local, end_local;
			start_local = start + 1;
			end_local = start + 2;
			// Only start is checked; if start+1 or start+2 passes the list end, get throws outside
			// the inner try and the outer catch ends the loop.
			if(start < ds_cauhoi.size())
			{
				// Preload the images of the next two questions
				for (int i = start_local; i < end_local + 1; i++) {

					// The URL keeps hinhanh through its last slash and appends the id: a/b/q.png
					// with id 7 gives a/b/7.jpg.
					dd = ds_cauhoi
							.get(i).hinhanh
							.substring(
									0,
									ds_cauhoi
									.get(i).hinhanh
									.lastIndexOf("/") + 1)
									+ ds_cauhoi
									.get(i)._id + ".jpg";
					tenfile = "h" + ds_cauhoi.get(i)._id + ".jpg";
					try{
						URL aURL = new URL(dd);
						HttpURLConnection conn = (HttpURLConnection)aURL.openConnection();
						InputStream is = conn.getInputStream();
						img = BitmapFactory.decodeStream(is);
						is.close();
						conn.disconnect();
						String state = Environment.getExternalStorageState();
						if (state.equals(Environment.MEDIA_MOUNTED)) {

							File sdCard = Environment
									.getExternalStorageDirectory();
							File dir = new File(sdCard.getAbsolutePath()
									+ "/FootballQuiz/");
							if (!dir.exists()) {
								dir.mkdirs();
							}
							File imagePath = new File(dir, tenfile);
							try {
								// Neu chua co thi luu
								if (!imagePath.exists() && img != null) {
									FileOutputStream fos = new FileOutputStream(
											imagePath);
									try {
										// Re-encodes at JPEG quality 75; close runs in finally
										// even if compress or flush fails.
										img.compress(
												Bitmap.CompressFormat.JPEG,
												75, fos);
										fos.flush();
									} finally {
										fos.close();
									}

								}

							} catch (IOException e) {}
						}
					}catch(Exception e){}

				}
			}
		}catch(Exception e){}
		return null;
	}


	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
	}
}
