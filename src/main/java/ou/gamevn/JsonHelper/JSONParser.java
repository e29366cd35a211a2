/*
 * Sends form fields as a UTF-8 urlencoded POST body and parses the whole response body as one
 * JSONObject. Any failure on the way, from encoding through connecting to parsing, becomes a null
 * result.
 */
package ou.gamevn.JsonHelper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

/**
 * POSTs form fields to the quiz server and parses its answer as JSON.
 */
public class JSONParser {

	/**
	 * Returns null when the server can't be reached or answers no JSON.
	 */
	public JSONObject getJSONFromUrl(String url, List<NameValuePair> params) {
		try {
			String form = "";
			for (NameValuePair param : params) {
				// Joins the pairs as name=value with '&' between them, each part percent-encoded;
				// for example (a, 1) and (b, x y) give a=1&b=x+y. An empty list sends an empty
				// body.
				form += (form.length() == 0 ? "" : "&")
						+ URLEncoder.encode(param.getName(), "UTF-8") + "="
						+ URLEncoder.encode(param.getValue(), "UTF-8");
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream os = conn.getOutputStream();
			os.write(form.getBytes("UTF-8"));
			os.close();
			InputStream is = conn.getInputStream();
			ByteArrayOutputStream json = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int length;
			while ((length = is.read(buffer)) > 0) {
				json.write(buffer, 0, length);
			}
			is.close();
			// The body is decoded only after it has been read to the end; a body that is not a
			// JSON object throws here, so the caller gets null.
			return new JSONObject(json.toString("UTF-8"));
		} catch (Exception e) {
			return null;
		}
	}
}
