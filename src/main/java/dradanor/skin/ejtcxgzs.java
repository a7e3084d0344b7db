/*
 * Shows a screen with two tappable layouts, xxbj1 and xxbj2, that run the same membership check.
 * Each click builds a post of act=getvip plus the value from xt.sbxx().imei() for the api.php path
 * under zhuye.url and passes it to wl.hq. The reply is then decoded and parsed inside the Runnable
 * given to gj.jmxc, and the screen opens ejtc, or shows a notice and opens rw, or opens bc on any
 * error. onCreate must call _$_viewAutomaticSettingEvent right after setContentView, because the
 * listeners are attached to views looked up in that layout.
 */
package dradanor.skin;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;
import i.runlibrary.app.zf;
import dradanor.cc.rw;
import dradanor.cc.zhuye;

public class ejtcxgzs extends iActivity {

    // 定义并初始化变量
    private View.OnClickListener permanentButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            handlePermanentButtonClick(v);
        }
    };

    private View.OnClickListener vipButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            handleVipButtonClick(v);
        }
    };


    // 指向自身的引用
    public final ejtcxgzs lei = this;
    public final ejtcxgzs 类 = this;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ejtcxgzs);

        // Runs before loadImage, so csh() has already been called on llq1 before zrwz receives the
        // image address.
        _$_viewAutomaticSettingEvent();
        xt.pm().ztl("#fffafafa", 1);
        loadImage();
        }



    private void handleVipButtonClick(View v) {
        gj.xc(new Thread() {
            @Override
            public void run() {

                String imei = xt.sbxx().imei();
                String url = zhuye.url + "/api.php";
                String post[] = {"act=getvip", "device=" + imei};
                String back = wl.hq(url, post, "utf-8");
                gj.jmxc(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // base64.base64 is called with true on the raw reply. If back is not
                            // in the form it expects, the exception lands in the catch below and
                            // the user is sent to bc.
                            String decoded = base64.base64(back, true);
                            zf.json json = zf.json(decoded);
                            // String.valueOf turns a null code into the text "null", so a reply
                            // without a code field reaches zf.dy as a string rather than as null.
                            String code = String.valueOf(json.hq(json.json, "code"));
                            if (zf.dy(code, "true")) {
                                gj.tz(ejtc.class);
                            } else {
                                gj.ts("您需要开通会员，并且永久激活");
                                gj.tz(rw.class);
                            }
                        } catch (Throwable e) {

                            // Catches Throwable, so every failure in decoding, parsing or
                            // branching ends on bc.
                            gj.tz(bc.class);
                        }
                    }
                });


            }
        });}

    /**
     * Handler for xxbj1, with the same request, decode and branching as handleVipButtonClick. The
     * two share no helper, so a change to the flow has to be made in both.
     */
    private void handlePermanentButtonClick(View v) {
        gj.xc(new Thread() {
            @Override
            public void run() {

                String imei = xt.sbxx().imei();
                String url = zhuye.url + "/api.php";
                String post[] = {"act=getvip", "device=" + imei};
                String back = wl.hq(url, post, "utf-8");
                gj.jmxc(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String decoded = base64.base64(back, true);
                            zf.json json = zf.json(decoded);
                            String code = String.valueOf(json.hq(json.json, "code"));
                            if (zf.dy(code, "true")) {
                                gj.tz(ejtc.class);
                            } else {
                                gj.ts("您需要开通会员，并且永久激活");
                                gj.tz(rw.class);
                            }
                        } catch (Throwable e) {

                            gj.tz(bc.class);
                        }
                    }
                });


            }
        });

    }


    private void loadImage() {
        // 在浏览器控件中加载图片
        st.llq(R.id.llq1).zrwz("https://s1.imagehub.cc/images/2024/08/26/748c7bb87426764224d26f194c9a74fa.jpg");

    }


    private void _$_viewAutomaticSettingEvent()
    {
        _$_viewAutomaticSettingEvent(this, null);
    }

    @Override
    public void _$_viewAutomaticSettingEvent(final Activity activity, View layoutView) {
        LinearLayout xxbj2 = (LinearLayout)findViewById(activity, layoutView, R.id.xxbj2);
        // 为布局设置点击事件监听器
        xxbj2.setOnClickListener(vipButtonClickListener);

        LinearLayout xxbj1 = (LinearLayout)findViewById(activity, layoutView, R.id.xxbj1);
        xxbj1.setOnClickListener(permanentButtonClickListener);



        // Exceptions from csh() are swallowed, so a failure there still lets __layoutIsLoaded run.
        try{st.llq(R.id.llq1).csh();
        }catch(Exception e){}

        __layoutIsLoaded(activity, layoutView);
    }
}
