/*
 * Shows a two-column list of entries, each built from a preview image address and a link. Tapping
 * an entry, tx5 or tx1 first sends act=getvip and a device value taken from imei() to zhuye.url
 * plus /api.php inside a new Thread. The action goes ahead only when the reply's code field equals
 * "true". An entry tap stores that entry's link in url and then clicks down_wb. The
 * onDownloadClick handler behind down_wb turns url into a file address and name, then imports a
 * file that is already in the skins folder or downloads it and shows progress in a dialog.
 */
package dradanor.cc;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import i.app.DownloadThreads;
import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.jdt;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.xt;
import i.runlibrary.app.zf;
import dradanor.skin.fklt;
import dradanor.skin.utils;
import dradanor.skin.bc;

public class xfns extends iActivity {
	
	/**
	 * The anonymous classes below use lei as the activity reference for inflating views and
	 * building the grid.
	 */
	public final xfns lei = this;
	public final xfns 类 = this;
	
	/**
	 * Written only by an entry's click handler just before it clicks down_wb; onDownloadClick
	 * reads it inside its worker Thread.
	 */
	public String url;
	public TextView down_wb;
	
	@Override public void onCreate(Bundle init) {
		super.onCreate(init);
		setContentView(R.layout.xfns);
		// Runs after setContentView because it looks up tx5, tx1 and down_wb in the loaded content
		// and attaches the listeners made in the instance initializer.
		_$_viewAutomaticSettingEvent();
		
		xt.pm().ztl("#fffafafa",1);
		
		down_wb = st.wb (R.id.down_wb).st;
		
		// 皮肤列表，每项点击后先验证会员再下载
		v7lb v7lb1 = st.v7lb(R.id.v7lb1);
		v7lb.UserAdapter V7lb = v7lb1.v7lbspq(bdsrf_list.class, R.layout.bdsrf_list, new v7lb.OnUserAdapterView() { 
				@Override 
				public void getView(v7lb.UserAdapter adapter, int index, View view) { 
					sj.lb $lb = sj.lb(view);
					View V = $lb.lbxmst();
					
					// Each bound row gets its own listener, so a tap reads the link from that
					// row's $lb.
					xxbj wl1 = st.xxbj(V,R.id.xxbj1);
					wl1.sj.dj(new View.OnClickListener() { 
						@Override
						public void onClick(View v) {
							
							gj.xc(new Thread(){
									@Override
									public void run() {
										final String[] httpParse = new String[]{
											"act=getvip",
											"device="+xt.sbxx().imei()
										};
										final String httpResult = wl.hq(zhuye.url+"/api.php",httpParse, "utf-8");
										gj.jmxc(new Runnable(){
											@Override
											public void run() {
												try{
													String text = base64.base64(httpResult,true);
													zf.json json = zf.json(text);
													String result = String.valueOf(json.hq(json.json,"code"));
													// A plain string compare, so a missing code field or
													// any value other than "true" takes the else branch
													// and opens rw.
													if(zf.dy(result,"true")){
														
														// Uses the same -1 key that each row passed to j
														// pairs with its second string, so url becomes that
														// row's link.
														url = String.valueOf($lb.lbcfsj(-1));
														
														// performClick runs downloadClickListener and
														// therefore onDownloadClick, which reads the url set
														// on the line above.
														down_wb.performClick();
														
													} else {
														
														gj.ts("您需要开通会员，并且永久激活");
														gj.tz(rw.class);
													}
												}catch(Throwable e){
													gj.ts("出错了！请重试");
												}
											}});
									}});
						} 
					}); 
				} 
			}); 
		
		// 每项为预览图地址与下载链接
		final int[] ID = { R.id.tx1, -1 };
		final String[] jpgURL = { "https://s1.imagehub.cc/images/2024/12/02/62f278efde981d94509deeabbfe58b75.jpg", "https://wwli.lanzoue.com/ieeRo2ggx2fa" };
		// Each j call adds one row: tx1 is paired with the first string and key -1 with the
		// second.
		V7lb.j(ID, jpgURL);
		
		final String[] jpgURL1 = { "https://s1.imagehub.cc/images/2024/12/02/e6eb77419c72f6a3e9bd93546aaba44c.jpg", "https://wwli.lanzoue.com/iYrqh2ggx2qb" };
		V7lb.j(ID, jpgURL1);
		
		// Called after both rows are added so the list shows them.
		V7lb.sx();
		
		// A span count of 2 lays the rows out in two columns.
		GridLayoutManager Manager = new GridLayoutManager(lei,2);
		v7lb1.st.setLayoutManager(Manager);
		
	}
	
