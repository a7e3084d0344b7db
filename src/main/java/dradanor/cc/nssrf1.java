/*
 * Shows a two-column grid of entries and gates each action on a server check. The item click, the
 * tx1 image and the tx5 image each send an "act=getvip" request that carries the device imei, and
 * each continues only when the decoded JSON "code" equals "true". An item click stores that row's
 * -1 value in url and then clicks down_wb. The down_wb handler first checks storage-write
 * permission. With permission, it resolves a file and a name from url, downloads into a fixed
 * folder on external storage while polling progress into a dialog, and hands the saved path to a
 * 工具类 import call.
 */
package dradanor.cc;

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
import dradanor.skin.bdsrfjc;
import dradanor.skin.fklt;
import dradanor.skin.utils;
import dradanor.skin.bc;

public class nssrf1 extends iActivity {

	/**
	 * Bound in onCreate. Item clicks call performClick on it, so the download handler runs with
	 * the url that was just stored.
	 */
	public TextView down_wb;
	/**
	 * Assigned only by the grid item click, from the row's -1 value. onDownloadWbClick passes it
	 * to both 工具类 lookups, so it must be set before that handler runs.
	 */
	public String url;
	/**
	 * The three listener fields only forward to their handler methods.
	 * _$_viewAutomaticSettingEvent attaches them to tx5, tx1 and down_wb.
	 */
	private View.OnClickListener downloadClickListener = new View.OnClickListener() { @Override public void onClick(View v) { onDownloadWbClick(v); } };
	private View.OnClickListener tx1ClickListener = new View.OnClickListener() { @Override public void onClick(View v) { onTx1Click(v); } };
	private View.OnClickListener tx5ClickListener = new View.OnClickListener() { @Override public void onClick(View v) { onTx5Click(v); } };
	/**
	 * Inside the anonymous Thread, Runnable and listener classes, this names the anonymous
	 * instance. lei and 类 give those classes the activity itself, for example as the Context for
	 * View.inflate and GridLayoutManager.
	 */
	public final nssrf1 lei = this;
	public final nssrf1 类 = this;



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before bindEvents, because the listeners are attached to views
		// with ids from this layout.
		setContentView(R.layout.nssrf1);
		bindEvents();
		xt.pm().ztl("#fffafafa", 1);
		down_wb = st.wb(R.id.down_wb).st;
		v7lb v7lb1 = st.v7lb(R.id.v7lb1);
		//创建适配器(自定义实体类,自定义布局,匿名函数回调)
		v7lb.UserAdapter adapter = v7lb1.v7lbspq(bdsrf_list.class,
				R.layout.bdsrf_list, new v7lb.OnUserAdapterView(){

					@Override
					public void getView(v7lb.UserAdapter userAdapter, int pos,
										View view) {
						// Each bound row gets its own lb_1. The click listener below closes over
						// it, so a click reads the value of the row it was bound to.
						sj.lb lb_1 = sj.lb(view);

						View item =  lb_1.lbxmst();

						xxbj xxbj1 = st.xxbj(item, R.id.xxbj1);

						//点击条目
						xxbj1.sj.dj(new View.OnClickListener(){

								@Override
								public void onClick(View p1) {

									// The request runs in a Thread handed to gj.xc. The response
									// is handled inside a Runnable given to gj.jmxc, which is
									// where url, down_wb and navigation are touched.
									gj.xc(new Thread(){

											@Override
												public void run() {
								
													String[] data = { "act=getvip", 
									"device=" + xt.sbxx().imei()
													};
													String str = wl.hq(zhuye.url + "/api.php", data, "utf-8");
								
													gj.jmxc(new Runnable(){

															@Override
															public void run() {
																try{
																	String decoded = base64.base64(str, true);

																	zf.json json1 = zf.json(decoded);
																	   // String.valueOf turns whatever hq returns into
																	   // text. A Boolean true becomes "true" and passes the
																	   // check, and a null becomes "null" and fails it.
																	   String code = String.valueOf(json1.hq(json1.json, "code"));

														if (zf.dy(code, "true")) {
															// The order matters here: url is assigned first, and
															// only then does performClick run onDownloadWbClick,
															// which reads url.
															url = String.valueOf((Object) lb_1.lbcfsj(-1));
															down_wb.performClick();
														} else {
															gj.ts("您需要开通会员，并且永久激活");
															gj.tz(rw.class);
														}
															

																}catch(Throwable e){
																	// Any failure in decoding, parsing or reading code
																	// ends here. On this path it only shows a retry
																	// message and stays on the screen.
																	gj.ts("出错了！请重试");
																}
															}});
								
											}

										}
									);

								}
						});




					}
		}
		);


