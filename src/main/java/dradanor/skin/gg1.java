/*
 * Shows the gg1 layout, where tapping the tx1 image opens web with a fixed address passed under
 * the key "url".
 */
package dradanor.skin;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import i.app.iActivity;

public class gg1 extends iActivity {
    // 定义并初始化变量
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            handleClick(v);
        }
    };

    // 指向自身的引用
    public final gg1 lei = this;
    public final gg1 类 = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gg1);
        _$_viewAutomaticSettingEvent();
    }

    private void handleClick(View v) {
        // keys and values are built as same-length arrays: entry 0 of each pairs "url" with the
        // fixed address, and both go to gj.tz with web.class.
        String[] keys = {"url"};
        String[] values = {"http://ybj.dkmtech.cn/cloudnotes/index.html?id=59011"};
        gj.tz(web.class, keys, values);
    }

    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this, null);
    }

    @Override
    public void _$_viewAutomaticSettingEvent(final Activity activity, View layoutView) {
        ImageView tx1 = (ImageView) findViewById(activity, layoutView, R.id.tx1);
        tx1.setOnClickListener(clickListener);
        __layoutIsLoaded(activity, layoutView);
    }
}
