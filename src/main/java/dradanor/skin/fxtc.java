/*
 * Shows the fxtc layout and nothing more. _$_viewAutomaticSettingEvent only forwards to
 * __layoutIsLoaded, since this screen has no listeners or views to set up.
 */
package dradanor.skin;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class fxtc extends iActivity {
    // 指向自身的引用
    public final fxtc lei = this;
    public final fxtc 类 = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fxtc);
        _$_viewAutomaticSettingEvent();
    }

    private void _$_viewAutomaticSettingEvent()
    {
        _$_viewAutomaticSettingEvent(this, null);
    }

    @Override
    public void _$_viewAutomaticSettingEvent(final Activity activity, View layoutView) {
        __layoutIsLoaded(activity, layoutView);
    }
}
