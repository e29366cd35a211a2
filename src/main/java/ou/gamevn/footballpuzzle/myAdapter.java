/*
 * Feeds a ListView of players from a list of MyUser, one row per entry showing rank, first name,
 * the Cauhoi value and a Facebook profile picture. Rows use the view-holder pattern: view_Mot_O
 * caches each row's child views in the row's tag, so recycled rows skip findViewById.
 */
package ou.gamevn.footballpuzzle;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.widget.ProfilePictureView;

import java.util.ArrayList;

public class myAdapter extends BaseAdapter {
	ArrayList<MyUser> arrUser = new ArrayList<MyUser>();
	MyUser userhientai;
	Context context;
	myAdapter(ArrayList<MyUser> arr, Context c) {
		this.context = c;
		this.arrUser = arr;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		view_Mot_O v ;
		
		// The cast requires the Context given to the constructor to be an Activity; any other
		// Context throws ClassCastException.
		LayoutInflater layoutInflater = ((Activity) context).getLayoutInflater();
		if (convertView == null) {
			v = new view_Mot_O();
			convertView = layoutInflater.inflate(R.layout.listview_item,null);
			v.textview_stt = (TextView) convertView.findViewById(R.id.textView_stt);
			v.Profilepicture_i = (ProfilePictureView) convertView.findViewById(R.id.profilePicture_i);
			v.textview_FirstLastName = (TextView) convertView.findViewById(R.id.textView_name);
			v.textview_sodiem = (TextView) convertView.findViewById(R.id.textView_diem);
			convertView.setTag(v);
			
		} else {
			v = (view_Mot_O) convertView.getTag();
		}
		// Rank is one-based: position 0 shows 1.
		v.textview_stt.setText(position + 1+"");
		v.textview_FirstLastName.setText(arrUser.get(position).FirstName);
		v.textview_sodiem.setText(arrUser.get(position).Cauhoi+"");
		v.Profilepicture_i.setProfileId(arrUser.get(position).Id);
		return convertView;
	}

	@Override
	public int getCount() {
		
		return arrUser.size();
	}

	@Override
	public Object getItem(int position) {
		return arrUser.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids do not distinguish rows.
		return 0;
	}
}
