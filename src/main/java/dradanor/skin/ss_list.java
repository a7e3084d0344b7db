/*
 * Gates a tap on the xxbj1 row behind a server check before opening the row's stored target. The
 * listener sends taps to onItemClick. onItemClick reads the value and starts a Thread through
 * gj.xc for the request. The reply is handled in a Runnable that it hands to gj.jmxc.
 */
package dradanor.skin;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;
import i.runlibrary.app.zf.json;
import dradanor.cc.rw;
import dradanor.cc.zhuye;

public class ss_list extends iActivity {
  
  public final ss_list lei=this;
  
  public final ss_list 类=this;
  
  private View.OnClickListener clickListener = new View.OnClickListener() {
    public void onClick(View p1) {
      onItemClick(p1);
    }
  };
  
  @Override
  public void onCreate(Bundle savedInstanceState){
    super.onCreate(savedInstanceState);
    setContentView(R.layout.ss_list);
    _$_viewAutomaticSettingEvent();
  }
  private void onItemClick(View view){
    // Slot -1 holds whatever the list stored for this row. A value matching null or the text
    // "null" sends no request and shows the not-yet-available message instead.
    final Object iyu = sj.lb(view).lbcfsj(-1);
    if(!(zf.dy(iyu, null) || zf.dy(iyu, "null"))) {
      // ask the server whether this device has VIP before opening the item
      gj.xc(new java.lang.Thread(){
      public void run() {
        String[] ss = {"act=getvip", "device=" + xt.sbxx().imei()};
        final String back = wl.hq(zhuye.url + "/api.php", ss, "utf-8");
        gj.jmxc(new Runnable() {
          public void run() {
            try {
              String j2 = base64.base64(back, true);
              json jss=zf.json(j2);
              // String.valueOf turns a missing code into "null", so only a code reading exactly
              // "true" opens iyu. Any other value goes to rw, and a failed decode or parse lands
              // in the catch.
              String as=String.valueOf(jss.hq(jss.json ,"code"));
              if(zf.dy(as ,"true")) {
                gj.tz(iyu);
              } else {
                gj.ts("您需要开通会员，并且永久激活");
                gj.tz(rw.class);
              }
            } catch (Throwable e) {
              gj.ts("出错了！请重试");
            }
          }
        });
      }
      });
    } else {
    gj.ts("暂未上线，尽请期待");
    }
  }
  private void _$_viewAutomaticSettingEvent() {
    _$_viewAutomaticSettingEvent( this,null);
  }
  @Override
  public void _$_viewAutomaticSettingEvent(final Activity self ,View _view) {
    final LinearLayout xxbj1 = (LinearLayout)findViewById(self,_view,R.id.xxbj1);
    xxbj1.setOnClickListener(clickListener);
    
    __layoutIsLoaded(self,_view);
  }
}
