/*
 * Hosts a web view whose address and title come from the url and title extras read through
 * sj.hqtz. _$_viewAutomaticSettingEvent runs first in onCreate and attaches webViewClient and
 * downloadListener to llq1. onCreate then enables zoom without on-screen buttons and turns on
 * JavaScript before loading the url. Page start and finish show and hide a progress dialog through
 * Toolbar, downloads go to wl.fw, and the back key either steps back or blanks the page and calls
 * gj.gb.
 */
package dradanor.skin;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;

import i.app.iActivity;
import i.runlibrary.app.interfaces.onWebViewClient;
import i.runlibrary.app.v.llq;
import dradanor.cc.Toolbar;

public class fklt extends iActivity {
    // 定义并初始化变量
    public llq llq;

    private DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            handleDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength);
        }
    };

    private onWebViewClient webViewClient = new onWebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return handleShouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            handlePageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            handlePageFinished(view, url);
        }
    };

    // 指向自身的引用
    public final fklt lei = this;
    public final fklt 类 = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fklt);
        _$_viewAutomaticSettingEvent();
        xt.pm().ztl("#ffffff", 1);
        llq = st.llq(R.id.llq1);
        // Settings are changed before zrwz, so the first page already loads with JavaScript and
        // pinch zoom enabled.
        WebSettings webSettings = llq.st.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);

        // 获取Intent中的数据并展示

        String url = sj.hqtz("url");
        llq.zrwz(url);

        String title = sj.hqtz("title");
        st.wb(R.id.wb1).zf(title);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (llq.kht()) {
                llq.kzqjht(-1);
            } else {
                llq.zrwz("about:blank");
                gj.gb();
            }
        }
        // Returns false for every key, back included, and super.onKeyDown is never called.
        return false;
    }

    private boolean handleShouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    private void handlePageStarted(WebView view, String url, Bitmap favicon) {
        // Pairs with handlePageFinished: each page start opens a progress dialog owned by lei, and
        // each finish hides it.
        Toolbar.显示进度条对话框(lei, "正在加载中", true);
    }

    private void handlePageFinished(WebView view, String url) {
        Toolbar.隐藏进度条对话框();
    }

    private void handleDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        wl.fw(url);
    }

    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this, null);
    }

    @Override
    public void _$_viewAutomaticSettingEvent(final Activity activity, View layoutView) {
        // Any exception from csh() is ignored, so the client and download listener below are still
        // attached.
        try {
            st.llq(R.id.llq1).csh();
        } catch (Exception e) {
        }
        WebView llq1 = (WebView) findViewById(activity, layoutView, R.id.llq1);
        llq1.setWebViewClient(webViewClient);
        llq1.setDownloadListener(downloadListener);
        __layoutIsLoaded(activity, layoutView);
    }
}
