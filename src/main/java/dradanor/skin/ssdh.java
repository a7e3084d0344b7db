/*
 * Fetches a file from a share link and shows its progress in a dialog. Tapping xxbj15 sets url and
 * clicks down_wb. That runs the permission check, resolves the link and file name through utils on
 * a Thread, and starts a DownloadThreads job into zhuye.path + "save". A second Thread polls the
 * job's fields and posts dialog updates through gj.jmxc until a finish or failure branch ends the
 * loop.
 */
package dradanor.skin;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import i.app.DownloadThreads;
import i.app.iActivity;
import i.runlibrary.app.v.jdt;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.xt;
import dradanor.cc.zhuye;

public class ssdh extends iActivity {
  
  public TextView down_wb;
  
  public final ssdh lei=this;
  
  public final ssdh 类=this;
  
  /**
   * Assigned only in onUrlClick, so a direct tap on down_wb runs onDownloadClick with url still
   * null.
   */
  public String url;
  
    private View.OnClickListener downloadClickListener = new View.OnClickListener() {
      public void onClick(View p1) {
        onDownloadClick(p1);
      }
    };
  
  private View.OnClickListener urlClickListener = new View.OnClickListener() {
    public void onClick(View p1) {
      onUrlClick(p1);
    }
  };
    
  @Override
  public void onCreate(Bundle savedInstanceState){
    super.onCreate(savedInstanceState);
    setContentView(R.layout.ssdh);
    _$_viewAutomaticSettingEvent();
    xt.pm().ztl("#fffafafa",1);
    // Kept so that onUrlClick can trigger the download listener with performClick.
    this.down_wb=st.wb(R.id.down_wb).st;
    st.llq(R.id.llq1).zrwz("http://dl.app.example/88GWP8");
  }
  