		//按条目指定标识符添加数据
			int[] id1 = {R.id.tx1,-1};
			// All 32 calls pass the same id1. In each two-string array, the first string lines up
			// with R.id.tx1 and the second with -1, the key the item click reads back through
			// lbcfsj(-1).
			adapter.j(id1, new String[] {"https://s1.imagehub.cc/images/2024/06/27/3455b2d698bbbf8a95a6c577cb39ebdb.jpeg",
							"https://wwp.lanzoup.com/i6NW022v1agd"});
			adapter.j(id1, new String[] {"https://s1.imagehub.cc/images/2024/06/27/7df87a01171ed14120ea5f5364151e7a.jpeg",
							"https://wwp.lanzoup.com/i2QEK22v1are"});
			adapter.j(id1, new String[] {"https://s1.imagehub.cc/images/2024/06/27/de16ccf323e833a8bc4d18286fc7e96d.jpeg",
							"https://wwp.lanzoup.com/i879B22v1axa"});
			adapter.j(id1, new String[] {"https://s1.imagehub.cc/images/2024/06/27/b6860c8a4e3cc0fb46960fe5a2631e6f.jpeg",
							"https://wwp.lanzoup.com/i34KU22v1b4h"});
			adapter.j(id1, new String[] {"https://s1.imagehub.cc/images/2024/06/27/5e7734e0fd39854fe66beb18ca37a5a5.jpeg",
							"https://wwp.lanzoup.com/i6QYK22v1b8b"});
			adapter.j(id1, new String[] {"https://s1.imagehub.cc/images/2024/06/27/f055f86048eeeed6b385d9d19aaf7f8b.jpeg",
							"https://wwp.lanzoup.com/i658Y22v1beh"});
			adapter.j(id1, new String[] {"https://s1.imagehub.cc/images/2024/06/27/83e0ed4ebee72e43e6fcd3fb3dacb435.jpeg",
							"https://wwp.lanzoup.com/iKY7622v1boh"});
			adapter.j(id1, new String[] {"https://s1.imagehub.cc/images/2024/06/27/39502681141873e805b0a6407d8743e2.jpeg",
							"https://wwp.lanzoup.com/iL8Z322v1bsb"});
			adapter.j(id1, new String[] {"https://s1.imagehub.cc/images/2024/06/27/c7a8547627aa017c5c7a857228251e40.jpeg",
							"https://wwp.lanzoup.com/iAFUL22v1byh"});
			adapter.j(id1, new String[] {"https://s1.imagehub.cc/images/2024/06/27/28ffa8b7f3c99ac89ba1be8b5da2bf10.jpeg",
							"https://wwp.lanzoup.com/iHJJM22v1c3c"});
			adapter.j(id1, new String[] {"https://s1.imagehub.cc/images/2024/06/27/617e34f0a4319b2085ec64b7c25dfca6.jpeg",
							"https://wwp.lanzoup.com/iZEY522v1cdc"});
			adapter.j(id1, new String[] {"https://s1.imagehub.cc/images/2024/06/27/03888410ea6627836d21760f54456db2.jpeg",
							"https://wwp.lanzoup.com/i1ELR22v1cih"});
			adapter.j(id1, new String[] {"https://s1.imagehub.cc/images/2024/06/27/a3ba58b5f55436dfbfe74c7b04e94065.jpeg",
							"https://wwp.lanzoup.com/i5KRB22v1cmb"});
			adapter.j(id1, new String[] {"https://s1.imagehub.cc/images/2024/06/27/90f459eafdd3b5e9fde2a331f19e8e14.jpeg",
							"https://wwp.lanzoup.com/iU1TI22v1cuj"});
			adapter.j(id1, new String[] {"https://s1.imagehub.cc/images/2024/06/27/7637378eb9a738d175bb6fc86d41280d.jpeg",
							"https://wwp.lanzoup.com/i125D22v1d1g"});
			adapter.j(id1, new String[] {"https://s1.imagehub.cc/images/2024/06/27/59f65026a1af18674c8def9963a81b0e.jpeg",
							"https://wwp.lanzoup.com/iUSU922v1d6b"});
			adapter.j(id1, new String[] {"https://s1.imagehub.cc/images/2024/06/27/d933ca3a3d7f738f05bc9e77a11056d1.jpeg",
							"https://wwp.lanzoup.com/iL61V22v1daf"});
			adapter.j(id1, new String[] {"https://s1.imagehub.cc/images/2024/06/27/a847bfaae7f5bc5539aa6ea19718c8d4.jpeg",
							"https://wwp.lanzoup.com/iTUBY22v1dmh"});
			adapter.j(id1, new String[] {"https://s1.imagehub.cc/images/2024/06/27/928ec9e70a426417c448fd60582ce4f7.jpeg",
							"https://wwp.lanzoup.com/iWHWB22v1dsd"});
			adapter.j(id1, new String[] {"https://s1.imagehub.cc/images/2024/06/27/a07e8b0d51a4e739dbe283e444c96e63.jpeg",
							"https://wwp.lanzoup.com/i5N2V22v1e2d"});
			adapter.j(id1, new String[] {"https://s1.imagehub.cc/images/2024/06/27/ccc05cea9b00dce292cf1ed266a1c3a8.jpeg",
							"https://wwp.lanzoup.com/i5PM322v1eja"});
			adapter.j(id1, new String[] {"https://s1.imagehub.cc/images/2024/06/27/da3f87da94f6a6c9adf0b37cbb9f229b.jpeg",
							"https://wwp.lanzoup.com/iHHRH22v1epg"});
			adapter.j(id1, new String[] {"https://s1.imagehub.cc/images/2024/06/27/9a77035380d57098af298b1ebc2ecb90.jpeg",
							"https://wwp.lanzoup.com/i59D622v1f4b"});
			adapter.j(id1, new String[] {"https://s1.imagehub.cc/images/2024/06/27/8c4ef2407112b4a9a4f00d0583717a39.jpeg",
							"https://wwp.lanzoup.com/iRSKJ22v1fhe"});
			adapter.j(id1, new String[] {"https://s1.imagehub.cc/images/2024/06/27/583445a08db5648e745cf6c20f773799.jpeg",
							"https://wwp.lanzoup.com/i47HP22v1fmj"});
			adapter.j(id1, new String[] {"https://s1.imagehub.cc/images/2024/06/27/82116766d5fdbd3746fbbf8f4cdb6e51.jpeg",
							"https://wwp.lanzoup.com/iJFJ622v1fpc"});
			adapter.j(id1, new String[] {"https://s1.imagehub.cc/images/2024/06/27/84d749c76db185173db0fcc900c0449c.jpeg",
							"https://wwp.lanzoup.com/iXKIW22v1ftg"});
			adapter.j(id1, new String[] {"https://s1.imagehub.cc/images/2024/06/27/d1fdc5b2f54cf4d6f7ac762772db85f1.jpeg",
							"https://wwp.lanzoup.com/iWB0322v1fxa"});
			adapter.j(id1, new String[] {"https://s1.imagehub.cc/images/2024/06/27/4822a563483cb06453d2cd88f9565157.jpeg",
							"https://wwp.lanzoup.com/iC7QF22v1fzc"});
			adapter.j(id1, new String[] {"https://s1.imagehub.cc/images/2024/06/27/fd163e4150545344188abc86072f20cb.jpeg",
							"https://wwp.lanzoup.com/iQFD222v1g4h"});
			adapter.j(id1, new String[] {"https://s1.imagehub.cc/images/2024/06/27/8c3a1f9a91b4670769b26c5571b90ab2.jpeg",
							"https://wwp.lanzoup.com/iGAK422v1gbe"});
			adapter.j(id1, new String[] {"https://s1.imagehub.cc/images/2024/06/27/140412a7f8677ce9073f3aa2d3afba43.jpeg",
							"https://wwp.lanzoup.com/iC0MF22v1gkd"});


