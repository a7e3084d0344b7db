/*
 * Shared page for unreleased sections. Subclasses set bt in their constructors. onCreate inflates
 * zwsx, binds xxbj1 to close the page, styles the status bar and then writes bt into wb1.
 */
package dradanor.cc;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;

/** 暂未上线的板块：显示标题和“暂未上线，尽请期待”，可返回 */
public class zwsx extends iActivity {
    public final zwsx lei = this;
    public final zwsx 类 = this;
    /** 标题，由各板块设置 */
    public String bt = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zwsx);
        _$_viewAutomaticSettingEvent(this, null);
        xt.pm().ztl("#fffafafa", 1);
        // Shows an empty title when a subclass never sets bt.
        st.wb(R.id.wb1).zf(bt);
    }

    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
        ((LinearLayout) findViewById(activity, view, R.id.xxbj1)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                gj.gb();
            }
        });
        __layoutIsLoaded(activity, view);
    }
}
