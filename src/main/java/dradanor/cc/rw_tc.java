/*
 * Shows the rw_tc layout and nothing more: onCreate sets the content view, and the binding hook
 * attaches no listeners before it reports the layout as loaded.
 */
package dradanor.cc;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class rw_tc extends iActivity {
    public final rw_tc lei = this;
    public final rw_tc 类 = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rw_tc);
        _$_viewAutomaticSettingEvent();
    }

    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this, null);
    }

    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
        __layoutIsLoaded(activity, view);
    }
}
