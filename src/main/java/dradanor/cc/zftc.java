/*
 * Activity that only inflates the zftc layout and, through the _$_viewAutomaticSettingEvent pair,
 * reports the layout as loaded; it registers no listeners and holds no state besides two self
 * references.
 */
package dradanor.cc;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class zftc extends iActivity {
	public final zftc lei = this; 
	public final zftc 类 = this; 

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zftc);
		_$_viewAutomaticSettingEvent();
	}
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity , View view){ 
		__layoutIsLoaded(activity,view); 
	}
}
