/*
 * Shows a two-column grid of 32 rows and lets a member download the file linked from a row, then
 * hands the saved file to an import routine. Tapping a row's xxbj1 view sends act=getvip with the
 * device imei to zhuye.url + "/api.php" and reads the reply's "code" value. If the value is
 * "true", the row's second string is stored in url and the down_wb click is fired. That click
 * checks the storage permission, resolves a link and file name through utils, rejects names
 * outside the skins folder, and polls the download task into a progress dialog. The tx5 and tx1
 * images run the same membership request but open other screens instead of downloading.
 */
package dradanor.skin;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;

import i.app.DownloadThreads;
import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.jdt;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.xt;
import i.runlibrary.app.zf;
import dradanor.cc.rw;
import dradanor.cc.zhuye;
import dradanor.cc.bdsrf_list;

public class qtsrf extends iActivity
{	
	//定义控件
	public TextView down_wb;
	
	//定义全局变量
	public String url;
	
	//定义常量（原类名.this）
	public final qtsrf lei=this;
	/**
	 * Both fields point at this instance: lei is used for nearly every helper call, while 类 is
	 * only read for _APPINFO when utils is built.
	 */
	public final qtsrf 类=this;
	
	/**
	 * The listeners are built in the constructor so they already exist when onCreate wires them to
	 * views; each one only forwards to its private handler.
	 */
	private View.OnClickListener downWbClickListener;
	private View.OnClickListener altUrlClickListener;
	private View.OnClickListener tx5ClickListener;
	
