/*
 * Entry screen for the two island modes. The first two rows store the chosen settings page and
 * then open the permission screen qxpz, which starts that page once both permissions are on. The
 * third row closes the screen. The status bar is styled after the listeners are bound.
 */
package dradanor.cc;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;

/** 灵动岛：选择灵动岛或多孔岛，授权页（qxpz）授权完成后打开所选的设置页 */
public class lddxgzs extends iActivity {
    public final lddxgzs lei = this;
    public final lddxgzs 类 = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lddxgzs);
        _$_viewAutomaticSettingEvent(this, null);
        xt.pm().ztl("#fffafafa", 1);
    }

    private void 打开(Class 设置页) {
        // The target travels through a static field rather than the Intent, so it must be stored
        // before qxpz starts.
        zhuye.targetClass = 设置页;
        gj.tz(qxpz.class);
    }

    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
        ((LinearLayout) findViewById(activity, view, R.id.xxbj1)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                打开(ldd1.class);
            }
        });
        ((LinearLayout) findViewById(activity, view, R.id.xxbj2)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                打开(dkd.class);
            }
        });
        ((LinearLayout) findViewById(activity, view, R.id.xxbj3)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                gj.gb();
            }
        });
        __layoutIsLoaded(activity, view);
    }
}
