/*
 * Screen that loads a fixed address into the llq1 view and, when the xxbj15 row is tapped, stores
 * a share link in url and fires the down_wb click handler. That handler first checks write-storage
 * permission. It then sends zhuye.lzApi plus url to a remote service and reads a JSON reply of
 * code, downurl and name. If the name stays inside the save folder and no file of that name
 * exists, it starts a DownloadThreads job and repeatedly reads the job's fields to refresh the
 * dialog's progress bar and labels until the job ends.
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
import i.runlibrary.app.xt;
import i.runlibrary.app.zf;

import java.io.File;
import java.io.IOException;

public class xxls extends iActivity {
	/**
	 * lei and 类 both hold this, so anonymous listeners can pass the activity as a Context, as in
	 * View.inflate(lei, ...).
	 */
	public final xxls lei = this;
	public final xxls 类 = this;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xxls);
		_$_viewAutomaticSettingEvent();
		
		// 透明状态栏（沉浸式状态栏）
		xt.pm().ztl("#fffafafa",1);

		// down_wb is assigned only after the listeners are attached in
		// _$_viewAutomaticSettingEvent, and onXxbj15Click relies on it being set.
		down_wb = st.wb(R.id.down_wb).st;
		st.llq(R.id.llq1).zrwz("https://txmov2.a.kwimgs.com/upic/2023/12/19/18/BMjAyMzEyMTkxODE2MjlfMzI0NTI3MjgzNF8xMjAwNTI2NzM5MDNfMV8z_b_B3c22f2faa1d0f40ad01288f27d7d1221.mp4?tag=1-1702981174-std-1-nwexbsv6my-ea26d725828e2638&clientCacheKey=3xsezbi8wezr3qa_b.mp4&tt=b&di=529d11df&bp=12681&ali_redirect_ex_hot=66666800&ali_redirect_ex_beacon=1");
	}
	
	/**
	 * Per the inline comments, builds a two-decimal label: the integer text is kept and up to two
	 * fraction characters are appended, with ".00" used when there is no decimal point or the
	 * fraction slice is empty, null or the text "null". No rounding call is made on d1.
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
		// url has to be set before performClick, because the worker thread in onDownWbClick
		// appends it to the API address.
		url="https://wwp.lanzoup.com/iNOIX0zo2peb";
		down_wb.performClick();
	}
	public String url;
	
	public TextView down_wb;
	private View.OnClickListener downWbClickListener=new View.OnClickListener(){@Override public void onClick(View v){onDownWbClick(v);}};
	private void onDownWbClick(View v) {
		final xt.qxgl qxgl = xt.qxgl();
		//检查是否拥有储存写入权限
		boolean qx = qxgl.qx(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
		// Without write permission, only the request dialog is shown and the method returns;
		// granting permission does not resume the download, so the user must tap again.
		if (!qx) {
			//未获得权限
			// 显示弹出框
			View tcLayoutRoot=View.inflate(lei, R.layout.qx_tc, null);//弹出框-加载布局
			final AlertDialog tc=st.tc(null, tcLayoutRoot);//弹出框-创建
			//透明背景
			ColorDrawable dw = new ColorDrawable();
			tc.getWindow().setBackgroundDrawable(dw);
			// 获取元素
			final wb wb3=st.wb(tcLayoutRoot, R.id.wb3);
			final wb wb4=st.wb(tcLayoutRoot, R.id.wb4);
			// 元素 标签3 被单击
			wb3.sj.dj(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					//申请储存写入权限
					qxgl.qqqx(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
					tc.dismiss();
				}
			});
			// 元素 标签4 被单击
			wb4.sj.dj(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					tc.dismiss();
				}
			});
			return;
		}
		// 显示弹出框
		View downloadLayoutRoot=View.inflate(lei, R.layout.download, null);//弹出框-加载布局
		final AlertDialog download=st.tc(null, downloadLayoutRoot);//弹出框-创建
		//透明背景
		ColorDrawable dw1 = new ColorDrawable();
		download.getWindow().setBackgroundDrawable(dw1);
		// 获取元素
		final jdt jdt15=st.jdt(downloadLayoutRoot, R.id.jdt1);
		final wb wb5=st.wb(downloadLayoutRoot, R.id.wb2);
		final wb wb31=st.wb(downloadLayoutRoot, R.id.wb3);
		final wb wb41=st.wb(downloadLayoutRoot, R.id.wb4);
		// 创建下载管理器
		final String path=zhuye.path+"save";
		// The listener is empty; progress is read by polling the returned DownloadThread's fields
		// instead.
		final DownloadThreads xzglq=wl.xzglq(zhuye.path+"temp",path,new DownloadThreads.OnDownloadThreadsListener(){
			@Override
			public void resultStatus(int status, String code, Object object, DownloadThreads.DownloadThread threads) {
			}
		});
		// 创建子线程
		gj.xc(new Thread() {
			public void run() {
				// The request is zhuye.lzApi with url appended as-is, with no separator and no
				// encoding.
				String result=wl.hq(zhuye.lzApi+url, "utf-8");
				gj.jmxc(new Runnable() {
					public void run() {
						try {
							zf.json js=zf.json(result);
							Object code=js.hq(js.json, "code");
							final Object downurl;
							final Object 文件名;
							final String 文件;
							// Only a code equal to 200 proceeds; any other reply closes the dialog
							// and shows the reply's msg field.
							if (zf.dy(code, 200)) {
								downurl=js.hq(js.json, "downurl");
								文件名=js.hq(js.json, "name");
								// Rejects names that resolve outside path, such as one containing
								// "../", before any file path is built from them.
								if (!isInDir(path, String.valueOf(文件名))) {
									download.dismiss();
									gj.ts("解析失败");
									return;
								}
								文件=path+"/"+文件名;
								// An existing file is not downloaded again; it is handed to wj.dk
								// and the dialog is closed.
								if (wj.cz(文件)) {
									gj.ts("文件已存在");
									download.dismiss();
									wj.dk(文件);
									return;
								}
							} else {
								Object msg=js.hq(js.json, "msg");
								download.dismiss();
								gj.ts(msg);
								return;
							}
							// 开始下载
							gj.xc(new Thread() {
								public void run() {
									final DownloadThreads.DownloadThread dd=xzglq.j(downurl, 文件名);
									// 状态每轮重新读取，循环在状态 >= 3 或下方的 return 处结束
									int xzzt;
									// Status 1 is logged as downloading, 2 and -1 end the loop
									// through the returns below, and 3 or above leaves it without
									// any message or dialog change.
									while ((xzzt = dd.xzzt) < 3) {
										gj.zt(100);
										gj.jmxc(new Runnable() {
											public void run() {
												//跟新输出
												jdt15.sxz(dd.wjdx);
												jdt15.jdz(dd.yxz);
												wb5.zf(dd.xzbfb+ "%");
												// Worked example: xzsd 51200 gives 50.0, labelled
												// Kb/s; yxz 5242880 gives 5.0 and wjdx 10485760
												// gives 10.0, labelled MB.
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
										// Success needs both status 2 and the downloaded count
										// equal to the file size; dd.xzzt is read again here
										// rather than the loop-head copy.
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
										// The loop-head copy xzzt is used here, so a status of 2
										// at the top of the pass with unequal byte counts is
										// reported as a failure.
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
	 * Compares canonical paths, so ".." and symlinks are resolved first. The trailing separator
	 * makes a sibling such as save2 fail against save. Example: dir /a/save with name ../x gives
	 * /a/x, so the result is false; with name sub/f.txt it gives /a/save/sub/f.txt, so the result
	 * is true.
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
		LinearLayout xxbj15 = (LinearLayout)findViewById(activity, contextView, R.id.xxbj15);
		xxbj15.setOnClickListener(xxbj15ClickListener);
		// Any exception from the llq1 setup is swallowed, so the down_wb listener below is still
		// attached.
		try {
			st.llq(R.id.llq1).csh();
		} catch (Exception e) {}


		((TextView) findViewById(activity, contextView, R.id.down_wb)).setOnClickListener(downWbClickListener);

  		// Called last, after every listener is wired.
  		__layoutIsLoaded(activity, contextView);
 
	}

}
