/*
 * Activity that shows a page with an embedded browser and several tappable layouts, and downloads
 * a shared file into a chosen folder. Each of the three folder layouts writes the url and 储存路径
 * fields and then clicks down_wb in code, so the download handler reads whatever those two fields
 * last held. The download handler asks for storage permission if needed, then shows a progress
 * dialog. It resolves the link and file name through utils, then polls the DownloadThreads entry,
 * refreshing the dialog until the download finishes or fails.
 */
package dradanor.cc;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import java.io.File;

import i.app.DownloadThreads;
import i.app.iActivity;
import i.runlibrary.app.v.jdt;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.xt;
import dradanor.skin.utils;

public class zxzt extends iActivity
{
	/**
	 * Shared hand-off slots: each folder handler sets these before performClick, and
	 * onDownloadClick copies them into finals at the start of the download.
	 */
	public String url;
	public String 储存路径;
	public TextView down_wb;
	/**
	 * Each listener field only forwards to its private handler; _$_viewAutomaticSettingEvent
	 * attaches them to views.
	 */
	private View.OnClickListener downloadListener = new View.OnClickListener(){

		@Override
		public void onClick(View v)
		{

			onDownloadClick(v);
		}
	};
	private View.OnClickListener themeFolderListener = new View.OnClickListener(){

		@Override
		public void onClick(View v)
		{
			onThemeFolderClick(v);
		}
	};
	private View.OnClickListener rootFolderListener = new View.OnClickListener(){

		@Override
		public void onClick(View v)
		{
			onRootFolderClick(v);
		}
	};
	private View.OnClickListener themeFolder2Listener = new View.OnClickListener(){

		@Override
		public void onClick(View v)
		{
			onThemeFolder2Click(v);
		}
	};

	/**
	 * Both fields alias this, so anonymous classes can refer to the activity, as View.inflate(lei,
	 * ...) does.
	 */
	public final zxzt lei = this;

