/*
 * Screen that shows the xy1 layout, attaches no listeners and only reports the layout as loaded.
 */
package dradanor.cc;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class xy1 extends iActivity {
	public final xy1 lei = this;
	public final xy1 类 = this;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xy1);
		_$_viewAutomaticSettingEvent();
		
	 } 

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(lei, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(final Activity activity, View contextView) {

  		// Kept so that the base class still receives the layout-loaded call, even though there are
  		// no views to wire.
  		__layoutIsLoaded(activity, contextView);
 
	}

}
