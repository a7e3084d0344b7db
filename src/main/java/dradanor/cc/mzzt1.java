/*
 * Shows a web page and a download button; tapping the button first checks write permission, then
 * resolves a direct link and a file name from the url field on a worker thread. If a file with
 * that name is already in the save folder it is opened; otherwise a second thread starts the
 * download and polls its status. Each polling pass posts progress text and bar updates through
 * gj.jmxc, until a completion or failure branch closes the dialog. Click listeners are fields
 * attached by the setup method, which onCreate calls right after setContentView.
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
import dradanor.skin.utils;

public class mzzt1 extends iActivity {
	
	/**
	 * Link handed to both lookups in the download handler; it is read on a worker thread, and both
	 * lookups must give non-null results before a download can start.
	 */
	public String url;
	public String 储存路径;
	
	/**
	 * Listener objects exist from construction so the setup method can attach them; each one only
	 * forwards the tapped view to its private handler.
	 */
	private View.OnClickListener downWbClickListener=new View.OnClickListener(){@Override public void onClick(View v){mzzt1.this.onDownWbClick(v);} };
	private View.OnClickListener xxbj5ClickListener=new View.OnClickListener(){@Override public void onClick(View v){mzzt1.this.onXxbj5Click(v);} };
	public TextView down_wb;
	
	/**
	 * Final aliases of the activity, used as the Context when dialog layouts are inflated.
	 */
	public final dradanor.cc.mzzt1 lei=this;
	public final dradanor.cc.mzzt1 类=this;
	
	

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setContentView(R.layout.mzzt1);
		// Must follow setContentView, because it looks up xxbj5 and down_wb in the loaded layout
		// to attach the listeners; it also runs the web view's csh before the page load below.
		_$_viewAutomaticSettingEvent();
		
		//设置状态栏颜色
		xt.pm().ztl("#fffafafa",1);
		//初始化控件
		down_wb = st.wb(R.id.down_wb).st;
		
		st.llq(R.id.llq1).zrwz("http://dl.appsite.example/DWnD00");
	}
	
	//把数字格式化为保留两位小数的文本
	public String two(double Input) {
		// The result is the text before the dot, a dot and a slice of at most two characters after
		// it, so a value such as 3.14159 shows as 3.14 by cutting, not rounding; text with no dot,
		// or a slice that comes back empty, null or the word null, gets .00 instead, so 5 shows as
		// 5.00.
		String str = sj.zh().zstring(Input);
		if (zf.cz(str,".")) {
			String xs = zf.qc(str,".",null);
			String zs = zf.qc(str,null,".");
			if (!(zf.dy(zf.qc(xs,0,2),"")||zf.dy(zf.qc(xs,0,2),null)||zf.dy(zf.qc(xs,0,2),"null"))) {
				return zs + "." + zf.qc(xs,0,2);
			} else {
				return zs + ".00";
			}
		} else {
			return str + ".00";
		}
	}

	//只保留文件名部分，去掉其中的目录
	private static String fileNameOf(String name) {
		// A null name stays null, which the download handler treats as a failed lookup.
		if (name == null) {
			return null;
		}
		// File.getName keeps only the last path segment, so sub/dir/app.apk becomes app.apk and
		// the saved path stays inside the save folder; an empty result, . or .. gives null.
		String n = new java.io.File(name).getName();
		if (n.length() == 0 || n.equals(".") || n.equals("..")) {
			return null;
		}
		return n;
	}

	private void onXxbj5Click(View _viewx) {
		// A ColorDrawable built with no color is transparent, so setting it as the window
		// background removes the dialog's own frame.
		View _v=View.inflate(lei, R.layout.xzzttc, null);
		AlertDialog _tcdg =st.tc(null,_v) ;
		ColorDrawable _colorDrawable = new ColorDrawable(); 
		_tcdg.getWindow().setBackgroundDrawable(_colorDrawable);
		
		st.llq(_v,R.id.llq1).zrwz("http://ht.appsite.example/?id=42");
		// Tapping xxbj3 hands a fixed share link to wl.fw and leaves the dialog open.
		st.xxbj(_v,R.id.xxbj3).sj.dj(new View.OnClickListener(){
				@Override
				public void onClick(View _viewx) {
					wl.fw("https://wwr.lanzoui.com/s/appsite");
				}
			});
	}

	private void onDownWbClick(View _viewx) {
		final xt.qxgl qxgls=xt.qxgl();
		/*这个方法
		判断是否有权限
		有权限true，成功
		没权限false，失败
		*/
		if (!qxgls.qx(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
			// Without write permission no download starts: wb3 asks for the permission and wb4
			// only closes, and in both cases the user must tap the download button again
			// afterwards.
			View _v=View.inflate(lei, R.layout.qx_tc, null);
			//加载一个布局文件的意思，并且将其改成一个View（视图）（控件）
			AlertDialog _tcdg =st.tc(null,_v) ;
			//通过View（视图）（控件）创建一个自定义对话框
			ColorDrawable _colorDrawable = new ColorDrawable(); 
			//创建一个空白的颜色
			_tcdg.getWindow().setBackgroundDrawable(_colorDrawable);
			//把这个空白颜色设置到自定义对话框的背景中，这样就相当于清除了自定义对话框自带的背景
			
			wb qx_wb3 = st.wb(_v,R.id.wb3), qx_wb4 = st.wb(_v,R.id.wb4);
			
			qx_wb3.sj.dj(new View.OnClickListener(){
					@Override
					public void onClick(View _viewx) {
						//申请存储权限
						qxgls.qqqx(Manifest.permission.WRITE_EXTERNAL_STORAGE);
						_tcdg.dismiss();
					}
				});
			//点击事件
			qx_wb4.sj.dj(new View.OnClickListener(){
					@Override
					public void onClick(View _viewx) {
						_tcdg.dismiss();
					}
				});
		} else {
			View _v=View.inflate(lei, R.layout.download, null);
			//加载一个布局文件的意思，并且将其改成一个View（视图）（控件）
			AlertDialog _tcdg =st.tc(null,_v) ;
			//通过View（视图）（控件）创建一个自定义对话框
			ColorDrawable _colorDrawable = new ColorDrawable(); 
			//创建一个空白的颜色
			_tcdg.getWindow().setBackgroundDrawable(_colorDrawable);
			//把这个空白颜色设置到自定义对话框的背景中，这样就相当于清除了自定义对话框自带的背景
			
			jdt jdt1 = st.jdt(_v,R.id.jdt1);
			wb wb2 = st.wb(_v,R.id.wb2);
			wb wb3 = st.wb(_v,R.id.wb3), wb4 = st.wb(_v,R.id.wb4);
			
			// The same save folder is given to the downloader and used to build the path checked
			// for an existing copy.
			final String savePath = zhuye.path + "save";
			// The listener is left empty because progress and outcome are read by polling the
			// DownloadThread fields instead.
			final DownloadThreads xzglq = wl.xzglq(zhuye.path + "temp", savePath, new DownloadThreads.OnDownloadThreadsListener(){
				@Override
				public void resultStatus(int code, String msg, Object resp, final DownloadThreads.DownloadThread dd) {
					//不处理状态回调，进度由下面的线程轮询
				}
			});
			
			// Both lookups run off the main thread, and their results are handed together to one
			// posted block, so the dialog is only touched there.
			gj.xc(new Thread(){
					public void run(){
				//解析蓝奏云直链和文件名
				final utils tool = new utils(_APPINFO);
				final String file=tool.蓝奏云直链(url);
				final String name=fileNameOf(tool.蓝奏云文件名(url));
				//在主线程执行代码
				gj.jmxc(new Runnable(){
						@Override
						public void run(){
					// A Throwable from the existence check, the file open or starting the poll
					// thread is caught here; the dialog closes and a parse-failure message is
					// shown.
					try {
						// Either lookup returning null ends the attempt with a retry message, and
						// no download thread is created.
						if (zf.dy(file,null)||zf.dy(name,null)) {
							//关闭对话框
							_tcdg.dismiss();
							gj.ts("操作过快，请稍候再试！");
						} else {
							final String apk=savePath + "/" + name;
							//判断是否存在文件
							if (wj.cz(apk)) {
								//显示Toast
								gj.ts("文件已存在");
								//关闭对话框
								_tcdg.dismiss();
								//打开文件
								wj.dk(apk);
							} else {
								//开启线程，独立执行"{}"内的代码
								gj.xc(new Thread(){
										public void run(){
										// Polling rules: a status below 3 keeps looping, 1 only
										// logs, 2 with downloaded bytes equal to the total counts
										// as success, and -1, or a 2 whose sizes differ, counts as
										// failure.
										final DownloadThreads.DownloadThread dd=xzglq.j(file,name);
										//一直轮询，直到下载完成或失败时跳出
										int xzzt;
										// Each pass posts its refresh before the exit checks, so
										// the last sizes are drawn before the closing message
										// appears.
										while ((xzzt = dd.xzzt) < 3) {
											//睡眠
											gj.zt(100);
											//在主线程执行代码
											gj.jmxc(new Runnable(){
													@Override
													public void run(){
														//更新进度条和文字
														jdt1.sxz(dd.wjdx);
														jdt1.jdz(dd.yxz);
														wb2.zf(dd.xzbfb+"%");
														//换算为KB/s和MB
														double sdkb=((double)dd.xzsd/1024);
														// Speed is divided by 1024 and sizes by 1024*1024,
														// so xzsd 2048 shows 2.00Kb/s and yxz 5242880 of
														// wjdx 10485760 shows 5.00MB/10.00MB.
														double yxzmb=((double)dd.yxz/(1024*1024));
														double wjdxmb=((double)dd.wjdx/(1024*1024));
														wb3.zf(two(sdkb)+"Kb/s");
														wb4.zf(two(yxzmb) + "MB/" + two(wjdxmb) + "MB");
													}
												});
											if (dd.xzzt==1) {
												//输出日志
												gj.sc("正在下载");
											}
											if (dd.xzzt==2&&dd.yxz==dd.wjdx) {
												//在主线程执行代码
												gj.jmxc(new Runnable(){
														@Override
														public void run(){
															//关闭对话框
															_tcdg.dismiss();
															//显示Toast
															gj.ts("下载完成");
															//打开文件
															wj.dk(apk);
														}
													});
												// Leaving the loop here stops further refreshes once
												// the dialog has been closed.
												break ;
											}
											if (dd.xzzt==-1||xzzt==2) {
												//在主线程执行代码
												gj.jmxc(new Runnable(){
														@Override
														public void run(){
															//关闭对话框
															_tcdg.dismiss();
															//显示Toast
															gj.ts("下载失败");
														}
													});
												break ;
											}
										}
										
									}
								});
								
							}
							
						}
						
					} catch( Throwable e) {
						//出错时输出日志并提示
						gj.sc(e);
						//关闭对话框
						_tcdg.dismiss();
						//显示Toast
						gj.ts("解析失败");
					}
							}
						});
						
					}
				});
				
			
			}
	}
	
	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(this,null);
	}
	
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity,View __view){
		((LinearLayout)findViewById(activity,__view,R.id.xxbj5)).setOnClickListener(xxbj5ClickListener);
		// Any exception from csh is swallowed so the down_wb wiring below still runs.
		try{st.llq(R.id.llq1).csh();}catch(Exception e){}
		
		// This local shadows the down_wb field, which onCreate fills in separately.
		TextView down_wb = (TextView)findViewById(activity,__view,R.id.down_wb);
		down_wb.setOnClickListener(downWbClickListener);
		__layoutIsLoaded(activity,__view);
	}
}
