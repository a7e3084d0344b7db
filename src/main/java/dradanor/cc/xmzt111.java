/*
 * Screen with a page view, a link to another page, two share buttons and two download rows that
 * each fetch an archive into a folder under /storage/emulated/0. A download row stores its link
 * and folder in url and 储存路径, then clicks down_wb, whose listener runs onDownloadClick. With the
 * storage-write permission, onDownloadClick shows a progress dialog and resolves the link inside a
 * Thread given to gj.xc. It then runs wj.jy on a file already in the folder, or starts a download
 * whose fields a second thread polls to refresh the dialog until it succeeds or fails. Without the
 * permission, a second dialog offers to request it.
 */
package dradanor.cc;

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
import i.runlibrary.app.xt.qxgl;
import dradanor.skin.utils;
import dradanor.skin.web;

public class xmzt111 extends iActivity {
    /**
     * Holds the TextView that carries onDownloadClickListener. The two download handlers call
     * performClick on it, so it has to be assigned in onCreate before either row can be tapped.
     */
    public TextView down_wb;
    /**
     * Carries the link and target folder from the tapped download row into onDownloadClick. They
     * keep the last values set, and both are still null if down_wb is tapped before any row
     * handler has run.
     */
    public String url, 储存路径;
    /**
     * Each listener field only forwards the clicked view to a private handler;
     * _$_viewAutomaticSettingEvent attaches them to views found in the layout.
     */
    private View.OnClickListener openWebListener/*项事件_简单事件*/ = new View.OnClickListener() {
        @Override
        public void onClick(View widget/*参数_被单击的组件*/) {
            onOpenWeb(widget/*参数_被单击的组件*/);
        }
    };//项事件_简单事件 End
    private View.OnClickListener downloadFirstListener/*项事件_简单事件*/ = new View.OnClickListener() {
        @Override
        public void onClick(View widget/*参数_被单击的组件*/) {
            onDownloadFirst(widget/*参数_被单击的组件*/);
        }
    };//项事件_简单事件 End
    private View.OnClickListener downloadSecondListener/*项事件_简单事件*/ = new View.OnClickListener() {
        @Override
        public void onClick(View widget/*参数_被单击的组件*/) {
            onDownloadSecond(widget/*参数_被单击的组件*/);
        }
    };//项事件_简单事件 End
    private View.OnClickListener shareFirstListener/*项事件_简单事件*/ = new View.OnClickListener() {
        @Override
        public void onClick(View widget/*参数_被单击的组件*/) {
            onShareFirst(widget/*参数_被单击的组件*/);
        }
    };//项事件_简单事件 End
    private View.OnClickListener shareSecondListener/*项事件_简单事件*/ = new View.OnClickListener() {
        @Override
        public void onClick(View widget/*参数_被单击的组件*/) {
            onShareSecond(widget/*参数_被单击的组件*/);
        }
    };//项事件_简单事件 End
    /**
     * Attached to down_wb, so a direct tap and the performClick calls from both row handlers all
     * end in onDownloadClick.
     */
    private View.OnClickListener onDownloadClickListener/*项事件_简单事件*/ = new View.OnClickListener() {
        @Override
        public void onClick(View widget/*参数_被单击的组件*/) {
            onDownloadClick(widget/*参数_被单击的组件*/);
        }
    };//项事件_简单事件 End
     // 指示该界面代表的 Activity 实例 
    public final xmzt111 lei = this;
     // 别名 (指示该界面代表的 Activity 实例) 
    public final xmzt111 类 = this;

    /** Activity创建时触发。 */
    @Override
    public void onCreate(Bundle savedInstanceState)  {
        // Android requires super.onCreate before the Activity does any layout work of its own.
        super.onCreate(savedInstanceState);

        // The content view must exist before _$_viewAutomaticSettingEvent, because every listener
        // there is attached to a view looked up by id in this layout.
        setContentView(R.layout.xmzt111);

        _$_viewAutomaticSettingEvent();
        //_$_viewAutomaticSettingEvent 结束

        //执行"Window"的"状态栏_设置颜色"
        xt.pm().ztl("#fffafafa", 1);
        
        // Reads the same R.id.down_wb view that _$_viewAutomaticSettingEvent gave
        // onDownloadClickListener, which is what lets performClick reach onDownloadClick.
        down_wb = st.wb(R.id.down_wb).st;
        // The page address is given to llq1 here, after _$_viewAutomaticSettingEvent has already
        // made its csh call on the same view.
        st.llq(R.id.llq1).zrwz("http://dl.themeshop.example/jfP0eH");
    }

