/*
 * Same download screen as dock, but with the ejtc layout and its own page address and share link.
 * A tap on xxbj15 sets url and clicks down_wb, so onDownloadClick always runs with the link in
 * place. That method checks WRITE_EXTERNAL_STORAGE through qxgl, then resolves the direct link and
 * file name with utils inside a Thread given to gj.xc. It then passes an existing file to wj.dk or
 * starts a DownloadThread, whose fields are polled to fill the progress dialog until a success or
 * failure branch ends the loop.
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
import i.runlibrary.app.xt;
import i.runlibrary.app.v.jdt;
import i.runlibrary.app.v.wb;
import dradanor.cc.zhuye;

public class ejtc extends iActivity{
    /**
     * Listeners forward to private methods; the wiring method puts downloadClickListener on
     * down_wb and urlClickListener on xxbj15.
     */
    private View.OnClickListener downloadClickListener=new View.OnClickListener(){
        
        @Override
        public void onClick(View p1)
        {
            ejtc.this.onDownloadClick(p1);
        }
    };
    private View.OnClickListener urlClickListener=new View.OnClickListener(){
        
        @Override
        public void onClick(View p1)
        {
            ejtc.this.onUrlClick(p1);
        }
    };
    /**
     * Looked up in onCreate from R.id.down_wb, the id that carries downloadClickListener, so
     * clicking it from onUrlClick starts the download.
     */
    public TextView down_wb;
    
    /**
     * Both fields are this activity; lei is the Context for View.inflate below.
     */
    public final ejtc lei=this;
    public final ejtc 类=this;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must come before the wiring call, which finds xxbj15, llq1 and down_wb in this layout.
        this.setContentView(R.layout.ejtc);
        _$_viewAutomaticSettingEvent();
        xt.pm().ztl("#fffafafa",1);
        
        down_wb=st.wb(R.id.down_wb).st;
        
        st.llq(R.id.llq1).zrwz("http://dl.app-host.example/Si5CC4");
        
    }
    
    /**
     * Gives the text two characters after the point by keeping only zf.qc(qi,0,2) of the fraction
     * part, which the comments name qi, with qx the whole part. If the text form were 12.9876 the
     * result would be 12.98, with no rounding up; a text with no point, such as 7, becomes 7.00. A
     * kept part equal to empty, null or the text null also yields .00.
     */
    public String two(double text)
    {
        //转为字符串
        String str=sj.zh().zstring(text);
        if(zf.cz(str,".")){
            //获取小数点右边值
            String qi=zf.qc(str,".",null);
            //获取小数点左边值
            String qx=zf.qc(str,null,".");
            if(zf.dy(zf.qc(qi,0,2),"") ||zf.dy(zf.qc(qi,0,2),null) ||zf.dy(zf.qc(qi,0,2),"null")){
                str=qx+".00";
            }else{
                str=qx+"."+zf.qc(qi,0,2);
            }
        }else{
            str = str + ".00";
        }
        return str;
    }
    /**
     * Keeps only the last path segment after backslashes are turned into slashes, so a name such
     * as x\y\file.apk becomes file.apk and the joined path stays directly under save. Null input,
     * an empty segment, . or .. all return null, which the null check in onDownloadClick catches.
     */
    private static String fileName(String name)
    {
        if(name==null){
            return null;
        }
        String n=new java.io.File(name.replace('\\','/')).getName();
        if(n.length()==0||n.equals(".")||n.equals("..")){
            return null;
        }
        return n;
    }
    /**
     * Written only by onUrlClick in this class and read inside the lookup Thread; without that
     * click first it stays null.
     */
    public String url;
    
    private void onUrlClick(View p1)
    {
        url="https://wwp.lanzoup.com/iMOFU1c8buib";
        // performClick invokes the listener at once, so the url stored above is in place when
        // onDownloadClick runs.
        down_wb.performClick();
    }
    
    private void onDownloadClick(View p1)
    {
        final xt.qxgl qxgl=xt.qxgl();
        // Without the permission, a qx_tc dialog is built and the method returns, so no download
        // starts on this tap.
        if(!qxgl.qx(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            
            final View view= View.inflate(lei,R.layout.qx_tc,null);
            final AlertDialog tc= st.tc(null,view);
            final ColorDrawable cd=new ColorDrawable();
            
            // new ColorDrawable() has color 0, a transparent background behind the inflated
            // layout.
            tc.getWindow().setBackgroundDrawable(cd);
            final wb wb3 = st.wb(view, R.id.wb3);
            final wb wb4 = st.wb(view, R.id.wb4);
            
            // wb3 requests the permission through qxgl.qqqx, then closes the dialog; wb4 just
            // closes it.
            wb3.sj.dj(new View.OnClickListener(){
                    
                    @Override
                    public void onClick(View p1)
                    {
                        qxgl.qqqx(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        tc.dismiss();
                    }
                });
            wb4.sj.dj(new View.OnClickListener(){
                    
                    @Override
                    public void onClick(View p1)
                    {
                        tc.dismiss();
                    }
                });
            
            return;
        }
        
        // The download layout becomes dialog a, which the end branches dismiss.
        final View view= View.inflate(lei,R.layout.download,null);
        final AlertDialog a= st.tc(null,view);
        final ColorDrawable cd=new ColorDrawable();
        
        a.getWindow().setBackgroundDrawable(cd);
        final jdt jdt1 = st.jdt(view, R.id.jdt1);
        final wb wb2 = st.wb(view, R.id.wb2);
        final wb wb3 = st.wb(view, R.id.wb3);
        final wb wb4 = st.wb(view, R.id.wb4);
        // zhuye.path is joined to save and temp with no separator added; the target file is save,
        // a slash, then the cleaned name.
        final String save=zhuye.path + "save";
        // The listener body is empty; the loop below polls the DownloadThread fields instead.
        final DownloadThreads xzglq = wl.xzglq(zhuye.path + "temp", save, new DownloadThreads.OnDownloadThreadsListener(){
                @Override
                public void resultStatus(int status, String path, Object result, DownloadThreads.DownloadThread dt){
                    
                }
            });
        
        gj.xc(new Thread(){
            @Override
            public void run()
            {
                // Both lookups on url run inside the Thread handed to gj.xc; their results are
                // handled in the Runnable given to gj.jmxc.
                final utils 蓝奏云 = new utils(_APPINFO);
                final String file=蓝奏云.蓝奏云直链(url);
                final String name=fileName(蓝奏云.蓝奏云文件名(url));
                gj.jmxc(new Runnable(){
                        @Override
                        public void run()
                        {
                            try
                            {
                                // If either lookup produced null, dialog a is dismissed and
                                // nothing else happens.
                                if(zf.dy(file,null)||zf.dy(name,null)){
                                    a.dismiss();
                                    gj.ts("操作过快，请稍候再试！");
                                    return;
                                }
                                final String apk= save+"/"+name;
                                // An existing file at the target path is passed to wj.dk and the
                                // download is skipped.
                                if(wj.cz(apk)){
                                    gj.ts("文件已存在");
                                    a.dismiss();
                                    wj.dk(apk);
                                    return;
                                }
                                gj.xc(new Thread(){
                                        @Override
                                        public void run()
                                        {
                                            final DownloadThreads.DownloadThread dd = xzglq.j(file,name);
                                            // 状态每轮重新读取，状态>=3 或下面的 break 时结束
                                            int xzzt;
                                            // Continues while the status captured here is below 3;
                                            // 3 or more exits without either branch, leaving
                                            // dialog a open.
                                            while((xzzt=dd.xzzt)<3)
                                            {
                                                gj.zt(100);
                                                // The queued Runnable reads dd when it runs, so the
                                                // dialog may show newer numbers than this round's
                                                // status.
                                                gj.jmxc(new Runnable(){
                                                        @Override
                                                        public void run()
                                                        {
                                                            jdt1.sxz(dd.wjdx);
                                                            jdt1.jdz(dd.yxz);
                                                            wb2.zf(dd.xzbfb+"%");
                                                            // For example, 102400 divided by 1024.0 gives 100.0
                                                            // with Kb/s, and 10485760 divided by 1048576.0 gives
                                                            // 10.0 with MB.
                                                            double xzsd=dd.xzsd / 1024.0;
                                                            double yxz=dd.yxz / 1048576.0;
                                                            double wjdx=dd.wjdx / 1048576.0;
                                                            wb3.zf(two(xzsd)+"Kb/s");
                                                            wb4.zf(two(yxz)+"MB"+"/"+two(wjdx)+"MB");
                                                        }
                                                    });
                                                
                                                if(dd.xzzt ==1){
                                                    gj.sc("正在下载");
                                                }
                                                // Status 2 is read from dd again here and must come
                                                // with yxz equal to wjdx to count as complete.
                                                if(dd.xzzt ==2 &&dd.yxz==dd.wjdx){
                                                    gj.jmxc(new Runnable(){
                                                            @Override
                                                            public void run()
                                                            {
                                                                a.dismiss();
                                                                gj.ts("下载完成");
                                                                wj.dk(apk);
                                                            }
                                                        });
                                                    break;
                                                }
                                                // The check uses the fresh dd.xzzt for -1 and the
                                                // captured xzzt for 2, so status 2 with yxz
                                                // different from wjdx is reported as a failure.
                                                if(dd.xzzt ==-1 ||xzzt ==2){
                                                    gj.jmxc(new Runnable(){
                                                            @Override
                                                            public void run()
                                                            {
                                                                a.dismiss();
                                                                gj.ts("下载失败");
                                                            }
                                                        });
                                                    break;
                                                }
                                            }
                                        }
                                    });
                            }
                            catch (Throwable t)
                            {
                                // A Throwable from the checks or from starting the download Thread
                                // goes to gj.sc, and dialog a is dismissed.
                                gj.sc(t);
                                a.dismiss();
                                gj.ts("解析失败");
                            }
                        }
                    });
            }
        });
    }
    
    
    private void _$_viewAutomaticSettingEvent(){
        // Wires the views of the activity itself, with no parent view.
        _$_viewAutomaticSettingEvent(this, null);
    }
    @Override
    public void _$_viewAutomaticSettingEvent(Activity $activity, View $parent){
                ((LinearLayout)this.findViewById($activity, $parent, R.id.xxbj15)).
            setOnClickListener(this.urlClickListener);
        // Any Exception from csh is ignored, so the down_wb listener is still registered after it.
        try
        {
            st.llq(R.id.llq1).csh();
        }
        catch (Exception e)
        {}
        ((TextView)this.findViewById($activity, $parent, R.id.down_wb)).setOnClickListener(this.downloadClickListener);
// Runs only after every listener above has been set.
__layoutIsLoaded($activity, $parent);}
}
