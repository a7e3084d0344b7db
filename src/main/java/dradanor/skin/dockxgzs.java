/*
 * Shows a page in llq1 and sends two rows through a server check: xxbj2 leads to dock and xxbj1 to
 * ejtc, but only when the reply allows it. Both handlers build the same request with act=getvip
 * and a device value from xt.sbxx().imei() and pass it to wl.hq for api.php under zhuye.url. In
 * the Runnable given to gj.jmxc, the reply goes through base64.base64 and zf.json, and its code
 * field is read. A code of true passes the target class to gj.tz; any other code passes rw.class
 * after a notice, and any Throwable passes bc.class.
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

public class dockxgzs extends iActivity{
    /**
     * The two listeners are set on xxbj1 and xxbj2 by the wiring method and only forward to the
     * private handlers.
     */
    private View.OnClickListener openLanzouClickListener=new View.OnClickListener(){
        @Override
        public void onClick(View p1)
        {
            dockxgzs.this.onOpenLanzouClick(p1);
        }
    };
    private View.OnClickListener openDownloadClickListener=new View.OnClickListener(){
        
        @Override
        public void onClick(View p1)
        {
            dockxgzs.this.onOpenDownloadClick(p1);
        }
    };

    
    public final dockxgzs lei=this;
    public final dockxgzs 类=this;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dockxgzs);
        // The wiring call runs csh on llq1 before zrwz below gives it its fixed address.
        _$_viewAutomaticSettingEvent();
        xt.pm().ztl("#fffafafa",1);
        
        st.llq(R.id.llq1).zrwz("https://txmov2.a.kwimgs.com/upic/2024/08/11/01/BMjAyNDA4MTEwMTMzMzhfMzI5MzA2NTExN18xNDA0MTQ3MTEzMTBfMV8z_b_B75996bb583149dc4acc6abf709e2667b.mp4?tag=1-1723311589-std-1-rai5naaunu-04b8e260dcc3ef39&clientCacheKey=3x76mn9zbqwu9tm_b.mp4&tt=b&di=7cdee4c6&bp=12681&ali_redirect_ex_hot=66666800&ali_redirect_ex_beacon=1");
    }
    private void onOpenDownloadClick(View p1)
    {
        gj.xc(new Thread(){
            @Override
            public void run()
            {
                // The request is fetched inside the Thread handed to gj.xc, so only decoding and
                // the choice of screen take place in the Runnable.
                final String[] param=new String[]{"act=getvip","device="+xt.sbxx().imei()};
                final String back=wl.hq(zhuye.url+"/api.php",param,"utf-8");
                gj.jmxc(new Runnable(){
                        @Override
                        public void run()
                        {
                            try
                            {
                                //转为原字符串
                                String str=base64.base64(back,true);
                                final zf.json j=zf.json(str);
                                // String.valueOf turns the code into text, so both a boolean true
                                // and the text true compare equal to true below.
                                final String code=String.valueOf(j.hq(j.json,"code"));
                                //判断开通VIP代码
                                if(zf.dy(code,"true")){
                                    //跳转下载
                                    gj.tz(dock.class);
                                }else{
                                    //提示开通
                                    gj.ts("您需要开通会员，并且永久激活");
                                    // Any code other than true reaches this branch, after the
                                    // notice is passed to gj.ts.
                                    gj.tz(rw.class);
                                }
                            }
                            catch (Throwable t)
                            {
                                //跳转到报错界面
                                gj.tz(bc.class);
                            }
                        }
                    });
            }
        });
    }

    /**
     * Same flow as onOpenDownloadClick, except that a true code leads to ejtc instead of dock.
     */
    private void onOpenLanzouClick(View p1)
    {
        gj.xc(new Thread(){
            @Override
            public void run()
            {
                final String[] param=new String[]{"act=getvip","device="+xt.sbxx().imei()};
                final String back=wl.hq(zhuye.url+"/api.php",param,"utf-8");
                gj.jmxc(new Runnable(){
                        @Override
                        public void run()
                        {
                            try
                            {
                                //转为原字符串
                                String str=base64.base64(back,true);
                                final zf.json j=zf.json(str);
                                final String code=String.valueOf(j.hq(j.json,"code"));
                                //判断开通VIP代码
                                if(zf.dy(code,"true")){
                                    //跳转下载
                                    gj.tz(ejtc.class);
                                }else{
                                    //提示开通
                                    gj.ts("您需要开通会员，并且永久激活");
                                    gj.tz(rw.class);
                                }
                            }
                            catch (Throwable t)
                            {
                                //跳转到报错界面
                                gj.tz(bc.class);
                            }
                        }
                    });
            }
        });
    }
    private void _$_viewAutomaticSettingEvent(){
                this._$_viewAutomaticSettingEvent(this, null);
    }
    @Override
    public void _$_viewAutomaticSettingEvent(Activity $activity, View $parent){
                ((LinearLayout)this.findViewById($activity, $parent, R.id.xxbj2)).
            setOnClickListener(this.openDownloadClickListener);
        ((LinearLayout)this.findViewById($activity, $parent, R.id.xxbj1)).
            setOnClickListener(this.openLanzouClickListener);
        try
        {
            // The Exception from csh is ignored, so both row listeners above are already set and
            // __layoutIsLoaded still runs.
            st.llq(R.id.llq1).csh();
        }
        catch (Exception e)
        {}
__layoutIsLoaded($activity, $parent);}
}
