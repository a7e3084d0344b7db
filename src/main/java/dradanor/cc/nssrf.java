/*
 * Runs a screen that fills a two-column grid with rows of two strings each and wires three
 * clickable views to handlers. Tapping a row's xxbj1 view asks the server at zhuye.url for this
 * device's membership "code". When that code is "true", the row's stored value goes into the url
 * field and down_wb is clicked programmatically. The download handler reads url, resolves a link
 * and file name off the main thread, then imports an existing file or downloads it while a dialog
 * shows progress. The tx5 and tx1 handlers run the same membership check but open other activities
 * instead of downloading.
 */
package dradanor.cc;

import android.Manifest;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;

import i.app.DownloadThreads;
import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.xt;
import i.runlibrary.app.zf;
import i.runlibrary.app.v.jdt;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import dradanor.skin.bdsrfjc;
import dradanor.skin.utils;
import dradanor.skin.fklt;
import dradanor.skin.bc;

/**
 * Screen class; its handlers share state through the url and down_wb fields.
 */
public class nssrf extends iActivity {

	/**
	 * Inside the anonymous listeners and runnables below, `this` means the inner object, so these
	 * final fields give those classes the activity itself.
	 */
	public final nssrf lei = this;
	public final nssrf 类 = this;
	
	/**
	 * 监听事件
	 */
	// =================
	