	public qtsrf()
	{
		//初始化
		downWbClickListener = new View.OnClickListener(){
			@Override
			public void onClick(View v)
			{
				onDownWbClick(v);
			}
		};

		altUrlClickListener = new View.OnClickListener(){
			@Override
			public void onClick(View v)
			{
				onAltUrlClick(v);
			}
		};

		tx5ClickListener = new View.OnClickListener(){
			@Override
			public void onClick(View v)
			{
				onTx5Click(v);
			}
		};
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		//指定你的主要的布局
		setContentView(R.layout.qtsrf);
		//ui监听器
		_$_viewAutomaticSettingEvent();
		//设置状态栏颜色
		xt.pm().ztl("#fffafafa",1);
		//初始化组件
		down_wb = lei.st.wb(R.id.down_wb).st;
		// The grid's rows use the bdsrf_list layout and class; each row binds its own click
		// handler when its view is supplied.
		v7lb v7lb1=lei.st.v7lb(R.id.v7lb1);
		//初始化v7lb控件图集
		v7lb.UserAdapter adapter = v7lb1.v7lbspq(bdsrf_list.class, R.layout.bdsrf_list, new v7lb.OnUserAdapterView()
		{
            @Override
            public void getView(final v7lb.UserAdapter adapter, final int position, View itemView)
			{
				sj.lb lb=lei.sj.lb(itemView);
				View lbxmst=lb.lbxmst();
				
				xxbj bj=(xxbj)lei.st.xxbj(lbxmst,R.id.xxbj1);
				// Each row attaches its own handler, so the lb captured here is the row the user
				// tapped.
				bj.sj.dj(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						lei.gj.xc(new Thread(){
								@Override
								public void run()
								{
									// Form fields are plain "key=value" strings; the device imei
									// identifies the caller to the membership check.
									final String[] hqvip = {
										"act=getvip",
										"device=" + lei.xt.sbxx().imei()
									};
									final String json= lei.wl.hq(zhuye.url + "/api.php", hqvip , "utf-8");
									
									lei.gj.jmxc(new Runnable(){
											@Override
											public void run()
											{
												try
												{
													// The raw reply is passed through base64.base64
													// before JSON parsing; any failure in these steps
													// falls to the catch below.
													String result = base64.base64(json, true);
													zf.json js=lei.zf.json(result);
													// The "code" value is compared as text with "true";
													// any other value takes the non-member branch.
													String qq = String.valueOf(js.hq(js.json, "code"));
													if (lei.zf.dy(qq, "true"))
													{
														// lbcfsj(-1) reads the value stored under the same
														// -1 key that kj_rr pairs with each row's second
														// string, so url gets that row's download address.
														url = String.valueOf(lb.lbcfsj(-1));
														
														// performClick runs onDownWbClick, which reads
														// lei.url, so url must be assigned first, as it is
														// on the line above.
														down_wb.performClick();	
													}
													else
													{
														// Non-members see the message and are sent to rw
														// instead of downloading.
														lei.gj.ts("您需要开通会员，并且永久激活");
														//页面跳转 
														lei.gj.tz(rw.class);
													}
												}
												catch (Throwable e)
												{
													// Any Throwable from decoding or parsing, including
													// a reply that cannot be parsed, only shows a retry
													// message here; the tx5 and tx1 handlers open bc in
													// that case instead.
													lei.gj.ts("出错了！请重试");
												}
											}
										});
								}}
						);
					}
				});
				
    		}
		});
		
		// Each adapter.j call pairs element by element: the first string (an image address) goes
		// to view tx1, and the second (the download address) goes under key -1.
		int[] kj_rr={R.id.tx1,-1};
		adapter.j(kj_rr,new String[]{"https://s1.imagehub.cc/images/2024/06/28/37e5a8a86e2f9cf43741c4cc24b4ffd6.jpeg","https://wwp.lanzoup.com/iXOVJ22z7bng"});
		adapter.j(kj_rr,new String[]{"https://s1.imagehub.cc/images/2024/06/28/d6e37fe77aa809a0f8da9a34f12fd374.jpeg","https://wwp.lanzoup.com/i6JXA22z7bqj"});
		adapter.j(kj_rr,new String[]{"https://s1.imagehub.cc/images/2024/06/28/329baf380d0efc9e5c83eb7d30b43a03.jpeg","https://wwp.lanzoup.com/iKUJ722z7btc"});
		adapter.j(kj_rr,new String[]{"https://s1.imagehub.cc/images/2024/06/28/9c5e8fe0dab1e87dd83fe56c7b39e9c1.jpeg","https://wwp.lanzoup.com/i984E22z7bzi"});
		adapter.j(kj_rr,new String[]{"https://s1.imagehub.cc/images/2024/06/28/bb8e8a9227737983d87499763ab1370a.jpeg","https://wwp.lanzoup.com/iMADE22z7c3c"});
		adapter.j(kj_rr,new String[]{"https://s1.imagehub.cc/images/2024/06/28/4e49fceda94f7d77aa57ac13748cebed.jpeg","https://wwp.lanzoup.com/iB89L22z7d6b"});
		adapter.j(kj_rr,new String[]{"https://s1.imagehub.cc/images/2024/06/28/596ffce1b7bc1b3874d55343226d48ef.jpeg","https://wwp.lanzoup.com/iWVC922z7dch"});
		adapter.j(kj_rr,new String[]{"https://s1.imagehub.cc/images/2024/06/28/27428c7ac4b4fe0e0865c7d740758c8d.jpeg","https://wwp.lanzoup.com/iBBFU22z7dlg"});
		adapter.j(kj_rr,new String[]{"https://s1.imagehub.cc/images/2024/06/28/c54855522db410f48b81fbc00da12ad4.jpeg","https://wwp.lanzoup.com/i9NC922z7drc"});
		adapter.j(kj_rr,new String[]{"https://s1.imagehub.cc/images/2024/06/28/3054ed8a7f23da5d9007c486d45b9303.jpeg","https://wwp.lanzoup.com/i44N522z7e2d"});
		adapter.j(kj_rr,new String[]{"https://s1.imagehub.cc/images/2024/06/28/572af5df0c4c42f5189161afe954eb9b.jpeg","https://wwp.lanzoup.com/iZQUH22z7elc"});
		adapter.j(kj_rr,new String[]{"https://s1.imagehub.cc/images/2024/06/28/f2792d8ca098ee11111ef701fa5e5812.jpeg","https://wwp.lanzoup.com/iPX2D22z7f5c"});
		adapter.j(kj_rr,new String[]{"https://s1.imagehub.cc/images/2024/06/28/ccd35da2e810d6e56538d7f0dc51ff38.jpeg","https://wwp.lanzoup.com/i3SD322z7g1e"});
		adapter.j(kj_rr,new String[]{"https://s1.imagehub.cc/images/2024/06/28/c51129426573fe99bead9c5668bf8bf5.jpeg","https://wwp.lanzoup.com/i3EKT22z7g5i"});
		adapter.j(kj_rr,new String[]{"https://s1.imagehub.cc/images/2024/06/28/fdc34c9bed3f71ea404042a462f93d5b.jpeg","https://wwp.lanzoup.com/i5HF922z7g6j"});
		adapter.j(kj_rr,new String[]{"https://s1.imagehub.cc/images/2024/06/28/53bd868c91508c30061acc5a9858b6e6.jpeg","https://wwp.lanzoup.com/iY46A22z7gad"});
		adapter.j(kj_rr,new String[]{"https://s1.imagehub.cc/images/2024/06/28/b87d7147a4e7399069125100af574ecf.jpeg","https://wwp.lanzoup.com/i937122z7gfi"});
		adapter.j(kj_rr,new String[]{"https://s1.imagehub.cc/images/2024/06/28/999e6c47d5c66609bdc43bd544b245bc.jpeg","https://wwp.lanzoup.com/i8HAY22z7gkd"});
		adapter.j(kj_rr,new String[]{"https://s1.imagehub.cc/images/2024/06/28/a629e526ed63cdf5dcde44874c556eb5.jpeg","https://wwp.lanzoup.com/i61W622z7goh"});
		adapter.j(kj_rr,new String[]{"https://s1.imagehub.cc/images/2024/06/28/a1d740b3c0ea65394d12a4eb562b3706.jpeg","https://wwp.lanzoup.com/iM5FC22z7gud"});
		adapter.j(kj_rr,new String[]{"https://s1.imagehub.cc/images/2024/06/28/7c93295ac5bbf3721df8c0d6372259f9.jpeg","https://wwp.lanzoup.com/iAPFP22z7h6f"});
		adapter.j(kj_rr,new String[]{"https://s1.imagehub.cc/images/2024/06/28/438a27ff031e8bef3cb430cc2d5f0e1d.jpeg","https://wwp.lanzoup.com/i2ZRR22z7hcb"});
		adapter.j(kj_rr,new String[]{"https://s1.imagehub.cc/images/2024/06/28/24d53e146f85b8c9c2eb9fbdb9480a7f.jpeg","https://wwp.lanzoup.com/iB2FK22z7hhg"});
		adapter.j(kj_rr,new String[]{"https://s1.imagehub.cc/images/2024/06/28/f2580716f08ca6a0aa417eb585c2ba74.jpeg","https://wwp.lanzoup.com/iUXJ822z7hnc"});
		adapter.j(kj_rr,new String[]{"https://s1.imagehub.cc/images/2024/06/28/c90e0776b50f66b562f5f7abae952008.jpeg","https://wwp.lanzoup.com/iH7T022z7hti"});
		adapter.j(kj_rr,new String[]{"https://s1.imagehub.cc/images/2024/06/28/c545e319a4665d49f64bbf78306d82ea.jpeg","https://wwp.lanzoup.com/iZEAG22z7i0f"});
		adapter.j(kj_rr,new String[]{"https://s1.imagehub.cc/images/2024/06/28/92c166eae69de67638d58d63aca0c55c.jpeg","https://wwp.lanzoup.com/iUCDD22z7ibg"});
		adapter.j(kj_rr,new String[]{"https://s1.imagehub.cc/images/2024/06/28/752a5d28a4bb1fa655b5101dfe9ebfe7.jpeg","https://wwp.lanzoup.com/iMFZ222z7ipa"});
		adapter.j(kj_rr,new String[]{"https://s1.imagehub.cc/images/2024/06/28/86a2edd7383b350529e64db78e79ec40.jpeg","https://wwp.lanzoup.com/iF2PB22z7j3e"});
		adapter.j(kj_rr,new String[]{"https://s1.imagehub.cc/images/2024/06/28/98e81ee78960eaf72589ef590c1cec96.jpeg","https://wwp.lanzoup.com/iMY9N22z7jde"});
		adapter.j(kj_rr,new String[]{"https://s1.imagehub.cc/images/2024/06/28/822fda0b893b50315d57b6f22b85880c.jpeg","https://wwp.lanzoup.com/iHIYK22z7jhi"});
		adapter.j(kj_rr,new String[]{"https://s1.imagehub.cc/images/2024/06/28/9134c0e3037a54eac022741640013374.jpeg","https://wwp.lanzoup.com/iY2WU22z7jsj"});
		// Called once, after all 32 rows have been added.
		adapter.sx();
				
		// A span count of 2 lays the grid out in two columns.
		GridLayoutManager layoutManager1 = new GridLayoutManager(lei, 2);
		v7lb1.st.setLayoutManager(layoutManager1);
	}
	
	//自定义方法
	//二位小数
	public String two(double sj)
	{
		// Converts the number to text first, then formats it by looking for a "." in that text.
		String as = lei.sj.zh().zstring(sj);
		String returnval;
		if (lei.zf.cz(as, "."))
		{
			String wsbf = lei.zf.qc(as, ".",null);
			String zsbf = lei.zf.qc(as,null, ".");
			// When the two-character fraction piece comes back empty, null or as the text "null",
			// ".00" is used instead.
			if (lei.zf.dy(lei.zf.qc(wsbf, 0, 2), "") || lei.zf.dy(lei.zf.qc(wsbf, 0, 2), null) || lei.zf.dy(lei.zf.qc(wsbf, 0, 2), "null"))
			{
				returnval = zsbf + ".00";
			}
			else
			returnval = zsbf + "." + lei.zf.qc(wsbf, 0, 2);
		}
		else
		returnval = as + ".00";
		return returnval;
	}
	
	//文件名是否位于指定目录内
	private static boolean inFolder(String base, String name)
	{
		try
		{
			// Canonical paths resolve "..", "." and symbolic links, so the prefix test compares
			// real locations.
			File dir = new File(base).getCanonicalFile();
			File target = new File(dir, name).getCanonicalFile();
			// The trailing separator requires the target to be strictly inside the folder: for
			// base /x/skins, name "../a" resolves to /x/a and fails, an empty name resolves to
			// /x/skins itself and fails, and a sibling such as /x/skinsB/f also fails.
			return target.getPath().startsWith(dir.getPath() + File.separator);
		}
		catch (IOException e)
		{
			// A path that cannot be resolved is treated as outside the folder.
			return false;
		}
	}
	
	//ui监听器
	private void onTx5Click(View v)
	{
		//获取vip状态
		lei.gj.xc(new Thread(){
			@Override
			public void run()
			{
				
				// Sends the same membership request as the grid rows.
				final String[] hqvip = {
					"act=getvip",
					"device=" + lei.xt.sbxx().imei()
				};
				//发送请求
				final String json= lei.wl.hq(zhuye.url + "/api.php", hqvip , "utf-8");
				
				//返回主线程
				lei.gj.jmxc(new Runnable(){
					public void run()
					{
						try
						{
							String result = base64.base64(json, true);
							zf.json js=lei.zf.json(result);
							String qq = String.valueOf(js.hq(js.json, "code"));
							// Members go on to bdsrfjc; others see the membership message and are
							// sent to rw.
							if (lei.zf.dy(qq, "true"))
							{
								lei.gj.tz(bdsrfjc.class);
							}
							else
							{
								lei.gj.ts("您需要开通会员，并且永久激活");
								//页面跳转 
								lei.gj.tz(rw.class);
							}
						}
						catch (Throwable e)
						{
							// Any failure while decoding or parsing the reply opens bc.
							lei.gj.tz(bc.class);
						}
					}
				});
			}}
		);
	}
	private void onAltUrlClick(View v)
	{
		lei.gj.xc(new Thread(){
				@Override
				public void run()
				{

					final String[] hqvip = {
						"act=getvip",
						"device=" + lei.xt.sbxx().imei()
					};
					final String json= lei.wl.hq(zhuye.url + "/api.php", hqvip , "utf-8");
					lei.gj.jmxc(new Runnable(){
						public void run()
						{
							try
							{
								String result = base64.base64(json, true);
								zf.json js=lei.zf.json(result);
								String qq = String.valueOf(js.hq(js.json, "code"));
								
								if (lei.zf.dy(qq, "true"))
								{
									// content and values are parallel arrays: the key at index i
									// is paired with the value at index i when fklt is opened.
									String[] content = {
										"url",
										"title"
									};
									String[] values = {
										"http://ht.example/?id=25",
										"备用地址"
									};
									lei.gj.tz(fklt.class, content, values);
								}
								else
								{
									lei.gj.ts("您需要开通会员，并且永久激活");
									//页面跳转 
									lei.gj.tz(rw.class);
								}
							}
							catch (Throwable e)
							{
								lei.gj.tz(bc.class);
							}
						}
					});
				}}
		);
	}
	private void onDownWbClick(View v)
	{
		//创建xt权限管理
		final xt.qxgl qxgl=xt.qxgl();
		// The download writes under external storage, so the permission is checked before anything
		// else.
		boolean qx= qxgl.qx("android.permission.WRITE_EXTERNAL_STORAGE");
		if(!qx)
		{
			View dialog_qx = View.inflate(lei,R.layout.qx_tc, null);
			// When the permission is missing, a dialog is built from qx_tc whose wb3 view requests
			// the permission and whose wb4 view only closes the dialog.
			AlertDialog dialog=lei.st.tc(null,dialog_qx);		
			//出透明层
			ColorDrawable mColorDrawable = new ColorDrawable();
			// A new ColorDrawable has no color set, so it is fully transparent and only the
			// inflated layout's own background shows.
			dialog.getWindow().setBackgroundDrawable(mColorDrawable);
			//ui
			final wb qd_qx = lei.st.wb(dialog_qx, R.id.wb3);
			wb qx_qx = lei.st.wb(dialog_qx, R.id.wb4);
			//qd
			qd_qx.sj.dj(new View.OnClickListener(){	
					
					@Override
					public void onClick(View v)
					{
						//权限管理
						qxgl.qqqx("android.permission.WRITE_EXTERNAL_STORAGE");
						//取消
						dialog.dismiss();
					}
				});

			//取消
			qx_qx.sj.dj(new View.OnClickListener(){	
					
					@Override
					public void onClick(View v)
					{
						//取消
						dialog.dismiss();
					}
				});	
			// Returns without downloading even when the permission is granted from the dialog; the
			// user has to tap again.
			return;	
		}
		
		
		
		// The download dialog shows a progress bar (jdt1), a percentage (wb2), a speed (wb3) and a
		// size line (wb4).
		View dialog_layout = View.inflate(lei,R.layout.download, null);
		AlertDialog dialog=lei.st.tc(null,dialog_layout);
		//出透明层
		ColorDrawable mColorDrawable = new ColorDrawable();
		dialog.getWindow().setBackgroundDrawable(mColorDrawable);
		//ui
		final jdt jdt1 = lei.st.jdt(dialog_layout, R.id.jdt1);
		final wb ash_ui = lei.st.wb(dialog_layout, R.id.wb2);
		final wb wb3_ui = lei.st.wb(dialog_layout, R.id.wb3);
		final wb wb4_ui = lei.st.wb(dialog_layout, R.id.wb4);
		//wl引擎
		final DownloadThreads xzglq= lei.wl.xzglq(zhuye.path+"temp", "/storage/emulated/0/baidu/ime/skins", new  DownloadThreads.OnDownloadThreadsListener (){
				@Override
				public void resultStatus(int main,String id, Object value,DownloadThreads.DownloadThread task)
				{
				}});
		final utils 工具类 =new utils(类._APPINFO);
		//防止抢占主线程
		lei.gj.xc(new Thread(){
				@Override
				public void run()
				{
					// Both values are derived from lei.url, which the grid click set just before
					// firing this handler.
					final String zjurl = 工具类.蓝奏云直链(lei.url);
					final String zj_mc =工具类. 蓝奏云文件名(lei.url);
					//返回主线程
					lei.gj.jmxc(new Runnable(){
							public void run()
							{
								// If either value is null, nothing is downloaded; the dialog
								// closes and a try-again-later message appears.
								if (lei.zf.dy(zjurl, null)||lei.zf.dy(zj_mc, null))
								{
									dialog.dismiss();
									lei.gj.ts("操作过快，请稍候再试！");
									return;
								}

								// The name comes from the remote page, so it must resolve inside
								// the skins folder before it is joined into apk_xx below.
								if (!inFolder("/storage/emulated/0/baidu/ime/skins", zj_mc))
								{
									dialog.dismiss();
									lei.gj.ts("解析失败");
									return;
								}

								final String apk_xx="/storage/emulated/0/baidu/ime/skins/"+zj_mc;
								// If lei.wj.cz(apk_xx) is false, a download task is started;
								// otherwise the existing file is handed straight to the import.
								try
								{
									//创建
									if (!lei.wj.cz(apk_xx))
									{
										//启动
										lei.gj.xc(new Thread(){
												@Override
												public void run()
												{
													// xzglq.j starts a task for the resolved link and
													// name; its fields (xzzt, wjdx, yxz, xzbfb, xzsd)
													// are read on each pass.
													final DownloadThreads.DownloadThread task_rw=	xzglq.j(zjurl,zj_mc);

													int xzzt;
													// The loop runs while the status is below 3. Status
													// 2 with yxz equal to wjdx counts as success. Status
													// -1, or status 2 with unequal byte counts, counts
													// as failure. Each pass first posts a UI update with
													// the current counters.
													while ((xzzt = task_rw.xzzt) < 3)
													{
														//延时
														lei.gj.zt(100);
														//获取下载状态
														//返回主线程
														lei.gj.jmxc(new Runnable(){
																public void run()
																{
																	//更新进度条
																	jdt1.sxz(task_rw.wjdx);
																	jdt1.jdz(task_rw.yxz);
																	//进度
																	ash_ui.zf(task_rw.xzbfb + "%");
																	//速度
																	double xzsd_ui_sj = (double) task_rw.xzsd / 1024;
																	//已下载
																	double yxz_ui_sj= (double) task_rw.yxz / 1048576;
																	//文件大小
																	double wjdx_ui_sj=(double) task_rw.wjdx / 1048576;
																	// Each number goes through two() so that it shows as
																	// a whole part plus at most two fraction characters.
																	wb3_ui.zf(two(xzsd_ui_sj) + "Kb/s");
																	wb4_ui.zf(two(yxz_ui_sj) + "MB" + "/" + two(wjdx_ui_sj) + "MB");
																}
															});
														//状态提示
														if (task_rw.xzzt == 1)
														{
															// Reached only while the task reports status 1.
															lei.gj.sc("正在下载");
														}
														//成功
														if (task_rw.xzzt == 2&&task_rw.yxz ==task_rw.wjdx)
														{

															//返回主线程
															lei.gj.jmxc(new Runnable(){
																	public void run()
																	{
																		dialog.dismiss();
																		lei.gj.ts("下载完成");
																		
																		工具类.百度输入法导入(apk_xx,lei);
																	}
																});
															// The break stops polling after the single success
															// message; otherwise every pass would post the
															// import again.
															break;
														}
														else if (task_rw.xzzt == -1 || xzzt == 2)
														{
															//返回主线程
															lei.gj.jmxc(new Runnable(){
																	public void run()
																	{
																		dialog.dismiss();
																		lei.gj.ts("下载失败");
																	}
																});
															// Leaves the loop after one failure message, for the
															// same reason.
															break;
														}
													}
												}});
									}
									else
									{
										// An existing file with this name is reused and imported
										// again without checking its content.
										lei.gj.ts("文件已存在");
										dialog.dismiss();
										工具类.百度输入法导入(apk_xx,lei);
									}	
								}
								catch (Throwable e1)
								{
									// Errors thrown while starting the task are reported, the
									// dialog is closed, and a parse-failure message is shown.
									lei.gj.sc(e1);
									dialog.dismiss();
									lei.gj.ts("解析失败");
								}
							}
						});
				}});}
		private  void _$_viewAutomaticSettingEvent()
		{
			_$_viewAutomaticSettingEvent(lei, null);
		}

		/**
		 * Wires tx5 to the tx5 handler, tx1 to the alternate-address handler, and down_wb to the
		 * download handler; onCreate calls this before the grid is filled.
		 */
		@Override
		public void _$_viewAutomaticSettingEvent(Activity activity, View rootView)
		{
			ImageView tx5View = (ImageView)findViewById(activity, rootView, R.id.tx5);
			ImageView tx1View = (ImageView)findViewById(activity, rootView, R.id.tx1);
			TextView downWbView = (TextView)findViewById(activity, rootView, R.id.down_wb);
			tx5View.setOnClickListener(tx5ClickListener);
			tx1View.setOnClickListener(altUrlClickListener);
			downWbView.setOnClickListener(downWbClickListener);
			__layoutIsLoaded(activity, rootView);
		}
	}
