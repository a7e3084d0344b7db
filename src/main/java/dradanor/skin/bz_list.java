/*
 * Handles a tap on the xxbj1 layout. It takes the view returned by sj.lb(v).lbxmst() and reads the
 * wb1 and wb2 text as name and id. It then passes them with bz_iyu.class to gj.tz under the keys
 * "name" and "id", the same keys bz_iyu reads in onCreate.
 */
package dradanor.skin;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;
import i.runlibrary.app.v.wb;

public class bz_list extends iActivity
{

	public final bz_list lei = this;

	public final bz_list 类 = this;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bz_list);

		_$_viewAutomaticSettingEvent();
	}

	private View.OnClickListener onItemClickListener = new View.OnClickListener(){

		@Override
		public void onClick(View view)
		{
			bz_list.this.onItemClick(view);
		}
	};

	private void onItemClick(View v)
	{
		View view = sj.lb(v).lbxmst();
		wb wb1 = st.wb(view, R.id.wb1);
		wb wb2 = st.wb(view, R.id.wb2);
		final String name = wb1.zf();
		final String id = wb2.zf();
		// keys and values pair by index, so their order must match.
		String[] keys={"name","id"};
		String[] values={name,id};
	    gj.tz(bz_iyu.class,keys,values);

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
