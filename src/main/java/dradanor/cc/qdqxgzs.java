/*
 * Plays a video page with two entries that open different pages only after a membership check
 * against the server. Each click sends act=getvip and the device value from xt.sbxx().imei() to
 * zhuye.url + /api.php inside a Thread handed to gj.xc. The reply is then decoded with
 * base64.base64, and its code field is read inside a Runnable handed to gj.jmxc. A code of true
 * opens the entry's own page, any other value shows a message and opens rw, and any failure opens
 * bc.
 */
package dradanor.cc;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;
import i.runlibrary.app.zf;

import org.json.JSONObject;
import dradanor.skin.ejtc;
import dradanor.skin.bc;

public class qdqxgzs extends iActivity
{

    
    /**
     * Activity references for use where an explicit page reference is needed; 类 holds the same
     * object.
     */
    public final qdqxgzs lei = this;
    public final qdqxgzs 类 = this;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qdqxgzs);
        _$_viewAutomaticSettingEvent();
        
        // Runs after _$_viewAutomaticSettingEvent, so the csh call on llq1 has already happened
        // before zrwz sets the video address.
        xt.pm().ztl("#fffafafa", 1); // 设置状态栏
        
        // 加载视频
        st.llq(R.id.llq1).zrwz("https://media.example/videos/qdqxgzs.mp4");

    }
    

    /**
     * Set during construction, so the listener exists before onCreate registers it; it only
     * forwards to onXxbj2Click.
     */
    private View.OnClickListener xxbj2Listener = new View.OnClickListener() { 
            @Override
            public void onClick(View v) { 
                    onXxbj2Click(v);
                 }
        };

    
    

    private View.OnClickListener xxbj1Listener = new View.OnClickListener() { 
            @Override
            public void onClick(View v) { 
                    onXxbj1Click(v);
                 }
        };

    
     

    /**
     * A true code opens hxqdq; apart from that target, the body matches onXxbj1Click step for
     * step.
     */
    private void onXxbj2Click(View v)
    { 
        // 校验会员后进入对应页面
        gj.xc( new Thread() {
                @Override
                public void run(){
                    // Both strings are passed as key=value request parameters; the device value is
                    // read each time the click happens.
                    String[] conf = {"act=getvip","device="+xt.sbxx().imei()};
                    final String back = wl.hq(zhuye.url +"/api.php", conf,"utf-8");
                    gj.jmxc(new Runnable() { 
                            @Override
                            public void run() { 
                                try{
                                    // The reply must pass through base64.base64 with true before
                                    // it parses as JSON. A Throwable at any step here sends the
                                    // user to bc rather than rw.
                                    String rt = base64.base64(back,true);
                                    zf.json json = zf.json(rt);
                                    JSONObject JSON = json.json;
                                    Object hq = json.hq(JSON, "code");
                                    // String.valueOf makes a Boolean true and the text true
                                    // compare alike, and turns a null code into the text null,
                                    // which falls to the rw branch.
                                    String api = String.valueOf(hq);
                                    
                                    if(zf.dy(api, "true")){
                                        gj.tz(hxqdq.class);
                                          
                                    }else{
                                        gj.ts("您需要开通会员，并且永久激活");
                                        gj.tz(rw.class);
                                    }
                                    
                                    }catch(Throwable e){
                                    gj.tz(bc.class);
                                }
                            }
                        });
                    
                }
            });
        
        
        
        
        }

    

    /**
     * Sends the same membership request as onXxbj2Click, but a true code opens ejtc instead of
     * hxqdq.
     */
    private void onXxbj1Click(View v)
    { 
        // 校验会员后进入对应页面
        gj.xc( new Thread() {
                @Override
                public void run(){
                    String[] conf = {"act=getvip","device="+xt.sbxx().imei()};
                    final String back = wl.hq(zhuye.url +"/api.php", conf,"utf-8");
                    gj.jmxc(new Runnable() { 
                            @Override
                            public void run() { 
                                try{
                                    String rt = base64.base64(back,true);
                                    zf.json json = zf.json(rt);
                                    JSONObject JSON = json.json;
                                    Object hq = json.hq(JSON, "code");
                                    String api = String.valueOf(hq);
                                    
                                    if(zf.dy(api, "true")){
                                        gj.tz(ejtc.class);
                                        
                                    }else{
                                        gj.ts("您需要开通会员，并且永久激活");
                                        gj.tz(rw.class);
                                    }
                                    
                                }catch(Throwable e){
                                    gj.tz(bc.class);
                                }
                            }
                        });
                    
                }
            });
    }
    

    
    @Override
    public void _$_viewAutomaticSettingEvent(final Activity self, View v) {
        ((LinearLayout) findViewById(self, v, R.id.xxbj2)).setOnClickListener(xxbj2Listener);
        ((LinearLayout) findViewById(self, v, R.id.xxbj1)).setOnClickListener(xxbj1Listener);
        // Any Exception from csh on llq1 is swallowed, so setup still reaches __layoutIsLoaded
        // below.
        try { st.llq(R.id.llq1).csh(); } catch (Exception e) {}     
        
        // Called last, after both click listeners are attached.
        __layoutIsLoaded(self, v);
    }
    
    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this, null);
    }

}