	/**
	 * The value is kb_max, a dot and zf.qc(kb_min,0,2), unless that piece is empty, null or the
	 * text "null", in which case ".00" is used instead. Text with no "." also gets ".00" appended.
	 * It formats speeds in Kb/s and sizes in MB.
	 */
	public String two (double kb) {
		String kb_str = sj.zh().zstring(kb);
		String value; { if (zf.cz(kb_str,".")) {
				String kb_min = zf.qc(kb_str,".",null);
				String kb_max = zf.qc(kb_str,null,".");
				// kb_min为小数。kb_max为整数
				if (! zf.dy(zf.qc(kb_min,0,2),"") &&
				! zf.dy(zf.qc(kb_min,0,2),null) &&
				! zf.dy(zf.qc(kb_min,0,2),"null")) {
					value = kb_max+"."+zf.qc(kb_min,0,2);
				} else {
					value = kb_max+".00";
				}
			} else {
				value = kb_str+".00";
			}}
		return value;
	}
	
	/**
	 * Keeps only the last path part, so a name cannot point outside the skins folder. For example,
	 * "a/b/c.bds" gives "c.bds", while null, "", "." or "dir/.." gives null. A null result sends
	 * onDownloadClick to its "操作过快" branch.
	 */
	private static String baseName(String name) {
		if (name == null) {
			return null;
		}
		String base = new File(name).getName();
		if (base.isEmpty() || base.equals(".") || base.equals("..")) {
			return null;
		}
		return base;
	}
	
	private void onSkinClick (View $v) {
		// 验证会员后打开页面
		gj.xc(new Thread(){
				@Override
				public void run() {
					final String[] httpParse = new String[]{
						"act=getvip",
						"device="+xt.sbxx().imei()
					};
					final String httpResult = wl.hq(zhuye.url+"/api.php",httpParse, "utf-8");
					gj.jmxc(new Runnable(){
						@Override
						public void run() {
							try{
								String text = base64.base64(httpResult,true);
								zf.json json = zf.json(text);
								String result = String.valueOf(json.hq(json.json,"code"));
								if(zf.dy(result,"true")){
									gj.tz(xfsrfjc.class);
								} else {
									gj.ts("您需要开通会员，并且永久激活");
									gj.tz(rw.class);
								}
							}catch(Throwable e){
								// Unlike the entry click handler, which shows a toast on an error,
								// this opens bc.
								gj.tz(bc.class);
							}
						}});
				}});
	}
	
	
	private void onBackupClick (View $v) {
		// 验证会员后打开备用地址
		gj.xc(new Thread(){
				@Override
				public void run() {
					final String[] httpParse = new String[]{
						"act=getvip",
						"device="+xt.sbxx().imei()
					};
					final String httpResult = wl.hq(zhuye.url+"/api.php",httpParse, "utf-8");
					gj.jmxc(new Runnable(){
						@Override
						public void run() {
							try{
								String text = base64.base64(httpResult,true);
								zf.json json = zf.json(text);
								String result = String.valueOf(json.hq(json.json,"code"));
								if(zf.dy(result,"true")){
									// Opens fklt with two extras given as parallel key and value
									// arrays, url and title, matched by position.
									gj.tz(fklt.class, new String[]{
										"url",
										"title"
									}, new String[]{
										"http://site.example/?id=48",
										"备用地址"
									});
								} else {
									gj.ts("您需要开通会员，并且永久激活");
									gj.tz(rw.class);
								}
							}catch(Throwable e){
								gj.tz(bc.class);
							}
						}});
				}});
	}
	
	
	
