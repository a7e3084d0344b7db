/*
 * Shows an embedded web view and a download screen for a file whose link is resolved by a remote
 * API. A click on the xxbj15 row stores a share link in url and then clicks down_wb, which starts
 * onDownloadClick. That method checks the storage permission, fetches the API reply on a worker
 * thread, and accepts the returned name only if it stays inside the save folder. It then either
 * opens an existing file or starts a DownloadThreads job. A polling loop on another thread
 * re-reads the job status and pushes progress into the dialog's bar and text views.
 */
package dradanor.skin;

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

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import dradanor.cc.zhuye;

public class lh extends iActivity {
	public final lh lei = this;
	public final lh 类 = this;

	/**
	 * Filled in onCreate from R.id.down_wb, so onUrlClick can trigger the download button in code.
	 */
	public TextView down_wb;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lh);
		bindViewEvents();
		xt.pm().ztl("#fffafafa", 1);

		down_wb = st.wb(R.id.down_wb).st;
		// Loads a fixed media address into the web view after _$_viewAutomaticSettingEvent has
		// already tried to initialise it with csh().
		st.llq(R.id.llq1)
			.zrwz("https://txmov2.a.kwimgs.com/upic/2023/12/18/20/BMjAyMzEyMTgyMDM5NDRfMzI0NTI3MjgzNF8xMTk5Nzk0NDY1NjlfMV8z_b_Bc98b1f0858994d45c1481335e2c5b6b9.mp4?tag=1-1702980744-std-1-2jcvf4sxis-4ea51c607f21d340&clientCacheKey=3xxc2is7vviasnu_b.mp4&tt=b&di=7cdee4c6&bp=12681&ali_redirect_ex_hot=66666800&ali_redirect_ex_beacon=1");
	}


	private View.OnClickListener onDownloadClickListener = new View.OnClickListener() {
		public void onClick(View view) {
			onDownloadClick(view);
		}
	};
	private View.OnClickListener onWebClickListener = new View.OnClickListener() {
		public void onClick(View view) {
			onWebClick(view);
		}
	};
	private View.OnClickListener onUrlClickListener = new View.OnClickListener() {
		public void onClick(View view) {
			onUrlClick(view);
		}
	};

	/**
	 * Share link appended to zhuye.lzApi in onDownloadClick; only onUrlClick sets it in this
	 * class.
	 */
	public String url;

	/**
	 * Formats a number for the progress text by cutting at the dot, not by rounding: it keeps the
	 * whole part, a dot and the first two characters zf.qc(wsbf, 0, 2) returns. If that piece is
	 * empty, null or the text "null", it uses ".00" instead. A string with no dot, such as "5",
	 * becomes "5.00".
	 */
	public String two(double s) {
		String s2 = sj.zh().zstring(s);
		String returnval;
		if (zf.cz(s2, ".")) {
			String wsbf = zf.qc(s2, ".", null);
			String zsbf = zf.qc(s2, null, ".");
			if (!zf.dy(zf.qc(wsbf, 0, 2), "")
				&& !zf.dy(zf.qc(wsbf, 0, 2), null)
				&& !zf.dy(zf.qc(wsbf, 0, 2), "null")) {
				returnval = zsbf + "." + zf.qc(wsbf, 0, 2);
			} else {
				returnval = zsbf + ".00";
			}
		} else {
			returnval = s2 + ".00";
		}

		return returnval;
	}

	/**
	 * Canonicalises both paths so "..", "." and links are resolved before the prefix test. For
	 * example, base /a/save with child "../x" resolves to /a/x, which does not start with
	 * "/a/save/", so the result is false. An empty child resolves to the folder itself and also
	 * fails, because the separator must follow. IOException from getCanonicalFile reaches the
	 * caller's catch.
	 */
	private static boolean isInsideFolder(String base, String child) throws IOException {
		File dir = new File(base).getCanonicalFile();
		File target = new File(dir, child).getCanonicalFile();
		return target.getPath().startsWith(dir.getPath() + File.separator);
	}

	/**
	 * Reuses the download path by setting url first; the order matters because onDownloadClick
	 * reads url when its worker thread runs.
	 */
	private void onUrlClick(View view) {
		url = "https://wwp.lanzoup.com/iXKQA0y02xte";
		down_wb.performClick();
	}

	private void onWebClick(View view) {
		String[] keys={"wz","bt"};
		String[] values={"https://sharechain.qq.com/6a5e139ecd435c7401504fa59960f9f2","刘海图文教程"};
		gj.tz(ydsjc.class, keys,values);
	}

	private void onDownloadClick(View view) {
		final xt.qxgl qxgl = xt.qxgl();
		// Without write permission no download is attempted; a dialog offers to request it through
		// qxgl.qqqx or to dismiss.
		if (!qxgl.qx("android.permission.WRITE_EXTERNAL_STORAGE")) {
			// 创建自定义弹窗
			View qx_tcViewLayout = View.inflate(lei, R.layout.qx_tc, null);
			AlertDialog tc = st.tc(null, qx_tcViewLayout);
			ColorDrawable dw = new ColorDrawable();
			tc.getWindow().setBackgroundDrawable(dw);
			// 查找控件
			wb tc_wb3 = st.wb(qx_tcViewLayout, R.id.wb3);
			wb tc_wb4 = st.wb(qx_tcViewLayout, R.id.wb4);
			// 监听事件
			tc_wb3.sj.dj(new View.OnClickListener() {
								public void onClick(View view) {
									qxgl.qqqx("android.permission.WRITE_EXTERNAL_STORAGE");
									tc.dismiss();
								}
							});
			tc_wb4.sj.dj(new View.OnClickListener() {
								public void onClick(View view) {
									tc.dismiss();
								}
							});
		} else {

			// The dialog and its bar and three text views stay captured by the runnables below,
			// which update or dismiss them later.
			View downloadViewLayout = View.inflate(lei, R.layout.download, null);
			AlertDialog tc = st.tc(null, downloadViewLayout);
			ColorDrawable dw = new ColorDrawable();
			tc.getWindow().setBackgroundDrawable(dw);
			jdt jdt1 = st.jdt(downloadViewLayout, R.id.jdt1);
			wb wb2 = st.wb(downloadViewLayout, R.id.wb2);
			wb wb3 = st.wb(downloadViewLayout, R.id.wb3);
			wb wb4 = st.wb(downloadViewLayout, R.id.wb4);
			// Both the validation in isInsideFolder and the final path use this folder, so the
			// checked name and the written file agree.
			final String save = zhuye.path + "save";
			final DownloadThreads xzglq = wl.xzglq(zhuye.path + "temp", save, new DownloadThreads.OnDownloadThreadsListener() {
					@Override
					public void resultStatus(int code, String msg, Object arg, DownloadThreads.DownloadThread dd) {

					}
				});
			// The network request runs off the calling thread; parsing and all dialog work happen
			// inside the gj.jmxc runnable.
			gj.xc(new Thread() {
					public void run() {
						String u = zhuye.lzApi+url;
						final String back = wl.hq(u, "utf-8");
						gj.jmxc(new Runnable() {
								public void run() {
									try {

										zf.json json = zf.json(back);
										JSONObject jsj = json.json;
										Object xcode = json.hq(jsj, "code");
										// Only code 200 leads to a download; any other code shows
										// the reply's msg. A parse failure or missing field ends
										// in the catch, which logs, closes the dialog and shows
										// the failure toast.
										if (zf.dy(xcode, 200)) {
											final Object file = json.hq(jsj, "downurl");
											final Object name = json.hq(jsj, "name");
											if (!isInsideFolder(save, String.valueOf(name))) {
												// 关闭弹窗
												tc.dismiss();
												// 提示
												gj.ts("解析失败");
												return;
											}
											final String apk = save + "/" + name;
											// An already present file is opened at once instead of
											// being downloaded again.
											if (wj.cz(apk)) {
												gj.ts("文件已存在");
												// 关闭弹窗
												tc.dismiss();
												wj.dk(apk);
											} else {
												gj.xc(new Thread() {
														public void run() {
															// 开始下载
															DownloadThreads.DownloadThread dd = xzglq.j(file, name);
															// 循环条件每轮重新读取下载状态
															int xzzt;
															// The status is stored in xzzt once per round and
															// compared with 3. The checks below mix this
															// snapshot with fresh reads of dd.xzzt.
															while ((xzzt = dd.xzzt) < 3) {
																gj.zt(100);
																gj.jmxc(new Runnable() {
																		public void run() {
																			// 刷新下载进度
																			jdt1.sxz(dd.wjdx);
																			jdt1.jdz(dd.yxz);
																			wb2.zf(dd.xzbfb + "%");
																			// Speed is divided by 1024 and sizes by 1048576
																			// (1024×1024). For example, yxz = 3145728 becomes
																			// 3.0 and is shown as "3.00MB".
																			double s = dd.xzsd / 1024.0;
																			double dxz = dd.yxz / 1048576.0;
																			double wjdxz = dd.wjdx / 1048576.0;
																			wb3.zf(two(s) + "Kb/s");
																			wb4.zf(two(dxz) + "MB/" + two(wjdxz) + "MB");
																		}
																	});
																if (dd.xzzt == 1) {
																	gj.sc("正在下载");
																}
																// 下载完成调用
																if (dd.xzzt == 2 && dd.yxz == dd.wjdx) {
																	gj.jmxc(new Runnable() {
																			public void run() {
																				// 关闭弹窗
																				tc.dismiss();
																				gj.ts("下载完成");
																				wj.dk(apk);
																			}
																		});
																	break;
																}
																// 下载失败
																if (dd.xzzt == -1 || xzzt == 2) {
																	gj.jmxc(new Runnable() {
																			public void run() {
																				// 关闭弹窗
																				tc.dismiss();
																				// 提示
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
											Object xmsg = json.hq(jsj, "msg");
											// 关闭弹窗
											tc.dismiss();
											// 提示
											gj.ts(xmsg);
										}
									} catch (Throwable e) {
										// 捕获异常
										gj.sc(e);
										// 关闭弹窗
										tc.dismiss();
										// 提示
										gj.ts("解析失败");
									}
								}
							});
					}
				});
		}
	}

	private void bindViewEvents() {
		// 绑定监听事件
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View activityLayout) {
		LinearLayout xxbj15 = (LinearLayout) findViewById(activity, activityLayout, R.id.xxbj15);
		xxbj15.setOnClickListener(onUrlClickListener);

		// 初始化浏览器
		try {
			// The exception is ignored so a failed web view setup does not stop the listener
			// binding that follows.
			st.llq(R.id.llq1).csh();
		} catch (Exception e) {}
		LinearLayout xxbj13 = (LinearLayout) findViewById(activity, activityLayout, R.id.xxbj13);
		xxbj13.setOnClickListener(onWebClickListener);
		TextView down_wb = (TextView) findViewById(activity, activityLayout, R.id.down_wb);
		down_wb.setOnClickListener(onDownloadClickListener);
		// 绑定控件布局加载完毕事件监听器
		__layoutIsLoaded(activity, activityLayout);
	}
}