	private void onDownloadWbClick(final View v) {
		// The same qxgl object is reused in the else branch, where the permission request is made
		// from the dialog button.
		final xt.qxgl qxgl = xt.qxgl();
		if (qxgl.qx(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
			{
				final View view = View.inflate(lei,R.layout.download,null);
				final AlertDialog a =  st.tc(null, view);
				ColorDrawable cd = new ColorDrawable();
				// A ColorDrawable made with no argument has color 0, which is fully transparent.
				// The dialog window's own frame is therefore hidden, and only the inflated layout
				// shows.
				a.getWindow().setBackgroundDrawable(cd);
				final jdt jdt1 = st.jdt(view,R.id.jdt1);
				final wb wb2 = st.wb(view,R.id.wb2);
				final wb wb3 = st.wb(view,R.id.wb3);
				final wb wb4 = st.wb(view,R.id.wb4);


				// The listener body is empty, so results from this callback are ignored. Progress
				// is instead read by polling the DownloadThread fields in the loop below.
				final DownloadThreads xzglq = wl.xzglq(zhuye.path+"temp","/storage/emulated/0/baidu/ime/skins", new DownloadThreads.OnDownloadThreadsListener(){
						public void resultStatus(int code, String msg, Object as, DownloadThreads.DownloadThread downloadThread) {}
					});

				// The 工具类 instance built from _APPINFO is captured by every nested runnable below,
				// both to resolve the link and to run the final import.
				final utils 工具类=new utils(_APPINFO);

				gj.xc(new Thread() {
						public void run() {

							// Both lookups use the url field set by the row click handler before
							// performClick. Until a row has set it, url is still null here.
							final String file = 工具类.蓝奏云直链(url);
							final String name = 工具类.蓝奏云文件名(url);
							gj.jmxc(new Runnable(){
									public void run() {
										// The single | evaluates both zf.dy tests, not just the
										// first. If either one is true, the dialog is closed and
										// the download never starts.
										if (zf.dy(file, null)| zf.dy(name, null)) {
											a.dismiss();
											gj.ts("操作过快，请稍候再试！");
										}else{

											try{
												// The name from the server is checked before it is
												// joined to the folder path. A rejected name throws,
												// and the catch below reports it as a parse failure.
												if (!isInsideFolder("/storage/emulated/0/baidu/ime/skins", name)) {
													throw new IllegalArgumentException(name);
												}
												final String apk = "/storage/emulated/0/baidu/ime/skins/"+name;
												// When wj.cz reports the file as present, the
												// download is skipped and the existing file goes
												// straight to the import call.
												if(wj.cz(apk)){
													gj.ts("文件已存在");
													a.dismiss();
													//安装 安装
													工具类.百度输入法导入(apk,lei);
												}else{

													gj.xc(new Thread() {
															public void run() {

																final DownloadThreads.DownloadThread dd = xzglq.j(file,name);
																int xzzt;
																//每100毫秒刷新一次下载进度，完成或失败时退出
																while ((xzzt = dd.xzzt) < 3) {
																	gj.zt(100);


																	// The view updates are posted through gj.jmxc. This
																	// poll thread only reads dd's fields and does not
																	// touch the views directly.
																	gj.jmxc(new Runnable() {
																			public void run() {
																				jdt1.sxz(dd.wjdx);
																				jdt1.jdz(dd.yxz);
																				wb2.zf(dd.xzbfb + "%");
																				// The speed is divided by 1024 for the Kb/s label,
																				// and byte counts by 1048576 for MB. For example,
																				// 3145728 bytes downloaded gives 3.0 MB.
																				double xzsd = dd.xzsd / 1024D;
																				double yixiazai = dd.yxz / 1048576D;
																				double wjdaxiao = dd.wjdx / 1048576D;

																				wb3.zf(two(xzsd) + "Kb/s");
																				wb4.zf(two(yixiazai) + "MB/" + two(wjdaxiao) + "MB");
																			}});


																	if (dd.xzzt == 1) {

																		gj.sc("正在下载");
																	}
																	if (dd.xzzt == 2) {
																		// Status 2 counts as success only when the
																		// downloaded bytes equal the file size. Then the
																		// dialog is closed and the import runs on the file
																		// at apk.
																		if (dd.yxz == dd.wjdx) {
																			gj.jmxc(new Runnable(){
																					public void run() {
																						a.dismiss();
																						gj.ts("下载完成");
																						工具类.百度输入法导入(apk,lei);
																					}
																				});

																			break;
																		}
																	}
																	// xzzt holds the status read in the loop header,
																	// while dd.xzzt is read again here. So status 2 with
																	// unequal byte counts reaches this failure branch,
																	// and so does a live value of -1.
																	if (dd.xzzt == -1 || xzzt == 2) {
																		gj.jmxc(new Runnable(){
																				public void run() {
																					a.dismiss();
																					gj.ts("下载失败");
																				}
																			});
																		break;
																	}
																}


															}});}
											}catch(Throwable e){
												gj.sc(e);
												a.dismiss();
												gj.ts("解析失败");
											}
										}

									}
								});


						}});

				return;


			}
		} else {


			// Without the permission, a prompt dialog is shown instead. wb3 passes
			// WRITE_EXTERNAL_STORAGE to qxgl.qqqx and then closes the dialog, and wb4 only closes
			// it.
			final View view = View.inflate(lei,R.layout.qx_tc,null);
			
				final AlertDialog a =  st.tc(null, view);
			ColorDrawable cd = new ColorDrawable();
			a.getWindow().setBackgroundDrawable(cd);

			final wb wb3 = st.wb(view,R.id.wb3);
			wb3.sj.dj(new View.OnClickListener(){//添加单击事件监听器

						public void onClick(View p1){
							//当单击时触发事件
							qxgl.qqqx(Manifest.permission.WRITE_EXTERNAL_STORAGE);
							a.dismiss();
						}
					});
			

				

			
			final wb wb4 = st.wb(view,R.id.wb4);
			
			
			wb4.sj.dj(new View.OnClickListener(){//添加单击事件监听器

						public void onClick(View p1){
							//当单击时触发事件
							a.dismiss();
						}
					});
			

				

			
			
		}
		
	}
	/**
	 * Runs the membership check and, on success, opens bdsrfjc without touching url or downloading
	 * anything.
	 */
	private void onTx5Click(final View v) {
		
		gj.xc(new Thread() {
				public void run() {

					// The request carries two key=value strings: the action name and a device
					// value from xt.sbxx().imei().
					final String[] user = new String[]{"act=getvip","device=" + xt.sbxx().imei()};
					final String back=wl.hq(zhuye.url + "/api.php",user,"utf-8");


					gj.jmxc(new Runnable(){
							public void run() {
								try {
									// The reply goes through base64.base64 before zf.json. If any
									// step of parsing throws, the catch opens bc.
									final String bb = base64.base64(back, true);
									final zf.json json = zf.json(bb);
									// String.valueOf turns a null result from json.hq into the
									// text "null" rather than throwing, so a missing code is
									// compared as text.
									final String code = String.valueOf(json.hq(json.json, "code"));
									if (zf.dy(code, "true")){
										gj.tz(bdsrfjc.class);
										//VIP


									}else{
										//提示开通
										gj.ts("您需要开通会员，并且永久激活");
										gj.tz(rw.class);
									}

								} catch (Throwable e) {
									gj.tz(bc.class);

								}
							}});


				}});
		
		
		
		
	}
	/**
	 * Follows the same check as onTx1Click's sibling above. On success it opens fklt with two
	 * named extras instead.
	 */
	private void onTx1Click(final View v) {
		
		gj.xc(new Thread() {
				public void run() {

					final String[] user = new String[]{"act=getvip","device=" + xt.sbxx().imei()};
					final String back=wl.hq(zhuye.url + "/api.php",user,"utf-8");


					gj.jmxc(new Runnable(){
							public void run() {
								try {
									final String bb = base64.base64(back, true);
									final zf.json json = zf.json(bb);
									final String code = String.valueOf(json.hq(json.json, "code"));
									if (zf.dy(code, "true")){
										// The names and values are parallel arrays in the same
										// order, so "url" goes with the first value and "title"
										// with the second.
										String[] 跳转名=new String[]{"url","title"};
										String[] 跳转值=new String[]{"http://site.example/?id=25","备用地址"};
										gj.tz(fklt.class,跳转名,跳转值);
										//VIP


									}else{
										//提示开通
										gj.ts("您需要开通会员，并且永久激活");
										gj.tz(rw.class);
									}

								} catch (Throwable e) {
									gj.tz(bc.class);

								}
							}});


				}});
		
	}
	
	// =================
	
	
	/**
	 * 声明变量
	 */
	// =================
	public TextView down_wb;
	
	/**
	 * Written by the row click handler just before down_wb.performClick(), and read by
	 * onDownloadWbClick. The assignment must come first so the download uses the tapped row's
	 * value.
	 */
	public String url;
	// =================
	
    @Override
	public void onCreate(Bundle savedInstanceState) {
		//---------- UI初始化 ----------
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nssrf);
		//---------- 初始化及UI绑定代码 setContentView前不要加任何代码（findViewById除外） Please do not add any code before setContentView ---------
		//---------- 初始化及UI绑定代码 ----------
		_$_viewAutomaticSettingEvent();
		xt.pm().ztl("#fffafafa", 1);
		// Kept so the row click handler can trigger the download listener that
		// _$_viewAutomaticSettingEvent bound above.
		down_wb = st.wb(R.id.down_wb).st;
		
		
		final v7lb v7lb1 = st.v7lb(R.id.v7lb1);
		final v7lb.UserAdapter adapter = v7lb1.v7lbspq(bdsrf_list.class,R.layout.bdsrf_list, new v7lb.OnUserAdapterView(){
				public void getView(final v7lb.UserAdapter mUserAdapter, final int index, View view) {
					{
						// holder is captured per bound view, so a click reads that row's data at
						// the time of the click, not at bind time.
						final sj.lb holder= sj.lb(view);
						final View item = holder.lbxmst();
						st.xxbj(item, R.id.xxbj1).sj.dj(new View.OnClickListener(){//添加单击事件监听器
								public void onClick(View p1){
									//当单击时触发事件
									
									//解析这个地址,下载
									gj.xc(new Thread() {
											public void run() {
												
												
												
												final String[] user = new String[]{"act=getvip","device=" + xt.sbxx().imei()};
												final String back=wl.hq(zhuye.url + "/api.php",user,"utf-8");
												
												
												gj.jmxc(new Runnable(){
														public void run() {
															try {
																final String bb = base64.base64(back, true);
																final zf.json json = zf.json(bb);
																final String code = String.valueOf(json.hq(json.json, "code"));
																if (zf.dy(code, "true")){
																	//VIP
																	url = String.valueOf((Object) holder.lbcfsj(-1));

																	// performClick runs downloadClickListener on this
																	// thread, so onDownloadWbClick sees the url just
																	// assigned.
																	down_wb.performClick();

																}else{
																	//提示开通
																	gj.ts("您需要开通会员，并且永久激活");
																	gj.tz(rw.class);

																}


															} catch (Throwable e) {
																// Unlike the tx1 and tx5 handlers, a parse error
																// here only shows a message and does not open
																// another screen.
																gj.ts("出错了！请重试");
																return;
															}
														}});
												
												
											}});
									
								}
							});
						
						
						return;
					}
				}
				
				
			});
		

		// Each row below pairs R.id.tx1 with its first string and -1 with its second.
		int[] is={R.id.tx1,-1};

		
		adapter.j(is, new String[]{"https://s1.imagehub.cc/images/2024/06/27/5c7815bc05ddcd272ba4b6cfe4cf3945.jpeg","https://wwp.lanzoup.com/i5ZIK22wczgf"});


		adapter.j(is, new String[]{"https://s1.imagehub.cc/images/2024/06/27/81eb78194df3392440f56a0d9501e356.jpeg","https://wwp.lanzoup.com/iWTZS22wczyd"});


		adapter.j(is, new String[]{"https://s1.imagehub.cc/images/2024/06/27/978aaf9be9c0329c109183bf26840258.jpeg","https://wwp.lanzoup.com/iP1HB22wd0af"});


		adapter.j(is, new String[]{"https://s1.imagehub.cc/images/2024/06/27/8220193159d8870739e2dbb11b38762f.jpeg","https://wwp.lanzoup.com/iPTE022wd0sd"});


		adapter.j(is, new String[]{"https://s1.imagehub.cc/images/2024/06/27/e9ce955c736f51fad7b7611ae91ab10c.jpeg","https://wwp.lanzoup.com/iZIY722wd1fg"});


		adapter.j(is, new String[]{"https://s1.imagehub.cc/images/2024/06/27/2370c9993acc036ef5865639e85e76aa.jpeg","https://wwp.lanzoup.com/iVDDK22wd21i"});


		adapter.j(is, new String[]{"https://s1.imagehub.cc/images/2024/06/27/cec27f50c1685ae2cddb0ac85412ac35.jpeg","https://wwp.lanzoup.com/iPGDV22wd2kh"});


		adapter.j(is, new String[]{"https://s1.imagehub.cc/images/2024/06/27/09f8792c6802add99d4d02bca00b39db.jpeg","https://wwp.lanzoup.com/iHW8H22wd3be"});


		adapter.j(is, new String[]{"https://s1.imagehub.cc/images/2024/06/27/e86b5eccdf4557e263e74bd335ea469f.jpeg","https://wwp.lanzoup.com/iLIRC22wd3yh"});


		adapter.j(is, new String[]{"https://s1.imagehub.cc/images/2024/06/27/6e9504b3e8b94edc363dccc981385530.jpeg","https://wwp.lanzoup.com/iJOIS22wd4pe"});


		adapter.j(is, new String[]{"https://s1.imagehub.cc/images/2024/06/27/77067368a13882d5d059c9b2db194a3c.jpeg","https://wwp.lanzoup.com/iPTUP22wd5gb"});


		adapter.j(is, new String[]{"https://s1.imagehub.cc/images/2024/06/27/40f447343874bf63542fc79c859d84a2.jpeg","https://wwp.lanzoup.com/iE3XP22wd62d"});


		adapter.j(is, new String[]{"https://s1.imagehub.cc/images/2024/06/27/bb2c80d5d6d8efc5a4033783595a72c6.jpeg","https://wwp.lanzoup.com/i2H9722wd6xe"});


		adapter.j(is, new String[]{"https://s1.imagehub.cc/images/2024/06/27/9305796516f190502daeefaa6304e17a.jpeg","https://wwp.lanzoup.com/iV9RP22wd7na"});


		adapter.j(is, new String[]{"https://s1.imagehub.cc/images/2024/06/27/e3151d5dfab5dbe9577436ba0ceef9f8.jpeg","https://wwp.lanzoup.com/iS51822wd8ng"});


		adapter.j(is, new String[]{"https://s1.imagehub.cc/images/2024/06/27/879c1eda468803559e2de2f0ac12d70a.jpeg","https://wwp.lanzoup.com/iNJFY22wd9fe"});

		
		adapter.j(is, new String[]{"https://s1.imagehub.cc/images/2024/06/27/98983c8be7c4fa86e44c5f7d1995e886.jpeg","https://wwp.lanzoup.com/iIJBX22wda3i"});


		adapter.j(is, new String[]{"https://s1.imagehub.cc/images/2024/06/27/193f9f28a2c58698318d12eceb812861.jpeg","https://wwp.lanzoup.com/iTA8V22wdb2d"});


		adapter.j(is, new String[]{"https://s1.imagehub.cc/images/2024/06/27/fbbb9ed83ac2237f186d37be07291463.jpeg","https://wwp.lanzoup.com/iXFYG22wdc4b"});


		adapter.j(is, new String[]{"https://s1.imagehub.cc/images/2024/06/27/290f3bd4783ea1cedb57aaf5bb9327a6.jpeg","https://wwp.lanzoup.com/iTZXA22wdd5i"});


		adapter.j(is, new String[]{"https://s1.imagehub.cc/images/2024/06/27/cf25d0cc032ca032715167f784e8feed.jpeg","https://wwp.lanzoup.com/iHGLT22wde0j"});


		adapter.j(is, new String[]{"https://s1.imagehub.cc/images/2024/06/27/3bdf026012ea1065dd6fb687a9a08dd7.jpeg","https://wwp.lanzoup.com/iYUUB22wdepe"});


		adapter.j(is, new String[]{"https://s1.imagehub.cc/images/2024/06/27/3827a117c6902dd6847383c3e4ca28f8.jpeg","https://wwp.lanzoup.com/iUUG722wdfmh"});


		adapter.j(is, new String[]{"https://s1.imagehub.cc/images/2024/06/27/5270e0210f1e7334a7af10fd43887650.jpeg","https://wwp.lanzoup.com/iLH0L22wdgwd"});


		adapter.j(is, new String[]{"https://s1.imagehub.cc/images/2024/06/27/6c335c5ea285bf302c342addb5c0905c.jpeg","https://wwp.lanzoup.com/iO4O122wdifi"});


		adapter.j(is, new String[]{"https://s1.imagehub.cc/images/2024/06/27/cac0786f4d80a549dc9033fa44a00f01.jpeg","https://wwp.lanzoup.com/i3R3O22wdjnc"});


		adapter.j(is, new String[]{"https://s1.imagehub.cc/images/2024/06/27/cb94b62711bf2363bf956b3c57af11d9.jpeg","https://wwp.lanzoup.com/iR8GA22wdkgb"});


		adapter.j(is, new String[]{"https://s1.imagehub.cc/images/2024/06/27/437d6ee6f1bf49a08d14e8215179f31a.jpeg","https://wwp.lanzoup.com/iQA4N22wdlvc"});


		adapter.j(is, new String[]{"https://s1.imagehub.cc/images/2024/06/27/75d110b961f73132c6eb1696d8a152a9.jpeg","https://wwp.lanzoup.com/i3RO822wdmvi"});


		adapter.j(is, new String[]{"https://s1.imagehub.cc/images/2024/06/27/a3f9363ae63868a949d2f7471014e7c6.jpeg","https://wwp.lanzoup.com/iF3V022wdnqj"});


		adapter.j(is, new String[]{"https://s1.imagehub.cc/images/2024/06/27/9b7367025e3ae7bb21271b9550356314.jpeg","https://wwp.lanzoup.com/iI9G922wdope"});


		adapter.j(is, new String[]{"https://s1.imagehub.cc/images/2024/06/27/a7e59dd91a7310c254bf4ae6c1a39950.jpeg","https://wwp.lanzoup.com/iJND822wdpgb"});



		// Called once, after all the rows have been added.
		adapter.sx();
		

		// The grid lays rows out two per line.
		GridLayoutManager manager =new GridLayoutManager(lei,2);
		v7lb1.st.setLayoutManager(manager);
		
	}
	/**
	 * Canonicalising resolves "." and ".." segments and symlinks before comparing. The name passes
	 * only if its resolved parent is exactly dir: "a.bds" passes, but "../a.bds" and "sub/a.bds"
	 * fail. An IOException also returns false, so the caller throws.
	 */
	private static boolean isInsideFolder(String dir, String name) {
		try {
			File base = new File(dir).getCanonicalFile();
			File target = new File(base, name).getCanonicalFile();
			return base.equals(target.getParentFile());
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * 小数点只有两位
	 */
	// =================
	public String two(double gs){
		// The result always ends in two characters after a dot. When 原始 has no dot, for example
		// "5", ".00" is appended to give "5.00".
		String 原始= sj.zh().zstring( gs) ;
		String 整数;
		String 小数;
		if(zf.cz(原始,".")){
			小数= zf.qc(原始, ".",null);
			整数= zf.qc(原始,null,".");

			// The three tests catch a two-character slice that comes back empty, null or as the
			// text "null". In each of those cases the decimals become "00".
			if( zf.dy(zf.qc(小数, 0,2),"")| zf.dy(zf.qc(小数, 0,2),null)| zf.dy(zf.qc(小数, 0,2),"null") ){
				return 整数+".00";
			}else{
				return 整数+"."+zf.qc(小数, 0,2);
			}

		}else{
			return 原始+".00";
		}

	}
	// =================
	

	/**
	 * 绑定事件
	 */
	// =================
	
	private void _$_viewAutomaticSettingEvent() {
		// Passes the activity itself and a null view to the overriding method below.
		_$_viewAutomaticSettingEvent(lei, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(android.app.Activity parent, View view) {
		((android.widget.ImageView)findViewById(parent, view, R.id.tx5)).setOnClickListener(tx5ClickListener);
		((android.widget.ImageView)findViewById(parent, view, R.id.tx1)).setOnClickListener(tx1ClickListener);
		((android.widget.TextView)findViewById(parent, view, R.id.down_wb)).setOnClickListener(downloadClickListener);
		// Runs after all three listeners are attached.
		__layoutIsLoaded(parent, view);
	}
	
	/**
	 * These listener fields are set by instance initialisers when the object is constructed, so
	 * they are not null when onCreate binds them.
	 */
	private View.OnClickListener tx5ClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
			nssrf.this.onTx5Click(v);
        }
    };
	
	private View.OnClickListener tx1ClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
			nssrf.this.onTx1Click(v);
        }
    };
    
	/**
	 * This is the listener that down_wb.performClick() triggers from the row click handler.
	 */
	private View.OnClickListener downloadClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
			nssrf.this.onDownloadWbClick(v);
        }
    };
	// =================
	
}