  // formats a number with two decimal places
  public String two(double a){
    // zf.qc splits the text form of a at the point. The piece cut to two characters follows the
    // point. An empty, null or "null" cut, and text with no point at all, get ".00" instead.
    String str=sj.zh().zstring(a);
    String returnval;
    if(zf.cz(str,".")){
      String wsbf=zf.qc(str,".",null);
      String zsbf=zf.qc(str,null,".");
      if(zf.dy(zf.qc(wsbf,0,2),"")||zf.dy(zf.qc(wsbf,0,2),null)||zf.dy(zf.qc(wsbf,0,2),"null")){
        returnval=zsbf+".00";
      } else {
        returnval=zsbf+"."+zf.qc(wsbf,0,2);
      }
    } else {
      returnval=str+".00";
    }
    return returnval;
  }
  // keeps only the last path component of a remote file name
  private String fileName(String name){
    if (name == null) {
      return null;
    }
    // File.getName drops any directory part, so "x/y.apk" becomes "y.apk". A name that reduces to
    // empty, "." or ".." gives null, which onDownloadClick treats as a failed lookup.
    String n = new java.io.File(name).getName();
    if (n.length() == 0 || n.equals(".") || n.equals("..")) {
      return null;
    }
    return n;
  }
  private void onUrlClick(View p1){
    this.url="https://wwp.lanzoup.com/iDV9Z0y03iri";
    // performClick goes through downloadClickListener, so the download uses the url just set.
    down_wb.performClick();
  }
  private void onDownloadClick(View p1){
    final xt.qxgl qxgl = xt.qxgl();
    if(!qxgl.qx(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
      
      View dialog_qx = View.inflate(lei ,R.layout.qx_tc, null);
      
      final AlertDialog tc = st.tc(null, dialog_qx);
      
      tc.getWindow().setBackgroundDrawable(new ColorDrawable());
      
      st.wb(dialog_qx,R.id.wb3).sj.dj(new View.OnClickListener() {
        public void onClick(View p1) {
          // Only the permission request runs here. Nothing restarts the download, so the user has
          // to tap again after granting.
          qxgl.qqqx(Manifest.permission.WRITE_EXTERNAL_STORAGE);
          
          tc.dismiss();
        }
      });
      
      st.wb(dialog_qx,R.id.wb4).sj.dj(new View.OnClickListener() {
        public void onClick(View p1) {
          tc.dismiss();
        }
      });
    } else {
      
      final View dialog_layout = View.inflate(lei ,R.layout.download, null);
      
      final AlertDialog tc = st.tc(null, dialog_layout);
      
      tc.getWindow().setBackgroundDrawable(new ColorDrawable());
      
      final jdt jdt1 = st.jdt(dialog_layout,R.id.jdt1);
      
      final wb wb2 = st.wb(dialog_layout,R.id.wb2);
      
      final wb wb3 = st.wb(dialog_layout,R.id.wb3);
      
      final wb wb4 = st.wb(dialog_layout,R.id.wb4);
      
      final String p=zhuye.path + "save";
      
      // resultStatus is empty, so progress and outcome come only from polling the DownloadThread
      // fields below.
      final DownloadThreads xzglq=wl.xzglq( zhuye.path + "temp",p,new DownloadThreads.OnDownloadThreadsListener() {
        public void resultStatus(int resultCode, String resultInfo, Object jg, final DownloadThreads.DownloadThread dd) {
        }
      });
      
      gj.xc(new java.lang.Thread(){
      public void run() {
        utils utils1 = new utils(_APPINFO);
        final String file = utils1.蓝奏云直链(ssdh.this.url);
        final String name = fileName(utils1.蓝奏云文件名(ssdh.this.url));
        ssdh.this.gj.jmxc(new Runnable() {
          public void run() {
            try {
              // A null from either lookup, including a name that fileName rejects, closes the
              // dialog before any download starts.
              if (zf.dy(file, null) || zf.dy(name, null)) {
                tc.dismiss();
                gj.ts("操作过快，请稍候再试！");
                return;
              }
              final String apk = p + "/" + name;
              // A file already at the target path goes to wj.dk instead of being downloaded again.
              if (wj.cz(apk)) {
                gj.ts("文件已存在");
                tc.dismiss();
                wj.dk(apk);
                return;
              }
              gj.xc(new java.lang.Thread(){
              public void run() {
                final DownloadThreads.DownloadThread dd=xzglq.j(file, name);
                int xzzt;
                // poll the download state every 100 ms and refresh the dialog
                while ((xzzt=dd.xzzt)<3) {
                  gj.zt(100);
                  gj.jmxc(new Runnable() {
                    public void run() {
                      jdt1.sxz(dd.wjdx);
                      jdt1.jdz(dd.yxz);
                      wb2.zf(dd.xzbfb + "%");
                      // The values are scaled for display. An xzsd of 2048 gives 2.0 Kb/s, and a
                      // yxz of 5242880 against a wjdx of 10485760 shows 5.0MB/10.0MB.
                      double xzsd = dd.xzsd / 1024.0;
                      double xzz = dd.yxz / 1048576.0;
                      double zz = dd.wjdx / 1048576.0;
                      
                      wb3.zf(two(xzsd) + "Kb/s");
                      wb4.zf(two(xzz) + "MB/" + two(zz) + "MB");
                    }
                  });
                  if (dd.xzzt == 1) {
                    gj.sc("正在下载");
                  }
                  // Success needs state 2 with yxz equal to wjdx. State 2 with yxz short of wjdx
                  // falls to the failure branch through the xzzt copy taken by the loop test.
                  if ((dd.xzzt == 2) && (dd.yxz == dd.wjdx)) {
                    gj.jmxc(new Runnable() {
                      public void run() {
                        tc.dismiss();
                        gj.ts("下载完成");
                        wj.dk(apk);
                      }
                    });
                    break;
                  } else if (dd.xzzt == -1 || xzzt == 2) {
                    gj.jmxc(new Runnable() {
                      public void run() {
                        tc.dismiss();
                        gj.ts("下载失败");
                      }
                    });
                    break;
                  }
                }
              }
              });
              return;
            } catch (Throwable e) {
              gj.sc(e);
              tc.dismiss();
              gj.ts("解析失败");
            }
          }
        });
      }
      });
    }
  }
  private void _$_viewAutomaticSettingEvent() {
    _$_viewAutomaticSettingEvent( this,null);
  }
  @Override
  public void _$_viewAutomaticSettingEvent(final Activity self ,View _view) {
    final LinearLayout xxbj15 = (LinearLayout)findViewById(self,_view,R.id.xxbj15);
    xxbj15.setOnClickListener(urlClickListener);
    
    try {
      // Any Exception from csh is swallowed, so the down_wb listener below still gets attached.
      st.llq(R.id.llq1).csh();
    } catch (Exception e) {}
    
    final TextView downWb= (TextView)findViewById(self,_view,R.id.down_wb);
    downWb.setOnClickListener(downloadClickListener);
    
    __layoutIsLoaded(self,_view);
  }
}
