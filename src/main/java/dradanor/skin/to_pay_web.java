/*
 * Hosts a payment page in a WebView and watches where it navigates in order to record a successful
 * payment. onCreate reads the "data" extra through sj.hqtz and passes it to zf.th along with two
 * URL strings. It then loads the result as HTML with no base URL into llq1. The webViewClient is
 * bound in _$_viewAutomaticSettingEvent before that load. It hands non-http links to dkyy, cancels
 * SSL errors and calls gj.tz on load errors. On any page start whose URL contains
 * "return_url.php", it fetches that URL on a worker thread and sets rw.支付状态. A VPN check on every
 * focus change can also end the screen.
 */
package dradanor.skin;

import Armadillo.Utils.VpnUtils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import i.app.iActivity;
import i.runlibrary.app.interfaces.onWebViewClient;
import i.runlibrary.app.v.llq;
import i.runlibrary.app.v.wb;
import dradanor.cc.rw;

public class to_pay_web extends iActivity{
    /**
     * Main browser wrapper, assigned in onCreate from R.id.llq1. onTx2Click reads its current
     * address through wz(), so it must be set before that click can work.
     */
    public llq llq1; 
    public final to_pay_web lei =  this;//声明当前类的对象
    public final to_pay_web 类 =  this;//声明当前类的对象
    @Override
    public void onCreate(Bundle savedInstanceState) //初始化函数
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.to_pay_web);
        _$_viewAutomaticSettingEvent();
        xt.pm().ztl("#ffffff",1);
        String input = sj.hqtz("data");
        String output = zf.th(input,"https://pay.shop.example" + "submit.php?_input_charset=utf-8","https://pay.shop.example/submit.php?_input_charset=utf-8");
        llq1 = st.llq(R.id.llq1);
        // Settings are applied to llq1's inner WebView before the load, so JavaScript is already
        // on when the HTML runs. Pinch zoom works, but the on-screen zoom buttons stay hidden.
        WebSettings webSettings=llq1.st.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        // What gets loaded is output, the result of zf.th, not the raw extra. Links and form posts
        // inside this HTML still pass through webViewClient, because it was attached earlier in
        // _$_viewAutomaticSettingEvent.
        llq1.st.loadDataWithBaseURL(
            null,output,"text/html","UTF-8",null);
        final TextView tvMarquee = (TextView) findViewById(R.id.wb2);
        // Focus is requested through post so that it happens after layout, because a marquee
        // TextView only scrolls while it holds focus.
        tvMarquee.post(new Runnable() {
                @Override
                public void run() {
                    tvMarquee.requestFocus();
                }
            });//跑马灯设置
    }

    private View.OnClickListener tx1Listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            onTx1Click(v);
        }
    };

    private View.OnClickListener tx2Listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            onTx2Click(v);
        }
    };

    private View.OnClickListener xxbj2Listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            onXxbj2Click(v);
        }
    };
    /**
     * Opens a URL with ACTION_VIEW. Any failure, whether from gj.sc or from startActivity (for
     * example, no app handles the scheme), ends in the same gj.ts message, because the outer catch
     * takes Throwable. The method therefore never throws.
     */
    public void dkyy(String url) {
        try {
            gj.sc(url);      
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
                // NEW_TASK lets the app that handles the URL start in its own task rather than on
                // top of this screen's task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            } catch (Exception e) {
                gj.ts("没有安装该软件");
            }

        } catch (Throwable e) {
            gj.ts("没有安装该软件");
        }
    }
    /**
     * Runs on every focus gain and every focus loss, so the VPN check repeats each time the user
     * comes back. When VpnUtils reports a connection, gj.xszm, gj.gb and gj.ts are called in that
     * order.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        VpnUtils vpnUtils = new VpnUtils();
        if (vpnUtils.isVpnConnected()) {      
            gj.xszm();         
            gj.gb();
            gj.ts("网络环境异常！");
        }  
    }
    /**
     * Shows a dialog built from the utw layout over a transparent background and loads a fixed
     * page into it. Taps outside the dialog do not close it; the wb1 button's listener dismisses
     * it.
     */
    private void onTx1Click(View _v) {
        View contentView = View.inflate(lei, R.layout.utw, null);
        final AlertDialog tc = st.tc(null, contentView);
        ColorDrawable cd = new ColorDrawable();
        tc.getWindow().setBackgroundDrawable(cd);
        tc.setCanceledOnTouchOutside(false); 
        // This llq is looked up inside contentView, not in the activity, so it is the dialog's own
        // browser and not the llq1 field.
        llq llq = st.llq(contentView,R.id.llq1);
        llq.zrwz("http://ht.portal.example/?id=4");
        wb wb = (wb) st.wb(contentView, R.id.wb1);
        wb.sj.dj(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    tc.dismiss();

                }
            });
    }

    private void onTx2Click(View _v) {
        String url = llq1.wz();
        wl.fw(url);
    }

    /**
     * Any URL not starting with "http" is handed to dkyy and reported as consumed. For example,
     * "mailto:x" goes to dkyy and the method returns true. URLs starting with http or https return
     * false and load in the WebView. The inner catch is a second guard, since dkyy already catches
     * Throwable itself.
     */
    private boolean shouldOverrideUrl (WebView view, String url) {
        if (!url.startsWith("http")) {
            try {
                dkyy(url);
            } catch (Exception e) {
                gj.ts("没有安装该软件");
            }
            return true;
        }else{
            return false;}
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
        public void onReceivedError(WebView v, int code, String msg, String url) {
            handleReceivedError(v, code, msg, url);

        }

        @Override
        public void onReceivedSslError(WebView v, SslErrorHandler h, SslError e) {
            handleSslError(v, h, e);
        }
    };
    /**
     * Only URLs containing "return_url.php" are acted on. The URL is fetched again with wl.hq on a
     * thread started through gj.xc. rw.支付状态 is set to "成功" and gj.gb is called only if the reply
     * contains "验证成功". Errors while checking the reply are swallowed, which leaves the status
     * unchanged.
     */
    private void handlePageStarted(WebView _view,final String _url, final Bitmap _favicon) {

        if (zf.cz(_url, "return_url.php")) {
            gj.xc(new Thread(){
                    @Override
                    public void run() {
                        String back = wl.hq(_url, "utf-8");
                        try {
                            if(zf.cz(back, "验证成功")){
                                rw.支付状态="成功";
                                gj.gb();
                            }                                                 
                        } catch (Throwable t) {}  
                    }
                });
        }  
    }

    /**
     * Runs for every load error, whatever the code or URL. key and values are parallel arrays
     * matched by index, so "url" pairs with the fixed address passed to gj.tz together with
     * web.class.
     */
    private void handleReceivedError(WebView _v, final int errorCode, final String description, final String failingUrl) {
        String[] key = new String[] {"url"};
        String[] values = new String[] {"http://ht.portal.example/?id=39"};
        gj.tz (web.class, 
                         key, values);
    }

    /**
     * Cancelling means a page with any certificate problem is not loaded at all.
     */
    private void handleSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }

    /**
     * Same parallel-array pattern as handleReceivedError, but with a different fixed address.
     */
    private void onXxbj2Click(View _v) {
        String[] key0 = new String[]{"url"};
        String[] values = new String[]{"http://dl.portal.example/rPSm9C"};
        gj.tz(web.class,key0,values);
    }

    //用于实现视图自动加载功能
    private void _$_viewAutomaticSettingEvent()
    {
        _$_viewAutomaticSettingEvent(this, null);
    }
    //绑定视图事件
    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
        ImageView tx1 = ((ImageView) findViewById(activity, view, R.id.tx1)); {
            tx1.setOnClickListener(tx1Listener);
        }
        ImageView tx2 = ((ImageView) findViewById(activity, view, R.id.tx2)); {
            tx2.setOnClickListener(tx2Listener);
        }
        // Any exception from csh() is dropped, so a failed setup still lets the WebViewClient be
        // attached below.
        try {
            llq llq1 = st.llq(R.id.llq1); {
                llq1.csh();

            }
        } catch (Exception e) {
        }
        // The same id is cast to WebView here, so the layout view itself is a WebView. The client
        // is attached before onCreate's loadDataWithBaseURL runs.
        WebView llq1 = ((WebView) findViewById(activity, view, R.id.llq1)); {
            llq1.setWebViewClient(webViewClient);
        }
        LinearLayout xxbj2 = ((LinearLayout) findViewById(activity, view, R.id.xxbj2)); {
            xxbj2.setOnClickListener(xxbj2Listener);
        }
        // Called last, after every listener has been bound.
        __layoutIsLoaded(activity, view);
    }
}
