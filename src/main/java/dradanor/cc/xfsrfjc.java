/*
 * Hosts a page with a web view and a download text button. Tapping the button first checks the
 * storage permission. It then opens a transparent progress dialog and, on a worker thread, turns
 * the link in url into a direct link and a file name. The file downloads into zhuye.path plus
 * "save". Results from each worker thread go back through gj.jmxc before any view or dialog is
 * touched. The download thread polls the task state to drive the progress bar and labels.
 */
package dradanor.cc;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;

import i.app.DownloadThreads;
import i.app.iActivity;
import i.runlibrary.app.v.jdt;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.xt;
import dradanor.skin.utils;

public class xfsrfjc extends iActivity
{
	private View.OnClickListener downloadClickListener = new View.OnClickListener(){
		public void onClick(View v){
			onDownloadClick(v);
		}
	};
	
	public TextView down_wb;
	public String url;
	
	@Override
	public void onCreate(Bundle state)
	{
		super.onCreate(state);
		// The layout must be set before the binding call below, because that call looks views up
		// in it.
		setContentView(R.layout.xfsrfjc);
		
		this._$_viewAutomaticSettingEvent();
		
		//窗口设置
		xt.pm().ztl("#fffafafa",1);
		
		down_wb=st.wb(R.id.down_wb).st;
		
		st.llq(R.id.llq1).zrwz("http://dl.example/yTefXH");
		
	}
	
	/*
	 * 将double值转为字符串并保留两位小数，没有小数时补.00
	 */
	public String two(double s){
		// Splits the formatted number at "." into the fractional part xs and the whole part zs,
		// then keeps the first two characters of xs. If zstring gives "12.3456", the result is
		// "12.34"; a value with no "." gets ".00" appended.
		String uu=sj.zh().zstring(s);
		if(zf.cz(uu,".")){
			String xs=zf.qc(uu,".",null);
			String zs=zf.qc(uu,null,".");
			// The two-character slice is tested against empty, null and the text "null"; any of
			// these falls back to ".00".
			if(zf.dy(zf.qc(xs,0,2),"") || zf.dy(zf.qc(xs,0,2),null) || zf.dy(zf.qc(xs,0,2),"null")){
				zs=zs+".00";
			}else{
				zs=zs+"."+zf.qc(xs,0,2);
			}
			return zs;
		}else{
			return uu+".00";
		}
	}
	