	public final zxzt 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zxzt);
		_$_viewAutomaticSettingEvent();
		xt.pm().ztl("#fffafafa", 1);
		// The folder handlers call down_wb.performClick(), so this field must be set before any
		// folder layout is tapped.
		down_wb = ((wb) st.wb(R.id.down_wb)).st;
		st.llq(R.id.llq1).zrwz("http://dl.sample-site.example/home");
	}

	// Formats a number with two decimal places
	public String two(double d)
	{

		// Builds the result from the text of d: qcs goes before the dot and zf.qc(qc, 0, 2) after
		// it; that piece becomes "00" when it equals "", null or the text "null".
		String s = sj.zh().zstring(d);
		if (zf.cz(s, "."))
		{
			String qc = zf.qc(s, ".", null);
			String qcs = zf.qc(s, null, ".");

			if (zf.dy(zf.qc(qc, 0, 2), "") || zf.dy(zf.qc(qc, 0, 2), null) || zf.dy(zf.qc(qc, 0, 2), "null"))
			{
				return qcs + "." + "00";
			}
			else
			{
				return qcs + "." + zf.qc(qc, 0, 2);
			}
		}
		else
		{
			// Text without a dot gets ".00" appended to it unchanged.
			return s + ".00";
		}
	}


	/**
	 * This handler and onThemeFolder2Click set identical values, so two layouts start the same
	 * download.
	 */
	private void onThemeFolderClick(View view)
	{
		url = "https://share.sample-site.example/theme-pack";
		储存路径 = "/storage/emulated/0/theme/";
		down_wb.performClick();
	}

	private void onRootFolderClick(View view)
	{
		url = "https://share.sample-site.example/root-pack";
		储存路径 = "/storage/emulated/0/";
		down_wb.performClick();
	}

	private void onThemeFolder2Click(View view)
	{
		url = "https://share.sample-site.example/theme-pack";
		储存路径 = "/storage/emulated/0/theme/";
		down_wb.performClick();
	}

	/**
	 * Without storage permission it only shows the request dialog and returns; the user has to tap
	 * down_wb again after granting.
	 */
	private void onDownloadClick(View view)
	{
		final xt.qxgl permissions = xt.qxgl();
		if (!permissions.qx("android.permission.WRITE_EXTERNAL_STORAGE"))
		{
			View qx_tc_Layout = View.inflate(lei, R.layout.qx_tc, null);
			final AlertDialog dialog = st.tc(null, qx_tc_Layout);
			ColorDrawable colorDrawable = new ColorDrawable();
			dialog.getWindow().setBackgroundDrawable(colorDrawable);
			final wb wb3 = st.wb(qx_tc_Layout, R.id.wb3);
			final wb wb4 = st.wb(qx_tc_Layout, R.id.wb4);
			wb3.sj.dj(new View.OnClickListener(){
					@Override
					public void onClick(View v)
					{
						permissions.qqqx("android.permission.WRITE_EXTERNAL_STORAGE");
						dialog.dismiss();
					}
				});
			wb4.sj.dj(new View.OnClickListener(){
					@Override
					public void onClick(View v)
					{
						dialog.dismiss();
					}
				});
			return;
		}

		View download = View.inflate(lei, R.layout.download, null);
		final AlertDialog dialog = st.tc(null, download);
		ColorDrawable cd = new ColorDrawable();
		dialog.getWindow().setBackgroundDrawable(cd);
		final jdt jdt1 = st.jdt(download, R.id.jdt1);
		final wb wb2 = st.wb(download, R.id.wb2);
		final wb wb3 = st.wb(download, R.id.wb3);
		final wb wb4 = st.wb(download, R.id.wb4);


		// Copied into finals because the anonymous classes below need effectively final values,
		// and so a later click that rewrites url or 储存路径 cannot change this download.
		final String directory = 储存路径, link = url;
		final DownloadThreads downloadThreads=wl.xzglq(zhuye.path + "temp", directory, new DownloadThreads.OnDownloadThreadsListener(){
				@Override
				public void resultStatus(int code, String msg, Object data, final DownloadThreads.DownloadThread downloadThread)
				{

				}
			});
			gj.xc(new Thread(){

						@Override
						public void run()
						{
							utils _Lanzou = new utils(_APPINFO);
							final String directLink = _Lanzou.蓝奏云直链(link);
							// baseName keeps only the last path segment, so apkPath names a file
							// directly inside directory.
							final String fileName = baseName(_Lanzou.蓝奏云文件名(link));

							gj.jmxc(new Runnable(){

												@Override
												public void run()
												{
													// A null link or name ends the attempt with a retry
													// message and no download is started.
													if (zf.dy(directLink, null) || zf.dy(fileName, null))
													{
														dialog.dismiss();
														gj.ts("操作过快，请稍候再试！");
														return;
													}
													try
													{
														final String apkPath = directory + "/" + fileName;
														// An existing file is not downloaded again; it goes
														// straight to wj.dk, as a finished download does.
														if (wj.cz(apkPath))
														{
															gj.ts("文件已存在");
															dialog.dismiss();
															wj.dk(apkPath);
														}
														else
														{
															gj.xc(new Thread(){

																		@Override
																		public void run()
																		{
																			final DownloadThreads.DownloadThread downloadThread = downloadThreads.j(directLink, fileName);
																			int status;

																			// Poll the progress every 100 ms until the download finishes or fails
																			while ((status = downloadThread.xzzt) < 3)
																			{
																				gj.zt(100);
																				gj.jmxc(new Runnable(){

																									@Override
																									public void run()
																									{
																										jdt1.sxz(downloadThread.wjdx);
																										jdt1.jdz(downloadThread.yxz);
																										wb2.zf(downloadThread.xzbfb + "%");
																										// Speed divides xzsd by 1024; for example, an xzsd
																										// of 2048 gives 2.0, shown as "2.00Kb/s".
																										double xzd = downloadThread.xzsd / 1024d;
																										// Byte counts are divided by 1048576, so 5242880
																										// received bytes show as 5.00MB.
																										double z = downloadThread.yxz / (1024 * 1024d);
																										double hz = downloadThread.wjdx / (1024 * 1024d);
																										wb3.zf(two(xzd) + "Kb/s");
																										wb4.zf(two(z) + "MB/" + two(hz) + "MB");

																									}
																								});
																				if (downloadThread.xzzt == 1)
																				{
																					gj.sc("正在下载");
																				}
																				// Success needs both a status of 2 and yxz equal to
																				// wjdx.
																				if (downloadThread.xzzt == 2 && downloadThread.yxz == downloadThread.wjdx)
																				{
																					gj.jmxc(new Runnable(){

																										@Override
																										public void run()
																										{
																											dialog.dismiss();
																											gj.ts("下载完成");
																											wj.dk(apkPath);
																										}
																									});

																					break;
																				}
																				else if (downloadThread.xzzt == -1 || status == 2)
																				{
																					gj.jmxc(new Runnable(){

																										@Override
																										public void run()
																										{
																											dialog.dismiss();
																											gj.ts("下载失败");
																										}
																									});
																					break;
																				}

																			}
																		}
																	});

														}

													}
													catch (Throwable e)
													{
														// Any throwable while building the path or starting
														// the download closes the dialog and shows a
														// parse-failure message.
														gj.sc(e);
														dialog.dismiss();
														gj.ts("解析失败");
													}
												}
											});
						}
					});
	}

	/**
	 * Returns null for null, empty, "." or ".." names; for example, "a/b/c.apk" becomes "c.apk"
	 * and "../.." becomes null.
	 */
	private static String baseName(String name)
	{
		if (name == null)
		{
			return null;
		}
		String n = new File(name).getName();
		if (n.isEmpty() || n.equals(".") || n.equals(".."))
		{
			return null;
		}
		return n;
	}

	private void _$_viewAutomaticSettingEvent()
	{
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View parentView)
	{

		LinearLayout GrassRoot = (LinearLayout) findViewById(activity, parentView, R.id.xxbj2);
		LinearLayout extraLayout = (LinearLayout) findViewById(activity, parentView, R.id.xxbj7);
		LinearLayout Theme_main = (LinearLayout) findViewById(activity, parentView, R.id.xxbj6);
		LinearLayout Theme_main2 = (LinearLayout) findViewById(activity, parentView, R.id.xxbj14);
		CardView _cardView3 = (CardView) findViewById(activity, parentView, R.id.kp1);
		LinearLayout Theme_root = (LinearLayout) findViewById(activity, parentView, R.id.xxbj27);
		try
		{
			st.llq(R.id.llq1).csh();
		}
		catch (Exception e)
		{
		}
		// This local lookup only attaches the listener; the down_wb field is assigned later, in
		// onCreate.
		TextView down_wb = (TextView) findViewById(activity, parentView, R.id.down_wb);

		// Only these four views get click handlers.
		GrassRoot.setOnClickListener(themeFolderListener);
		Theme_main.setOnClickListener(rootFolderListener);
		Theme_main2.setOnClickListener(themeFolder2Listener);
		down_wb.setOnClickListener(downloadListener);

		// Runs after every listener is attached.
		__layoutIsLoaded(activity, parentView);
	}





}
