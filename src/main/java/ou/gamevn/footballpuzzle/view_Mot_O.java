/*
 * Holder cached as a row's tag; myAdapter sets four of its views and never assigns textview_cauhoi
 * or iv_huychuong.
 */
package ou.gamevn.footballpuzzle;

import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.widget.ProfilePictureView;

public class view_Mot_O {
	TextView textview_stt;
	ProfilePictureView Profilepicture_i;
	TextView textview_FirstLastName;
	TextView textview_sodiem;
	TextView textview_cauhoi;
	ImageView iv_huychuong;
}
