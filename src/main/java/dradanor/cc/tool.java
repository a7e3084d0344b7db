/*
 * Tools tab. It fills the v7lb1 list through an adapter built from the list class and layout,
 * handing it one {row text, page class} pair per tool.
 */
package dradanor.cc;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import dradanor.skin.lh;
import dradanor.skin.mnrw;
import dradanor.skin.list;
import dradanor.skin.sygj;
import i.app.iActivity;
import i.runlibrary.app.v.v7lb;

/** 主页第二个标签页“工具”：各工具页的入口 */
public class tool extends iActivity {
    public final tool lei = this;
    public final tool 类 = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tool);
        _$_viewAutomaticSettingEvent(this, null);
    }

    @Override
    public void __layoutIsLoaded(Activity self, View v) {
        v7lb.UserAdapter spq = st.v7lb(v, R.id.v7lb1).v7lbspq(list.class, R.layout.list);
        // Rows are added in this order, so reordering the array reorders the tab.
        Object[][] rk = {{"实用工具网站", sygj.class}, {"全景街景", qjjx.class}, {"在线小游戏", zxyx.class},
                {"音乐链接解析", yyjx.class}, {"网页工具", mnrw.class}, {"锁屏样式", sp.class},
                {"过渡动画", dhbz.class}, {"刘海", lh.class}, {"屏保", pbbl.class}};
        for (Object[] x : rk) {
            // Every pair is passed together with the same id array.
            spq.j(new int[]{R.id.wb1, -1}, x);
        }
        // Called once, after all rows are added, rather than after each one.
        spq.sx();
    }

    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
        __layoutIsLoaded(activity, view);
    }
}