    /**
     * Turns a number into text with two places after the dot for the progress labels. If zf.qc on
     * 小数 with 0 and 2 compares equal to "", null or the text "null", the result is 整数 followed
     * by ".00", so no "null" reaches a label.
     */
    public String two(double 数值/*参数_数值*/)  {
        String 文本1;
        // The branches below either pad this text or rebuild it from 整数, a dot and the result of
        // zf.qc(小数, 0, 2).
        文本1 = sj.zh().zstring(数值/*参数_数值*/);
        if (zf.cz(文本1, ".")) {
            String 小数;
            小数 = zf.qc(文本1, ".", null);
            String 整数;
            整数 = zf.qc(文本1, null, ".");
            if (zf.dy(zf.qc(小数, 0, 2), "")) {
                文本1 = 整数 + ".00";
            } else if (zf.dy(zf.qc(小数, 0, 2), null)) {
                文本1 = 整数 + ".00";
            } else if (zf.dy(zf.qc(小数, 0, 2), "null")) {
                文本1 = 整数 + ".00";
            } else {
                // Callers pass speeds already divided by 1024.0 and sizes divided by 1048576.0, so
                // the input is usually a fraction.
                文本1 = 整数 + "." + zf.qc(小数, 0, 2);
            }
        } else {
            // A text with no dot gets ".00" appended as it is, so a value written as "7" becomes
            // "7.00".
            文本1 = 文本1 + ".00";
        }
        return 文本1;
    }

    /**
     * Accepts a name only if it is non-null and non-empty, contains no '/' or '\\', and is neither
     * "." nor "..". onDownloadClick appends the name to dir after one '/'. For example, "a.zip"
     * yields dir + "/a.zip", while "sub/x" or ".." is rejected and the dialog closes with "解析失败".
     */
    private static boolean isPlainFileName(String name) {
        return name != null && name.length() > 0
                && name.indexOf('/') < 0 && name.indexOf('\\') < 0
                && !name.equals(".") && !name.equals("..");
    }

