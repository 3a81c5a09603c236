/*
 * Preference row that shows an icon and a text and, when tapped, opens its link with an
 * ACTION_VIEW intent started from the settings activity. setIcon stores the three values and asks
 * for a rebind, and onBindView puts them into the row's views.
 */
package livewallpaper.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import galvoria.livewallpaper.WaterRipplesEffect.IceFireGuitarFREE.R;

public class PrefListIcon extends Preference {

	private TextView preview_txt;
	private ImageView preview_img;
	/**
	 * Static and shared by every row; setActivity must run before any row is tapped.
	 */
	private static PreferenceActivity parent;
	/**
	 * -1 means no icon was set, so binding leaves the image view as the layout defines it.
	 */
	private int mIcon=-1;
	private String mLink;
	private String mText;
	public PrefListIcon(Context context) {
		super(context);
	}


	public PrefListIcon(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public PrefListIcon(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}
	
	static void setActivity(PreferenceActivity pParent) {
		Log.v("test","setactivity");
		parent = pParent;
	}
	
	@Override
	public boolean isPersistent() {
		// Rows hold no value, so nothing is written to the preferences file.
		return(false);
	}

	@Override
	protected void onBindView(View view) {
		super.onBindView(view);
		Log.v("test","onbindview");
		preview_img = (ImageView) view.findViewById(R.id.pref_img);			
		preview_txt = (TextView) view.findViewById(R.id.pref_title);
		if(mIcon!=-1) {
			preview_img.setImageResource(mIcon);
		}
		preview_txt.setText(mText);
	}
	
	@Override
	protected void onClick() {
		super.onClick();
		Intent app = new Intent(Intent.ACTION_VIEW,Uri.parse(mLink));
		Log.v("test","image: "+mIcon+" "+R.drawable.more);
		parent.startActivity(app);
	}

	public void setIcon(int id,String txt, String url) {
		mIcon=id;
		mText=txt;
		mLink=url;
		notifyChanged();
	}

	
}