	private void onDownloadClick (View $v) {
		// 下载文件
		final xt.qxgl qxgl = xt.qxgl();
		// The download runs only with write-storage permission; otherwise a dialog offers to
		// request it.
		if(qxgl.qx("android.permission.WRITE_EXTERNAL_STORAGE")){
			final View qxView = View.inflate(lei,R.layout.download,null);
			final android.app.AlertDialog a = st.tc(null,qxView);
			// A ColorDrawable made with no argument has colour 0, which is fully transparent, so
			// only the inflated layout is visible.
			ColorDrawable cd = new ColorDrawable();
			//设置弹窗背景
			a.getWindow().setBackgroundDrawable(cd);
			final jdt jdt1 = st.jdt(qxView,R.id.jdt1);
			wb wb2 = st.wb(qxView,R.id.wb2);
			final wb wb3 = st.wb(qxView,R.id.wb3);
			final wb wb4 = st.wb(qxView,R.id.wb4);
			// The listener is empty, so progress comes only from polling the DownloadThread fields
			// below.
			final DownloadThreads xzglq = wl.xzglq(zhuye.path+"temp","/storage/emulated/0/baidu/ime/skins",new DownloadThreads.OnDownloadThreadsListener(){
					/** 状态更改回调 */
					@Override
					public void resultStatus(int requestCode, String tag, Object result,DownloadThreads.DownloadThread dt) {
					}});
			final utils 工具类 = new utils(_APPINFO);
			gj.xc(new Thread(){
					@Override
					public void run() {
						// Both lookups on url run inside this Thread; if either result is null,
						// the handler below takes the else branch.
						final String file = 工具类.蓝奏云直链(url);
						final String name = baseName(工具类.蓝奏云文件名(url));
						gj.jmxc(new Runnable(){
							@Override
							public void run() {
								if(!zf.dy(file,null) && !zf.dy(name,null)){
									try{
										String apk = "/storage/emulated/0/baidu/ime/skins/"+name;
										// An existing file with the same name skips the download
										// and goes straight to the import.
										if(wj.cz(apk)){
											gj.ts("文件已存在");
											a.dismiss();
											工具类.讯飞输入法导入(apk,lei);
										} else {
											gj.xc(new Thread(){
													@Override
													public void run() {
														final DownloadThreads.DownloadThread dt = xzglq.j(file,name);
														// 轮询下载状态，直到完成或失败
														int xzzt;
														// Loops while the status is below 3. Each pass calls
														// gj.zt(100), then posts a Runnable that copies
														// wjdx, yxz, xzbfb and xzsd into the dialog.
														while((xzzt = dt.xzzt) < 3){
															gj.zt(100);
															gj.jmxc(new Runnable(){
																@Override
																public void run() {
																	jdt1.sxz(dt.wjdx);
																	jdt1.jdz(dt.yxz);
																	wb2.zf(dt.xzbfb+"%");
																	// Bytes become KB and MB. For example, an xzsd of
																	// 2048 gives 2.0, and a yxz of 3145728 gives 3.0
																	// before two formats them.
																	final double kb = dt.xzsd / 1024.0;
																	final double wjdx = dt.yxz / 1048576.0;
																	final double wjzdx = dt.wjdx / 1048576.0;
																	wb3.zf(two(kb)+"Kb/s");
																	wb4.zf(two(wjdx)+"MB"+"/"+two(wjzdx)+"MB");
																}
															});
															if(dt.xzzt == 1){
																gj.sc("正在下载");
															}
															// Completion also requires the received count yxz to
															// equal the total wjdx; break stops the polling
															// loop.
															if(dt.xzzt == 2 && dt.yxz == dt.wjdx){
																gj.jmxc(new Runnable(){
																	@Override
																	public void run() {
																		a.dismiss();
																		gj.ts("下载完成");
																		工具类.讯飞输入法导入(apk,lei);
																	}});
																break;
															}
															// A status of -1 counts as failure. So does a status
															// of 2, read at the top of the loop, when the
															// completion check above did not pass.
															if(dt.xzzt == -1 || xzzt == 2){
																gj.jmxc(new Runnable(){
																	@Override
																	public void run() {
																		a.dismiss();
																		gj.ts("下载失败");
																	}});
																break;
															}
														}
													}});
										}
									}catch(Throwable e){
										gj.sc(e);
										a.dismiss();
										gj.ts("解析失败");
									}
								}else{
									a.dismiss();
									gj.ts("操作过快，请稍候再试！");
								}
							}});
					}});
		} else {
			final View qxView = View.inflate(lei,R.layout.qx_tc,null);
			final android.app.AlertDialog a = st.tc(null,qxView);
			ColorDrawable cd = new ColorDrawable();
			//设置弹窗背景
			a.getWindow().setBackgroundDrawable(cd);
			// wb3 asks for the permission and wb4 only closes the dialog; either tap dismisses it.
			wb qd = st.wb(qxView,R.id.wb3);
			wb qx = st.wb(qxView,R.id.wb4);
			qd.sj.dj(new View.OnClickListener(){
					@Override
					public void onClick(View p1) {
						qxgl.qqqx ("android.permission.WRITE_EXTERNAL_STORAGE");
						a.dismiss();
					}});
			qx.sj.dj(new View.OnClickListener(){
					@Override
					public void onClick(View p1) {
						a.dismiss();
					}});
		}
	}
	{
		// The instance initializer runs during construction, before onCreate, so these listeners
		// are not null when _$_viewAutomaticSettingEvent attaches them. The field declarations
		// have no initializers, so they do not overwrite these values.
		this.downloadClickListener = new View.OnClickListener(){
			@Override
			public void onClick(View p1){
				onDownloadClick(p1);
			}};
		this.backupClickListener = new View.OnClickListener(){
			@Override
			public void onClick(View p1){
				onBackupClick(p1);
			}};
		this.skinClickListener = new View.OnClickListener(){
			@Override
			public void onClick(View p1){
				onSkinClick(p1);
			}};
	}
	private View.OnClickListener downloadClickListener;
	private View.OnClickListener backupClickListener;
	private View.OnClickListener skinClickListener;
	private void _$_viewAutomaticSettingEvent(){_$_viewAutomaticSettingEvent(this,null);}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity $activity,View $contentView){
		// Attaches the listeners: tx5 goes to onSkinClick, tx1 to onBackupClick, and down_wb to
		// onDownloadClick.
		ImageView tx5 = (ImageView)findViewById($activity,$contentView,R.id.tx5);tx5.setOnClickListener(skinClickListener);ImageView tx1 = (ImageView)findViewById($activity,$contentView,R.id.tx1);tx1.setOnClickListener(backupClickListener);TextView down_wb = (TextView)findViewById($activity,$contentView,R.id.down_wb);down_wb.setOnClickListener(downloadClickListener);__layoutIsLoaded($activity,$contentView);
	}
}
