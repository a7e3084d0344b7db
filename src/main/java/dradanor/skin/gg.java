/*
 * Shows the gg layout and calls csh() on its llq1 view, ignoring any exception so that
 * __layoutIsLoaded still runs. There are no listeners or other logic.
 */
package dradanor.skin;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class gg extends iActivity {
    // 指向自身的引用
    public final gg lei = this;
    public final gg 类 = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gg);
        _$_viewAutomaticSettingEvent();
    }

    private void _$_viewAutomaticSettingEvent()
    {
        _$_viewAutomaticSettingEvent(this, null);
    }

    @Override
    public void _$_viewAutomaticSettingEvent(final Activity activity, View layoutView) {
        try{st.llq(R.id.llq1).csh();
        }catch(Exception e){}
        __layoutIsLoaded(activity, layoutView);
    }
}
