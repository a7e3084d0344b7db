/*
 * Shows a two-column grid of preview items, each pairing an image address with a share link, and
 * lets the user download the linked file into a fixed skins folder and pass it to an import call
 * on 工具类. Tapping an item's button sends the device IMEI to the server's api.php and reads back a
 * "code" field. When it is "true", the item's link is stored in url and down_wb is clicked from
 * code, which runs onDownloadClick. onDownloadClick turns url into a file address and name, keeps
 * the target inside the skins folder, then starts a download and polls its status to drive a
 * progress dialog. Two image views repeat the same member check before opening other screens.
 */
package dradanor.cc;

import android.Manifest;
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
import dradanor.skin.utils;
import dradanor.skin.fklt;
import dradanor.skin.bc;

public class xfsrf extends iActivity {
	/**
	 * Both fields refer to the activity itself, so the anonymous listeners, threads and runnables
	 * below can pass it on or reach its members; only lei is used.
	 */
	public final xfsrf lei = this;
	public final xfsrf 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xfsrf);
		_$_viewAutomaticSettingEvent();
        xt.pm().ztl("#fffafafa", 1);
		
		// Held in a field because each row's click handler calls performClick on this view. The
		// field must be set before any row can be tapped.
		down_wb = st.wb(R.id.down_wb).st;
		v7lb v1 = st.v7lb(R.id.v7lb1);

		// getView attaches a click handler to the row's xxbj1 view. The handler closes over that
		// row's sj.lb b, so the link it reads later belongs to the tapped row and not to whichever
		// row was bound last.
		v7lb.UserAdapter a = v1.v7lbspq(bdsrf_list.class, R.layout.bdsrf_list, new v7lb.OnUserAdapterView() {
				@Override
				public void getView (final v7lb.UserAdapter u, int p, View v) {
					final sj.lb b = sj.lb(v);
					View view = b.lbxmst();

					xxbj x = st.xxbj(view, R.id.xxbj1);
					x.sj.dj(new View.OnClickListener() {
							@Override
							public void onClick(View p1) {
								gj.xc(new Thread() {
										@Override
										public void run() {
											String Url = zhuye.url + "/api.php";
											// The device IMEI is the only key sent, so the member
											// check is per device and not per account.
											String[] params = {"act=getvip", "device=" + lei.xt.sbxx().imei()};
											final String result = wl.hq(Url, params, "utf-8");
											gj.jmxc(new Runnable() {
													@Override
													public void run() {
														try {
															// The response is passed through base64.base64 with
															// true before JSON parsing; anything that fails in
															// decoding, parsing or lookup ends in the catch
															// below.
															String result2 = base64.base64(result, true);
															zf.json json = zf.json(result2);
															// String.valueOf turns a missing value into the text
															// "null", which is not "true", so an absent code
															// takes the non-member branch.
															String code = String.valueOf(json.hq(json.json, "code"));
															if (zf.dy(code, "true")) {
																// The -1 key matches the second entry of id, so this
																// reads the second string of the row, the share
																// link. url must be set before performClick, because
																// onDownloadClick reads it.
																url = String.valueOf((Object) b.lbcfsj(-1));
																down_wb.performClick();
															} else {
																gj.ts("您需要开通会员，并且永久激活");
																gj.tz(rw.class);
															}
														} catch (Throwable e) {
															gj.ts("出错了！请重试");
														}

													}
												});
										}
									});
							}
						});
				}
			});

		// Each call below gives two strings in the same order as these ids: the image address goes
		// with R.id.tx1, and the link goes with -1 so the click handler can read it back.
		int[] id = new int[]{R.id.tx1, -1};
		a.j(id, new String[]{"https://s1.imagehub.cc/images/2024/06/28/19ac38d398cfbd963b9a68e858d3cd76.jpeg", "https://wwp.lanzoup.com/iOHFS22zd3ij"});
		a.j(id, new String[]{"https://s1.imagehub.cc/images/2024/06/28/2bf9081b291a9305402390fb8091856b.jpeg", "https://wwp.lanzoup.com/iA9PT22zd3ne"});
		a.j(id, new String[]{"https://s1.imagehub.cc/images/2024/06/28/6cce945c4de1f7607624735515cc4d4c.jpeg", "https://wwp.lanzoup.com/iWuRE22zd3qh"});
		a.j(id, new String[]{"https://s1.imagehub.cc/images/2024/06/28/8078b1342ea9717434167e9a745f43db.jpeg", "https://wwp.lanzoup.com/iq7nY22zd43a"});
		a.j(id, new String[]{"https://s1.imagehub.cc/images/2024/06/28/d913b1829863db1f6d5808dba5d2d113.jpeg", "https://wwp.lanzoup.com/i2Y4d22zd5ve"});
		a.j(id, new String[]{"https://s1.imagehub.cc/images/2024/06/28/f2f7550a7e84c6cd6486b3df33e89f3e.jpeg", "https://wwp.lanzoup.com/iaOP422zd60j"});
		a.j(id, new String[]{"https://s1.imagehub.cc/images/2024/06/28/6cf5f89dfdcfc1ebe44ebf98a0b23592.jpeg", "https://wwp.lanzoup.com/ivoJZ22zd64d"});
		a.j(id, new String[]{"https://s1.imagehub.cc/images/2024/06/28/7a1302d58e62c8d1dac9bc99c84d1716.jpeg", "https://wwp.lanzoup.com/ifwP222zdnri"});
		a.j(id, new String[]{"https://s1.imagehub.cc/images/2024/06/28/1ccfb4ce69c34ec30558bf142d0090f4.jpeg", "https://wwp.lanzoup.com/iBZov22zd6ih"});
		a.j(id, new String[]{"https://s1.imagehub.cc/images/2024/06/28/c59c1cece6e67f032b9bfb4ad7b24968.jpeg", "https://wwp.lanzoup.com/iIfAz22zd6nc"});
		a.j(id, new String[]{"https://s1.imagehub.cc/images/2024/06/28/17b76b89756d542969f268572308fb62.jpeg", "https://wwp.lanzoup.com/i9e3w22zd6pe"});
		a.j(id, new String[]{"https://s1.imagehub.cc/images/2024/06/28/ecd816ab98394e040c84c0e4804cbeec.jpeg", "https://wwp.lanzoup.com/iQDBp22zd6rg"});
		a.j(id, new String[]{"https://s1.imagehub.cc/images/2024/06/28/7b9f549496cd324b1f6bd676247e1cdd.jpeg", "https://wwp.lanzoup.com/iX5DF22zd6uj"});
		a.j(id, new String[]{"https://s1.imagehub.cc/images/2024/06/28/1b471adc2e4fb9ea59937151d42c9532.jpeg", "https://wwp.lanzoup.com/i8FeD22zd6wb"});
		a.j(id, new String[]{"https://s1.imagehub.cc/images/2024/06/28/d8622b41ec7c87cc0b0b956350a06d0f.jpeg", "https://wwp.lanzoup.com/i58BE22zd73i"});
		a.j(id, new String[]{"https://s1.imagehub.cc/images/2024/06/28/ddcba1a58d4459f23ea8ad0830399b41.jpeg", "https://wwp.lanzoup.com/isYtD22zd7ej"});
		a.j(id, new String[]{"https://s1.imagehub.cc/images/2024/06/28/53d2ea098fd8ab26c984c7d56ab8014b.jpeg", "https://wwp.lanzoup.com/igBRt22zdbze"});
		a.j(id, new String[]{"https://s1.imagehub.cc/images/2024/06/28/3194875ea0efb972c94b27c4bd03afb6.jpeg", "https://wwp.lanzoup.com/iXGii22zdcsd"});
		a.j(id, new String[]{"https://s1.imagehub.cc/images/2024/06/28/53dec9c28c49f5fa62254cd3aa4ba4e4.jpeg", "https://wwp.lanzoup.com/iDslJ22zdd3e"});
		a.j(id, new String[]{"https://s1.imagehub.cc/images/2024/06/28/06a66beaa9b8750309c6f49561c8a2dd.jpeg", "https://wwp.lanzoup.com/iEDA922zdd5g"});
		a.j(id, new String[]{"https://s1.imagehub.cc/images/2024/06/28/69b5941fc0541cd03f47dfeae35efd4d.jpeg", "https://wwp.lanzoup.com/ivPk422zdd8j"});
		a.j(id, new String[]{"https://s1.imagehub.cc/images/2024/06/28/b27647607c70e9877bc2591f45a9a983.jpeg", "https://wwp.lanzoup.com/iWGwh22zddja"});
		a.j(id, new String[]{"https://s1.imagehub.cc/images/2024/06/28/7984faf2f39a7341414ef4b2f3b128ae.jpeg", "https://wwp.lanzoup.com/iVtWj22zddmd"});
		a.j(id, new String[]{"https://s1.imagehub.cc/images/2024/06/28/26221400cfbd7b726407348c4878b97c.jpeg", "https://wwp.lanzoup.com/imwYG22zddxe"});
		a.j(id, new String[]{"https://s1.imagehub.cc/images/2024/06/28/5931ad961a586fd8a30ba62d51cffe76.jpeg", "https://wwp.lanzoup.com/iKx7X22zdgaj"});
		a.j(id, new String[]{"https://s1.imagehub.cc/images/2024/06/28/c3c3c1e8804dd4a8efe80ced9db51ded.jpeg", "https://wwp.lanzoup.com/iM54a22zdgmb"});
		a.j(id, new String[]{"https://s1.imagehub.cc/images/2024/06/28/ae1c32f96a71bd28046ac19a09a197f1.jpeg", "https://wwp.lanzoup.com/iJfLM22zdgti"});
		a.j(id, new String[]{"https://s1.imagehub.cc/images/2024/06/28/665d142ba597d4d44ec20a1e59a8242a.jpeg", "https://wwp.lanzoup.com/iQ8rU22zdgyd"});
		a.j(id, new String[]{"https://s1.imagehub.cc/images/2024/06/28/6b5ddf70ea150fd4202f2275694021f3.jpeg", "https://wwp.lanzoup.com/igw2V22zdh0f"});
		a.j(id, new String[]{"https://s1.imagehub.cc/images/2024/06/28/40ec517cf905db75387a32f0aafb5756.jpeg", "https://wwp.lanzoup.com/ibt0H22zdh8d"});
		a.j(id, new String[]{"https://s1.imagehub.cc/images/2024/06/28/14f0ab861ceb5bc4870d29963cff08e7.jpeg", "https://wwp.lanzoup.com/in4eB22zdhch"});
		a.j(id, new String[]{"https://s1.imagehub.cc/images/2024/06/28/2303a1c63fb971598e661530be62d77b.jpeg", "https://wwp.lanzoup.com/iBDQd22zdhoj"});



		a.sx(); //刷新列表
		//设置列表样式到ui里
		GridLayoutManager lirec = new GridLayoutManager(lei, 2);
		v1.st.setLayoutManager(lirec);
	}

	
    /**
     ** 将小数点进行两位保留
     */
	public String two(double digit){
		// Uses the same conversion for every value, so the later branches only split or pad this
		// string.
		String result = sj.zh().zstring(digit);
		String value;
		// Only text that contains a "." is split into the two parts around it; otherwise the else
		// branch adds ".00".
		if(zf.cz(result,".")){
			String xs = zf.qc(result, ".", null);
			String zs = zf.qc(result, null, ".");
			// The cut-down second part is compared against empty, null and the literal "null". Any
			// match gives zs followed by ".00"; otherwise at most the first two characters of xs
			// follow the ".".
			if(zf.dy(zf.qc(xs, 0, 2), "")||(zf.dy(zf.qc(xs, 0, 2), null))||(zf.dy(zf.qc(xs, 0, 2), "null"))){
				value = zs + ".00";
			}else{
				value = zs + "." + zf.qc(xs, 0, 2);
			}
		}else{
			value = result + ".00";
		}
		return value;
	}

	/**
	 * Attached to down_wb in _$_viewAutomaticSettingEvent; the row click handler reaches it
	 * through down_wb.performClick().
	 */
	private View.OnClickListener downloadClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onDownloadClick(v);
		}
	};
	private void onDownloadClick(View v) {
		final xt.qxgl qxgl = xt.qxgl();
		// Without the storage permission only the request dialog is shown. Granting it does not
		// resume the download, so the row has to be tapped again.
		if(!qxgl.qx(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
			View qx_tc = View.inflate(lei, R.layout.qx_tc, null);
			final AlertDialog al = st.tc(null, qx_tc);
			ColorDrawable cd = new ColorDrawable();
			al.getWindow().setBackgroundDrawable(cd);
			wb qd = st.wb(qx_tc, R.id.wb3), qx = st.wb(qx_tc, R.id.wb4);
			qd.sj.dj(new View.OnClickListener() {
					@Override
					public void onClick(View p1) {
						qxgl.qqqx(Manifest.permission.WRITE_EXTERNAL_STORAGE);
						al.dismiss();
					}
				});
			qx.sj.dj(new View.OnClickListener() {
					@Override
					public void onClick(View p1) {
						al.dismiss();
					}
				});
		}else{
			View view = View.inflate(lei, R.layout.download, null);
			final AlertDialog al = st.tc(null, view);
			ColorDrawable cd = new ColorDrawable();
			al.getWindow().setBackgroundDrawable(cd);
			final jdt jdt1 = st.jdt(view, R.id.jdt1);
			final wb wb2 = st.wb(view, R.id.wb2);
			final wb wb3 = st.wb(view, R.id.wb3);
			final wb wb4 = st.wb(view, R.id.wb4);
			// The listener body is empty; progress comes from polling the task's fields in the
			// loop further down.
			final DownloadThreads xzglq = wl.xzglq(zhuye.path + "temp", "/storage/emulated/0/baidu/ime/skins" , new DownloadThreads.OnDownloadThreadsListener() {
					@Override
					public void resultStatus(int status, String path, Object extra, DownloadThreads.DownloadThread task) {

					}
				});
			final utils 工具类 = new utils(_APPINFO);
			gj.xc(new Thread() {
					@Override
					public void run() {
						// Both calls read url, which only the row click handler sets.
						final String file = 工具类.蓝奏云直链(url);
						final String name = 工具类.蓝奏云文件名(url);
						gj.jmxc(new Runnable() {
								@Override
								public void run() {
									// If either result is null, the dialog is closed and nothing
									// is downloaded.
									if(zf.dy(file, null)||zf.dy(name, null)){
										al.dismiss();
										gj.ts("操作过快，请稍候再试！");
									}else{
										try {
											// name comes from the remote link, so the joined path
											// is checked before use. A name such as "../a"
											// resolves outside the skins folder and throws, which
											// lands in the catch and shows the failure message.
											final String apk = "/storage/emulated/0/baidu/ime/skins/" + name;
											if(!isInsideFolder(new File("/storage/emulated/0/baidu/ime/skins"), new File(apk))){
												throw new IllegalArgumentException(name);
											}
											// A file that already exists is imported at once, with
											// no download.
											if(wj.cz(apk)){
												gj.ts("文件已存在");
												al.dismiss();
												工具类.讯飞输入法导入(apk, lei);

											}else{
												gj.xc(new Thread() {
														@Override
														public void run() {
															final DownloadThreads.DownloadThread t = xzglq.j(file, name);
															// i holds the status read at the previous update and
															// t.xzzt is read fresh in each check. The loop ends
															// when the status reaches 3 or above, or at one of
															// the breaks.
															for(int i=t.xzzt; i < 3; i=t.xzzt){
																gj.zt(100);
																gj.jmxc(new Runnable() {
																		@Override
																		public void run() {
																			jdt1.sxz(t.wjdx);
																			jdt1.jdz(t.yxz);
																			wb2.zf(t.xzbfb + "%");
																			// xzsd is divided by 1024 for the speed label, and
																			// byte counts by 1048576 for MB. For example, yxz =
																			// 3145728 gives 3.0, shown through two().
																			double sd = t.xzsd / 1024.0;
																			double yxz = t.yxz / 1048576.0;
																			double wjdx= t.wjdx / 1048576.0;
																			wb3.zf(two(sd) + "Kb/s");
																			wb4.zf(two(yxz) + "MB/" + two(wjdx) + "MB");

																		}
																	});
																if(t.xzzt == 1){
																	gj.sc("正在下载");}
																// Success needs status 2 and the downloaded count
																// equal to the size. For example, 5 of 5 bytes is
																// done, but 4 of 5 falls through to the next check,
																// where i == 2 reports failure.
																if(t.xzzt == 2 && t.yxz == t.wjdx){
																	gj.jmxc(new Runnable() {
																			@Override
																			public void run() {
																				al.dismiss();
																				gj.ts("下载完成");
																				工具类.讯飞输入法导入(apk, lei);
																			}
																		});
																	break;
																}
																// Status -1, or a status of 2 from the previous
																// update that did not meet the success check, closes
																// the dialog with a failure message.
																if(t.xzzt == -1 || i == 2){
																	gj.jmxc(new Runnable() {
																			@Override
																			public void run() {
																				al.dismiss();
																				gj.ts("下载失败");
																			}
																		});
																	break;
																}
															}
														}
													});
											}

										} catch (Throwable e) {
											// Also catches the IOException from getCanonicalPath
											// and the IllegalArgumentException thrown for names
											// outside the folder.
											gj.sc(e);
											al.dismiss();
											gj.ts("解析失败");
										}
									}
								}
							});
					}
				});	
		}
	}
	private static boolean isInsideFolder(File base, File target) throws IOException {
		String basePath = base.getCanonicalPath();
		String targetPath = target.getCanonicalPath();
		// The separator is appended so the base folder itself and a sibling whose name only starts
		// with the same text do not count as inside. Both paths are canonicalised first, so ".."
		// segments and links are resolved before comparing.
		return targetPath.startsWith(basePath + File.separator);
	}
	/**
	 * Written by the row click handler on the UI-side runnable and read by onDownloadClick when
	 * down_wb is clicked.
	 */
	public String url;
	public TextView down_wb;
	private View.OnClickListener backupClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onBackupClick(v);
		}
	};
	/**
	 * Same member request as the row click. On "true" it passes a url and title pair to fklt; on
	 * any exception it passes bc.class to gj.tz, whereas the row click only shows a message.
	 */
	private void onBackupClick(View v) {
		gj.xc(new Thread() {
				@Override
				public void run() {
					String Url = zhuye.url + "/api.php";
					String[] params = {"act=getvip", "device=" + lei.xt.sbxx().imei()};
					final String result = wl.hq(Url, params, "utf-8");
					gj.jmxc(new Runnable() {
							@Override
							public void run() {
								try {
									String result2 = base64.base64(result, true);
									zf.json json = zf.json(result2);
									String code = String.valueOf(json.hq(json.json, "code"));
									if (zf.dy(code, "true")) {
										// Keys and values are matched by index, so url goes with
										// the address and title with its label.
										String[] key = new String[]{"url", "title"};
										String[] value = new String[]{"http://web.example/?id=48", "备用地址"};
										gj.tz(fklt.class, key, value);
									} else {
										gj.ts("您需要开通会员，并且永久激活");
										gj.tz(rw.class);
									}
								} catch (Throwable e) {
									gj.tz(bc.class);
								}

							}
						});
				}
			});
	}
	private View.OnClickListener skinClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onSkinClick(v);
		}
	};
	/**
	 * Same member check as onBackupClick; members go to xfsrfjc, and the other two outcomes match
	 * it.
	 */
	private void onSkinClick(View v) {
		gj.xc(new Thread() {
				@Override
				public void run() {
					String Url = zhuye.url + "/api.php";
					String[] params = {"act=getvip", "device=" + lei.xt.sbxx().imei()};
					final String result = wl.hq(Url, params, "utf-8");
					gj.jmxc(new Runnable() {
							@Override
							public void run() {
								try {
									String result2 = base64.base64(result, true);
									zf.json json = zf.json(result2);
									String code = String.valueOf(json.hq(json.json, "code"));
									if (zf.dy(code, "true")) {
										gj.tz(xfsrfjc.class);
									} else {
										gj.ts("您需要开通会员，并且永久激活");
										gj.tz(rw.class);
									}
								} catch (Throwable e) {
									gj.tz(bc.class);
								}

							}
						});
				}
			});
	}
	/**
	 * Called from onCreate right after setContentView, so the views it looks up exist.
	 */
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
		((ImageView) findViewById(activity, view, R.id.tx5)).setOnClickListener(skinClickListener);
		((ImageView) findViewById(activity, view, R.id.tx1)).setOnClickListener(backupClickListener);
		((TextView) findViewById(activity, view, R.id.down_wb)).setOnClickListener(downloadClickListener);
		// Called after all three listeners are attached.
		__layoutIsLoaded(activity, view);
	}	  	
}
