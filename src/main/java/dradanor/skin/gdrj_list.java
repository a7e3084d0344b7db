/*
 * Describes one row of the gdrj list. __layoutIsLoaded picks the tx1 icon from the static
 * gdrj.title. Tapping tx2 takes the link stored for the row under -1, fetches that page, builds a
 * download address from two markers in it and passes it to wl.fw. If the key marker is not found,
 * it retries once on a tp page and shows 获取失败 if that also fails.
 */
package dradanor.skin;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import i.app.iActivity;
import i.runlibrary.app.v.tx;

public class gdrj_list extends iActivity {
    // 定义并初始化变量
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            handleItemClick(v);
        }
    };

    // 指向自身的引用
    public final gdrj_list lei = this;
    public final gdrj_list 类 = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gdrj_list);
        _$_viewAutomaticSettingEvent();
    }

    @Override
    public void __layoutIsLoaded(Activity activity, View layoutView) {
        tx tx1 = st.tx(layoutView, R.id.tx1);
        if (zf.dy(gdrj.title, "更多软件")) {
            tx1.tx(R.mipmap.m2);
        } else {
            tx1.tx(R.mipmap.m8);
        }
    }

    private void handleItemClick(View v) {
        // v is the tapped tx2, and -1 is the slot that gdrj.刷新 fills with the row's link.
        final Object url = sj.lb(v).lbcfsj(-1);
        gj.xc(new Thread() {
            @Override
            public void run() {
                gj.sc(url);
                final String page = wl.hq(url, null, "utf-8", null, true, "User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||accept=*/*||accept-language=zh-CN", 2000, 2000, null);
                gj.jmxc(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String path = zf.qc(page, "= 'https:", "';");
                            final String key = zf.qc(page, "= '?", "';");
                            // When zf.dy(key, null) holds, path is not used and a second page is
                            // fetched instead.
                            if (zf.dy(key, null)) {
                                // 未取到下载参数时改用 tp 页面再取一次
                                gj.xc(new Thread() {
                                    @Override
                                    public void run() {
                                        // zf.th swaps "com/" for "com/tp/" in the row link, giving
                                        // the alternate page, which is searched with the same two
                                        // markers.
                                        final String tpUrl = zf.th(url, "com/", "com/tp/");
                                        final String tpPage = wl.hq(tpUrl, null, "utf-8", null, true, "User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||accept=*/*||accept-language=zh-CN", 2000, 2000, null);
                                        gj.jmxc(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    String url2 = zf.qc(tpPage, "= 'https:", "';");
                                                    String key2 = zf.qc(tpPage, "= '?", "';");
                                                    if (zf.dy(key2, null)) {
                                                        gj.ts("获取失败");
                                                    } else {
                                                        url2 = "https:" + url2 + "?" + key2;
                                                        wl.fw(url2);
                                                    }
                                                } catch (Throwable e) {
                                                    gj.ts("获取失败");
                                                }
                                            }
                                        });
                                    }
                                });
                            } else {
                                // Puts back the "https:" and "?" that are part of the markers. For
                                // example, path "P" and key "K" give "https:P?K".
                                String link = "https:" + path + "?" + key;
                                wl.fw(link);
                            }
                        } catch (Throwable e) {
                            // Any failure while reading the first page shows 获取失败. Failures on the
                            // tp page are caught separately, inside their own Runnable.
                            gj.ts("获取失败");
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
        ImageView tx2 = (ImageView) findViewById(activity, layoutView, R.id.tx2);
        tx2.setOnClickListener(itemClickListener);
        __layoutIsLoaded(activity, layoutView);
    }
}
