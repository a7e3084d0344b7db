/*
 * Shows a four-page ViewPager with four text tabs, plus an image whose click sends a request built
 * from zhuye.url and the device's imei(). onCreate attaches every click and page listener. It then
 * calls __layoutIsLoaded, which fills hd and wb1–wb4. Tab clicks pass page indexes 0–3 to hd.zsjm,
 * and each page change restyles the four tabs to match the selected page.
 */
package dradanor.skin;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import i.app.iActivity;
import i.runlibrary.app.v.hdct;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.zf;
import dradanor.cc.rw;
import dradanor.cc.ss;
import dradanor.cc.zhuye;

public class home extends iActivity {
  public final home lei = this;
  public final home 类 = this;
  /**
   * hd wraps the R.id.hdct1 view, which the listener code casts to ViewPager; its indexes 0–3 are
   * the ones used by the tab clicks and onPageSelected.
   */
  public hdct hd;

  public wb wb1;

  public wb wb2;

  public wb wb3;

  public wb wb4;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.home);
    // Must come before any use of hd or wb1–wb4, because the listener setup ends by calling
    // __layoutIsLoaded, where those fields are assigned.
    _$_viewAutomaticSettingEvent();
  }

  @Override
  public void __layoutIsLoaded(Activity _activity, View _view) {
    hd = st.hdct(_view, R.id.hdct1);
    wb1 = st.wb(_view, R.id.wb1);
    wb2 = st.wb(_view, R.id.wb2);
    wb3 = st.wb(_view, R.id.wb3);
    wb4 = st.wb(_view, R.id.wb4);
  }



  private void _$_viewAutomaticSettingEvent() {
    _$_viewAutomaticSettingEvent(this, null);
  }

  @Override
  public void _$_viewAutomaticSettingEvent(Activity _activity, View _view) {
    ((TextView) findViewById(_activity, _view, R.id.wb1)).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View _view) {
        // Each tab passes its own zero-based page index, wb1 giving 0 up to wb4 giving 3, matching
        // the cases in onPageSelected.
        hd.zsjm(0);
      }
    });
    
    ((TextView) findViewById(_activity, _view, R.id.wb2)).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View _view) {
        hd.zsjm(1);
      }
    });
    
    ((TextView) findViewById(_activity, _view, R.id.wb3)).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View _view) {
        hd.zsjm(2);
      }
    });
    
    ((TextView) findViewById(_activity, _view, R.id.wb4)).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View _view) {
        hd.zsjm(3);
      }
    });
    
    ((ImageView) findViewById(_activity, _view, R.id.tx1)).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View _view) {
        gj.xc(new Thread() {
          @Override
          public void run() {
        String hq;
        // Runs inside the Thread handed to gj.xc; the reply is then handled in a Runnable given to
        // gj.jmxc, which reads hq as an effectively final local.
        hq = wl.hq(zhuye.url+"/api.php", new String[]{"act=getvip","device="+xt.sbxx().imei()}, "utf-8");
        gj.jmxc(new Runnable() {
          @Override
          public void run() {
            try {
              String dejs = hq;
              dejs = base64.base64(dejs, true);
              zf.json decode = zf.json(dejs);
              // String.valueOf turns a null "code" member into the text "null" rather than null,
              // so it reaches zf.dy as a string.
              String code = String.valueOf(decode.hq(decode.json,"code"));
              if (zf.dy(code,"true")) {
              gj.tz(ss.class);
            } 
            else {
              // Any other code shows the membership message and goes to gj.tz with rw.class; an
              // exception while decoding or parsing goes to bc.class instead.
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
    });
    
    ((ViewPager) findViewById(_activity, _view, R.id.hdct1)).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        
      }
      @Override
    public void onPageScrollStateChanged(int state) {
        
      }
      @Override
    public void onPageSelected(int position) {
          try {
          // Position p gets zfys("#000000") and ztdx(25) on its own tab, and "#ffc6c6c6" with 17
          // on the other three; for example, position 2 sets wb3 to the first pair and wb1, wb2,
          // wb4 to the second. Positions outside 0–3 change nothing.
          if (position==0) {
          wb1.zfys("#000000");
          wb1.ztdx(25);
          wb2.zfys("#ffc6c6c6");
          wb2.ztdx(17);
          wb3.zfys("#ffc6c6c6");
          wb3.ztdx(17);
          wb4.zfys("#ffc6c6c6");
          wb4.ztdx(17);
        } else  if (position==1) {
          wb2.zfys("#000000");
          wb2.ztdx(25);
          wb1.zfys("#ffc6c6c6");
          wb1.ztdx(17);
          wb3.zfys("#ffc6c6c6");
          wb3.ztdx(17);
          wb4.zfys("#ffc6c6c6");
          wb4.ztdx(17);
        } else  if (position==2) {
          wb3.zfys("#000000");
          wb3.ztdx(25);
          wb2.zfys("#ffc6c6c6");
          wb2.ztdx(17);
          wb1.zfys("#ffc6c6c6");
          wb1.ztdx(17);
          wb4.zfys("#ffc6c6c6");
          wb4.ztdx(17);
        } else  if (position==3) {
          wb4.zfys("#000000");
          wb4.ztdx(25);
          wb2.zfys("#ffc6c6c6");
          wb2.ztdx(17);
          wb1.zfys("#ffc6c6c6");
          wb1.ztdx(17);
          wb3.zfys("#ffc6c6c6");
          wb3.ztdx(17);
        }
          } catch (Throwable _e)  {
          // Errors while restyling are handed to gj.sc instead of escaping the page listener.
          gj.sc(_e);
          }
      }
    });
    // Kept last so the fields are assigned only after every listener above has been attached.
    __layoutIsLoaded(_activity, _view);
  }

}
