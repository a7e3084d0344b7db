/*
 * Shows a fixed page in a WebView and, on start, fetches a remote text on a background thread to
 * decide what happens next. The text between 【 and 】 is compared with "1.0". If it matches,
 * gj.ts("OK") is called; otherwise a message is shown, gj.tz opens bc2, and the tc_wb4 button is
 * clicked from code. The webViewClient shows a progress dialog at each page start and hides it at
 * each finish. It sends load errors and downloads to wl.fw and cancels SSL errors. The back key
 * steps through page history and, once none is left, blanks the page and calls gj.gb.
 */
package dradanor.skin;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import i.app.iActivity;
import i.runlibrary.app.interfaces.onWebViewClient;
import i.runlibrary.app.v.llq;
import i.runlibrary.app.v.wb;
import dradanor.cc.Toolbar;

public class ts extends iActivity{
    public final ts lei =  this;//声明当前类的对象
    public final ts 类 =  this;//声明当前类的对象
    /**
     * Used by onKeyDown for history navigation, so it must be assigned in onCreate before any key
     * press.
     */
    public llq llq; 
    @Override
    public void onCreate(Bundle savedInstanceState) //初始化函数
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ts);
        _$_viewAutomaticSettingEvent();
        xt.pm().ztl("#ffffff",1);
        llq = st.llq(R.id.llq1);
        // Looks up R.id.llq1 again instead of using the llq field. The client and download
        // listener were already attached during _$_viewAutomaticSettingEvent above, so this first
        // load already uses them.
        st.llq(R.id.llq1).zrwz("http://ht.portal.example/?id=19");
        // The fetch runs off the main thread through gj.xc, and the view work is handed to
        // gj.jmxc. back is final so that the inner Runnable can read it.
        gj.xc(new Thread(){
                @Override
                public void run() {
                    final String back = wl.hq("https://sharechain.qq.com/aac7d34de8c73413f5c84a3288a2614d","utf-8");
                    gj.jmxc(new Runnable() {
                            @Override
                            public void run() {
                                // Anything thrown in this block is swallowed and nothing else
                                // happens. For example, a reply containing "【1.0】" gives tzlj
                                // "1.0" and takes the OK branch; any other value takes the else
                                // branch.
                                try {
                                    String tzlj =zf.qc(back,"【","】");
                                    String title =zf.qc(back,"《","》");

                                    gj.sc(tzlj);

                                    if (zf.dy(tzlj, "1.0")) {
                                        gj.ts("OK");

                                    } else {
                                        gj.ts("当前登录系统正在维护，请稍后再试！");
                                       
                                        gj.tz(bc2.class);

                                        ((wb) st.wb(R.id.tc_wb4)).st.performClick();
                                    }
                                } catch (Throwable t) {
                                } 
                            }
                        });
                }
            });
    }

    //退出键
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Returns false for every key, so key-up events are always reported as not handled.
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {  
        // Back first steps one page back while llq.kht() is true. Otherwise it loads about:blank
        // and calls gj.gb. Either way the method returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {  
            if(llq.kht()){
                llq.kzqjht(-1);
            }else{
                llq.zrwz("about:blank");
                gj.gb();}}
        return false;
    }

    /**
     * false lets every URL load inside the WebView.
     */
    private boolean shouldOverrideUrl (WebView view, String url) {
        return false;

    }
    private onWebViewClient webViewClient = new onWebViewClient(){

        @Override
        public boolean shouldOverrideUrlLoading(WebView v, String url) {
            return shouldOverrideUrl(v, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            handlePageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            handlePageFinished(view, url);      
        }

        @Override
        public void onReceivedError(WebView v, int code, String msg, String url) {
            handleReceivedError(v, code, msg, url);

        }

        @Override
        public void onReceivedSslError(WebView v, SslErrorHandler h, SslError e) {
            handleSslError(v, h, e);
        }
    };
    private DownloadListener downloadListener = new DownloadListener(){

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            handleDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength);
        }

    };
    /**
     * Shown on every page start and hidden in handlePageFinished, so each start relies on a
     * matching finish callback.
     */
    private void handlePageStarted(WebView _view, String _url, Bitmap _favicon) {
        Toolbar.显示进度条对话框(lei, "正在加载中", true);
    }

    private void handlePageFinished(WebView view, String url) {
        Toolbar.隐藏进度条对话框();
    }

    /**
     * Ignores the error code and description: every error sends the same fixed address to wl.fw
     * and then calls gj.ts.
     */
    private void handleReceivedError(WebView _v, final int errorCode, final String description, final String failingUrl) {
        wl.fw("https://web.partner.example/bdsjh/?yqr=47");
        gj.ts("请从浏览器进行操作");
    }

    private void handleSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }

    /**
     * Only the URL is passed on, to wl.fw; user agent, MIME type and length are not used.
     */
    private void handleDownloadStart(final String _url, final String _userAgent, final String _contentDisposition, final String _mimetype, final long _contentLength) {

        wl.fw(_url);
    }
    private void _$_viewAutomaticSettingEvent()
    {
        _$_viewAutomaticSettingEvent(this, null);
    }
    //绑定视图事件
    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
        try {
            llq llq1 = st.llq(R.id.llq1); {
                llq1.csh();

            }
        } catch (Exception e) {
        }
        // Both the client and the download listener are attached here, before onCreate issues its
        // first load.
        WebView llq1 = ((WebView) findViewById(activity, view, R.id.llq1)); {
            llq1.setWebViewClient(webViewClient);
            llq1.setDownloadListener(downloadListener);
        }
        __layoutIsLoaded(activity, view);
    }
}
