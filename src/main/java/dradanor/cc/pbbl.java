/*
 * Plays a video page whose download entries fetch a link from a remote API and then download the
 * file behind a progress dialog. The two entry handlers write a path into the shared url field:
 * one hands it to wl.fw, the other forwards to the down_wb click. The down_wb handler first checks
 * storage permission. It then builds a dialog and requests zhuye.lzApi + url inside a Thread given
 * to gj.xc, and parses the JSON reply in a Runnable given to gj.jmxc. Finally it polls a
 * DownloadThread every 100 ms to refresh the dialog until the transfer ends.
 */
package dradanor.cc;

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
import i.runlibrary.app.zf;

import org.json.JSONObject;

public class pbbl extends iActivity
{
    
    /**
     * Lets the anonymous listener classes reach the activity, where a bare this would mean the
     * listener; View.inflate below uses it as the Context, and 类 holds the same object.
     */
    public final pbbl lei = this;
    public final pbbl 类 = this;


    
    
    /**
     * Assigned in onCreate only after the listeners are registered; onXxbj2Click calls
     * performClick on it, so that handler depends on onCreate having finished.
     */
    public TextView down_wb;
    /**
     * Shared state: onXxbj15Click and onXxbj2Click write it, and the request thread in
     * onDownWbClick reads it. Until one of them runs it is null, and string concatenation then
     * appends the text null to zhuye.lzApi.
     */
    public String url;

    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pbbl);
        // Registers listeners and runs __layoutIsLoaded before down_wb is stored and before the
        // video address is set, so the csh call there happens ahead of zrwz below.
        _$_viewAutomaticSettingEvent();
        
        xt.pm().ztl("#fffafafa", 1); // 设置状态栏
        

        // The TextView kept here is the same view that just received downWbListener, which is what
        // lets performClick start the download flow.
        wb downWb = st.wb(R.id.down_wb);
        this.down_wb = downWb.st;
        
        
        // 加载视频
        st.llq(R.id.llq1).zrwz("https://media.example/videos/pbbl.mp4");
    }
    
    

    /**
     * These listener fields are set during construction, so they already exist when onCreate
     * registers them; each one only forwards to its private handler.
     */
    private View.OnClickListener xxbj15Listener = new View.OnClickListener() { 
            @Override
            public void onClick(View v) { 
                    onXxbj15Click(v);
                 }
        };

    

    private View.OnClickListener xxbj2Listener = new View.OnClickListener() { 
            @Override
            public void onClick(View v) { 
                    onXxbj2Click(v);
                 }
        };

    
    

    private View.OnClickListener downWbListener = new View.OnClickListener() { 
            @Override
            public void onClick(View v) { 
                    onDownWbClick(v);
                 }
        };

    // 保留两位小数
    public String two(double s)
    {
        // When zf.cz reports the dot, the result is reZs, a dot, then zf.qc(reDou, 0, 2). That
        // slice becomes 00 whenever it compares equal to an empty string, null or the text null.
        // Without the dot, .00 is appended to the whole text. The download dialog formats its
        // speed and size figures through this method.
        String dou = sj.zh().zstring(s);

        if (zf.cz(dou, "."))
        {
            String reDou = zf.qc(dou, ".", null);
            String reZs = zf.qc(dou, null, ".");
            String rew;
            if (zf.dy(zf.qc(reDou, 0, 2), "") || zf.dy(zf.qc(reDou, 0, 2), null) || zf.dy(zf.qc(reDou, 0, 2), "null"))
            {     
                rew = reZs + "." + "00";
            }
            else
            {
                rew = reZs + "." + zf.qc(reDou, 0, 2);
            }
            return rew;
        }
        else
        {
            return dou + ".00";
        }
    }


    /**
     * Writes its address to url and hands it straight to wl.fw, bypassing the permission check and
     * the download dialog.
     */
    private void onXxbj15Click(View v)
    { 
        url = "https://files.example/share/folder";
        wl.fw(url);
        
    }
 

    private void onXxbj2Click(View v)
    { 
        // 设置下载地址后触发下载按钮
        url = "https://files.example/share/app";

        // performClick runs downWbListener, whose request thread reads url, so the assignment
        // above must come first.
        down_wb.performClick();
    }
    
    

    /**
     * Has two outcomes. Without storage permission it only shows an explanation dialog; with it,
     * it opens the progress dialog and starts the request. Granting permission from that dialog
     * does not resume the download, so the button must be pressed again.
     */
    private void onDownWbClick(View v)
    { 
        xt.qxgl qxgl = xt.qxgl(); // 权限申请
        boolean qx = qxgl.qx(Manifest.permission.WRITE_EXTERNAL_STORAGE); // 是否允许存储权限

        if (!qx) // 是否允许存储权限
        {
            View qx_tc = View.inflate(lei, R.layout.qx_tc, null);
            final AlertDialog tc = st.tc(null, qx_tc);
            // A ColorDrawable created without a color has color 0, which is transparent, so only
            // the inflated layout's own background shows.
            ColorDrawable cd = new ColorDrawable();
            tc.getWindow().setBackgroundDrawable(cd);
            wb qd = st.wb(qx_tc, R.id.wb3);
            wb qx2 = st.wb(qx_tc, R.id.wb4);
        
            // wb3 requests the permission through the same qxgl object and then closes the dialog;
            // wb4 only closes it.
            qd.sj.dj(new View.OnClickListener() { 
                    @Override
                    public void onClick(View v) { 
                    
                        qxgl.qqqx(Manifest.permission.WRITE_EXTERNAL_STORAGE); // 申请存储权限
                        tc.dismiss();
                    }
                });

            qx2.sj.dj(new View.OnClickListener() { 
                    @Override
                    public void onClick(View v) { 
                        tc.dismiss();
                    }
                });
        }
        else
        {
            View download = View.inflate(lei, R.layout.download, null);
            final AlertDialog dialog = st.tc(null, download);
            ColorDrawable cd = new ColorDrawable();
            dialog.getWindow().setBackgroundDrawable(cd);
            // These views come from the inflated download layout and are captured by the polling
            // Runnable. jdt1 receives dd.wjdx and dd.yxz, wb2 the percentage, wb3 the speed text
            // and wb4 the done/total sizes.
            jdt jdt1 = st.jdt(download, R.id.jdt1);
            wb wb2 = st.wb(download, R.id.wb2);
            wb wb3 = st.wb(download, R.id.wb3);
            wb wb4 = st.wb(download, R.id.wb4);
        
            // savePath also forms the final file path, so a file already present under it skips
            // the download entirely.
            final String savePath = zhuye.path + "save";
            String saveTmp = zhuye.path + "temp";
            // The resultStatus callback is empty; progress and completion are read instead by
            // polling the DownloadThread fields below.
            final DownloadThreads xzglq = wl.xzglq(saveTmp, savePath, new DownloadThreads.OnDownloadThreadsListener() { 
                    @Override
                    public void resultStatus(int state, String file, Object threadtag, DownloadThreads.DownloadThread thread)
                    {
                    }
                });
        
            // The request runs inside this Thread. The reply is handed to a Runnable through
            // gj.jmxc, and all dialog and view calls happen inside such Runnables rather than in
            // the Thread itself.
            gj.xc(new Thread(){public void run(){
                        final String qq = zhuye.lzApi + url;
                        final String back = wl.hq(qq, "utf-8");
                    
                        gj.jmxc(new Runnable(){public void run(){
                                    try
                                    {
                                        // zf.dy(code, 200) picks the download branch; any
                                        // Throwable raised while parsing or reading fields falls
                                        // into the catch below.
                                        zf.json json = zf.json(back);
                                        JSONObject j = json.json;
                                        Object code = json.hq(j, "code");
                                
                                        if (zf.dy(code, 200))
                                        {
                                            Object file = json.hq(j, "downurl");
                                            Object name = json.hq(j, "name");
                                            // The name field of the reply is appended to savePath,
                                            // so the same name maps to the same path. If wj.cz
                                            // finds that path, the existing file goes to wj.dk and
                                            // no download starts.
                                            final String apk = savePath + "/" + name;
                                            if (wj.cz(apk))
                                            {
                                                gj.ts("文件已存在");
                                                dialog.dismiss();
                                                wj.dk(apk);
                                                return;
                                            }
                                    
                                    
                                            // Polling runs in its own Thread, so the 100 ms pauses
                                            // in the loop stay out of the Runnable that parsed the
                                            // reply.
                                            gj.xc(new Thread(){public void run(){
                                                        final DownloadThreads.DownloadThread dd = xzglq.j(file, name);
                                                        // xzzt holds the state read at the top of each
                                                        // round, while the checks below re-read dd.xzzt, so
                                                        // the two values can differ within one round.
                                                        int xzzt;
                                                        // 每 100 毫秒刷新一次进度
                                                        while((xzzt = dd.xzzt) < 3){
                                                            gj.zt(100);
                                                            gj.jmxc(new Runnable(){public void run(){
                                                                        jdt1.sxz(dd.wjdx);
                                                                        jdt1.jdz(dd.yxz);
                                                                        wb2.zf(dd.xzbfb+"%");
                                                                        // Worked numbers: a dd.xzsd of 51200 gives kb 50.0,
                                                                        // shown through two as the Kb/s text. A dd.yxz of
                                                                        // 3145728 and a dd.wjdx of 10485760 give 3.0 and
                                                                        // 10.0, shown as MB/MB.
                                                                        double kb = dd.xzsd/1024.0;
                                                                        double yz = dd.yxz/1048576.0;
                                                                        double wd = dd.wjdx/1048576.0;
                                                                        wb3.zf(two(kb)+"Kb/s");
                                                                        wb4.zf(two(yz)+"MB/"+two(wd)+"MB");
                                                                    }});
                                                            // State 1 only passes a text to gj.sc; the view
                                                            // refresh above happens in every round, whatever the
                                                            // state.
                                                            if(dd.xzzt == 1){
                                                                gj.sc("正在下载");
                                                            }
                                                            if(dd.xzzt == 2){
                                                                // State 2 counts as finished only when dd.yxz equals
                                                                // dd.wjdx. The dialog then closes, apk is passed to
                                                                // wj.dk, and the loop ends.
                                                                if(dd.yxz == dd.wjdx){
                                                                    gj.jmxc(new Runnable(){public void run(){
                                                                                dialog.dismiss();
                                                                                gj.ts("下载完成");
                                                                                wj.dk(apk);
                                                                            }});
                                                                    
                                                                    break;
                                                                }
                                                            }
                                                            // Reached for state -1, or for state 2 when the byte
                                                            // counts differ, since the matching case has already
                                                            // broken out. Either way the dialog closes with a
                                                            // failure message.
                                                            if(dd.xzzt == -1 || xzzt == 2){
                                                                gj.jmxc(new Runnable(){public void run(){
                                                                            dialog.dismiss();
                                                                            gj.ts("下载失败");
                                                                        }});
                                                                break;
                                                            }
                                                        }
                                                    }});
                                    
                                        }
                                        else
                                        {
                                            // Any code other than 200 shows the reply's msg field
                                            // and closes the dialog without starting a download.
                                            Object msg = json.hq(j, "msg");
                                    
                                            dialog.dismiss();
                                            gj.ts(msg);
                                        }

                                    }
                                    catch (Throwable e)
                                    {
                                        // Throwables from parsing or from the checks above are
                                        // passed to gj.sc before the dialog closes; errors inside
                                        // the polling Thread are not routed here.
                                        gj.sc(e);
                                        dialog.dismiss();
                                        gj.ts("解析失败");
                                    }}});
                    }});
        }

    }


    /**
     * Attaches the three click listeners by id and calls __layoutIsLoaded last. onCreate reaches
     * this through the no-argument overload, with a null view.
     */
    @Override
    public void _$_viewAutomaticSettingEvent(final Activity self, View v) {
        ((LinearLayout) findViewById(self, v, R.id.xxbj15)).setOnClickListener(xxbj15Listener);

        

        ((LinearLayout) findViewById(self, v, R.id.xxbj2)).setOnClickListener(xxbj2Listener);
        // Any Exception from csh on llq1 is swallowed, so the down_wb listener after it is still
        // attached.
        try { st.llq(R.id.llq1).csh(); } catch (Exception e) {}

        

        ((TextView) findViewById(self, v, R.id.down_wb)).setOnClickListener(downWbListener);

        

        __layoutIsLoaded(self, v);
    }

    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this, null);
    }

}
