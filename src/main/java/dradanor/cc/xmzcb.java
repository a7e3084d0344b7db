/*
 * Combines a video web view, a login reminder, two fixed download links, a tutorial link and a
 * storage-checked downloader. The link entries only set url and trigger down_wb, so each download
 * goes through onDownloadClick. There, zhuye.lzApi plus url is queried on a worker thread and the
 * JSON reply is handled through gj.jmxc. A second thread then downloads into zhuye.path plus
 * "save", polling the task state to update a progress dialog.
 */
package dradanor.cc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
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

import java.io.File;
import java.io.IOException;
import dradanor.skin.ts;
import dradanor.skin.ydsjc;

public class xmzcb extends iActivity
{
	private View.OnClickListener downloadClickListener = new View.OnClickListener(){
		public void onClick(View v){
			onDownloadClick(v);
		}
	};
	private View.OnClickListener shareClickListener = new View.OnClickListener(){
		public void onClick(View v){
			onShareClick(v);
		}
	};
	private View.OnClickListener linkTwoClickListener = new View.OnClickListener(){
		public void onClick(View v){
			onLinkTwoClick(v);
		}
	};
	private View.OnClickListener linkOneClickListener = new View.OnClickListener(){
		public void onClick(View v){
			onLinkOneClick(v);
		}
	};

	
	
	public TextView down_wb;
	public String url;
	
	
	@Override
	public void onCreate(Bundle state)
	{
		super.onCreate(state);
		setContentView(R.layout.xmzcb);
		
		this._$_viewAutomaticSettingEvent();
		
		//窗口设置
		xt.pm().ztl("#fffafafa",1);
		
		// down_wb is kept as a field so the link handlers can call performClick on it.
		down_wb=st.wb(R.id.down_wb).st;
		
		st.llq(R.id.llq1).zrwz("https://txmov2.a.kwimgs.com/upic/2024/04/10/13/BMjAyNDA0MTAxMzU4MjRfMzI0NTI3MjgzNF8xMjk0ODYyOTIyNDNfMV8z_b_Bbd85d2218c1c9a2d0f35db5040b296f0.mp4?tag=1-1712728864-std-1-dpwktrjdwn-6382ae4fb44951d3&clientCacheKey=3xzmucqgvbwu76m_b.mp4&tt=b&di=88cc45f&bp=12681&ali_redirect_ex_hot=66666800&ali_redirect_ex_beacon=1");
		
		// d.sl6 under zhuye.path is a marker file; while it is absent, the reminder shows on each
		// creation. The first button writes "1" into it, which stops the reminder. The second
		// opens ts without writing it, so the reminder returns next time.
		if(!wj.cz(zhuye.path+"d.sl6")){
			st.tc(null,"请登录账号！", "为了防止会员丢失，请立即注册并登录账号后使用。", "不在提示", "立即登录", new DialogInterface.OnClickListener(){
					public void onClick(DialogInterface _dialog, int _which) {
						wj.xrwb(zhuye.path+"d.sl6","1");
					}
				}, new DialogInterface.OnClickListener(){
					public void onClick(DialogInterface _dialog, int _which) {
						gj.tz(ts.class);
					}
				});
		}
			
		
	}
	
