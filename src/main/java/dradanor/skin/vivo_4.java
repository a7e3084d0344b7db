/*
 * Layout-only activity that inflates vivo_4 and runs the layout-loaded hook. It binds no listeners
 * and does not style the status bar.
 */
package dradanor.skin;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

/** vivo主题第4页（暂未上线） */
public class vivo_4 extends iActivity {
    public final vivo_4 lei = this;
    public final vivo_4 类 = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vivo_4);
        _$_viewAutomaticSettingEvent(this, null);
    }

    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
        __layoutIsLoaded(activity, view);
    }
}
