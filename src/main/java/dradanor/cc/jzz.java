/*
 * Hosts the R.layout.jzz screen with no views wired; onCreate sets the layout and then only runs
 * the base class's __layoutIsLoaded hook.
 */
package dradanor.cc;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class jzz extends iActivity {
    public final jzz lei = this;
	public final jzz 类 = this;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jzz);
		_$_viewAutomaticSettingEvent();
		
	}
	
	/**
	 * Binds against the activity itself, with null as the loaded layout.
	 */
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}
	
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View loadLayout) {
		
		
		__layoutIsLoaded(activity, loadLayout);
		
	}
}
