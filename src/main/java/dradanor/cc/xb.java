/*
 * Brand theme list page. Subclasses fill bt and rk in their constructors, which run before
 * onCreate. onCreate then writes bt into wb1 and adds one v7lb row per rk pair, while the xxbj1
 * row closes the page.
 */
package dradanor.cc;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import dradanor.skin.list;
import i.app.iActivity;
import i.runlibrary.app.v.v7lb;

/** 品牌主题入口：标题和本品牌的主题页列表，点击打开该页 */
public class xb extends iActivity {
    public final xb lei = this;
    public final xb 类 = this;
    /** 标题 */
    public String bt = "";
    /** 每一项：{名称, 页面类} */
    public Object[][] rk = {};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xb);
        _$_viewAutomaticSettingEvent(this, null);
        xt.pm().ztl("#fffafafa", 1);
        // bt is read only here, so changing it after onCreate does not update the title.
        st.wb(R.id.wb1).zf(bt);
        v7lb.UserAdapter spq = st.v7lb(R.id.v7lb1).v7lbspq(list.class, R.layout.list);
        // An empty rk, the default, yields an empty list.
        for (Object[] x : rk) {
            spq.j(new int[]{R.id.wb1, -1}, x);
        }
        spq.sx();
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
