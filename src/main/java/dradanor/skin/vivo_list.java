/*
 * Layout-only activity for one preview item. It inflates vivo_list and runs the layout-loaded hook
 * without binding any listeners.
 */
package dradanor.skin;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

/** vivo主题预览列表的一项（预览图） */
public class vivo_list extends iActivity {
    public final vivo_list lei = this;
    public final vivo_list 类 = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vivo_list);
        _$_viewAutomaticSettingEvent(this, null);
    }

    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
        __layoutIsLoaded(activity, view);
    }
}
