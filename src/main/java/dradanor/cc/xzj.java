/*
 * Screen like a download page. A tap on the xxbj15 row opens a dialog whose llq1 view loads a
 * fixed page and whose xxbj3 row passes a share address to wl.fw. The down_wb handler checks
 * write-storage permission. It then asks utils, built from _APPINFO, for a file link and a name
 * for url, checks that the name stays inside the save folder, and starts a DownloadThreads job. A
 * polling thread refreshes the progress dialog until the job finishes or fails.
 */
package dradanor.cc;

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
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.xt;

import java.io.File;
import java.io.IOException;
import dradanor.skin.utils;

public class xzj extends iActivity {
	public final xzj lei = this;
	public final xzj 类 = this;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xzj);
		_$_viewAutomaticSettingEvent();
		
		// 透明状态栏（沉浸式状态栏）
		xt.pm().ztl("#fffafafa",1);
		
		// down_wb is assigned after the listeners are attached in _$_viewAutomaticSettingEvent.
		down_wb = st.wb(R.id.down_wb).st;
		st.llq(R.id.llq1).zrwz("http://dl.example/Xbj1mL");
	}
	
	/**
	 * Per the inline comments, keeps the integer text plus up to two fraction characters, falling
	 * back to ".00" when there is no point or the slice is empty, null or "null"; d1 is not
	 * rounded.
	 */
	public String two(double d1) {
		String r;
		String s,wz;
		s=sj.zh().zstring(d1);//小数转文本
		if (zf.cz(s, ".")) {//是否存在小数点
			wz=zf.qc(s, ".", null);
			r=zf.qc(s, null, ".");
			if (zf.dy(zf.qc(wz, 0, 2), "")) {//小数部分为空
				r=r+ ".00";
			} else if (zf.dy(zf.qc(wz, 0, 2), null)) {//有些数字是null.
				r=r+ ".00";
			} else if (zf.dy(zf.qc(wz, 0, 2), "null")) {//有些数字是null.
				r=r+ ".00";
			} else {
				r=r+ "."+ zf.qc(wz, 0, 2);
			}
		} else {
			r=s+ ".00";//转不带小数文本数字
		}

		return r;
	}
	
	private View.OnClickListener xxbj15ClickListener=new View.OnClickListener(){@Override public void onClick(View v){onXxbj15Click(v);}};
	private void onXxbj15Click(View v) {
		// 显示弹出框
		View tcLayoutRoot=View.inflate(lei, R.layout.xzzttc, null);//弹出框-加载布局
		final AlertDialog tc=st.tc(null, tcLayoutRoot);//弹出框-创建
		//透明背景
		ColorDrawable dw = new ColorDrawable();
		tc.getWindow().setBackgroundDrawable(dw);
		// 获取元素
		st.llq(tcLayoutRoot, R.id.llq1).zrwz("http://ht.example/?id=44");
		// The xxbj3 click listener belongs to this dialog's view tree, not to the activity layout.
		final xxbj xxbj=st.xxbj(tcLayoutRoot, R.id.xxbj3);
		xxbj.sj.dj(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				String 跳转网址="https://wwr.lanzoui.com/s/sampleuser";
				wl.fw(跳转网址);
			}
		});
	}
	public String url;
	
	public TextView down_wb;
	
	private View.OnClickListener downWbClickListener=new View.OnClickListener(){@Override public void onClick(View v){onDownWbClick(v);}};
	private void onDownWbClick(View v) {
		final xt.qxgl qxgl = xt.qxgl();
		//检查是否拥有储存写入权限
		boolean qx = qxgl.qx(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
		// When permission is missing, the request dialog is shown and the method returns; the
		// download does not start by itself after the user grants permission.
		if(!qx){
			//未获得权限
			// 显示弹出框
			View tcLayoutRoot1=View.inflate(lei, R.layout.qx_tc, null);//弹出框-加载布局
			final AlertDialog tc1=st.tc(null, tcLayoutRoot1);//弹出框-创建
			//透明背景
			ColorDrawable dw1 = new ColorDrawable();
			tc1.getWindow().setBackgroundDrawable(dw1);
			final wb wb31=st.wb(tcLayoutRoot1, R.id.wb3);
			final wb wb41=st.wb(tcLayoutRoot1, R.id.wb4);

			// 元素 标签3 被单击
			wb31.sj.dj(new View.OnClickListener(){
				@Override public void onClick(View v) {
					qxgl.qqqx(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
					tc1.dismiss();
				}
			});
			// 元素 标签4 被单击
			wb41.sj.dj(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					tc1.dismiss();
				}
			});
			return;
		}
		
		// 显示弹出框
		View downloadLayoutRoot=View.inflate(lei, R.layout.download, null);//弹出框-加载布局
		final AlertDialog download=st.tc(null, downloadLayoutRoot);//弹出框-创建
		//透明背景
		ColorDrawable dw2 = new ColorDrawable();
		download.getWindow().setBackgroundDrawable(dw2);
		// 获取元素
		final jdt jdt15=st.jdt(downloadLayoutRoot, R.id.jdt1);
		final wb wb5=st.wb(downloadLayoutRoot, R.id.wb2);
		final wb wb31=st.wb(downloadLayoutRoot, R.id.wb3);
		final wb wb41=st.wb(downloadLayoutRoot, R.id.wb4);
		// 创建下载管理器
		final String path1=zhuye.path+"save";
		final DownloadThreads xzglq=wl.xzglq(zhuye.path+"temp",path1,new DownloadThreads.OnDownloadThreadsListener(){
			@Override
			public void resultStatus(int status, String code, Object object, DownloadThreads.DownloadThread threads) {
			}
		});
		// 创建子线程
		gj.xc(new Thread() {
			public void run() {
				// Both utils lookups run on this worker thread with url; their results are then
				// checked by the Runnable handed to gj.jmxc.
				utils utils1=new utils(_APPINFO);
				final String file = utils1.蓝奏云直链(url);
				final String name = utils1.蓝奏云文件名(url);
				gj.jmxc(new Runnable() {
					public void run() {
						try {
							// A null link or name is reported as acting too fast, and nothing is
							// downloaded.
							if (zf.dy(file, null)||zf.dy(name, null)) {
								download.dismiss();
								gj.ts("操作过快，请稍候再试！");
								return;
							}
							// Stops names that would resolve outside path1, for example ones
							// containing "../".
							if (!isInDir(path1, name)) {
								download.dismiss();
								gj.ts("解析失败");
								return;
							}
							final String 文件=path1+"/"+name;
							// A file that already exists is opened through wj.dk instead of being
							// fetched again.
							if (wj.cz(文件)) {
								gj.ts("文件已存在");
								download.dismiss();
								wj.dk(文件);
								return;
							}
							// 开始下载
							gj.xc(new Thread() {
								public void run() {
									final DownloadThreads.DownloadThread dd=xzglq.j(file, name);
									// 状态每轮重新读取，循环在状态 >= 3 或下方的 return 处结束
									int xzzt;
									// Status 1 only logs a message; 2 and -1 end the loop through
									// the returns below, and 3 or above exits with no message.
									while ((xzzt = dd.xzzt) < 3) {
										gj.zt(100);
										gj.jmxc(new Runnable() {
											public void run() {
												//跟新输出
												jdt15.sxz(dd.wjdx);
												jdt15.jdz(dd.yxz);
												wb5.zf(dd.xzbfb+ "%");
												// Worked example: xzsd 20480 shows as 20.0 Kb/s, and
												// yxz 1048576 of wjdx 3145728 shows as 1.0 MB of 3.0
												// MB.
												double d1=dd.xzsd/1024.0;
												double d2=dd.yxz/1048576.0;
												double d3=dd.wjdx/1048576.0;
												wb31.zf(two(d1)+ "Kb/s");
												wb41.zf(two(d2)+"MB"+ "/"+ two(d3)+"MB");
											}
										});
										if (dd.xzzt == 1) {
											gj.sc("正在下载");
										}
										// Completion requires status 2 and the downloaded bytes
										// equal to the file size; dd.xzzt is re-read here.
										if (dd.xzzt == 2&& dd.yxz == dd.wjdx) {
											gj.jmxc(new Runnable() {
												public void run() {
													download.dismiss();
													gj.ts("下载完成");
													wj.dk(文件);
												}
											});
											return;
										}
										// Uses the loop-head copy xzzt, so status 2 with byte
										// counts that do not match counts as a failure.
										if (dd.xzzt == -1 || xzzt == 2) {
											gj.jmxc(new Runnable() {
												public void run() {
													download.dismiss();
													gj.ts("下载失败");
												}
											});
											return;
										}
									}
								}
							});
						} catch (Throwable e) {
							gj.sc(e);
							download.dismiss();
							gj.ts("解析失败");
						}
					}
				});
			}
		});
		
	}

	/**
	 * Resolves both paths canonically and requires the target to start with base plus a separator.
	 * Example: dir /d/save with name ../a gives /d/a, so the result is false, and with name f.apk
	 * it gives /d/save/f.apk, so the result is true.
	 */
	private static boolean isInDir(String dir, String name) throws IOException {
		String base = new File(dir).getCanonicalPath();
		String target = new File(dir, name).getCanonicalPath();
		return target.startsWith(base + File.separator);
	}

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(lei, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(final Activity activity, View contextView) {
		((LinearLayout) findViewById(activity, contextView, R.id.xxbj15)).setOnClickListener(xxbj15ClickListener);
		
		// An exception from the llq1 setup is ignored so that the down_wb listener still gets
		// attached.
		try {
			st.llq(R.id.llq1).csh();
		} catch (Exception e) {}

		((TextView) findViewById(activity, contextView, R.id.down_wb)).setOnClickListener(downWbClickListener);

  		__layoutIsLoaded(activity, contextView);
 
	}

}
