/*
 * Shows the vivo_3 layout with a WebView that loads every URL in place and cancels SSL errors. A
 * row on the layout passes its own fixed share link to vivo_zt_iyu. The click stores the link in
 * the static vivo_zt_iyu.url and then clicks vivo_zt_iyu.down_wb, so that button's handler acts on
 * the new address.
 */
package dradanor.skin;

import android.app.Activity;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.LinearLayout;

import i.app.iActivity;
import i.runlibrary.app.interfaces.onWebViewClient;
import i.runlibrary.app.v.llq;

public class vivo_3 extends iActivity{
    public final vivo_3 lei =  this;//声明当前类的对象
    public final vivo_3 类 =  this;//声明当前类的对象
    @Override
    public void onCreate(Bundle savedInstanceState) //初始化函数
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vivo_3);
        _$_viewAutomaticSettingEvent();
    }

    private onWebViewClient webViewClient = new onWebViewClient(){

        @Override
        public boolean shouldOverrideUrlLoading(WebView v, String url) {
            return shouldOverrideUrl(v, url);
        }

        @Override
        public void onReceivedSslError(WebView v, SslErrorHandler h, SslError e) {
            handleSslError(v, h, e);
        }

    };
    /**
     * Returning false lets every link load in this same WebView.
     */
    private boolean shouldOverrideUrl (WebView view, String url) {
        return false;

    }
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            onOpenLinkClick(v);
        }
    };

    private void onOpenLinkClick(View _v) {
        // The order matters: performClick runs the handler at once, so the static url is set
        // first. A handler that reads url sees this link rather than the last one written. down_wb
        // must already exist.
        vivo_zt_iyu.url = "https://wwli.lanzoue.com/i3gOQ2thhwha";
        vivo_zt_iyu.down_wb.performClick();
    }

    /**
     * Any SSL error cancels the load instead of showing the page.
     */
    private void handleSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }

    //用于实现视图自动加载功能
    private void _$_viewAutomaticSettingEvent()
    {
        _$_viewAutomaticSettingEvent(this, null);
    }
    //绑定视图事件
    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
        LinearLayout xxbj7 = ((LinearLayout) findViewById(activity, view, R.id.xxbj7)); {
            xxbj7.setOnClickListener(clickListener);
        }
        // Errors from csh() are swallowed, so setup continues and the client is attached below.
        try {
            llq llq1 = st.llq(R.id.llq1); {
                llq1.csh();

            }
        } catch (Exception e) {
        }
        WebView llq1 = ((WebView) findViewById(activity, view, R.id.llq1)); {
            llq1.setWebViewClient(webViewClient);
        }
        __layoutIsLoaded(activity, view);
    }
}
