/*
 * Handles a tap on the xxbj1 layout of a wallpaper row; this is the row layout bz_iyu uses for its
 * grid. It reads the wb2 text of the view returned by sj.lb(v).lbxmst(), which bz_iyu fills with
 * each item's preview value. It passes that text with bz_info.class to gj.tz under the key "url".
 */
package dradanor.skin;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;

public class bz_list1 extends iActivity
{

	public final bz_list1 lei = this;

	public final bz_list1 类 = this;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bz_list1);

		_$_viewAutomaticSettingEvent();
	}

	private View.OnClickListener onItemClickListener = new View.OnClickListener(){

		@Override
		public void onClick(View view)
		{
			bz_list1.this.onItemClick(view);
		}
	};

	private void onItemClick(View v)
	{
		View view = sj.lb(v).lbxmst();
		final String url = st.wb(view, R.id.wb2).zf();
		// The single key pairs by index with the single value below.
		String[] keys={"url"};
		String[] values={url};
		gj.tz(bz_info.class,keys,values);

	}

	private void _$_viewAutomaticSettingEvent()
	{
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity ctx, View views)
	{
		((LinearLayout)findViewById(ctx, views, R.id.xxbj1)).setOnClickListener(onItemClickListener);
		__layoutIsLoaded(ctx, views);
	}
}