	/*
	 * 将double值转为字符串并保留两位小数，没有小数时补.00
	 */
	public String two(double s){
		// Keeps the first two characters after ".". For example, a formatted "3.14159" becomes
		// "3.14"; a value with no "." gets ".00" appended.
		String uu=sj.zh().zstring(s);
		if(zf.cz(uu,".")){
			String xs=zf.qc(uu,".",null);
			String zs=zf.qc(uu,null,".");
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
	
	private void onLinkTwoClick(View _widget) {
		// url must be set before performClick, because the download handler reads it when building
		// the API request.
		url="https://wwp.lanzoup.com/iWB5W0zms05g";
		down_wb.performClick();
	}
	private void onLinkOneClick(View _widget) {
		url="https://wwp.lanzoup.com/iAE4M0zmrryb";
		down_wb.performClick();
	}
	
	/*
	 * 按钮事件方法
	 */
	private void onShareClick(View _widget) {
		// Keys and values are paired by position, so "wz" carries the link and "bt" the title
		// passed to ydsjc.
		String[] ee={"wz","bt"};
		String[] d={"https://sharechain.qq.com/d1059239e937ec253fe4b3db294576d9","小米混搭主题图文教程"};
		gj.tz(ydsjc.class,ee,d);
	}
	
	/*
	 * 按钮事件方法
	 */
	private void onDownloadClick(View _widget) {
		//动态申请权限,需要先检查应用是否具有我需要的存储权限
		final xt.qxgl qxgl=xt.qxgl();
		// Without the permission, a prompt is shown and the method returns; the user must tap
		// again after granting it.
		if(!qxgl.qx("android.permission.WRITE_EXTERNAL_STORAGE")) {
			final View xy_qbv=View.inflate(lei, R.layout.qx_tc,null);
			final AlertDialog tc= st.tc(null,xy_qbv);
			//透明背景
			ColorDrawable dw=new ColorDrawable();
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
		// The listener is empty; progress comes from polling the DownloadThread fields instead.
		final DownloadThreads xzglq=wl.xzglq(zhuye.path+"temp",p,new DownloadThreads.OnDownloadThreadsListener(){
				public void resultStatus(int a,String b,Object c,DownloadThreads.DownloadThread d){
				}
			});
			
			// 开启线程执行解析任务
			gj.xc(new Thread(){
					public void run(){
						String xzjk=zhuye.lzApi+url;
						String back=wl.hq(xzjk,"utf-8");//发送请求并返回结果。
						gj.jmxc(new Runnable(){
								public void run(){
									try{
										zf.json j=zf.json(back);
										JSONObject jb=j.json;
										Object code=j.hq(jb,"code");
										// Only a code equal to 200 proceeds to read downurl and
										// name. Any other code shows the reply's msg. A reply that
										// fails to parse lands in the catch and shows a
										// parse-failure message.
										if(zf.dy(code,200)){
											Object file=j.hq(jb,"downurl");
											Object name=j.hq(jb,"name");
											final String apk=p+"/"+name;
											// A name whose canonical path escapes p, such as
											// "../x.apk", is refused. An existing file is opened
											// rather than downloaded again.
											if(!inFolder(p,apk)){
												tc.dismiss();
												gj.ts("解析失败");
											}else if(wj.cz(apk)){
												gj.ts("文件已存在");
												tc.dismiss();
												wj.dk(apk);
											}else{
												gj.xc(new Thread(){
														public void run(){
															final DownloadThreads.DownloadThread dd=xzglq.j(file,name);
															//获取下载标识
															int xz;
															// The loop polls every gj.zt(100) and ends on one of
															// two outcomes. State 2 with yxz equal to wjdx is
															// success and opens the file. State -1, or state 2
															// without all bytes, is failure.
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
																			// Speed is shown in units of 1024 and sizes in units
																			// of 1048576, so 2097152 bytes reads as 2.0 MB
																			// before formatting.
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
											}
										}else{
											Object msg=j.hq(jb,"msg");
											tc.dismiss();
											gj.ts(msg);
										}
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
 * Resolves both paths canonically and requires path to start with base plus the separator. Base
 * itself and sibling folders therefore fail, and an IOException also returns false.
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
	
private void _$_viewAutomaticSettingEvent(){_$_viewAutomaticSettingEvent(this,null);}
@Override
public void _$_viewAutomaticSettingEvent(final Activity context,View xy_v){
		final LinearLayout xxbj5=(LinearLayout)findViewById(context,xy_v,R.id.xxbj5);
		xxbj5.setOnClickListener(linkTwoClickListener);
		
		final LinearLayout xxbj7=(LinearLayout)findViewById(context,xy_v,R.id.xxbj7);
		xxbj7.setOnClickListener(linkOneClickListener);
		
		try{
			st.llq(R.id.llq1).csh();
		}catch(Exception e){}
		final LinearLayout xxbj13=(LinearLayout)findViewById(context,xy_v,R.id.xxbj13);
		xxbj13.setOnClickListener(shareClickListener);
		
		((TextView)findViewById(context,xy_v,R.id.down_wb)).setOnClickListener(downloadClickListener);
		
__layoutIsLoaded(context,xy_v);}
	
	
/**
 * lei gives anonymous listeners and threads a reference to this activity, used for View.inflate.
 */
public final  xmzcb lei=this;
public final  xmzcb 类=this;}