			//更新v7lb1的适配器
			adapter.sx();
			// 创建GridLayoutManager，第二个参数是列数，这里为2
		GridLayoutManager layoutManager = new GridLayoutManager(lei, 2);
        // 设置RecyclerView的布局管理器
		v7lb1.st.setLayoutManager(layoutManager);
	}

		/**
		 * Builds the text from sj.zh().zstring and works on the string rather than on the number.
		 * When zf.cz(str, ".") is false, the result is str plus ".00", so a text of "5" yields
		 * "5.00".
		 */
		public String two(double element){

			String str = sj.zh().zstring(element);

			if(zf.cz(str,".")){
				String 小数 = zf.qc(str, ".", null);
				String 整数 = zf.qc(str, null, ".");
				// The two-character piece is compared with "", null and the text "null". Any of
				// these falls back to 整数 + ".00".
				if(zf.dy(zf.qc(小数, 0, 2),"") || zf.dy(zf.qc(小数, 0, 2),null) || zf.dy(zf.qc(小数, 0, 2),"null")){
					str = 整数 + ".00";
				}else{
					str = 整数 + "." + zf.qc(小数, 0, 2);
				}
			}else{
				str = str + ".00";
			}

			return str;
		}


	/**
	 * Sends the same request and check as the item click. On "true" it opens bdsrfjc; otherwise it
	 * shows the prompt and opens rw. Unlike the item click, a thrown error opens bc instead of
	 * showing a message.
	 */
	private void onTx5Click(View v) {
	gj.xc(new Thread(){

			@Override
				public void run() {

					String[] data = { "act=getvip", 
	   "device=" + xt.sbxx().imei()
					};
					String str = wl.hq(zhuye.url + "/api.php", data, "utf-8");

					gj.jmxc(new Runnable(){

							@Override
							public void run() {
								try{
									String decoded = base64.base64(str, true);

									zf.json json1 = zf.json(decoded);
									   String code = String.valueOf(json1.hq(json1.json, "code"));

	             if(zf.dy(code, "true")){
					gj.tz(bdsrfjc.class);
				}else{
					 gj.ts("您需要开通会员，并且永久激活");
					 gj.tz(rw.class);
				}

								}catch(Throwable e){

								gj.tz(bc.class);
								}
							}});

				}
	}
	);
	}

	/**
	 * Sends the same check as onTx5Click. On success it opens fklt with extras named url and
	 * title, given as two parallel arrays, so names and values must stay in the same order.
	 */
	private void onTx1Click(View v) {
	gj.xc(new Thread(){

			@Override
				public void run() {

					String[] data = { "act=getvip", 
	   "device=" + xt.sbxx().imei()
					};
					String str = wl.hq(zhuye.url + "/api.php", data, "utf-8");

					gj.jmxc(new Runnable(){

							@Override
							public void run() {
								try{
									String decoded = base64.base64(str, true);

									zf.json json1 = zf.json(decoded);
									   String code = String.valueOf(json1.hq(json1.json, "code"));

		
             if(zf.dy(code, "true")){
	          	String[] IntentNames_wenxue = {"url","title"};
	           	String[] IntentValues_wenxue = {"http://site.example/?id=25","备用地址"};
				gj.tz(fklt.class,IntentNames_wenxue,IntentValues_wenxue);
				}else{
					 gj.ts("您需要开通会员，并且永久激活");
					 gj.tz(rw.class);
				}

								}catch(Throwable e){

								gj.tz(bc.class);
								}
							}});

				}
	}
	);
	}

	/**
	 * There are two outcomes. Without the storage-write permission it only shows the request
	 * dialog and returns, so the user must tap again after granting. With the permission it opens
	 * the progress dialog and starts resolving url.
	 */
	private void onDownloadWbClick(View v1) {
	//判断权限是否申请
	xt.qxgl qxgl1 = xt.qxgl();
	 if(!qxgl1.qx("android.permission.WRITE_EXTERNAL_STORAGE")){

	// 加载权限动态布局
	View view = View.inflate(lei, R.layout.qx_tc, null);
	// 自定义动态Dialog
	AlertDialog qx_tc2 = st.tc(null, view);

	// 透明背景
	qx_tc2.getWindow().setBackgroundDrawable(new ColorDrawable());
	// 申请权限按钮
	wb wb3 = st.wb(view, R.id.wb3);
	// 取消按钮
	wb wb4 = st.wb(view, R.id.wb4);
	// 申请权限
	wb3.sj.dj(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// The dialog is dismissed right after the request, and no download starts from
				// here.
				qxgl1.qqqx("android.permission.WRITE_EXTERNAL_STORAGE");
				qx_tc2.dismiss();
			}
	});
	// 取消
	wb4.sj.dj(new View.OnClickListener(){
			@Override
			public void onClick(View v) {

				qx_tc2.dismiss();

			}
	});


	 }else{
		 
		//调用下载
		 
		View view = View.inflate(lei, R.layout.download, null);
		// 自定义动态Dialog
		AlertDialog dialog = st.tc(null, view);
		// 透明背景
		 dialog.getWindow().setBackgroundDrawable(new ColorDrawable());

		 	// The widgets are final so the nested anonymous classes can capture them. jdt1 gets
		 	// the total and downloaded amounts, wb2 the percent, wb3 the speed, and wb4 downloaded
		 	// over total in MB.
		 	final jdt jdt1 = st.jdt(view, R.id.jdt1);
			// 当前下载进度
		final wb wb2 = st.wb(view, R.id.wb2);
			// 下载速度
		final wb wb3 = st.wb(view, R.id.wb3);
			// 下载文件大小/下载文件的进度
		final wb wb4 = st.wb(view, R.id.wb4);

			// The downloader is built before the resolve thread starts. Its status callback is
			// empty, so progress is read by polling the returned DownloadThread object instead.
			final DownloadThreads downloadThreads = wl.xzglq(zhuye.path + "temp", "/storage/emulated/0/baidu/ime/skins", new DownloadThreads.OnDownloadThreadsListener() { 

				@Override
				public void resultStatus(int i, String s, Object o, DownloadThreads.DownloadThread downloadThread) {  

				}

			} 

			); 


				// The same 工具类 instance, built from _APPINFO, serves both url lookups and the
				// later import call.
				utils 工具类 = new utils(_APPINFO);

				//下载按钮开始;
				gj.xc(new Thread() {
						@Override
						public void run() {
							//获取链接
							final String file = 工具类.蓝奏云直链(url);
							//获取名字;
							final String name = 工具类.蓝奏云文件名(url);
							gj.jmxc(new Runnable() {
									@Override
									public void run() {
										//判断链接与名字不能为空;
										if (!zf.dy(file,null) && !zf.dy(name,null)) {
											//下载
											try{
												// The path comes from plain concatenation with the
												// name returned for url, so it must pass
												// isInsideFolder before use. For example, a name of
												// "../x" canonicalises outside the folder and
												// throws, and the catch below turns that into the
												// parse-failed message.
												String 保存路径 = "/storage/emulated/0/baidu/ime/skins/" + name;

												if (!isInsideFolder("/storage/emulated/0/baidu/ime/skins", 保存路径)) {
													throw new IllegalArgumentException(name);
												}

												// An existing file skips the download and goes
												// straight to the import with the same path.
												if(wj.cz(保存路径)){
													gj.ts("文件已存在");
													//关闭窗口
													 dialog.dismiss();

													//自动百度导入
													 工具类.百度输入法导入(保存路径,lei);

												}else{


										// Polling runs in another Thread so this Runnable returns
										// at once.
										gj.xc(new Thread() {
												@Override
												public void run() {


													//开始下载
													final DownloadThreads.DownloadThread t1 = 
														downloadThreads.j(file, name);
													// status holds xzzt as read at the top of each pass,
													// while the checks below read t1.xzzt again. The two
													// values can therefore differ within one pass.
													int status;
													//下载循环
													while ((status = t1.xzzt) < 3) {
														// Each pass calls gj.zt(100), then posts a snapshot
														// of t1's counters to the dialog widgets.
														gj.zt(100);
														gj.jmxc(new Runnable() {
																@Override
																public void run() {
																	//进度条进度
																	jdt1.sxz(t1.wjdx);
																	jdt1.jdz(t1.yxz);
																	//下载文件的进度wb2
																	wb2.zf(t1.xzbfb + "%");
																	//下载的速度wb3
																	Double d1 = t1.xzsd/1024.0;
																	// 1048576 is 1024 × 1024, so these values are in MB;
																	// for example, a yxz of 3145728 gives 3.0 before two
																	// formats it. The speed is divided by 1024 only and
																	// is labelled Kb/s.
																	Double downloadedMb = t1.yxz/1048576.0;
																	Double zsy = t1.wjdx/1048576.0;
																	//字符串截取
																	String SD = two(d1) + "Kb/s";
																	wb3.zf(SD);
																	//下载文件大小/下载文件的进度wb4
																	wb4.zf(two(downloadedMb) + "MB" + "/" + two(zsy) + "MB");
																}
															});

														if (t1.xzzt == 1) {
															gj.sc("正在下载");
														}
														// Success needs both xzzt equal to 2 and yxz equal
														// to wjdx. The break ends polling after the dismiss
														// and the import are posted.
														if (t1.xzzt == 2 && t1.yxz == t1.wjdx) {
															//下载完成
															gj.jmxc(new Runnable() {
																	@Override
																	public void run() {
																		//关闭窗口
																		dialog.dismiss();
																		gj.ts("下载完成");

																		
																		//自动百度导入
																		 工具类.百度输入法导入(保存路径,lei);

																	}
																});
															break;
														}
														// This test comes after the success test, so status
														// 2 reaching it means success failed on that pass.
														// For example, xzzt 2 with yxz below wjdx is
														// reported as a failure. An xzzt of 3 or more ends
														// the loop through its condition, with no message.
														if (t1.xzzt == -1 || status == 2) {
															//下载失败
															gj.jmxc(new Runnable() {
																	@Override
																	public void run() {
																		//关闭窗口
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


												}catch(Throwable e){
													// Catches the IllegalArgumentException from the
													// folder check as well as an IOException from
													// getCanonicalPath.
													gj.sc(e);
													//关闭窗口
													dialog.dismiss();
													gj.ts("解析失败");
												}
											} else {
												//关闭窗口
												dialog.dismiss();
												// Reached when either 工具类 lookup gives null.
												gj.ts("操作过快，请稍候再试！");
											}
									}
								});
						}
					});

				//下载按钮结束;

				} 
	}

		private void bindEvents() {
			// Passes a null view, so _$_viewAutomaticSettingEvent looks up its ids against the
			// activity argument.
			_$_viewAutomaticSettingEvent(lei, null);
		}

		/**
		 * Resolves both paths with getCanonicalPath, which removes "." and ".." parts, then
		 * requires the target to start with the base plus a separator. The added separator rejects
		 * a sibling such as "skins2" as well as the base folder itself.
		 */
		private static boolean isInsideFolder(String base, String path) throws IOException {
			String basePath = new File(base).getCanonicalPath();
			String targetPath = new File(path).getCanonicalPath();
			return targetPath.startsWith(basePath + File.separator);
		}

		/**
		 * Attaches the three listener fields, casting tx5 and tx1 to ImageView and down_wb to
		 * TextView, then calls __layoutIsLoaded with the same arguments.
		 */
		@Override
		public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
	((ImageView) findViewById(activity, view, R.id.tx5)).setOnClickListener(tx5ClickListener);
	((ImageView) findViewById(activity, view, R.id.tx1)).setOnClickListener(tx1ClickListener);
	((TextView) findViewById(activity, view, R.id.down_wb)).setOnClickListener(downloadClickListener);
	__layoutIsLoaded(activity, view);
		}
}