	/*
	 * 按钮事件方法
	 */
	private void onDownloadClick(View _widget) {
		//动态申请权限,需要先检查应用是否具有我需要的存储权限
		final xt.qxgl qxgl=xt.qxgl();
		// Without the permission, a prompt dialog is shown and the method returns. The download
		// only starts on a later tap, once the permission has been granted.
		if(!qxgl.qx("android.permission.WRITE_EXTERNAL_STORAGE")) {
			final View xy_qbv=View.inflate(lei, R.layout.qx_tc,null);
			final AlertDialog tc= st.tc(null,xy_qbv);
			//透明背景
			ColorDrawable dw=new ColorDrawable();
			// new ColorDrawable() has color 0, so the dialog window background is fully
			// transparent and only the inflated layout shows.
			tc.getWindow().setBackgroundDrawable(dw);
			st.wb(xy_qbv,R.id.wb3).sj.dj(new View.OnClickListener(){
					public void onClick(View v){
						qxgl.qqqx("android.permission.WRITE_EXTERNAL_STORAGE");
						tc.dismiss();
					}
				});
			st.wb(xy_qbv,R.id.wb4).sj.dj(new View.OnClickListener(){
					public void onClick(View v){
						tc.dismiss();
					}
				});
			return;
		}
	
		final View xy_v= View.inflate(lei, R.layout.download,null);
		final AlertDialog tc= st.tc(null,xy_v);
		//透明背景
		ColorDrawable dw=new ColorDrawable();
		tc.getWindow().setBackgroundDrawable(dw);
		
		//获取控件
		final jdt jdt1= st.jdt(xy_v,R.id.jdt1);
		final wb wb2= st.wb(xy_v,R.id.wb2);
		final wb wb3= st.wb(xy_v,R.id.wb3);
		final wb wb4= st.wb(xy_v,R.id.wb4);
		//下载类
		final String p=zhuye.path+"save";
		// The listener is empty; progress is read instead by polling the DownloadThread fields in
		// the loop below.
		final DownloadThreads xzglq=wl.xzglq(zhuye.path+"temp",p,new DownloadThreads.OnDownloadThreadsListener(){
				public void resultStatus(int a,String b,Object c,DownloadThreads.DownloadThread d){
				}
			});
			
		// 创建解析类
		final utils lanzouUtils = new utils(_APPINFO);
			// 开启线程执行解析任务
			gj.xc(new Thread(){
					public void run(){
						// Both lookups run on this worker thread. If either result compares equal
						// to null in zf.dy, the dialog is closed and a retry message is shown.
						final String file=lanzouUtils.蓝奏云直链(url);
						final String name=lanzouUtils.蓝奏云文件名(url);
						//解析完成后，通知主线程处理结果。
						gj.jmxc(new Runnable(){
								public void run(){
									if(zf.dy(file,null) || zf.dy(name,null)){
										tc.dismiss();
										gj.ts("解析失败请重试");
										return;
									}try{
										final String apk=p+"/"+name;
										// inFolder rejects a name whose canonical path leaves p,
										// such as "../x.apk".
										if(!inFolder(p,apk)){
											tc.dismiss();
											gj.ts("解析失败");
											return;
										}
										// An existing file is opened with wj.dk instead of being
										// downloaded again.
										if(wj.cz(apk)){
											gj.ts("文件已存在");
											tc.dismiss();
											wj.dk(apk);
											return;
										}
										//开始下载
										gj.xc(new Thread(){
												public void run(){
													final DownloadThreads.DownloadThread dd=xzglq.j(file,name);
													//获取下载标识
													int xz;
													// Each pass reads the state into xz, waits via
													// gj.zt(100) and posts a UI refresh. State 2 with
													// yxz equal to wjdx counts as complete. State -1, or
													// state 2 with a byte-count mismatch, counts as
													// failed; both end the loop.
													while((xz=dd.xzzt)<3){
														gj.zt(100);
														//获取到进度消息后，通知主线程更新视图。
														gj.jmxc(new Runnable(){
																public void run(){
																	// 更新进度条
																	jdt1.sxz(dd.wjdx);
																	jdt1.jdz(dd.yxz);
																	//显示百分比
																	wb2.zf(dd.xzbfb + "%");
																	// Speed is divided by 1024 and sizes by 1048576
																	// (1024*1024). For example, a wjdx of 5242880
																	// becomes 5.0 MB before two() formats it.
																	double sd=dd.xzsd/1024d;
																	double yxz=dd.yxz/1048576d;
																	double wjdx=dd.wjdx/1048576d;
																	wb3.zf(two(sd)+"Kb/s");
																	wb4.zf(two(yxz)+"MB/"+two(wjdx)+"MB");
																}
															});
														//正在下载
														if(dd.xzzt==1){
															gj.sc("正在下载");
														}
														//下载完成
														if(dd.xzzt==2 && dd.yxz==dd.wjdx){
															gj.jmxc(new Runnable(){
																	public void run(){
																		tc.dismiss();
																		gj.ts("下载完成");
																		wj.dk(apk);
																	}
																});
															break;
														}//下载失败
														if(dd.xzzt==-1 || xz==2){
															gj.jmxc(new Runnable(){
																	public void run(){
																		tc.dismiss();
																		gj.ts("下载失败");
																	}
																});
															break;
														}	
													}
												}
											});
									}catch (Throwable e){
										gj.sc(e);
										tc.dismiss();
										gj.ts("解析失败");
									}
							}
						});
					}
				});

	}
	
	
/**
 * Compares canonical paths, so "." and ".." segments are resolved first. path must lie strictly
 * below base: base itself, or "/s/save2/x" against base "/s/save", returns false. An IOException
 * during resolution also returns false.
 */
private boolean inFolder(String base,String path){
	try{
		String b=new File(base).getCanonicalPath();
		String f=new File(path).getCanonicalPath();
		return f.startsWith(b+File.separator);
	}catch(IOException e){
		return false;
	}
}
	
/**
 * The no-argument form passes this activity and a null view to the binding method.
 */
private void _$_viewAutomaticSettingEvent(){_$_viewAutomaticSettingEvent(this,null);}
@Override
public void _$_viewAutomaticSettingEvent(final Activity context,View xy_v){
	
		// An exception from initialising the web view is swallowed so that the listener binding
		// below still runs.
		try{
			st.llq(R.id.llq1).csh();
		}catch(Exception e){}
		((TextView)findViewById(context,xy_v,R.id.down_wb)).setOnClickListener(downloadClickListener);
		
__layoutIsLoaded(context,xy_v);}
	
	
/**
 * lei lets anonymous listeners and threads refer to this activity, as in View.inflate(lei, ...).
 */
public final  xfsrfjc lei=this;
public final  xfsrfjc 类=this;}
