/*
 * Opens a page in the llq1 view and, from a tap on down_wb, downloads a file into a save folder
 * while a dialog shows progress. onUrlClick stores a link in the shared url field and then clicks
 * down_wb, so onDownloadClick reads the link only after it is set on that path. onDownloadClick
 * checks storage permission, then inside a Thread resolves a file link and name from url and hands
 * them to a Runnable. That Runnable checks the target path with inFolder and starts the transfer,
 * and a second Thread polls the transfer's fields into the dialog, formatted by two.
 */
package dradanor.cc;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;

import i.app.DownloadThreads;
import i.app.iActivity;
import i.runlibrary.app.v.jdt;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.xt;
import dradanor.skin.utils;

public class ztl extends iActivity {

/**
 * Only assigned in onUrlClick; a direct tap on down_wb uses whatever value it already holds, null
 * before the first onUrlClick.
 */
public String url;
public TextView down_wb;
private View.OnClickListener downloadClickListener = new View.OnClickListener() {
@Override
public void onClick(View v) {
		onDownloadClick(v);
		}
	};


private View.OnClickListener urlClickListener = new View.OnClickListener() {
@Override
public void onClick(View v) {
		onUrlClick(v);
		}
	};

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ztl);
		_$_viewAutomaticSettingEvent();
		
		xt.pm().ztl("#fffafafa", 1);
		
		down_wb = st.wb(R.id.down_wb).st;

		st.llq(R.id.llq1).zrwz("http://dl.appsite.example/14eD0O");
	}

		public final ztl lei = this;
		public final ztl 类 = this;
	
		// 保留两位小数
		public String two(double n) {
			// The result comes from s split around ".": zs + ".00" when the two-character slice of
			// xs equals empty, null or the text "null", otherwise zs plus that slice, and s +
			// ".00" when s has no ".".
			String s=sj.zh().zstring(n);
			String s2="";

			String dyq=".";
			if(zf.cz(s,dyq)){
				String xs=zf.qc(s,".",null);

				String zs=zf.qc(s,null,".");

				boolean tjq=zf.dy(zf.qc(xs, 0, 2), "");
				boolean tjw=zf.dy(zf.qc(xs, 0, 2), null);
				boolean tjc=zf.dy(zf.qc(xs, 0, 2), "null");

				if(tjq || tjw || tjc){
					s2=zs+".00";
				}else{
					s2=zs+"."+zf.qc(xs,0,2);
				}
			}else{
				s2=s+".00";
			}
			return s2;
		}

	
		private void onUrlClick(android.view.View v) {
			url="https://wwp.lanzoup.com/iX5UG0y0kxgj";
			down_wb.performClick();
		}

		private void onDownloadClick(android.view.View v) {

			xt.qxgl qxgl=xt.qxgl();

			boolean qx=qxgl.qx("android.permission.WRITE_EXTERNAL_STORAGE");

			// Without the permission the method stops after showing the request dialog; the
			// download starts only on a later tap, once qx returns true.
			if(!qx){
				// 未授予存储权限时先弹窗申请
				View tc2=View.inflate(lei,R.layout.qx_tc,null);
				
				AlertDialog tc=st.tc(null,tc2);

				ColorDrawable xsq=new ColorDrawable();
				tc.getWindow().setBackgroundDrawable(xsq);
				
				wb wb3=st.wb(tc2, R.id.wb3);

				wb wb4=st.wb(tc2, R.id.wb4);

				wb3.sj.dj(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						qxgl.qqqx("android.permission.WRITE_EXTERNAL_STORAGE");
						tc.dismiss();
					}
				});

				wb4.sj.dj(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						tc.dismiss();
					}
				});
				return;
			}
			
			View tc2=View.inflate(lei,R.layout.download,null);

			AlertDialog tc=st.tc(null,tc2);

			ColorDrawable xsq=new ColorDrawable();
			tc.getWindow().setBackgroundDrawable(xsq);

			jdt jdt=st.jdt(tc2,R.id.jdt1);

			wb wb2=st.wb(tc2, R.id.wb2);
			wb wb3=st.wb(tc2, R.id.wb3);
			wb wb4=st.wb(tc2, R.id.wb4);

			// zhuye.path is joined with no separator, so it must end in one for temp and save to
			// be folders under it.
			String cache=zhuye.path + "temp";

			String save=zhuye.path + "save";

			DownloadThreads xzglq=wl.xzglq(cache,save,new DownloadThreads.OnDownloadThreadsListener()
			{
				@Override
				public void resultStatus(int action, String msg, Object dxmc, DownloadThreads.DownloadThread downloadThread)
				{
				}
			});

			// file and name are fetched inside this Thread's run and then used in the Runnable
			// passed to gj.jmxc; each exit path in that Runnable dismisses tc.
			gj.xc(new Thread(){public void run() {
				utils iHttp=new utils(_APPINFO);
				
				String file=iHttp.蓝奏云直链(url);
				String name=iHttp.蓝奏云文件名(url);

				gj.jmxc(new Runnable(){
					@Override
					public void run() {
						try{
							if(zf.dy(file,null) || zf.dy(name,null)){
								tc.dismiss();
								gj.ts("操作过快，请稍候再试！");
								return;
							}else{
								String saveUrl=save + "/" + name;

								// Rejects a name that resolves outside save, such as one
								// containing "../"; an IOException thrown by inFolder lands in the
								// catch below.
								if(!inFolder(save, saveUrl)){
									tc.dismiss();
									gj.ts("解析失败");
									return;
								}
		
								if(wj.cz(saveUrl)){
									gj.ts("文件已存在");
									tc.dismiss();
									wj.dk(saveUrl);
									return;
								}else{
									gj.xc(new Thread(){public void run() {
										DownloadThreads.DownloadThread dd=xzglq.j(file, name);

										// 每100毫秒刷新一次进度，直到下载完成或失败
										int xzzt;
										while((xzzt=dd.xzzt)<3){
											gj.zt(100);

											gj.jmxc(new Runnable(){
												@Override
												public void run(){
													jdt.sxz(dd.wjdx);

													jdt.jdz(dd.yxz);

													wb2.zf(dd.xzbfb + "%");

													// xzsd is divided by 1024 for the Kb/s text, and yxz
													// and wjdx by 1048576 (1024 × 1024) for MB; yxz =
													// 5242880, for example, gives b = 5.0 before two
													// formats it.
													double a=dd.xzsd/1024.0;

													double b=dd.yxz/1048576.0;

													double c=dd.wjdx/1048576.0;

													wb3.zf(two(a)+"Kb/s");

													wb4.zf(two(b)+"MB/"+two(c)+"MB");
												}
											});

											//如果正在下载
											if(dd.xzzt == 1){
												gj.sc("正在下载");
											}

											//如果下载完毕
											if(dd.xzzt == 2 && dd.yxz == dd.wjdx){
												gj.jmxc(new Runnable(){
													@Override
													public void run(){
														tc.dismiss();
														gj.ts("下载完成");
														wj.dk(saveUrl);
													}
												});
												break;
											}

											//如果下载失败
											if(dd.xzzt == -1 || xzzt == 2){
												gj.jmxc(new Runnable(){
													@Override
													public void run() {
														tc.dismiss();
														gj.ts("下载失败");
													}
												});
												break;
											}
										}
									}});
								}
							}
						}
						catch(Throwable e){
							gj.sc(e);
							tc.dismiss();
							gj.ts("解析失败");
						}
					}
				});
			}});
		}

		// 判断文件路径是否位于指定目录内
		private boolean inFolder(String base, String path) throws IOException {
			// Canonical paths resolve ".." before the compare, and the appended separator stops
			// base /x/save from accepting /x/save2/f.
			String b = new File(base).getCanonicalPath();
			String p = new File(path).getCanonicalPath();
			return p.startsWith(b.endsWith(File.separator) ? b : b + File.separator);
		}

		////自动获取控件事件
	
		private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(lei,null);
		
		}
		
		
		@Override
		public void _$_viewAutomaticSettingEvent(Activity activity,View view) {
		LinearLayout  xxbj15 = (LinearLayout) findViewById(activity,view,R.id.xxbj15);

		xxbj15.setOnClickListener(urlClickListener);
		
		// An exception from csh is swallowed, so down_wb still gets its listener and
		// __layoutIsLoaded still runs.
		try{
		st.llq(R.id.llq1).csh();
		}catch(Exception e){}

		TextView	down_wb = (TextView) findViewById(activity,view,R.id.down_wb);

		down_wb.setOnClickListener(downloadClickListener);

		__layoutIsLoaded(activity,view);
		
		}
	}
