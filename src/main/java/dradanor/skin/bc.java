/*
 * Error screen that inflates bc, makes xxbj1 close the page and styles the status bar. bc2 reuses
 * it and overwrites wb1 with another message.
 */
package dradanor.skin;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;

/** 报错界面：服务器返回无法读取时打开，提示出错并可返回 */
public class bc extends iActivity {
    public final bc lei = this;
    public final bc 类 = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bc);
        _$_viewAutomaticSettingEvent(this, null);
        xt.pm().ztl("#fffafafa", 1);
    }

    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
        ((LinearLayout) findViewById(activity, view, R.id.xxbj1)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Closes this screen through gj, the same call the other pages bind to their back
                // row.
                gj.gb();
            }
        });
        __layoutIsLoaded(activity, view);
    }
}
