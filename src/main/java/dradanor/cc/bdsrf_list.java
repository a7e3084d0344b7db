/*
 * Layout-only activity for one skin list item. It inflates bdsrf_list and runs the layout-loaded
 * hook without binding any listeners of its own.
 */
package dradanor.cc;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

/** 输入法皮肤列表的一项（预览图 tx1，点击区 xxbj1；点击事件由所在页面绑定） */
public class bdsrf_list extends iActivity {
    public final bdsrf_list lei = this;
    public final bdsrf_list 类 = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bdsrf_list);
        _$_viewAutomaticSettingEvent(this, null);
    }

    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
        __layoutIsLoaded(activity, view);
    }
}
