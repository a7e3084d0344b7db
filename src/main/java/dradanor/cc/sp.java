/*
 * Shows a screen that plays one network video and offers a file download with a progress dialog.
 * Tapping the xxbj15 row stores a link in url and simulates a tap on down_wb, which leads to
 * onDownloadClick. That method checks the storage permission, then requests a JSON reply from
 * zhuye.lzApi plus url and reads code, downurl and name from it. Unless the target file already
 * exists, it starts a DownloadThread and polls that thread's fields every 100 ms to update the
 * dialog, using two to format the speed and size figures.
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
import i.runlibrary.app.xt.qxgl;
import i.runlibrary.app.zf.json;

import org.json.JSONObject;

import java.io.File;
import dradanor.skin.ydsjc;

public class sp extends iActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sp);
			_$_viewAutomaticSettingEvent();
		/**初始化状态栏**/
		xt.pm().ztl("#fffafafa", 1);

		// Assigned after the listener wiring in onCreate. This works because onLanzouClick reads
		// it only on a later click.
		down_wb = st.wb(R.id.down_wb).st;

			/**----------视频播放器部分----------**/
		//加载网络视频地址
		st.llq(R.id.llq1).zrwz("http://hwmov.a.kwimgs.com/upic/2023/10/31/19/BMjAyMzEwMzExOTA3MDRfMzI0NTI3MjgzNF8xMTYxNzY3NTE3MjlfMV8z_b_B0c6909a87ed96cedb0a79b9dfe8b80be.mp4?tag=1-1698751150-std-0-egxbmwtp7f-8520c7c121c91f14&clientCacheKey=3xb45ne35ab7qbq_b.mp4&tt=b&di=7cdc29a0&bp=11731");
	}
	/**保留两位小数**/
	public String two(double zz) {
		// Three outcomes. When zf.cz(x, ".") is false, ".00" is appended to x. When the piece
		// zf.qc(z, 0, 2) equals "", null or the literal text "null", the result is x2 + ".00".
		// Otherwise it is x2, a point and that piece. The polling loop in onDownloadClick passes
		// every KB/s and MB figure through here.
		String x = sj.zh().zstring(zz);
		
		if (zf.cz(x, ".")) {
			String z = zf.qc(x, ".", null);
			
			String x2 = zf.qc(x, null, ".");
			
			if (zf.dy(zf.qc(z, 0, 2), "") || zf.dy(zf.qc(z, 0, 2), null) || zf.dy(zf.qc(z, 0, 2), "null")) {
			
				return x2 + ".00";
			} else {
				return x2 + "." + zf.qc(z, 0, 2);
				
			}
			
		} else {
			
			return x + ".00";
		
		}
		
	}
	
	

	//动作：视图的点击事件//
	private View.OnClickListener xxbj15ClickListener = new View.OnClickListener() { /* 视图的点击事件 */
			// Attached to the xxbj15 row in _$_viewAutomaticSettingEvent.
			@Override
			public void onClick(View v) { 
				onLanzouClick(v);
	        }
	 };
	
	private View.OnClickListener xxbj13ClickListener = new View.OnClickListener() { /* 视图的点击事件 */
			@Override
			public void onClick(View v) { 
				onNoticeClick(v);
	        }
	 };
	
	/**
	 * Attached to down_wb, so both a real tap and the performClick in onLanzouClick reach
	 * onDownloadClick.
	 */
	private View.OnClickListener downWbClickListener = new View.OnClickListener() { /* 视图的点击事件 */
			@Override
			public void onClick(View v) { 
				onDownloadClick(v);
	        }
	 };
	
	
	/**
	 * Written by onLanzouClick and read in the request thread of onDownloadClick, where it is
	 * appended to zhuye.lzApi. While it is still null, Java string concatenation appends the text
	 * "null" instead.
	 */
	public String url;
	
	/**
	 * The link must be stored before the click. performClick calls the down_wb listener directly,
	 * so onDownloadClick runs before this method returns.
	 */
	private void onLanzouClick(View v) {
	
		url = "https://wwp.lanzoup.com/i2QOY0y0u5oj";
		
		down_wb.performClick();
	}
	
	private void onNoticeClick(View v) {
		
		// sj and sh hold two entries each and are passed to gj.tz with ydsjc.class. Inside this
		// method the local sj hides the sj that two uses.
		String[] sj = { "wz", "bt" };
		String[] sh = { "https://sharechain.qq.com/d8b293e634bc24d02c3c7ddadab03d68", "锁屏图文教程" };
		
		gj.tz(ydsjc.class, sj, sh);
	}
	
	
	
	
	/**
	 * Both fields hold this activity. onDownloadClick passes lei to View.inflate as the context.
	 */
	public final sp lei = this;
	public final sp 类 = this;
	
	public TextView down_wb;
	
	private void onDownloadClick(View v) {
		
		// Declared final because the wb3 handler inside the anonymous listener below calls qqqx on
		// it.
		final qxgl qxgl = xt.qxgl();// 创建权限管理器
		
		// Without the permission, the qx_tc dialog is shown and no download starts. Its wb3 button
		// calls qqqx and then closes; wb4 only closes. Neither retries, so the user taps down_wb
		// again after granting.
		if (!qxgl.qx(Manifest.permission.WRITE_EXTERNAL_STORAGE)/*(读写手机存储)*/) { // 判断权限是否开启
		
			final View inflate = View.inflate(lei, R.layout.qx_tc, null);// 加载布局
			
			final AlertDialog tc = st.tc(null, inflate); // 第一个参数设置动画/风格
			
			ColorDrawable drawable = new ColorDrawable(); // 创建透明背景色 
			tc.getWindow().setBackgroundDrawable(drawable);// 设置背景色为透明 
			
			final wb tv1 = st.wb(inflate, R.id.wb3);
			final wb tv2 = st.wb(inflate, R.id.wb4);
			
			tv1.sj.dj(new View.OnClickListener() { /* 视图的点击事件 */

					@Override
					public void onClick(View v) {
						
						qxgl.qqqx(Manifest.permission.WRITE_EXTERNAL_STORAGE); // 申请读写手机存储卡权限(权限申请后，需要在AndroidManifest.xml中声明)
						
						tc.dismiss();
					}
			});
			
			tv2.sj.dj(new View.OnClickListener() { /* 视图的点击事件 */

					@Override
					public void onClick(View v) {
						
						tc.dismiss();
				}
			});

		} else {
			// jdt1 receives t.wjdx and t.yxz, wb2 receives t.xzbfb with a percent sign, wb3 the
			// KB/s figure and wb4 the MB pair, all from the polling loop below.
			final View inflate = View.inflate(lei, R.layout.download, null);// 加载布局
			
			final AlertDialog tc = st.tc(null, inflate); // 第一个参数设置动画/风格
			
			ColorDrawable drawable = new ColorDrawable(); // 创建透明背景色 
			tc.getWindow().setBackgroundDrawable(drawable);// 设置背景色为透明 
			
			final jdt jdt1 = st.jdt(inflate, R.id.jdt1);
			
			final wb wb2 = st.wb(inflate, R.id.wb2);
				final wb wb3 = st.wb(inflate, R.id.wb3);
					final wb wb4 = st.wb(inflate, R.id.wb4);
			
			// zhuye.path is joined without a separator, so the save and temp directories depend on
			// how it ends. _path below adds "/" between savePath and the file name.
			final String savePath = zhuye.path + "save";
		
			// resultStatus has an empty body, so nothing reacts to callbacks. Progress and the end
			// of the download are found by polling the DownloadThread's fields.
			final DownloadThreads downloader = wl.xzglq(zhuye.path + "temp", savePath, new DownloadThreads.OnDownloadThreadsListener() { /* 线程下载管理器的自定义监听事件 */

					
					@Override
					public void resultStatus(int state, String file, Object v, DownloadThreads.DownloadThread t) {
						
					}
				});
			gj.xc(new Thread() { 

		
					@Override
					public void run() {
						
						// result is final so the Runnable passed to gj.jmxc can parse it after the
						// request returns.
						final String _url = zhuye.lzApi + url;/* 源链接 */
						
						final String result = wl.hq(_url, "utf-8");// get方式 提交请求
						
						gj.jmxc(new Runnable() { /* 线程池活动助手运行于主线程的事件 */

								@Override
								public void run() { // 运行于主线程

									try {
										
										final json json = zf.json(result);//实例化json助手
										
										final JSONObject jsonObject = json.json;//得到一个 json对象
										
										final Object code = json.hq(jsonObject, "code"); //根据键 取得它的值
										
										// Only a code that zf.dy finds equal to 200 leads on to
										// downloading. Any other value closes the dialog and shows
										// the msg field.
										if (zf.dy(code, 200)) { //比较任意两个值
											
											final Object downurl = json.hq(jsonObject, "downurl"); //根据键 取得它的值
											
											// fileName drops directory parts, e.g. "a/b/app.apk"
											// gives "app.apk". A null name stays null, so _path
											// then ends in "/null".
											final Object name = fileName(json.hq(jsonObject, "name")); //根据键 取得它的值，只保留文件名部分
											
											final String _path = savePath + "/" + name;
												
												// When wj.cz(_path) is true, no DownloadThread is
												// created. The dialog closes and wj.dk gets the
												// existing path.
												if (wj.cz(_path)) {
																gj.ts("文件已存在");
																tc.dismiss();
																wj.dk(_path);
				
												} else {
											
												gj.xc(new Thread() { //运行于子线程
															@Override
															public void run() {
																
																final DownloadThreads.DownloadThread t = downloader.j(downurl, name); //下载线程
																
																// 状态每轮重新读取，状态 >= 3 或下面的 break 都会结束循环
																int status;
															
																// This loop ends when the state reaches 3 or more, or
																// through a break on completion or failure. Any other
																// state keeps it polling every 100 ms.
																while ((status = t.xzzt) < 3) {
																	
																	// With a 100 ms sleep, each pass posts a fresh
																	// progress Runnable about ten times a second (1000 /
																	// 100).
																	gj.zt(100); //堵塞线程指定毫秒数
																	
																	gj.jmxc(new Runnable() { /* 线程池活动助手运行于主线程的事件 */

																			@Override
																			public void run() { // 运行于主线程
																				
																				jdt1.sxz(t.wjdx);//设置进度条最大进度值
																				
																				jdt1.jdz(t.yxz);//设置进度条的进度值
																				
																				
																				wb2.zf(t.xzbfb + "%");
																				
																				
																				// Speed is divided by 1024 once and sizes twice. For
																				// example, a t.wjdx of 5,242,880 gives 5.0 for sjzj,
																				// which two then formats.
																				double ll = (t.xzsd / 1024d);// 下载速度的KB值
																				
																				double sjyx = t.yxz/ 1024d / 1024d; // 已下载大小的MB值
																				
																				double sjzj = t.wjdx/ 1024d / 1024d; // 文件总大小的MB值
																				
																				wb3.zf(two(ll) + "Kb/s");
																				wb4.zf(two(sjyx) + "MB" + "/" + two(sjzj) + "MB");
																			}
																			
																});
																	
																	
								

																	if (t.xzzt == 1) { //运行于正在下载
																		gj.sc("正在下载"); // 显示指定信息
																	}
																	
																	// State 2 counts as finished only when the
																	// downloaded bytes equal the file size. State 2 with
																	// other byte counts is handled as a failure below.
																	if (t.xzzt == 2 && t.yxz == t.wjdx) { //运行于下载完成
																		
																		gj.jmxc(new Runnable() { /* 线程池活动助手运行于主线程的事件 */

																				@Override
																				public void run() { // 运行于主线程
																					tc.dismiss();
																					gj.ts("下载完成");
																					wj.dk(_path);
																										
										
																				}
																		});
																		
																		break;
																		
																	}
																	// status is the value read at the loop head, while
																	// the success check above reads t.xzzt fresh. For
																	// example, status 1 at the head and t.xzzt turning 2
																	// during the sleep with bytes still short gives one
																	// more pass. That pass's head reads 2 and ends here
																	// unless the bytes now match.
																	if (t.xzzt == -1 || status == 2) { //运行于下载失败
																		
																		gj.jmxc(new Runnable() { /* 线程池活动助手运行于主线程的事件 */

																				@Override
																				public void run() { // 运行于主线程
																					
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
								
									} else {
										
										final Object msg = json.hq(jsonObject, "msg");
										
										tc.dismiss();
									
										gj.ts(msg); // 显示指定信息
				
									}
									
									
									} catch (Throwable e) {
									
									// Any Throwable from parsing, key lookups or fileName,
									// including its IllegalArgumentException, lands here and
									// closes the dialog.
									gj.sc(e); // 显示指定错误信息
									
									tc.dismiss();
									
									gj.ts("解析失败"); // 显示指定信息
								}
								}
								
						});
					}
					
					
			});
		}
	}
	
	
	/**
	 * Keeps only the final segment of name's text through File.getName. For example, "a/b/app.apk"
	 * gives "app.apk" and "dir/" gives "dir". "", "/", "." and ".." throw IllegalArgumentException
	 * carrying the original text.
	 */
	private Object fileName(Object name) {
		if (name == null) {
			return null;
		}
		String n = new File(String.valueOf(name)).getName();
		if (n.length() == 0 || n.equals(".") || n.equals("..")) {
			throw new IllegalArgumentException(String.valueOf(name));
		}
		return n;
	}

	private void _$_viewAutomaticSettingEvent() { // 自动生成的动作/事件
		_$_viewAutomaticSettingEvent(this, null);
	}

	/**
	 * Reached from onCreate with a null root view. It wires xxbj15, xxbj13 and down_wb, then calls
	 * __layoutIsLoaded. llq1's csh runs here, before onCreate hands it the video address through
	 * zrwz.
	 */
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View __rootView) { // 自动生成的动作/事件
			
			((LinearLayout) findViewById(activity, __rootView, R.id.xxbj15)).setOnClickListener(xxbj15ClickListener);
		
		
	        // Any Exception from csh is swallowed, so the down_wb and xxbj13 listeners and
	        // __layoutIsLoaded are still set up.
	        try {
	        	st.llq(R.id.llq1).csh();
	        } catch (Exception ex) {}

		
			((LinearLayout) findViewById(activity, __rootView, R.id.xxbj13)).setOnClickListener(xxbj13ClickListener);
		
			
			
			((TextView) findViewById(activity, __rootView, R.id.down_wb)).setOnClickListener(downWbClickListener);
			
		__layoutIsLoaded(activity, __rootView); // 执行自定义事件
	}
}