    //项事件_简单事件
    /** 打开网页*/
    private void onOpenWeb(View widget/*参数_被单击的组件*/) {//项事件_简单事件 开始
        // One parameter name, "url", and one value at the same index 0 are passed together with
        // web.class to gj.tz. The two arrays are built to the same length.
        String[] 参数名/*数组*/; /*变量*/
        参数名/*数组*/ = new String[1];
        参数名/*数组*/[0] = "url";
        String[] 参数值/*数组*/; /*变量*/
        参数值/*数组*/ = new String[1];
        参数值/*数组*/[0] = "http://ht.themeshop.example/?id=27";
        gj.tz(web.class,/*指定要启动的 Activity 类*/
            参数名/*数组*/,/*字符串数组参数名*/
            参数值/*数组*/);//字符串数组参数值
    }//项事件_简单事件 结束
    //项事件_简单事件
    /** 首个分享按钮*/
    private void onShareFirst(View widget/*参数_被单击的组件*/) {//项事件_简单事件 开始
        // Hands a fixed share address to wl.fw; no field or view of this screen changes.
        wl.fw("https://zhuti.xiaomi.com/detail/share/e0ca0a23-c29e-43e3-aa61-01e7f2c947dc?miref=share&packId=977528e9-fb95-4dfe-a233-ff0ee01cac20");
    }//项事件_简单事件 结束
    //项事件_简单事件
    /** 次个分享按钮*/
    private void onShareSecond(View widget/*参数_被单击的组件*/) {//项事件_简单事件 开始
        // Same as the first share button, with a different fixed address.
        wl.fw("https://zhuti.xiaomi.com/detail/share/3dae7ae1-3452-45c0-8c76-b305572f1af9?miref=share&packId=6fe09d86-7d86-48b6-94c7-f62d3859cf7e");
    }//项事件_简单事件 结束
    //项事件_简单事件
    /** 首个下载按钮*/
    private void onDownloadFirst(View widget/*参数_被单击的组件*/) {//项事件_简单事件 开始
        // url and 储存路径 are set before performClick because onDownloadClick copies
        // both fields.
        url = "https://wwli.lanzoue.com/ihqaC2ver85i";
        // This folder has no trailing '/'; onDownloadClick inserts one before the file name.
        储存路径 = "/storage/emulated/0/MIUI/DIY";

        // performClick runs down_wb's listener at once, so onDownloadClick copies the url and 储存路径
        // just set.
        down_wb.performClick();
    }//项事件_简单事件 结束
    //项事件_简单事件
    /** 次个下载按钮*/
    private void onDownloadSecond(View widget/*参数_被单击的组件*/) {//项事件_简单事件 开始
        url = "https://wwli.lanzoue.com/ixwJB2q74sle";
        // This folder ends with '/'. With name "t.zip", apkPath becomes
        // "/storage/emulated/0//t.zip", with two slashes in a row.
        储存路径 = "/storage/emulated/0/";

        down_wb.performClick();
    }//项事件_简单事件 结束
    //项事件_简单事件
    /** 开始下载*/
    private void onDownloadClick(View widget/*参数_被单击的组件*/) {//项事件_简单事件 开始
        // Final because the listener on wb3 in the denied branch uses it later to request the
        // permission.
        final qxgl permissionManager = xt.qxgl();

        // The boolean from qx on WRITE_EXTERNAL_STORAGE chooses between the download dialog and
        // the permission dialog. When it is false, nothing is resolved or downloaded.
        if (permissionManager.qx("android.permission.WRITE_EXTERNAL_STORAGE")) {
            // This layout supplies jdt1, wb2, wb3 and wb4, which the polling loop refreshes. They
            // are final so the Runnables inside the threads can capture them.
            View 填充布局1 = View.inflate(lei, R.layout.download, null);

            final AlertDialog 对话框1 = st.tc(null, 填充布局1);

            // A ColorDrawable built without a color has color 0, which is transparent. Using it as
            // the window background leaves only the inflated layout's own background visible.
            ColorDrawable colorDrawable = new ColorDrawable(); 
            
            对话框1.getWindow().setBackgroundDrawable(colorDrawable); 
            
            final jdt 圆形进度条_jdt1 = st.jdt(填充布局1, R.id.jdt1);
            final wb 文本框_wb2 = st.wb(填充布局1, R.id.wb2);
            final wb 文本框_wb3 = st.wb(填充布局1,  R.id.wb3);
            final wb 文本框_wb4 = st.wb(填充布局1,  R.id.wb4);
            // 储存路径 and url are copied at tap time. dir builds apkPath, goes to wl.xzglq and is the
            // folder that wj.jy extracts into; link is what the thread resolves.
            final String dir = 储存路径, link = url;
            // wl.xzglq gets zhuye.path + "temp" and dir. Its listener body is empty, so progress
            // and results reach the dialog only through the polling loop further down.
            final DownloadThreads downloader = wl.xzglq(zhuye.path + "temp", dir, new DownloadThreads.OnDownloadThreadsListener() {
                    @Override
                    public void resultStatus(int 状态码/*参数_状态码*/, String 消息/*参数_消息*/, Object 结果/*参数_结果*/, DownloadThreads.DownloadThread 下载对象/*参数_下载对象*/) {
                    }
            });
            // Link resolution runs inside the Thread given to gj.xc, not in the click handler
            // itself. Its results come back through a Runnable given to gj.jmxc, and that Runnable
            // is where the dialog is touched.
            gj.xc(new Thread() {
                            public void run()  {
                                // A new utils is built from _APPINFO on each tap. 蓝奏云直链 and 蓝奏云文件名
                                // each receive the same link and return separate results.
                                final utils 工具类 = new utils(_APPINFO);
                                final String fileUrl = 工具类.蓝奏云直链(link);
                                final String name = 工具类.蓝奏云文件名(link);
                                gj.jmxc(new Runnable()/*执行指定代码*/ {
                                                public void run() {
                                                    // If either result compares equal to null, the
                                                    // dialog closes with "操作过快，请稍候再试！". isPlainFileName
                                                    // is reached only when both results are present.
                                                    if ((zf.dy(fileUrl, null) || zf.dy(name, null))) {
                                                        对话框1.dismiss();
                                                        gj.ts("操作过快，请稍候再试！");
                                                    } else if (!isPlainFileName(name)) {
                                                        对话框1.dismiss();
                                                        gj.ts("解析失败");
                                                    } else {
                                                        try {
                                                            // The empty append adds nothing, so apkPath is dir,
                                                            // then "/", then name. For dir "/d" and name "t.zip"
                                                            // this gives "/d/t.zip".
                                                            final String apkPath = new StringBuilder(dir).append(new StringBuilder("/").append(name).append("").toString()).toString();
                                                            // When wj.cz(apkPath) is true, no download starts.
                                                            // The dialog closes, wj.jy is run on the existing
                                                            // file into dir, and a result above 0 is shown as
                                                            // "解压成功".
                                                            if (wj.cz(apkPath)) {
                                                                对话框1.dismiss();
                                                                if (wj.jy(apkPath, dir, true) > 0) {
                                                                    gj.ts("解压成功");
                                                                } else {
                                                                    gj.ts("解压失败");
                                                                }
                                                            } else {
                                                                // Otherwise a second Thread given to gj.xc starts
                                                                // the transfer and polls it, so the waiting never
                                                                // happens inside the Runnable given to gj.jmxc.
                                                                gj.xc(new Thread() {
                                                                                public void run()  {
                                                                                    // downloader.j receives the resolved fileUrl and the
                                                                                    // checked name. The result is final so that each
                                                                                    // Runnable posted from the loop can read its fields.
                                                                                    final DownloadThreads.DownloadThread 异步任务_j = downloader.j(fileUrl, name);
                                                                                    // 循环条件每轮重新读取状态，循环在状态 >= 3 或 break 时结束
                                                                                    int 状态;
                                                                                    while ((状态 = 异步任务_j.xzzt) < 3) {
                                                                                        // Every pass calls gj.zt(100) and then posts one
                                                                                        // refresh Runnable, which reads the fields again
                                                                                        // when it runs.
                                                                                        gj.zt(100);
                                                                                        gj.jmxc(new Runnable()/*执行指定代码*/ {
                                                                                                    public void run() {
                                                                                                        // jdt1 is set from wjdx as the total and yxz as the
                                                                                                        // current count, with both read at the moment the
                                                                                                        // Runnable runs.
                                                                                                        圆形进度条_jdt1.sxz(异步任务_j.wjdx);
                                                                                                        圆形进度条_jdt1.jdz(异步任务_j.yxz);
                                                                                                        文本框_wb2.zf(异步任务_j.xzbfb + "%");
                                                                                                        double 速度bs;
                                                                                                        // Worked example: an xzsd of 51200 gives 50.0, which
                                                                                                        // two formats and the label shows with "Kb/s"
                                                                                                        // appended.
                                                                                                        速度bs = 异步任务_j.xzsd / 1024.0;
                                                                                                        double 已下载size;
                                                                                                        // 1048576.0 is 1024 × 1024, so a yxz of 3145728
                                                                                                        // gives 3.0. wb4 then shows the downloaded amount
                                                                                                        // over the total, with "MB" after each.
                                                                                                        已下载size = 异步任务_j.yxz / 1048576.0;
                                                                                                        double 文件size;
                                                                                                        文件size = 异步任务_j.wjdx / 1048576.0;
                                                                                                        文本框_wb3.zf(two(速度bs) + "Kb/s");
                                                                                                        文本框_wb4.zf(two(已下载size) + "MB/" + two(文件size) + "MB");
                                                                                                    }
                                                                                                });
                                                                                        // While xzzt stays 1, gj.sc receives "正在下载" on every
                                                                                        // pass.
                                                                                        if (异步任务_j.xzzt == 1) {
                                                                                            gj.sc("正在下载");
                                                                                        }
                                                                                        // Completion needs both xzzt == 2 and yxz equal to
                                                                                        // wjdx. A 2 with other byte counts is a failure
                                                                                        // below.
                                                                                        if (异步任务_j.xzzt == 2 && 异步任务_j.yxz == 异步任务_j.wjdx) {
                                                                                            // wj.jy runs in this polling thread before the
                                                                                            // Runnable is posted, and its outcome is captured in
                                                                                            // 解压成功 for that Runnable to read.
                                                                                            final boolean 解压成功 = wj.jy(apkPath, dir, true) > 0;
                                                                                            gj.jmxc(new Runnable()/*执行指定代码*/ {
                                                                                                        public void run() {
                                                                                                            // The archive was extracted into dir on the download
                                                                                                            // thread; the dialog closes, then "下载完成" and the result show.
                                                                                                            对话框1.dismiss();
                                                                                                            gj.ts("下载完成");
                                                                                                            if (解压成功) {
                                                                                                                gj.ts("解压成功");
                                                                                                            } else {
                                                                                                                gj.ts("解压失败");
                                                                                                            }
                                                                                                        }
                                                                                                    });
                                                                                            // This break is the exit on success.
                                                                                            break;
                                                                                        }
                                                                                        // xzzt == -1, or 2 with other byte counts, closes the dialog
                                                                                        // with "下载失败" and stops polling. Nothing retries the download.
                                                                                        if (异步任务_j.xzzt == -1 || 状态 == 2) {
                                                                                            gj.jmxc(new Runnable()/*执行指定代码*/ {
                                                                                                        public void run() {
                                                                                                            对话框1.dismiss();
                                                                                                            gj.ts("下载失败");
                                                                                                        }
                                                                                                    });
                                                                                            break;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            });
                                                            }
                                                        } catch (Throwable 异常2) {
                                                            // Any Throwable from building apkPath, from wj.cz,
                                                            // from wj.jy on an existing file, or from starting
                                                            // the second thread goes to gj.sc, and then the
                                                            // dialog closes with "解析失败". Throwables raised
                                                            // inside the second thread's run are not caught
                                                            // here.
                                                            gj.sc(异常2);
                                                            对话框1.dismiss();
                                                            gj.ts("解析失败");
                                                        }
                                                    } 
                                                }
                                            });
                            }
                        });//创建异步线程 End
        } else {
            // Without the permission, the qx_tc layout is shown instead. Its wb3 requests the
            // permission and its wb4 only closes the dialog.
            View 填充布局2 = View.inflate(lei, R.layout.qx_tc, null);

            final AlertDialog 对话框2 = st.tc(null, 填充布局2);

            ColorDrawable colorDrawable = new ColorDrawable(); 
            
            对话框2.getWindow().setBackgroundDrawable(colorDrawable); 
            
            final wb 文本框_wb3 = st.wb(填充布局2,  R.id.wb3);
            final wb 文本框_wb4 = st.wb(填充布局2,  R.id.wb4);
            文本框_wb3.sj.dj(new View.OnClickListener() {
                        public void onClick(View v) {
                            // The dialog closes right after the request is made. Nothing here
                            // starts the download once the permission is granted, so a row must be
                            // tapped again.
                            permissionManager.qqqx("android.permission.WRITE_EXTERNAL_STORAGE");
                            对话框2.dismiss();
                        }//end onclick event
                    });//点击事件 End
            文本框_wb4.sj.dj(new View.OnClickListener() {
                        public void onClick(View v) {
                            对话框2.dismiss();
                        }//end onclick event
                    });//点击事件 End
        }    
    }//项事件_简单事件 结束
     // 进入界面自动事件_开始 


    private void _$_viewAutomaticSettingEvent() {
        // The no-argument form passes this Activity and a null parent view.
        _$_viewAutomaticSettingEvent(this, null);
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public void _$_viewAutomaticSettingEvent(final Activity act, View parentView) {
        // tx8 opens the web page, xxbj2 and xxbj5 are the first and second download rows, and
        // xxbj8 and xxbj15 are the first and second share buttons.
        ImageView 图片框_tx8 = (ImageView) findViewById(act, parentView, R.id.tx8);
        图片框_tx8.setOnClickListener(openWebListener);
        LinearLayout 线性布局_xxbj2 = (LinearLayout) findViewById(act, parentView, R.id.xxbj2);
        线性布局_xxbj2.setOnClickListener(downloadFirstListener);
        LinearLayout 线性布局_xxbj5 = (LinearLayout) findViewById(act, parentView, R.id.xxbj5);
        线性布局_xxbj5.setOnClickListener(downloadSecondListener);
        LinearLayout 线性布局_xxbj8 = (LinearLayout) findViewById(act, parentView, R.id.xxbj8);
        线性布局_xxbj8.setOnClickListener(shareFirstListener);
        LinearLayout 线性布局_xxbj15 = (LinearLayout) findViewById(act, parentView, R.id.xxbj15);
        线性布局_xxbj15.setOnClickListener(shareSecondListener);
        // Any Exception from csh on llq1 is swallowed, so down_wb still gets its listener and
        // __layoutIsLoaded still runs.
        try {
            st.llq(R.id.llq1).csh();
        } catch (Exception e) {
            // 仅 ignore 忽略
        }

        TextView 文本框_down_wb = (TextView) findViewById(act, parentView, R.id.down_wb);
        文本框_down_wb.setOnClickListener(onDownloadClickListener);
        // Runs last, after every listener above has been attached.
        __layoutIsLoaded(act, parentView);
    }  
    // 进入界面自动事件_结束 

}
