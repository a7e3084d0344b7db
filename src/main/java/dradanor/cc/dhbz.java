/*
 * Screen with a tutorial entry and a download entry. Choosing the download item stores a request
 * path in url and clicks down_wb, whose listener checks the write-storage permission, opens a
 * progress dialog and, on a background Thread, parses the reply for zhuye.lzApi plus url as JSON.
 * A code of 200 yields downurl and name; the name must resolve inside the save folder, and an
 * existing file ends the flow. A second thread then polls the download's fields into the dialog
 * until it ends.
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
import i.app.DownloadThreads.DownloadThread;
import i.app.DownloadThreads.OnDownloadThreadsListener;
import i.app.iActivity;
import i.runlibrary.app.v.jdt;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.xt;
import i.runlibrary.app.zf;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import dradanor.skin.ydsjc;

public class dhbz extends iActivity {
	
    public TextView down_wb;
    
    
    /**
     * Self reference, used as the inflation context for the dialog layouts.
     */
    public final dhbz lei = this;
    public final dhbz 类 = this;
	
	public void onCreate(Bundle b){
		super.onCreate(b);
		
		// The layout must be set before wiring, since the listener setup looks views up by id in
		// it.
		setContentView(R.layout.dhbz);
		_$_viewAutomaticSettingEvent(this, null);
		
		xt.pm().ztl("#fffafafa", 1);
		
		
		// Kept so onDownloadItemClick can fire this view's click and reuse the download flow.
		down_wb = st.wb(R.id.down_wb).st;
		
		st.llq(R.id.llq1).zrwz("https://video.example/tutorial.mp4");
		
	}
	
	// 保留两位小数
	public String two(final double value)
	{
		
		String change;
		String sftwa = sj.zh().zstring(value);
		// With a dot, the text is split around it and the fraction is cut by zf.qc(sftwb,0,2); if
		// that cut is empty, null or "null" it becomes "00". Without a dot ".00" is appended, so
		// text "5" returns "5.00".
		if(zf.cz(sftwa,"."))
		{
			String sftwb = zf.qc(sftwa,".",null);
			String sftwc = zf.qc(sftwa,null,".");
			String sftwd = zf.qc(sftwb,0,2);
			if(zf.dy(sftwd,"")||zf.dy(sftwd,null)||zf.dy(sftwd,"null"))
			{
				sftwd = "00";
			}
			change = sftwc+"."+sftwd;
		}
		else
		{
			change = sftwa+".00";
		}
		return change;
	}
	
	
	private void onDownloadItemClick(View v) {
		// url is set before the click because the download thread reads it when building the
		// request address.
		url="https://files.example/download";
		down_wb.performClick();
	}
	
	public String url;
	
	private void onTutorialClick(View v) {
		
		String[] key = {"wz","bt"};
		String[] value = {"https://docs.example/tutorial","过度动画图文教程"};
		gj.tz(ydsjc.class,key,value);
	}
	
	private void onDownloadClick(View v) {
		final AlertDialog tc;
		xt.qxgl qxgl = xt.qxgl();
		// 未授予存储权限时先弹窗申请
		if(!qxgl.qx(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
			// Without the permission only this request dialog is shown and the method returns, so
			// the user has to tap the download button again afterwards.
			View qx_tc = View.inflate(lei,R.layout.qx_tc,null);
			 tc = st.tc(null,qx_tc);
			ColorDrawable de =new ColorDrawable();
			tc.getWindow().setBackgroundDrawable(de);
			
			wb wb7 = st.wb(qx_tc, R.id.wb3);
			wb wb8 = st.wb(qx_tc, R.id.wb4);
			
			wb7 .sj.dj(new View.OnClickListener(){public void onClick(View v){qxgl.qqqx(Manifest.permission.WRITE_EXTERNAL_STORAGE);tc.dismiss();}});
			wb8 .sj.dj(new View.OnClickListener(){public void onClick(View v){tc.dismiss();}});
			return;
		}
		View download = View.inflate(lei,R.layout.download,null);
		final AlertDialog dialog;
		wb wb2;
		wb wb3;
		wb wb4;
		final jdt jdt1;
		// Both folders hang off zhuye.path; savePath is also the base that inFolder checks the
		// final path against.
		final String temp = zhuye.path+"temp";
		final String savePath = zhuye.path+"save";
		dialog = st.tc(null,download);
		ColorDrawable de =new ColorDrawable();
		dialog.getWindow().setBackgroundDrawable(de);
		jdt1 = st.jdt(download,R.id.jdt1);
		wb2 = st.wb(download, R.id.wb2);
		wb3 = st.wb(download, R.id.wb3);
		wb4 = st.wb(download, R.id.wb4);
		
		// The listener given here ignores every status callback; progress is read by polling the
		// DownloadThread's fields instead.
		DownloadThreads xzglq =wl.xzglq(temp, savePath, new OnDownloadThreadsListener() {
				@Override
				public void resultStatus(int type, String code, Object msg, final DownloadThread dd) {
					
				}
			});
		
		
		gj.xc(new Thread(){
			@Override
			public void run() {
				final String url0 = zhuye.lzApi+url;
				final String back1 = wl.hq(url0, "utf-8");
				gj.jmxc(new Runnable(){
						@Override
						public void run() {
							try{
								zf.json ff = zf.json(back1);
								JSONObject ds = ff.json;
								Object code = ff.hq(ds,"code");
								// Only code 200 continues; any other code shows the response's msg
								// field and closes the dialog.
								if(zf.dy(code,200)){
									Object file = ff.hq(ds,"downurl");
									Object name = ff.hq(ds,"name");
									
									final String path = savePath+"/"+name;
									
									// name comes from the response, so a value such as "../x"
									// could point outside savePath; inFolder rejects that before
									// the existence check or any download.
									if(!inFolder(savePath, path)){
										dialog.dismiss();
										gj.ts("解析失败");
										return;
									}
									
									if(wj.cz(path)){
										gj.ts("文件已存在");
										dialog.dismiss();
										wj.dk(path);
										return;
									}
									
									gj.xc(new Thread(){
											@Override
											public void run() {
												final DownloadThread dd = xzglq.j(file,name);
												int xzzt;
												// 每100毫秒刷新一次下载进度
												while((xzzt=dd.xzzt)<3){
													gj.zt(100);
													gj.jmxc(new Runnable(){
															@Override
															public void run() {
																jdt1.sxz(dd.wjdx);
																jdt1.jdz(dd.yxz);
																wb2.zf(dd.xzbfb+"%");
																// Speed is divided by 1024 and sizes by 1048576, so
																// yxz 5242880 becomes 5.0 before two formats it.
																double sd_kb = (dd.xzsd/1024.0);
																double mbva = (double)dd.yxz/1048576;
																double mbvb = (double)dd.wjdx/1048576;
																wb3.zf(two(sd_kb)+"Kb/s");
																wb4.zf(two(mbva)+"MB/"+two(mbvb)+"MB");
															}
														});
													if(dd.xzzt==1){
														gj.sc("正在下载");
													}
													// Completion needs state 2 and a full byte count;
													// state 2 without it falls through to the failure
													// branch, which also tests the state read at the
													// loop head.
													if(dd.xzzt==2&&dd.yxz==dd.wjdx){
														gj.jmxc(new Runnable(){
																@Override
																public void run() {
																	
																	dialog.dismiss();
																	gj.ts("下载完成");
																	wj.dk(path);
																}
															});
														break;
													}
													if(dd.xzzt==-1||xzzt==2){
														gj.jmxc(new Runnable(){
																@Override
																public void run() {
																	dialog.dismiss();
																	gj.ts("下载失败");
																}
															});
														break;
													}
												}
												
											}
											
										});
									
									
									
									
									
								}else{
									Object msg = ff.hq(ds,"msg");
									dialog.dismiss();
									gj.ts(msg);
									return;
								}
							}catch(Throwable e){
								// Any failure while parsing, including an IOException from
								// inFolder, closes the dialog and reports a parse failure.
								gj.sc(e);
								dialog.dismiss();
								gj.ts("解析失败");
								return;
							}
						}
					});
					
			}
		});
		
		
	}
	
	

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View rootView){
		LinearLayout xxbj15 = (LinearLayout)findViewById(activity, rootView, R.id.xxbj15);
		xxbj15.setOnClickListener(downloadItemClickListener);
		// Errors from initializing llq1 are ignored so the remaining listeners still get wired.
		try {
			st.llq(R.id.llq1).csh();
		} catch (Exception e) {}
		
		LinearLayout xxbj13 = (LinearLayout)findViewById(activity, rootView, R.id.xxbj13);
		xxbj13.setOnClickListener(tutorialClickListener);
		

		((TextView)findViewById(activity, rootView, R.id.down_wb)).setOnClickListener(downloadClickListener);
		
		__layoutIsLoaded(activity, rootView);
	} 
	
	/**
	 * Both paths are canonicalized so ".." and links are resolved before comparing; appending the
	 * separator stops a sibling such as /d/save2 from matching /d/save, and the folder itself does
	 * not count as inside.
	 */
	private static boolean inFolder(String folder, String path) throws IOException {
		String base = new File(folder).getCanonicalPath();
		String target = new File(path).getCanonicalPath();
		return target.startsWith(base + File.separator);
	}
	
	/**
	 * Listener fields are initialized with the instance, before onCreate runs, so they are already
	 * set when _$_viewAutomaticSettingEvent attaches them.
	 */
	private View.OnClickListener downloadItemClickListener = new View.OnClickListener() {
			public void onClick(View v) {
				onDownloadItemClick(v);
			} 
		};
		
	private View.OnClickListener tutorialClickListener = new View.OnClickListener() {
			public void onClick(View v) {
				onTutorialClick(v);
			} 
		};
		
	private View.OnClickListener downloadClickListener = new View.OnClickListener() {
			public void onClick(View v) {
				onDownloadClick(v);
			} 
		};
}
