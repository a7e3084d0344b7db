/*
 * Shows a file list in a pull-to-refresh layout. onCreate reads the title and url extras, shows
 * the title, configures the SmartRefreshLayout and starts a refresh. Each refresh calls 刷新, which
 * fetches the page at url, takes list parameters from its script block, posts them to a list
 * endpoint, and adds one gdrj_list row per entry in the reply's text array. title is static so
 * that gdrj_list rows can read it when they choose an icon. Load-more only ends its animation and
 * adds nothing.
 */
package dradanor.skin;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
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
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

public class gdrj extends iActivity {
    // 定义变量
    public static String title;
    public String url;
    public v7lb lb;
    public v7lb.UserAdapter spq;
    public SmartRefreshLayout sl;

    // 指向自身的引用
    public final gdrj lei = this;
    public final gdrj 类 = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gdrj);
        _$_viewAutomaticSettingEvent();
        xt.pm().ztl("#ffffff", 1);
        lb = st.v7lb(R.id.v7lb1);
        spq = lb.v7lbspq(gdrj_list.class, R.layout.gdrj_list);
        title = sj.hqtz("title");
        url = sj.hqtz("url");
        st.wb(R.id.wb1).zf(title);

        // R.id.v1 must be a SmartRefreshLayout in the gdrj layout, or this cast throws
        // ClassCastException.
        sl = (SmartRefreshLayout) st.st(R.id.v1);
        ClassicsFooter mClassicsFooter = new ClassicsFooter(this);
        mClassicsFooter.setSpinnerStyle(SpinnerStyle.Scale);//设置为缩放样式
        mClassicsFooter.setPrimaryColors(Color.parseColor("#FFFF6801"), Color.parseColor("#FFFF6801"));
        sl.setRefreshFooter(mClassicsFooter);


        sl.setRefreshHeader(new BezierRadarHeader(this));
        sl.setEnableAutoLoadMore(true);
        // autoRefresh starts the first refresh when the screen opens, so the list is filled
        // without a pull.
        sl.autoRefresh();

        sl.setEnableAutoLoadMore(true);
        sl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                刷新();
            }
        });

        sl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                // No further pages are fetched. The load-more animation ends after a 1000 ms delay
                // and the list is left unchanged.
                sl.finishLoadMore(1000);
            }
        });
    }

    public void 刷新() {
        // spq.sc() is called before the fetch starts, so it runs once per refresh, ahead of every
        // spq.j call below.
        spq.sc();

        gj.xc(new Thread() {
            @Override
            public void run() {
                final String b = wl.hq(gdrj.this.url, null, "utf-8", null, true, "User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||accept=*/*||accept-language=zh-CN", 20000, 20000, null);
                gj.jmxc(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // 从页面脚本中截取列表请求所需的参数
                            String tid = zf.qc(b, "<script type=\"text/javascript\">", "隐藏");

                            String lx = zf.qc(tid, "lx':", ",");
                            String fid = zf.qc(tid, "'fid':", ",");

                            String uid = zf.qc(tid, "'uid':'", "'");
                            String rep = zf.qc(tid, "'rep':'", "'");

                            String up = zf.qc(tid, "'up':", ",");

                            String pg = zf.qc(tid, "pg':", ",");
                            String t2 = zf.qc(tid, "t':", ",");
                            String k = zf.qc(tid, "k':", ",");

                            // pg, t2 and k are read in two passes, and the first result only
                            // builds a new start marker. For example, if the first pass gives pg
                            // as "pgs", the second start marker is "pgs =" and the text after it
                            // up to ";" becomes pg; t2 and k add " = '" instead and end at a
                            // quote.
                            pg = pg + " =";
                            t2 = t2 + " = '";
                            k = k + " = '";
                            pg = zf.qc(tid, pg, ";");
                            t2 = zf.qc(tid, t2, "'");
                            k = zf.qc(tid, k, "'");

                            // ts joins the fields with no separator, as in "lx=2fid=5uid=...". It
                            // is only passed to gj.sc and is not used for the request.
                            String ts = "lx=" + lx + "fid=" + fid + "uid=" + uid + "pg=" + pg + "rep=" + rep + "t=" + t2 + "k=" + k + "up=" + up;
                            gj.sc(ts);

                            // 发送请求获取文件列表
                            final String[] post = {"lx=" + lx, "fid=" + fid, "uid=" + uid, "pg=" + pg, "rep=" + rep, "t=" + t2, "k=" + k, "up=" + up};
                            gj.xc(new Thread() {
                                @Override
                                public void run() {
                                    final String fileList = wl.hq("https://wwa.lanzoux.com/filemoreajax.php", post, "utf-8", null, true, "User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||accept=*/*||accept-language=zh-CN", 20000, 20000, null);
                                    gj.jmxc(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                zf.json json = zf.json(fileList);
                                                JSONArray ja = json.dxlb(json.json, "text");
                                                int len = json.cd(ja);
                                                // Walks the array from its last index down to 0, so
                                                // with len 3 the entries 2, 1 and 0 are added in
                                                // that order. The list therefore shows them in the
                                                // reverse of the reply's order.
                                                while (len > 0) {
                                                    len--;
                                                    JSONObject j = json.dx(ja, len);
                                                    Object name_all = json.hq(j, "name_all");
                                                    Object id = json.hq(j, "id");
                                                    Object size = json.hq(j, "size");
                                                    Object time = json.hq(j, "time");
                                                    Object duan = json.hq(j, "duan");
                                                    String link = "https://wwa.lanzoux.com/" + id;
                                                    // size is reused to hold the text shown in wb2:
                                                    // time, then two spaces, then size.
                                                    size = time + "  " + size;
                                                    // The -1 slot carries the link without a view.
                                                    // gdrj_list.handleItemClick reads it back with
                                                    // lbcfsj(-1) when a row's tx2 is tapped.
                                                    int views[] = {R.id.wb2, R.id.wb1, -1};
                                                    Object contents[] = {size, name_all, link};
                                                    spq.j(views, contents);
                                                }
                                                spq.sx();
                                                sl.finishRefresh();
                                            } catch (Throwable e) {
                                                // Both catch blocks also call finishRefresh, so a
                                                // failure at either stage still ends the refresh
                                                // state.
                                                gj.sc(e);
                                                sl.finishRefresh();
                                            }
                                        }
                                    });
                                }
                            });
                        } catch (Throwable e) {
                            gj.sc(e);
                            sl.finishRefresh();
                        }
                    }
                });
            }
        });
    }

    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this, null);
    }

    @Override
    public void _$_viewAutomaticSettingEvent(final Activity activity, View layoutView) {
        __layoutIsLoaded(activity, layoutView);
    }
}
