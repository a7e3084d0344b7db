/*
 * Builds a screen of three collapsible groups of remote images and four rows that start actions,
 * with every group collapsed when the screen opens. Each group has a header row that shows or
 * hides its panel and swaps the header arrow. Three other rows send the same membership request to
 * zhuye.url + "/api.php". They share one pattern: build the request inside the Thread given to
 * gj.xc, then read the reply inside a Runnable given to gj.jmxc. The reply's "code" field chooses
 * the next class passed to gj.tz, and any Throwable while reading the reply sends bc.class
 * instead.
 */
package dradanor.cc;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import i.app.iActivity;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;
import dradanor.skin.bc;

public class qtzt extends iActivity {
    /**
     * Each listener field only forwards to a private handler. They are built when the object is
     * constructed, before onCreate, so _$_viewAutomaticSettingEvent can attach them as soon as the
     * layout exists.
     */
    private View.OnClickListener onVipClick2Listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            qtzt.this.onVipClick2(view);
        }
    };
    private View.OnClickListener onToggle3ClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            qtzt.this.onToggle3Click(view);
        }
    };
    private View.OnClickListener onVipClick1Listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            qtzt.this.onVipClick1(view);
        }
    };
    private View.OnClickListener onToggle2ClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            qtzt.this.onToggle2Click(view);
        }
    };
    private View.OnClickListener onThemeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            qtzt.this.onThemeClick(view);
        }
    };
    private View.OnClickListener onToggle1ClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            qtzt.this.onToggle1Click(view);
        }
    };
    private View.OnClickListener onErrorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            qtzt.this.onErrorClick(view);
        }
    };
    /**
     * Both fields hold this same instance, so code can reach the activity by either name.
     */
    public final qtzt lei = this;
    public final qtzt 类 = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qtzt);
        // Must follow setContentView: the binding looks views up in this layout, and a lookup that
        // finds no view would make setOnClickListener throw.
        _$_viewAutomaticSettingEvent();
        
        xt.pm().ztl("#fffafafa", 1);
        
        // 加载各分组的图片，并默认收起三个分组
        ImageView image1 = st.tx(R.id.tx7).st;
        // Glide loads each image asynchronously and ties the request to this activity's lifecycle.
        // The placeholder shows while loading, and the same image stays in place if the load
        // fails.
        Glide.with(this)
                .load("https://s1.imagehub.cc/images/2025/04/09/f5c50776891547de957fd6f565d2c076.jpeg")
                .placeholder(R.mipmap.IMG_20231105_134734).error(R.mipmap.IMG_20231105_134734).into(image1);
        ImageView image2 = st.tx(R.id.tx8).st;
        Glide.with(this)
                .load("https://s1.imagehub.cc/images/2025/04/09/177d8370d4c94505a6b1e065953a5a81.jpeg")
                .placeholder(R.mipmap.IMG_20231105_134734).error(R.mipmap.IMG_20231105_134734).into(image2);
        ImageView image3 = st.tx(R.id.tx9).st;
        Glide.with(this)
                .load("https://s1.imagehub.cc/images/2025/04/09/cc1ff0f886ad87653d70a67ae8f5abe0.jpeg")
                .placeholder(R.mipmap.IMG_20231105_134734).error(R.mipmap.IMG_20231105_134734).into(image3);
        // Collapses the first group's panel at start. Its first header tap therefore takes the
        // expand branch of onToggle1Click.
        st.xxbj(R.id.xxbj4).kjd("gone");
        ImageView image4 = st.tx(R.id.tx10).st;
        Glide.with(this)
                .load("https://s1.imagehub.cc/images/2025/04/09/467a11750bbffa95752591ae269922f8.jpeg")
                .placeholder(R.mipmap.IMG_20231105_134734).error(R.mipmap.IMG_20231105_134734).into(image4);
        ImageView image5 = st.tx(R.id.tx11).st;
        Glide.with(this)
                .load("https://s1.imagehub.cc/images/2025/04/09/d5ac81eafc8dd279f4155720a2ed6ca3.jpeg")
                .placeholder(R.mipmap.IMG_20231105_134734).error(R.mipmap.IMG_20231105_134734).into(image5);
        ImageView image6 = st.tx(R.id.tx12).st;
        Glide.with(this)
                .load("https://s1.imagehub.cc/images/2025/04/09/2afb50af303c3392dbc1ae678e1307e2.jpeg")
                .placeholder(R.mipmap.IMG_20231105_134734).error(R.mipmap.IMG_20231105_134734).into(image6);
        // Collapses the second group, which onToggle2Click controls.
        st.xxbj(R.id.xxbj17).kjd("gone");
        ImageView image7 = st.tx(R.id.tx13).st;
        Glide.with(this).load("https://s21.ax1x.com/2024/05/15/pkn8rT0.jpg")
                .placeholder(R.mipmap.IMG_20231105_134734).error(R.mipmap.IMG_20231105_134734).into(image7);
        ImageView image8 = st.tx(R.id.tx14).st;
        Glide.with(this).load("https://s21.ax1x.com/2024/05/15/pkn8ykV.jpg")
                .placeholder(R.mipmap.IMG_20231105_134734).error(R.mipmap.IMG_20231105_134734).into(image8);
        ImageView image9 = st.tx(R.id.tx15).st;
        Glide.with(this).load("https://s21.ax1x.com/2024/05/15/pkn86YT.jpg")
                .placeholder(R.mipmap.IMG_20231105_134734).error(R.mipmap.IMG_20231105_134734).into(image9);
        // Collapses the third group, which onToggle3Click controls.
        st.xxbj(R.id.xxbj31).kjd("gone");
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false for every key, so this override never reports a key press as consumed, the
        // back key included.
        if (keyCode == KeyEvent.KEYCODE_BACK) gj.gb();
        return false;
    }
    
    /**
     * Passes the same class that the membership handlers use when reading a reply fails.
     */
    private void onErrorClick(View v) {
        gj.tz(bc.class);
    }
    
    // 第一个可展开项点击事件
    private void onToggle1Click(View v) {
        // The state comes from the panel's current visibility, not from a stored flag. Any value
        // other than View.VISIBLE (GONE or INVISIBLE alike) counts as collapsed, so a tap shows
        // the panel and sets the down1 arrow; a visible panel becomes GONE with right1.
        tx tx = st.tx(R.id.tx2);
        xxbj xx = st.xxbj(R.id.xxbj4);
        if(xx.kjd()==View.VISIBLE){
            xx.kjd(View.GONE);
            tx.tx(R.mipmap.right1);
        }else{
            xx.kjd(View.VISIBLE);
            tx.tx(R.mipmap.down1);
        }
    }
    
    // 会员校验通过后打开机型页面
    private void onThemeClick(View v) {
        gj.xc(new Thread() {
                @Override
                public void run() {
                    // Both locals are final so the anonymous Runnable below can capture them. The
                    // device field is the value from xt.sbxx().imei() joined onto "device=".
                    final String[] datas={"act=getvip","device="+xt.sbxx().imei()};
                    final String back=wl.hq(zhuye.url + "/api.php",datas,"utf-8");
                    gj.jmxc(new Runnable(){public void run(){
                                try{
                                    // The raw reply goes through base64.base64 with true and is
                                    // then parsed by zf.json. "code" is read as a string and
                                    // compared to "true" with zf.dy, so only that exact result
                                    // opens the next class.
                                    String aq = base64.base64(back, true);
                                    zf.json zc = zf.json(aq);
                                    String p = String.valueOf(zc.hq(zc.json, "code")); 
                                    if(zf.dy(p,"true")){
                                        // k1 and zh are passed together, one key and one value
                                        // matched by position.
                                        String[] k1={"机型"}; 
                                        String[] zh={"小米"}; 
                                        gj.tz(zxzt.class,k1,zh); 
                                    }else{
                                        // For a reply whose code is anything else, the message is
                                        // shown first and rw.class is then passed to gj.tz.
                                        gj.ts("您需要开通会员，并且永久激活");
                                        gj.tz(rw.class);
                                    }  
                                }catch(Throwable e){
                                    // Catches any Throwable from reading, parsing or branching on
                                    // the reply.
                                    gj.tz(bc.class);
                                };
                            }});
                }
            });
    }
    
    // 第二个可展开项点击事件
    private void onToggle2Click(View v) {
        // Same toggle logic as onToggle1Click, applied to the second group's header icon and
        // panel.
        tx tx = st.tx(R.id.tx4);
        xxbj xx = st.xxbj(R.id.xxbj17);
        if(xx.kjd()==View.VISIBLE){
            xx.kjd(View.GONE);
            tx.tx(R.mipmap.right1);
        }else{
            xx.kjd(View.VISIBLE);
            tx.tx(R.mipmap.down1);
        }
    }
    
    // VIP入口点击事件1
    private void onVipClick1(View v) {
        // Sends the same request as onThemeClick. The only difference is that success passes
        // hxqdq.class with no extras.
        gj.xc(new Thread() {
                @Override
                public void run() {
                    final String[] datas={"act=getvip","device="+xt.sbxx().imei()};
                    final String back=wl.hq(zhuye.url + "/api.php",datas,"utf-8");
                    gj.jmxc(new Runnable(){public void run(){
                                try{
                                    String aq = base64.base64(back, true);
                                    zf.json zc = zf.json(aq);
                                    String p = String.valueOf(zc.hq(zc.json, "code")); 
                                    if(zf.dy(p,"true")){
                                        gj.tz(hxqdq.class);
                                    }else{
                                        gj.ts("您需要开通会员，并且永久激活");
                                        gj.tz(rw.class);
                                    }  
                                }catch(Throwable e){
                                    gj.tz(bc.class);
                                };
                            }});
                }
            });
    }
    
    // 第三个可展开项点击事件
    private void onToggle3Click(View v) {
        // Same toggle logic, applied to the third group's header icon and panel.
        tx tx = st.tx(R.id.tx6);
        xxbj xx = st.xxbj(R.id.xxbj31);
        if(xx.kjd()==View.VISIBLE){
            xx.kjd(View.GONE);
            tx.tx(R.mipmap.right1);
        }else{
            xx.kjd(View.VISIBLE);
            tx.tx(R.mipmap.down1);
        }
    }
    
    // VIP入口点击事件2
    private void onVipClick2(View v) {
        // Same request and branches as onVipClick1. It is bound to a separate row, xxbj40, where
        // onVipClick1 is bound to xxbj26.
        gj.xc(new Thread() {
                @Override
                public void run() {
                    final String[] datas={"act=getvip","device="+xt.sbxx().imei()};
                    final String back=wl.hq(zhuye.url + "/api.php",datas,"utf-8");
                    gj.jmxc(new Runnable(){public void run(){
                                try{
                                    String aq = base64.base64(back, true);
                                    zf.json zc = zf.json(aq);
                                    String p = String.valueOf(zc.hq(zc.json, "code")); 
                                    if(zf.dy(p,"true")){
                                        gj.tz(hxqdq.class);
                                    }else{
                                        gj.ts("您需要开通会员，并且永久激活");
                                        gj.tz(rw.class);
                                    }  
                                }catch(Throwable e){
                                    gj.tz(bc.class);
                                };
                            }});
                }
            });
    }

    private void _$_viewAutomaticSettingEvent() {
        // Passes this activity and a null view, so each lookup resolves through the activity.
        _$_viewAutomaticSettingEvent(this, null);
    }

    /**
     * Each cast must match the view type in the layout, or binding throws ClassCastException.
     * __layoutIsLoaded runs only after every listener is attached.
     */
    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
        ((TextView) findViewById(activity, view, R.id.wb1)).setOnClickListener(onErrorClickListener);
        ((LinearLayout) findViewById(activity, view, R.id.xxbj2)).setOnClickListener(onToggle1ClickListener);
        ((LinearLayout) findViewById(activity, view, R.id.xxbj10)).setOnClickListener(onThemeClickListener);
        ((LinearLayout) findViewById(activity, view, R.id.xxbj15)).setOnClickListener(onToggle2ClickListener);
        ((LinearLayout) findViewById(activity, view, R.id.xxbj26)).setOnClickListener(onVipClick1Listener);
        ((LinearLayout) findViewById(activity, view, R.id.xxbj29)).setOnClickListener(onToggle3ClickListener);
        ((LinearLayout) findViewById(activity, view, R.id.xxbj40)).setOnClickListener(onVipClick2Listener);
        __layoutIsLoaded(activity, view);
    }
}
