/*
 * Lets the user download a shared file and follow its progress in a dialog. The download control
 * fetches a file link and a file name for the field url through utils on a worker thread. It then
 * queues the link on a DownloadThreads manager and polls the returned entry every 100 ms to update
 * the progress views. onUrlClick sets url and then clicks the download control in code, and url
 * stays null until it runs. Storage write permission is checked first; without it only a
 * permission prompt appears.
 */
package dradanor.cc;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import i.app.DownloadThreads;
import i.app.DownloadThreads.DownloadThread;
import i.app.DownloadThreads.OnDownloadThreadsListener;
import i.app.iActivity;
import i.runlibrary.app.v.jdt;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.xt.qxgl;
import dradanor.skin.utils;

/*
@蓝奏云无密码文件直链下载
*/

public class dd extends iActivity
{
	/**
	 * onUrlClick clicks this view with performClick. It is looked up in onCreate after
	 * setupViewEvents has already attached downloadClickListener to the same view.
	 */
	public TextView down_wb;
	public String url;
	public final dd lei = this;
	public final dd 类 = this;
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle $savedInstanceState)
	{
		super.onCreate($savedInstanceState);
		setContentView(R.layout.dd);
		setupViewEvents();
		xt.pm().ztl("#fffafafa", 1);

		down_wb = st.wb(R.id.down_wb).st;
		st.llq(R.id.llq1).zrwz("http://dl.vendor.example/zPa1SO");

	}
	/**
	 * 对 Double 格式进行处理
	 * 避免出现2814.4300000000000000 或 2814.5 的形式
	 */
	public String two(double data)
	{
		String res;
		// Gets the text form of data from sj.zh().zstring. When zf.cz finds no '.', ".00" is
		// appended, so "12" becomes "12.00". Otherwise the piece returned by zf.qc(i, 0, 2) is
		// used, and ".00" is used instead when that piece is empty, null or the text "null".
		String d = sj.zh().zstring(data);
		if (zf.cz(d, "."))
		{
			String i = zf.qc(d, ".", null);
			String s = zf.qc(d, null, ".");
			if (zf.dy(zf.qc(i, 0, 2), "") || zf.dy(zf.qc(i, 0, 2), null) || zf.dy(zf.qc(i, 0, 2), "null"))
			{
				res = s + ".00";
			}
			else
			{
				res = s + "." + zf.qc(i, 0, 2);
			}
		}
		else
		{
			res = d + ".00";
		}
		return res;

	}

	private OnClickListener downloadClickListener = new OnClickListener()
	{
		@Override
		public void onClick(View $view)
		{
			dd.this.onDownloadClick($view);
		}
	};
	private void onDownloadClick(final View $view)
	{
		final qxgl qxgl = xt.qxgl();
		// Without write permission, only a prompt dialog is built: wb3 requests the permission and
		// wb4 just closes the prompt. No download starts, so the user must tap again after
		// granting.
		if (!qxgl.qx("android.permission.WRITE_EXTERNAL_STORAGE"))
		{
			final View wxjrz;
			wxjrz = View.inflate(lei, R.layout.qx_tc, null);
			final AlertDialog tc = st.tc(null, wxjrz);
			// A ColorDrawable built with no color is transparent, so only the inflated layout's
			// own background shows.
			ColorDrawable color = new ColorDrawable();
			tc.getWindow().setBackgroundDrawable(color);
			final wb stw3 = st.wb(wxjrz, R.id.wb3);
			final wb stw4 = st.wb(wxjrz, R.id.wb4);
			stw3.sj.dj(new View.OnClickListener()
				{
					public void onClick(View v)
					{
						qxgl.qqqx("android.permission.WRITE_EXTERNAL_STORAGE");
						tc.dismiss();
					}
				});
			stw4.sj.dj(new View.OnClickListener()
				{
					public void onClick(View v)
					{
						tc.dismiss();
					}
				});
		}
		else
		{
			final View download = View.inflate(lei, R.layout.download, null);
			final AlertDialog dialog = st.tc(null, download);
			ColorDrawable color = new ColorDrawable();
			dialog.getWindow().setBackgroundDrawable(color);
			final jdt jdt1 = st.jdt(download, R.id.jdt1);
			final wb wb2 = st.wb(download, R.id.wb2);
			final wb wb3 = st.wb(download, R.id.wb3);
			final wb wb4 = st.wb(download, R.id.wb4);
			// Files are staged under zhuye.path + "temp" and saved under savePath. The same
			// savePath is used for the existence check and for the path that is opened. The
			// listener passed in is empty, so progress is read by polling instead.
			final String savePath = zhuye.path + "save";
			final DownloadThreads xzglq = wl.xzglq(zhuye.path + "temp", savePath, new OnDownloadThreadsListener()
				{
					@Override
					public void resultStatus(int $what, final String url, Object $extra, final DownloadThreads.DownloadThread dt)
					{
					}
				});
			gj.xc(new Thread(){public void run(){
						// 解析蓝奏云直链与文件名
						final utils _u=new utils(_APPINFO);
						// Runs on the worker thread because the link and the name are both fetched
						// through utils. fileNameOnly keeps only the last path segment of the
						// name.
						final String file = _u.蓝奏云直链(url);
						final String filename = fileNameOnly(_u.蓝奏云文件名(url));
						gj.jmxc(new Runnable(){public void run(){
									try {		
										// A null link or name closes the dialog and shows the "too
										// fast, try again later" toast instead of starting a
										// download.
										if (zf.dy(file, null) || zf.dy(filename, null)) {
										dialog.dismiss();
										gj.ts("操作过快，请稍候再试！");
										} else {final String apk =  savePath + "/" + filename;
										// If a file with the same name is already saved, the
										// dialog closes and wj.dk is called with its path instead
										// of downloading again.
										if (wj.cz(apk)) {
											gj.ts("文件已存在");
											dialog.dismiss();
											wj.dk(apk);
										} else {
											// 在新线程中进行文件下载
											final Thread newtask = new Thread(){public void run(){
											final DownloadThread stu = xzglq.j(file, filename);
											int xzzt;
											// 添加一个循环来等待下载完成
											while ((xzzt = stu.xzzt) < 3) {
													// 设置一个短暂的延迟来避免CPU消耗过高
													gj.zt(100);
											gj.jmxc(new Runnable(){public void run(){
																		jdt1.sxz(stu.wjdx);
																		jdt1.jdz(stu.yxz);
																		wb2.zf(stu.xzbfb + "%");
																		// The speed xzsd is divided by 1024 and the amounts
																		// by 1048576. For example, yxz = 5242880 gives 5.0
																		// before two formats it.
																		double xzk = stu.xzsd/1024.0;
																		double yxzmb = stu.yxz/1048576.0000;
														                double wjdxmb = stu.wjdx/1048576.0000;
																		wb3.zf(two(xzk) + "Kb/s");
																		wb4.zf(two(yxzmb) + "MB/" + two(wjdxmb) + "MB");
																	}});
												if (stu.xzzt == 1) {
													gj.sc("正在下载");
												}	
												// Success needs status 2 and a downloaded amount
												// equal to the total. Status 2 with a mismatch, or
												// status -1, ends as a failure.
												if (stu.xzzt == 2 && stu.yxz == stu.wjdx){
													gj.jmxc(new Runnable(){public void run(){
																dialog.dismiss();
																gj.ts("下载完成");
																wj.dk(apk);
															}});
													break;
												} else {
													if (stu.xzzt == -1 || xzzt == 2) {
														gj.jmxc(new Runnable(){public void run(){
																	dialog.dismiss();
																	gj.ts("下载失败");
																}});
														break;
													}
												}	
											}
										}};
											// 启动新线程开始文件下载
											gj.xc(newtask);
										}
									}				
									} catch (Throwable e) {
									// Errors while handling the fetched result go to gj.sc, then
									// the dialog closes with a parse-failure toast. Exceptions
									// inside the download thread are not caught here, because that
									// thread runs separately.
									gj.sc(e);
									dialog.dismiss();
									gj.ts("解析失败");
								}}});
				}});
		}
	}

	private static String fileNameOnly(String name)
	{
		if (name == null)
		{
			return null;
		}
		// Cuts after whichever separator comes last. For "a/b\c.apk", '/' is at 1 and '\' is at 3,
		// so the result is "c.apk". A name with no separator is kept whole, since max(-1, -1) + 1
		// = 0.
		String n = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
		// Rejects names that would resolve to savePath itself or to its parent.
		if (n.length() == 0 || n.equals(".") || n.equals(".."))
		{
			return null;
		}
		return n;
	}

	private void setupViewEvents()
	{
		/**<@automaticSetupEvent begin>**/
			
		_$_viewAutomaticSettingEvent(this, null);
			
		/**<@automaticSetupEvent end>**/
	}

	private OnClickListener urlClickListener = new OnClickListener()
	{
		@Override
		public void onClick(View $view)
		{
			dd.this.onUrlClick($view);
		}
	};
	private void onUrlClick(final View $view)
	{
		url = "https://www.lanzoue.com/iNVvt2w1ylzg";
		// performClick goes through downloadClickListener, the same path as a direct tap on the
		// control.
		down_wb.performClick();

	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity $activity, View $view)
	{
		/**<@automaticSetupEvent begin>**/
			
		LinearLayout xxbj15 = (LinearLayout) findViewById($activity, $view, R.id.xxbj15);
		xxbj15.setOnClickListener(urlClickListener);
			
		// Failures from llq initialisation are ignored, so the download listener below still gets
		// attached.
		try{
			st.llq(R.id.llq1).csh();
		}catch (Exception xcgsException){/*pass*/}
			
		((TextView) findViewById($activity, $view, R.id.down_wb)).setOnClickListener(downloadClickListener);
			
		/**<@automaticSetupEvent end>**/
			
		__layoutIsLoaded($activity, $view);
	}
}
