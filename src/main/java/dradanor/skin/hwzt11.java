/*
 * Lists theme packages and fetches a selected one into a fixed folder while showing a progress
 * dialog. Each package row stores its link in url and its folder in 储存路径, then fires down_wb's
 * click. That click copies both into final locals and checks the storage-write permission through
 * qxgl.qx. If granted, it resolves a link and file name in a Thread given to gj.xc. The name must
 * stay inside the folder, and an existing file is not fetched again. Otherwise a DownloadThread is
 * polled in a loop that updates the dialog until success or failure.
 */
package dradanor.skin;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import i.app.DownloadThreads;
import i.app.iActivity;
import i.runlibrary.app.v.jdt;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.xt;
import i.runlibrary.app.zf;

import java.io.File;
import java.io.IOException;
import dradanor.cc.rw;
import dradanor.cc.zhuye;

public class hwzt11 extends iActivity {
  public final hwzt11 lei = this;
  public final hwzt11 类 = this;
      /**
       * Written only by the xxbj2 and xxbj6 row clicks and read by the down_wb click; both stay
       * null if down_wb is clicked before any row.
       */
      public String url;
      public String 储存路径;

  /**
   * Assigned in onCreate after listener setup; the row clicks call performClick on it to start the
   * shared download flow.
   */
  public TextView down_wb;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.hwzt11);
    _$_viewAutomaticSettingEvent();
  	xt.pm().ztl("#fffafafa", 1);
  	down_wb=st.wb(R.id.down_wb).st;
  	// Runs after the csh call made during listener setup.
  	st.llq(R.id.llq1).zrwz("http://dl.themeapp.example/94OezH");
  }

  /**
   * Both paths are made canonical, so ".." is resolved before comparing. For example, base
   * /storage/emulated/0/huawei/themes with name "../x.zip" becomes
   * /storage/emulated/0/huawei/x.zip and fails the prefix test. The appended separator rejects a
   * sibling folder such as themes2, and an empty name resolves to the base itself, which also
   * returns false.
   */
  private static boolean isInsideFolder(String folder, String name) throws IOException {
        File base = new File(folder).getCanonicalFile();
        File target = new File(base, name).getCanonicalFile();
        return target.getPath().startsWith(base.getPath() + File.separator);
  }

  public String two(double s) {
        //将数字转换为小数点留2位
        String ss = sj.zh().zstring(s);
        // The text from sj.zh().zstring(s) is split around "." by zf.qc, with zs before and xs
        // after. Only the slice zf.qc(xs, 0, 2) is kept, so extra digits are cut rather than
        // rounded, and text without a dot gets ".00" appended.
        if(zf.cz(ss,".")){
            String xs = zf.qc(ss,".",null);
            String zs = zf.qc(ss,null,".");
            // An empty, null or "null" slice falls back to ".00", so every return value contains a
            // dot.
            if(zf.dy(zf.qc(xs, 0, 2),"")||zf.dy(zf.qc(xs, 0, 2),null)||zf.dy(zf.qc(xs, 0, 2),"null")){
                xs = zs+".00";
            }else{
                xs = zs+"."+zf.qc(xs, 0, 2);
            }
            return xs;
        }else{
            return ss+".00";
        }
    }



  private void _$_viewAutomaticSettingEvent() {
    _$_viewAutomaticSettingEvent(this, null);
  }

  @Override
  public void _$_viewAutomaticSettingEvent(Activity _activity, View _view) {
    ((TextView) findViewById(_activity, _view, R.id.wb1)).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View _view) {
        gj.xc(new Thread() {
          @Override
          public void run() {
            String hq;
        hq = wl.hq(zhuye.url+"/api.php", new String[]{"act=getvip","device="+xt.sbxx().imei()}, "utf-8");
        gj.jmxc(new Runnable() {
          @Override
          public void run() {
            try {
              String dejs = hq;
              dejs = base64.base64(dejs, true);
              zf.json decode = zf.json(dejs);
              String code = String.valueOf(decode.hq(decode.json,"code"));
              // A "true" code goes to gdrj with key array yixx and value array erxx, paired by
              // index; otherwise this follows the same branches as the home screen's check.
              if (zf.dy(code,"true")) {
              String[] yixx = new String[]{"title","url"};
          String[] erxx = new String[]{"更多华为主题","https://share.themefiles.example/b02fd345i"};
          gj.tz(gdrj.class, yixx, erxx);
            } 
            else {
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
    
    ((ImageView) findViewById(_activity, _view, R.id.tx3)).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View _view) {
        // A single key/value pair, passed to web as parallel arrays.
        String[] yixx = new String[]{"url"};
        String[] erxx = new String[]{"http://ht.themeapp.example/?id=35"};
        gj.tz(web.class, yixx, erxx);
      }
    });
    
    ((LinearLayout) findViewById(_activity, _view, R.id.xxbj2)).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View _view) {
        //获取网址
        url="https://files.themefiles.example/iFreI2vi4u5g";
        // Both rows use the same folder and differ only in the link; performClick runs the down_wb
        // listener synchronously with these values.
        储存路径="/storage/emulated/0/huawei/themes";
        down_wb.performClick();
      }
    });
    
    ((LinearLayout) findViewById(_activity, _view, R.id.xxbj6)).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View _view) {
        //获取网址
        url="https://files.themefiles.example/iw4MT2vlm8wh";
        储存路径="/storage/emulated/0/huawei/themes";
        
        down_wb.performClick();
      }
    });
    
    try {
    // Exceptions from csh are swallowed, so a failure here does not stop the remaining listeners
    // or the __layoutIsLoaded call.
    st.llq(R.id.llq1).csh();
    } catch (Exception e) {
        
    }
    
    ((TextView) findViewById(_activity, _view, R.id.down_wb)).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View _view) {
        final xt.qxgl qxgl = xt.qxgl();
        boolean cz = qxgl.qx( Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The download dialog is built only in this branch; otherwise the qx_tc dialog is shown.
        if (cz) {
            final View dialogView = View.inflate(lei, R.layout.download, null);
            final AlertDialog tc = st.tc(null,dialogView);

            ColorDrawable cd = new ColorDrawable();
            // new ColorDrawable() has color 0, which is fully transparent, so only the inflated
            // layout's own background shows.
            tc.getWindow().setBackgroundDrawable(cd);
            final jdt jdt =st.jdt(dialogView,R.id.jdt1);
            final wb text1 = st.wb(dialogView,R.id.wb2);
            final wb text2 = st.wb(dialogView,R.id.wb3);
            final wb text3 = st.wb(dialogView,R.id.wb4);
            // Snapshots the fields, so a later row click cannot change the link or folder of a
            // download already under way.
            final String savePath = 储存路径, link = url;
            // The listener passed here is empty; progress and completion are instead read by
            // polling the DownloadThread below.
            final DownloadThreads downloader = wl.xzglq(zhuye.path+"temp" ,savePath, new DownloadThreads.OnDownloadThreadsListener() {
                @Override
                public void resultStatus(int status, String path, Object d, DownloadThreads.DownloadThread data) {
                }
            });
            gj.xc(new Thread() {
                @Override
                public void run() {
                    utils utils= new utils(_APPINFO);
                    // Both lookups run in the Thread handed to gj.xc; their results are used only
                    // inside the Runnable given to gj.jmxc, where the dialog is touched.
                    final String file =utils.蓝奏云直链(link);
                    final String name = utils.蓝奏云文件名(link);
                    gj.jmxc(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // A null link or name closes the dialog with a try-later message
                                // before any file path is built.
                                if (zf.dy(file,null) || zf.dy(name,null)) {
                                                  tc.dismiss();
                                              gj.ts("操作过快，请稍候再试！");
                                                  return;
                                              }

                                // Rejects names that would resolve outside savePath, such as ones
                                // containing "../", before they are joined into lj.
                                if (!isInsideFolder(savePath, name)) {
                                    tc.dismiss();
                                    gj.ts("解析失败");
                                    return;
                                }

                                String lj = savePath+"/"+name;

                                // A file already at lj is not downloaded again: the dialog closes
                                // and xt.dkyy is called with the same package name used after a
                                // finished download.
                                if (wj.cz(lj)) {
                                    gj.ts("文件已存在");
                                    tc.dismiss();
                                    xt.dkyy("com.huawei.android.thememanager");
                                } else {
                                    gj.xc(new Thread() {
                                        @Override
                                        public void run() {
                                            final DownloadThreads.DownloadThread dvr = downloader.j(file,name);
                                                  int zt;
                                                  // zt holds the state read for this pass, and polling
                                                  // continues only while it is below 3. Each pass
                                                  // calls gj.zt(100) and posts a progress refresh.
                                                  while ((zt = dvr.xzzt) < 3) {
                                                      gj.zt(100);
                                                      gj.jmxc(new Runnable() {
                                                          @Override
                                                          public void run() {
                                                              jdt.sxz(dvr.wjdx);
                                                              jdt.jdz(dvr.yxz);
                                                              text1.zf(dvr.xzbfb+"%");
                                                              // Speed is xzsd divided by 1024, and sizes are byte
                                                              // counts divided by 1048576. For example, yxz
                                                              // 5242880 gives dx 5.0 and wjdx 10485760 gives dx1
                                                              // 10.0 before formatting by two.
                                                              double sd = dvr.xzsd / 1024.0;
                                                              double dx = dvr.yxz / 1048576.0;
                                                              double dx1 = dvr.wjdx / 1048576.0;
                                                              text2.zf(two(sd)+"Kb/s");
                                                              text3.zf(two(dx) + "MB/"+two(dx1)+"MB");
                                                          }
                                                      });
                                                      if (dvr.xzzt == 1) {
                                                          gj.sc("正在下载");
                                                      }
                                                      // Success needs state 2 with yxz equal to wjdx. This
                                                      // test comes before the failure test, so state 2
                                                      // with unequal counts ends as a failure on this pass
                                                      // or the next.
                                                      if (dvr.xzzt == 2 && dvr.yxz == dvr.wjdx) {
                                                          gj.jmxc(new Runnable() {
                                                              @Override
                                                              public void run() {
                                                                  tc.dismiss();
                                                                  gj.ts("下载完成");
                                                                  xt.dkyy("com.huawei.android.thememanager");
                                                              }
                                                          });
                                                          break;
                                                      }
                                                      // State -1, or a pass that read state 2 without
                                                      // meeting the success test, closes the dialog with a
                                                      // failure message and ends polling.
                                                      if (dvr.xzzt == -1 || zt == 2) {
                                                          gj.jmxc(new Runnable() {
                                                              @Override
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
                                }
                            } catch (Throwable e) {
                                // Any exception in the checks, such as an IOException from
                                // isInsideFolder, goes to gj.sc, and then the dialog closes with a
                                // parse-failure message.
                                gj.sc(e);
                                tc.dismiss();
                                gj.ts("解析失败");
                            }
                        }
                    });
                }
            });
        } else {
            // Without the permission a second dialog offers to request it; neither button restarts
            // the download, so the user must click again after granting.
            final View dialogView = View.inflate(lei, R.layout.qx_tc, null);
            final AlertDialog tcqx = st.tc(null,dialogView);
            ColorDrawable cd = new ColorDrawable();
            tcqx.getWindow().setBackgroundDrawable(cd);
            final wb bt1 = st.wb(dialogView,R.id.wb3);
            final wb bt2 = st.wb(dialogView,R.id.wb4);

            bt1.sj.dj(new View.OnClickListener() {
                @Override
                public void onClick(View _view) {
                    // Requests the same permission checked above, then closes this dialog.
                    qxgl.qqqx(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    tcqx.dismiss();
                }
            });
            bt2.sj.dj(new View.OnClickListener() {
                @Override
                public void onClick(View _view) {
                    tcqx.dismiss();
                }
            });
        }
      }
    });
    __layoutIsLoaded(_activity, _view);
  }

    }
