/*
 * Shows the utw layout with a WebView that loads every URL in place and calls gj.sc at each page
 * start and finish. Setup runs once from onCreate through the view binder, which initialises llq1
 * and attaches the client. to_pay_web inflates this same layout for its dialog.
 */
package dradanor.skin;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import i.app.iActivity;
import i.runlibrary.app.interfaces.onWebViewClient;
import i.runlibrary.app.v.llq;

public class utw extends iActivity{
    public final utw lei =  this;//声明当前类的对象
    public final utw 类 =  this;//声明当前类的对象
    @Override
    public void onCreate(Bundle savedInstanceState) //初始化函数
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.utw);
        _$_viewAutomaticSettingEvent();
    }
    /**
     * false keeps all navigation inside this WebView.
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

       
    };
    /**
     * Runs before handlePageFinished for the same load; both only pass a fixed string to gj.sc.
     */
    private void handlePageStarted(WebView _view, String _url, Bitmap _favicon) {
        gj.sc("开始");
    }

    private void handlePageFinished(WebView view, String url) {
        gj.sc("完成");
    }

    //用于实现视图自动加载功能
    private void _$_viewAutomaticSettingEvent()
    {
        _$_viewAutomaticSettingEvent(this, null);
    }
    //绑定视图事件
    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
        // Exceptions from csh() are dropped, so the client is still attached below.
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
