/*
 * Builds a two-column grid of entries inside a pull-to-refresh layout; each entry is a title, an
 * image name and an Activity class. onCreate sets the layout and reaches __layoutIsLoaded through
 * the no-argument _$_viewAutomaticSettingEvent. There every row is added to the adapter, and the
 * adapter is refreshed once. Refresh and load-more gestures only end their animations after fixed
 * delays, so the rows never change after setup.
 */
package dradanor.cc;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import android.view.View;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.BezierRadarHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import i.app.iActivity;
import i.runlibrary.app.v.v7lb;
import dradanor.skin.dockxgzs;
import dradanor.skin.ejtcxgzs;
import dradanor.skin.list;

public class pg extends iActivity
{
    /**
     * Activity references for code that needs the page explicitly; 类 holds the same object.
     */
    public final pg lei = this;
    public final pg 类 = this;
   
    
    public SmartRefreshLayout sl;
    /**
     * Static, so the adapter from the latest __layoutIsLoaded is shared by every instance and
     * reachable without an activity reference; each new page replaces it.
     */
    public static v7lb.UserAdapter spq;
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pg);
        _$_viewAutomaticSettingEvent();
    }
    
    
    @Override
    public void __layoutIsLoaded(final Activity self, View v)
    {
        v7lb v7lb1 = st.v7lb(v,R.id.v7lb1);
        spq = v7lb1.v7lbspq(list.class, R.layout.list);
        // Each row's four values pair with these four entries by position: title with wb1, image
        // name with tx1, and the class and "0" with the -1 and -2 slots.
        int[] ids = {R.id.wb1,R.id.tx1,-1,-2};
        // Rows appear in the order of the spq.j calls, not the order of the variable names, so b1
        // is the sixth row and b19 the twentieth.
        Object[] b = {"小米/红米/仿IOS","@1658671952590.jpg",xbxm.class,"0"};
        spq.j(ids,b);
        Object[] b2 = {"华为/荣耀/仿IOS","@IMG_20220726_165825.jpg",xbhw.class,"0"};
        spq.j(ids,b2);
        Object[] b3 = {"vivo/iQOO/仿IOS","@IMG_20231013_231833.png",xbvivo.class,"0"};
        spq.j(ids,b3);
        Object[] b4 = {"一加/真我/仿IOS","@IMG_20231013_232041.png",xboppo.class,"0"};
        spq.j(ids,b4);
        Object[] b5 = {"魅族/魅蓝仿IOS","@mztb.png",xbmz.class,"0"};
        spq.j(ids,b5);
        Object[] b1 = {"中兴/三星/其他","@qtzt.png",qtzt.class,"0"};
        spq.j(ids,b1);
        Object[] b6 = {"音量弹窗","@IMG_20231013_232234.png",ylejtc.class,"0"};
        spq.j(ids,b6);
        Object[] b7 = {"仿苹果通用","@sbtb.png",qdqxgzs.class,"0"};
        spq.j(ids,b7);
        Object[] b10 = {"灵动岛","@IMG_20231013_233515.png",lddxgzs.class,"0"};
        spq.j(ids,b10);
        Object[] b8 = {"小横条","@IMG_20220515_165130 (1).png",xhtxgzs.class,"0"};
        spq.j(ids,b8);
        Object[] b9 = {"小组件","@IMG_20220726_170027.jpg",xzjxgzs.class,"0"};
        spq.j(ids,b9);
        Object[] b11 = {"耳机弹窗","@ejtb.jpg",ejtcxgzs.class,"0"};
        spq.j(ids,b11);
        Object[] b12 = {"小白点","@Screenshot_2023-06-02-17-42-00-652_com.android.browser.png",xbdxgzs.class,"0"};
        spq.j(ids,b12);
        Object[] b13 = {"状态栏","@IMG_20230530_071413.png",ztlxgzs.class,"0"};
        spq.j(ids,b13);
        Object[] b14 = {"QQ在线修改机型","@qqmh.jpg",qqxgzs.class,"0"};
        spq.j(ids,b14);
        Object[] b17 = {"控制中心","@kzzxtb.jpg",kzzxxgzs.class,"0"};
        spq.j(ids,b17);
        Object[] b18 = {"dock栏","@dock.jpg",dockxgzs.class,"0"};
        spq.j(ids,b18);
        Object[] b15 = {"苹果相机水印","@syxj.png",ddxgzs.class,"0"};
        spq.j(ids,b15);
        Object[] b16 = {"iOS铃声","@yyls.png",xxls.class,"0"};
        spq.j(ids,b16);
        Object[] b19 = {"系统软件","@xtrj.jpg",xtyj.class,"0"};
        spq.j(ids,b19);
        
        // sx runs once, after all twenty rows have been added.
        spq.sx();
        
        
        // Two spans lay the twenty rows out as ten lines of two.
        final GridLayoutManager layoutManager = new GridLayoutManager(self, 2);
        v7lb1.st.setLayoutManager(layoutManager);
        
        // The cast assumes the view with id v1 is a SmartRefreshLayout; any other view type throws
        // ClassCastException here.
        sl =  (SmartRefreshLayout) st.st(v,R.id.v1);
        ClassicsFooter classicsFooter = new ClassicsFooter(self);
        // The footer passes one color value for both arguments of setPrimaryColors.
        classicsFooter.setSpinnerStyle(SpinnerStyle.Scale);

        classicsFooter.setPrimaryColors(Color.parseColor("#FFFF6801"),Color.parseColor("#FFFF6801"));
        
        sl.setRefreshFooter(classicsFooter);
        sl.setRefreshHeader(new BezierRadarHeader(self));
        sl.setEnableAutoLoadMore(true);
        sl.setEnableAutoLoadMore(true);
        // Refresh reloads nothing; it only asks the layout to end the header animation after 3000
        // ms.
        sl.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    // 设置延时
                    sl.finishRefresh(3000);
                }
            });

        // Load-more likewise adds no rows and ends the footer animation after 1000 ms, so the grid
        // stays at twenty entries.
        sl.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshlayout) {
                    // 设定时间后完成加载动画
                    sl.finishLoadMore(1000);
                }
            });
        
    }
    
    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this, null);
    }

    /**
     * Has no listeners to wire; it only forwards to __layoutIsLoaded with the null view from the
     * overload above.
     */
    @Override
    public void _$_viewAutomaticSettingEvent(final Activity self, View v) {
        __layoutIsLoaded(self, v);
    }
    
}
