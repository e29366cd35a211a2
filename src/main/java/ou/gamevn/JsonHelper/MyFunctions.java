/*
 * Builds request parameters for two server endpoints and hands them, with the endpoint address, to
 * JSONParser.getJSONFromUrl, returning whatever object that call produces.
 */
package ou.gamevn.JsonHelper;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class MyFunctions {

	JSONParser jsonparser;
	Context context;
	String alluserurl = "http://quizserver.example/getuserleadfootball.php";
	String checkuser = "http://quizserver.example/checkandupdateUFBall.php";

	public MyFunctions(Context context) {
		jsonparser = new JSONParser();
		this.context = context;
	}

	/**
	 * Sends an empty parameter list, so only the address selects what comes back.
	 */
	public JSONObject getAllUsers() {
		List<NameValuePair> cacdoiso = new ArrayList<NameValuePair>();
		JSONObject jobj = jsonparser.getJSONFromUrl(alluserurl, cacdoiso);
		return jobj;
	}

	/**
	 * Sends id and name as given, and score and cauhoi as decimal strings, to the check-and-update
	 * endpoint.
	 */
	public JSONObject CheckUserUI(String id, String name, int score, int cauhoi) {
		List<NameValuePair> cacdoiso = new ArrayList<NameValuePair>();
		cacdoiso.add(new BasicNameValuePair("id", id));
		cacdoiso.add(new BasicNameValuePair("name", name));
		cacdoiso.add(new BasicNameValuePair("score", String.valueOf(score)));
		cacdoiso.add(new BasicNameValuePair("cauhoi", String.valueOf(cauhoi)));
		JSONObject jobj = jsonparser.getJSONFromUrl(checkuser, cacdoiso);
		return jobj;
	}

}
