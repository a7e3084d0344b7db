/*
 * Shows a screen of downloadable theme packages where each entry stores a share link, a storage
 * folder and, for themes, an expected theme file name into fields, then triggers one of two
 * download buttons. Both download handlers check the storage write permission and resolve the link
 * to a file link and a file name on a separate thread. They then either reuse an existing file or
 * start a DownloadThreads task and poll it in a loop while a progress dialog is updated. The theme
 * path extracts the archive into an oppo folder and imports the named theme, while the file path
 * hands the saved file to wj.dk.
 */
package dradanor.cc;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;

import i.app.DownloadThreads;
import i.app.iActivity;
import i.runlibrary.app.v.jdt;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.xt;
import dradanor.skin.utils;
import dradanor.skin.web;

/**OPPO主题下载页面
 * */
public class oppozt2 extends iActivity
{
    public TextView down_wb;
	//主题分享链接
	public String url;
	//解压后的主题文件名
	public String 主题文件名;
	//文件储存路径
	public String 储存路径;

	@Override  //重写onCreate方法
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		//加载界面
		setContentView(R.layout.oppozt2);

		//获取默认控件和设置监听器
		_$_viewAutomaticSettingEvent();

		xt.pm().ztl("#fffafafa",1);
		// theme1Listener and theme2Listener call performClick on this field, so this assignment is
		// what they depend on; the local down_wb in _$_viewAutomaticSettingEvent is a separate
		// variable.
		down_wb = st.wb(R.id.down_wb).st;
		st.llq(R.id.llq2).zrwz("http://dl.xingguang.example/jLCij1");

	}

	/**
	 两位数转换
	 **/
	public String two(double num) {
		String nums=sj.zh().zstring(num);

		if(zf.cz(nums,".")){
			String a=zf.qc(nums, ".", null);//小数点后面的数
			String b=zf.qc(nums, null, ".");//小数点前面的数
			//返回.00
			if(zf.dy(zf.qc(a, 0, 2) , "") || zf.dy(zf.qc(a, 0, 2) ,
					null) ||zf.dy(zf.qc(a, 0, 2) , "null") ){
				// Covers a fraction part that compares equal to an empty string, null or the text
				// "null", so the result still ends in two digits.
				return b+"."+"00";
			}
			//可以被截取,则直接截取
			else
			{
				return b+"."+zf.qc(a, 0, 2);
			}
		}
		else{
			// Text without a point gets ".00" appended.
			return nums+".00";
		}
	}

	/**
	 取文件名的最后一段，不含目录
	 **/
	private static String baseName(String name) {
		// Null in gives null out, and callers treat a null name as a failed lookup.
		if (name == null) return null;
		// Backslashes become slashes first so File.getName strips directory parts written with
		// either separator; "x\y/theme.zip" yields "theme.zip".
		String n = new File(name.replace('\\', '/')).getName();
		// An empty result, "." or ".." would make p + "/" + name point at the folder itself or its
		// parent, so these return null and the caller ends early.
		if (n.length() == 0 || n.equals(".") || n.equals("..")) return null;
		return n;
	}

	/**
	 * Both fields refer to this activity; lei serves as the Context for View.inflate and is passed
	 * to the theme import.
	 */
	public final oppozt2 lei=this;
	public final oppozt2 类=lei;


	/*网站*/
	private View.OnClickListener openSiteListener=new View.OnClickListener(){
		@Override
		public void onClick(View p1)
		{
			// keys and values are parallel arrays paired by index, giving web one extra named url.
			String[] keys={"url"};
			String[] values={"http://ht.xingguang.example/?id=52"};
			gj.tz(web.class, keys, values);
		}
	};
	/*点击OPPO主题*/
	private View.OnClickListener theme1Listener=new View.OnClickListener(){
		@Override
		public void onClick(View p1)
		{
			// The link, folder and theme file name are set before performClick because
			// downloadThemeListener reads all three fields at click time.
			主题文件名="欧凤1.6.theme";
			url="https://wwli.lanzoue.com/ipIzF2ssbb5g";
			储存路径="/storage/emulated/0/";down_wb.performClick();
		}
	};
	/*点击ios主题*/
	private View.OnClickListener theme2Listener=new View.OnClickListener(){
		@Override
		public void onClick(View p1)
		{url="https://wwli.lanzoue.com/igJGe2ssb9ed";
			储存路径="/storage/emulated/0/";
			主题文件名="星光OPPO仿iOS.theme";
			down_wb.performClick();}
	};
	/*点击下载文件*/
	private View.OnClickListener theme3Listener=new View.OnClickListener(){
		@Override
		public void onClick(View p1)
		{
			// 主题文件名 is left unchanged because down_wb2's listener reads only url and 储存路径.
			url="https://wwli.lanzoue.com/iVeZk2swib6d";
			储存路径="/storage/emulated/0/";st.wb(R.id.down_wb2).st.performClick();}
	};
	/*点击支持*/
	private View.OnClickListener supportListener=new View.OnClickListener(){
		@Override
		public void onClick(View p1)
		{
			View layout = View.inflate(lei,R.layout.xzzttc,null);
			AlertDialog alertDialog = st.tc(null,layout);
			{
      // A ColorDrawable built with no color is transparent, so only the inflated layout's own
      // background shows around the dialog.
      ColorDrawable colorDrawable = new ColorDrawable();
      alertDialog.getWindow().setBackgroundDrawable(colorDrawable);
   }
			st.llq(layout,R.id.llq1).zrwz("http://ht.xingguang.example/?id=40");
			st.xxbj(layout, R.id.xxbj3).sj.dj(new View.OnClickListener(){
					@Override
					public void onClick(View p1){
						wl.fw("https://wwr.lanzoui.com/s/xingguang");
						}});
		}
	};
	//=========点击下载上面主题=========
	private View.OnClickListener downloadThemeListener=new View.OnClickListener(){
		@Override
		public void onClick(View p1)
		{
			final xt.qxgl qxgl=xt.qxgl();
			// When qx is false a prompt is shown and the method returns without downloading;
			// nothing retries afterwards, so the user taps again once the permission is granted.
			final boolean qx = qxgl.qx(Manifest.permission.WRITE_EXTERNAL_STORAGE);
			//--上面是检测权限--
			if (!qx)
			{
				View layout=View.inflate(lei,R.layout.qx_tc, null);
				final AlertDialog tc=st.tc(null, layout);
				{
      ColorDrawable colorDrawable = new ColorDrawable();
      tc.getWindow().setBackgroundDrawable(colorDrawable);
   }
				wb wb3=st.wb(layout, R.id.wb3);
				wb wb4=st.wb(layout, R.id.wb4);
				wb3.sj.dj(new View.OnClickListener(){
						@Override
						public void onClick(View p1)
						{
							// wb3 requests the permission and closes the prompt, while wb4 only
							// closes it.
							qxgl.qqqx(Manifest.permission.WRITE_EXTERNAL_STORAGE);
							tc.dismiss();
						}
					});
				wb4.sj.dj(new View.OnClickListener(){
						@Override
						public void onClick(View p1)
						{
							tc.dismiss();
						}
					});
				return;
			}
			//--------下面直接执行的操作--------------
			View layout=View.inflate(lei,R.layout.download, null);
			final AlertDialog a=st.tc(null, layout);
			{
      ColorDrawable colorDrawable = new ColorDrawable();
      a.getWindow().setBackgroundDrawable(colorDrawable);
   }
			// The progress bar and three text views of the download dialog are filled by the
			// polling loop.
			final jdt jdt1=st.jdt(layout, R.id.jdt1);
			final wb wb2=st.wb(layout, R.id.wb2);
			final wb wb3=st.wb(layout, R.id.wb3);
			final wb wb4=st.wb(layout, R.id.wb4);
			// p, the link and the theme name are captured at click time, so a tap on the other theme
			// during this download does not change what this download resolves, extracts or imports.
			final String p=储存路径, link=url, 主题名=主题文件名;

			// A new manager is made per click with a temp folder under zhuye.path and the target
			// folder p; its result listener is empty, so progress and outcome come only from
			// polling the DownloadThread fields.
			final DownloadThreads xzglq = wl.xzglq(zhuye.path + "temp", p,  new DownloadThreads.OnDownloadThreadsListener(){
					@Override
					public void resultStatus(int state, String file, Object result,  DownloadThreads.DownloadThread dd){
					}});


			//子线程获取直链，再定时进入主线程改变状态
			gj.xc(new Thread(){@Override public void run(){

							// file and name are the results of 蓝奏云直链 and 蓝奏云文件名 on link, with the
							// name reduced by baseName; either may be null.
							final utils tool = new utils(_APPINFO);
							final String file=tool.蓝奏云直链(link);
							final String name=baseName(tool.蓝奏云文件名(link));



							//主线程判断文件是否存在
							gj.jmxc(new Runnable(){@Override public void run()
									{
										// A null from either lookup closes the dialog with the
										// 操作过快 message, since there is nothing to fetch or to
										// name.
										if (zf.dy(file, null) || zf.dy(name, null))
										{
											a.dismiss();
											gj.ts("操作过快，请稍候再试！");
											return;
										}
										try
										{
											String s=p + "/" + name;
											// An existing p/name skips the download: the archive
											// is extracted and imported straight away, the same as
											// after a finished download.
											if (wj.cz(s))
											{
												gj.ts("文件已存在");
												a.dismiss();
												String 加压目录=p + "/" + name;
												// A result above zero counts as a successful
												// extraction into p/oppo/. The theme is then
												// expected at p/oppo/主题名.
												if (wj.jy(加压目录, p + "/oppo/", true) > 0)
												{
													String 主题=p + "/oppo/" + 主题名;
													tool.OPPO主题导入(主题, lei);
												}
												else
												{
													gj.ts("解压失败");
												}
												return;
											}
                                        gj.xc(new Thread(){
												@Override
												public void run()
												{
													// The transfer of file under name starts here; the
													// public fields of dd are read again on every pass.
													final DownloadThreads.DownloadThread dd = xzglq.j(file, name);
													int xzzt;

													// xzzt is read again on every pass; the loop ends at
													// state 3 or above, or through the breaks on completion or failure.
													while ((xzzt = dd.xzzt) < 3)
													{
														gj.zt(100);

														// Each pass posts a fresh Runnable that copies the
														// counts into the dialog, and the values are read
														// when it runs, which may be after dd has moved on.
														gj.jmxc(new Runnable(){
																@Override
																public void run()
																{

																	jdt1.sxz(dd.wjdx);
																	jdt1.jdz(dd.yxz);
																	wb2.zf(dd.xzbfb + "%");

																	// The divisors 1024 and 1048576 scale the values to
																	// K and M; a yxz of 5242880 becomes 5.0 before two()
																	// formats it.
																	double su=dd.xzsd / 1024d;
																	double xz=dd.yxz / 1048576d;
																	double zzl=dd.wjdx / 1048576d;

																	wb3.zf(two(su) + "Kb/s");
																	wb4.zf(two(xz) + "MB/" + two(zzl) + "MB");
																}
															});
														// State 1 only writes a log line, and the loop goes
														// on.
														if (dd.xzzt == 1)
														{
															gj.sc("正在下载");
														}
														// Completion needs state 2 and a received byte count
														// equal to the total size. The archive is extracted
														// here, off the main thread.
														if (dd.xzzt == 2 && dd.yxz == dd.wjdx)
														{
															String 加压目录=p + "/" + name;
															// The extraction result is stored in a final boolean
															// so the Runnable below can read it.
															final boolean 解压成功=wj.jy(加压目录, p + "/oppo/", true) > 0;
															gj.jmxc(new Runnable(){
																	@Override
																	public void run()
																	{
																		a.dismiss();
																		gj.ts("下载完成");
																		if (解压成功)
																		{
																			String 主题=p + "/oppo/" + 主题名;
																			tool.OPPO主题导入(主题, lei);
																		}
																		else
																		{
																			gj.ts("解压失败");
																		}
																	}
																});
															break;
														}
														// This test uses both the fresh dd.xzzt and the
														// snapshot xzzt: a pass that read state 2 at the top
														// but found yxz and wjdx unequal, such as 90 of 100,
														// ends here as a failure instead of waiting for more
														// bytes.
														if (dd.xzzt == -1 || xzzt == 2)
														{
															gj.jmxc(new Runnable(){@Override public void run()
																	{
																		a.dismiss();
																		gj.ts("下载失败");
																	}
																});
															break;
														}
													}
												}
											});
										}
										catch (Throwable e)
										{
											// Only throws inside this Runnable are caught here;
											// the polling thread started inside the try runs
											// outside this handler.
											gj.sc(e);
											a.dismiss();
											gj.ts("解析失败");
											return;
										}
									}
								});
						}});
		}};


		//======下载文件============//
	private View.OnClickListener downloadFileListener=new View.OnClickListener(){
		@Override
		public void onClick(View p1)
		{		final xt.qxgl qxgl=xt.qxgl();
			final boolean qx = qxgl.qx(Manifest.permission.WRITE_EXTERNAL_STORAGE);
			//--上面是检测权限--
			if (!qx)
			{
				View layout=View.inflate(lei,R.layout.qx_tc, null);
				final AlertDialog tc=st.tc(null, layout);
				{
      ColorDrawable colorDrawable = new ColorDrawable();
      tc.getWindow().setBackgroundDrawable(colorDrawable);
   }
				wb wb3=st.wb(layout, R.id.wb3);
				wb wb4=st.wb(layout, R.id.wb4);
				wb3.sj.dj(new View.OnClickListener(){
						@Override
						public void onClick(View p1)
						{
							qxgl.qqqx(Manifest.permission.WRITE_EXTERNAL_STORAGE);
							tc.dismiss();
						}
					});
				wb4.sj.dj(new View.OnClickListener(){
						@Override
						public void onClick(View p1)
						{

							tc.dismiss();
						}
					});
				return;
			}
			//--------下面直接执行的操作--------------
			View layout=View.inflate(lei,R.layout.download, null);
			final AlertDialog a=st.tc(null, layout);
			{
      ColorDrawable colorDrawable = new ColorDrawable();
      a.getWindow().setBackgroundDrawable(colorDrawable);
   }
			final jdt jdt1=st.jdt(layout, R.id.jdt1);
			final wb wb2=st.wb(layout, R.id.wb2);
			final wb wb3=st.wb(layout, R.id.wb3);
			final wb wb4=st.wb(layout, R.id.wb4);
			// Only the folder and link are captured, since the file path never uses 主题文件名.
			final String p=储存路径, link=url;
			final DownloadThreads xzglq = wl.xzglq(zhuye.path + "temp", p,  new DownloadThreads.OnDownloadThreadsListener(){
					@Override
					public void resultStatus(int state, String file, Object result,  DownloadThreads.DownloadThread dd){
					}});


			//子线程获取直链，再定时进入主线程改变状态
			gj.xc(new Thread(){@Override public void run(){

							final utils tool = new utils(_APPINFO);
							final String file=tool.蓝奏云直链(link);
							final String name=baseName(tool.蓝奏云文件名(link));



							//主线程判断文件是否存在
							gj.jmxc(new Runnable(){@Override public void run()
									{
										if (zf.dy(file, null) || zf.dy(name, null))
										{
											a.dismiss();
											gj.ts("操作过快，请稍候再试！");
											return;
										}
										try
										{
											final String s=p + "/" + name;
											// An existing file is handed to wj.dk instead of being
											// downloaded again.
											if (wj.cz(s))
											{
												gj.ts("文件已存在");
												a.dismiss();
												wj.dk(s);
												return;
											}
                                        gj.xc(new Thread(){
												@Override
												public void run()
												{
													final DownloadThreads.DownloadThread dd = xzglq.j(file, name);

													int xzzt;


													while ((xzzt = dd.xzzt) < 3)
													{
														gj.zt(100);
														gj.jmxc(new Runnable(){
																@Override
																public void run()
																{
																	jdt1.sxz(dd.wjdx);
																	jdt1.jdz(dd.yxz);
																	wb2.zf(dd.xzbfb + "%");

																	double su=dd.xzsd / 1024d;
																	double xz=dd.yxz / 1048576d;
																	double zzl=dd.wjdx / 1048576d;

																	wb3.zf(two(su) + "Kb/s");
																	wb4.zf(two(xz) + "MB/" + two(zzl) + "MB");
																}
															});
														if (dd.xzzt == 1)
														{
															gj.sc("正在下载");
														}
														// On completion the saved path s goes to wj.dk; this
														// path does no extraction.
														if (dd.xzzt == 2 && dd.yxz == dd.wjdx)
														{
															gj.jmxc(new Runnable(){@Override public void run()
																	{
																		a.dismiss();
																		gj.ts("下载完成");
																		wj.dk(s);
																	}
																});
															break;
														}
														// The failure test is the same as in the theme
														// download, so state 2 with unequal counts also ends
														// as a failure here.
														if (dd.xzzt == -1 || xzzt == 2)
														{
															gj.jmxc(new Runnable(){@Override public void run()
																	{
																		a.dismiss();
																		gj.ts("下载失败");
																	}
																});
															break;
														}
													}
												}
											});
										}
										catch (Throwable e)
										{
											gj.sc(e);
											a.dismiss();
											gj.ts("解析失败");
											return;
										}
									}
								});
						}});
				}
			};




    /**
     * Passes this activity and a null view to the overload that wires all listeners.
     */
    private void _$_viewAutomaticSettingEvent(){
    _$_viewAutomaticSettingEvent(this, null);
     }
     @Override
     public void _$_viewAutomaticSettingEvent(Activity activity, View view){
    	// Each lookup result is cast to the view type the layout is expected to hold, so a
    	// different view type under that id would throw ClassCastException here.
    	ImageView tx8 = (ImageView) findViewById(activity, view, R.id.tx8);
		tx8.setOnClickListener(openSiteListener);//网站

		//OPPO主题
		LinearLayout xxbj7 = (LinearLayout) findViewById(activity, view, R.id.xxbj7);
		xxbj7.setOnClickListener(theme1Listener);

		//ios主题
		LinearLayout xxbj14 = (LinearLayout) findViewById(activity, view, R.id.xxbj14);
		xxbj14.setOnClickListener(theme2Listener);

		LinearLayout xxbj5 = (LinearLayout) findViewById(activity, view, R.id.xxbj5);
		xxbj5.setOnClickListener(theme3Listener);

		//支持
		LinearLayout xxbj9 = (LinearLayout) findViewById(activity, view, R.id.xxbj9);
		xxbj9.setOnClickListener(supportListener);

				{

				// An Exception from initialising llq2 is swallowed so the remaining listeners are
				// still attached.
				try
				{st.llq(R.id.llq2).csh();}
				catch (Exception e)
				{}

		}

		// This local shadows the down_wb field, which onCreate assigns only after this method
		// returns.
		TextView down_wb = (TextView) findViewById(activity, view, R.id.down_wb);
		down_wb.setOnClickListener(downloadThemeListener);//点击下载主题
		{TextView down_wb2 = (TextView) findViewById(activity, view, R.id.down_wb2);
			down_wb2.setOnClickListener(downloadFileListener);}//点击下载文件

		/**控件已加载完成*/
		__layoutIsLoaded(activity, view);
                }
}
