/*
 * Shows a two-column grid of downloadable skins and installs the chosen one after a membership
 * check. Each row pairs a preview image URL with a share link. Tapping a row asks the server's
 * getvip endpoint about the device id; on a "true" code it copies the row's link into the url
 * field and clicks down_wb. onDownWbClick then needs storage permission, resolves a direct link
 * and a file name from url in a background thread, downloads into the skins folder while polling
 * progress into a dialog, and hands the finished file to utils for import. The url field is the
 * only hand-off between the row click and the download, so it must be set before down_wb is
 * clicked.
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
import dradanor.skin.fklt;
import dradanor.skin.utils;
import dradanor.skin.bc;

//*任务：皮肤下载
public class jysrf extends iActivity {
    /**
     * Aliases of this, so the anonymous listeners and threads below can pass the activity as a
     * context (inflate, GridLayoutManager, the import call) without writing jysrf.this.
     */
    public final jysrf lei = this;
	public final jysrf 类 = this;
	

		/**
		 * Link of the row chosen last. Only the row click handler writes it, after a successful
		 * membership check, and onDownWbClick's thread reads it; it is null until a row has passed
		 * the check.
		 */
		public String url;
	/**
	 * Assigned in onCreate; the row handler calls performClick on it to start the download flow as
	 * if the user had tapped it.
	 */
	public TextView down_wb;
	//*任务：创建时
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jysrf);
		// Must follow setContentView, because it looks up tx1 and down_wb in the layout just set
		// and attaches their listeners.
		_$_viewAutomaticSettingEvent();
		xt. pm(). ztl("#fffafafa", 1);
		// Fills the field itself; the local of the same name in _$_viewAutomaticSettingEvent
		// shadows this field rather than setting it.
		down_wb = st.wb( R.id.down_wb).st;
		v7lb v7lb1 = st.v7lb( R.id.v7lb1);
		// Rows use R.layout.bdsrf_list, and getView wires the click on xxbj1 for each bound row.
		v7lb.UserAdapter adapter = v7lb1.v7lbspq(bdsrf_list.class, R.layout.bdsrf_list, new v7lb.OnUserAdapterView() {
			@Override
			public void getView(v7lb.UserAdapter adapter,int position,View itemView) {
				xxbj inw1; 
				// lb is captured final so the click, which fires later, still reads the data of
				// the row it was bound to.
				final sj.lb lb =  sj.lb(itemView);
                itemView = lb.lbxmst();
                inw1 = st.xxbj(itemView, R.id.xxbj1); 
				
				inw1. sj.dj(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							// The request is made in the Thread handed to gj.xc, and the reply is
							// handled in the Runnable passed to gj.jmxc, which is where down_wb is
							// clicked.
							gj.xc(new Thread(){
	@Override
	public void run() {
		// The request carries act=getvip and the id from xt.sbxx().imei(), so the answer depends
		// on the device.
		String[] canshu = {"act=getvip", "device=" +  xt.sbxx().imei()};
		final String back = wl. hq(zhuye.url + "/api.php", canshu, "utf-8");
		gj.jmxc(new Runnable() {
				@Override
				public void run() {
					//*任务：异常捕获
					try {
						// The reply is decoded with base64.base64(back, true) before JSON parsing;
						// any throwable from decoding, parsing or reading code lands in the catch
						// and shows a retry message.
						String data = base64.base64(back, true);
						zf.json json2 = zf.json(data);
						String code = String. valueOf(json2.hq(json2.json, "code"));
						// Only the exact string "true" unlocks the download; any other code,
						// including one that String.valueOf renders as "null", shows the
						// membership message and opens rw.
						if (zf.dy(code,"true")) {
							// Reads the row's second value, the one registered under -1 in the
							// adapter.j calls below, so onDownWbClick finds it in url.
							url = String. valueOf(lb.lbcfsj(-1));
							down_wb. performClick();
						}else {
							gj.ts("您需要开通会员，并且永久激活");
							gj.tz(rw. class);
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
				
{
	// Each block adds one row: the first string goes to the tx1 image view and the second is
	// paired with -1 instead of a view id, to be read back later through lbcfsj(-1).
	String[] str = new String[]{"https://s1.imagehub.cc/images/2024/12/04/45cc01d3d2ff940b102504a15ece2c00.jpg","https://wwp.lanzoup.com/iNJYG22upw2j"};
	//*任务：资源list 新增
	adapter.j(new int[]{R.id.tx1,-1},str);
}
		
{
	String[] str = new String[]{"https://s1.imagehub.cc/images/2024/12/04/34cdfbf537c2d051cd2200c63f862128.jpg","https://wwp.lanzoup.com/iL68O22uqbvi"};
	//*任务：资源list 新增
	adapter.j(new int[]{R.id.tx1,-1},str);
}
		
{
	String[] str = new String[]{"https://s1.imagehub.cc/images/2024/12/04/77c3855361392c067e57095eedf2528e.jpg","https://wwp.lanzoup.com/iYMGD22uqc2f"};
	//*任务：资源list 新增
	adapter.j(new int[]{R.id.tx1,-1},str);
}
		
{
	String[] str = new String[]{"https://s1.imagehub.cc/images/2024/12/04/d8938fccf996525f42425b4b7858b8dc.jpg","https://wwp.lanzoup.com/iJT9422uqc5i"};
	//*任务：资源list 新增
	adapter.j(new int[]{R.id.tx1,-1},str);
}
		
{
	String[] str = new String[]{"https://s1.imagehub.cc/images/2024/12/04/0384b4ab8b1afa27e65e5ddc2f6f591d.jpg","https://wwp.lanzoup.com/iS0EN22uqccf"};
	//*任务：资源list 新增
	adapter.j(new int[]{R.id.tx1,-1},str);
}
		
{
	String[] str = new String[]{"https://s1.imagehub.cc/images/2024/12/04/c3781056bfc0888ce0948ce503613089.jpg","https://wwp.lanzoup.com/i04NG22uqceh"};
	//*任务：资源list 新增
	adapter.j(new int[]{R.id.tx1,-1},str);
}
		
{
	String[] str = new String[]{"https://s1.imagehub.cc/images/2024/12/04/3014eb8c8496f258c602a789eb5c1a6d.jpg","https://wwp.lanzoup.com/i0Y7U22uqcng"};
	//*任务：资源list 新增
	adapter.j(new int[]{R.id.tx1,-1},str);
}
		
{
	String[] str = new String[]{"https://s1.imagehub.cc/images/2024/06/27/cedf7aafcc3267d9a803e08ae34243e6.jpeg","https://wwp.lanzoup.com/iL4EA22uqctc"};
	//*任务：资源list 新增
	adapter.j(new int[]{R.id.tx1,-1},str);
}
		
{
	String[] str = new String[]{"https://s1.imagehub.cc/images/2024/06/27/b686eb453f5dc9d8e9facc2d7edd7053.jpeg","https://wwp.lanzoup.com/iP8TE22uqd3c"};
	//*任务：资源list 新增
	adapter.j(new int[]{R.id.tx1,-1},str);
}
		
{
	String[] str = new String[]{"https://s1.imagehub.cc/images/2024/06/27/2495589c4b9d64214375bc8f4775bf69.jpeg","https://wwp.lanzoup.com/iCCR122uqdaj"};
	//*任务：资源list 新增
	adapter.j(new int[]{R.id.tx1,-1},str);
}
		
{
	String[] str = new String[]{"https://s1.imagehub.cc/images/2024/06/27/a47b9f43850c6f2610c69ceab9813f3c.jpeg","https://wwp.lanzoup.com/i975G22uqded"};
	//*任务：资源list 新增
	adapter.j(new int[]{R.id.tx1,-1},str);
}
		
{
	String[] str = new String[]{"https://s1.imagehub.cc/images/2024/06/27/9cfaed1bb9fa8275e2c605477f34a4b7.jpeg","https://wwp.lanzoup.com/iI9EB22uqdmb"};
	//*任务：资源list 新增
	adapter.j(new int[]{R.id.tx1,-1},str);
}
		
{
	String[] str = new String[]{"https://s1.imagehub.cc/images/2024/06/27/1ed7046034c3e49130caefd03709ae05.jpeg","https://wwp.lanzoup.com/iQF9Z22uqdwb"};
	//*任务：资源list 新增
	adapter.j(new int[]{R.id.tx1,-1},str);
}
		
{
	String[] str = new String[]{"https://s1.imagehub.cc/images/2024/06/27/f3f7969695531c437b6d64ce54df5416.jpeg","https://wwp.lanzoup.com/iF21E22uqe3i"};
	//*任务：资源list 新增
	adapter.j(new int[]{R.id.tx1,-1},str);
}
		
{
	String[] str = new String[]{"https://s1.imagehub.cc/images/2024/06/27/2f41ebf66d64b94745d804d12806712b.jpeg","https://wwp.lanzoup.com/i5GHO22uqebg"};
	//*任务：资源list 新增
	adapter.j(new int[]{R.id.tx1,-1},str);
}
		
{
	String[] str = new String[]{"https://s1.imagehub.cc/images/2024/06/27/2f82e1d296029f877c2f76f95c60a536.jpeg","https://wwp.lanzoup.com/iPE6F22uqefa"};
	//*任务：资源list 新增
	adapter.j(new int[]{R.id.tx1,-1},str);
}
		
{
	String[] str = new String[]{"https://s1.imagehub.cc/images/2024/06/27/1e127d06296e1054574932be485a7201.jpeg","https://wwp.lanzoup.com/i5K4B22uqeje"};
	//*任务：资源list 新增
	adapter.j(new int[]{R.id.tx1,-1},str);
}
		
{
	String[] str = new String[]{"https://s1.imagehub.cc/images/2024/06/27/62b86945bec58f3df021116420d0ab71.md.jpeg","https://wwp.lanzoup.com/i26OM22uqepa"};
	//*任务：资源list 新增
	adapter.j(new int[]{R.id.tx1,-1},str);
}
		
{
	String[] str = new String[]{"https://s1.imagehub.cc/images/2024/06/27/5607b4f2ac970bee9ffb11e3867ae920.jpeg","https://wwp.lanzoup.com/iLPXE22uqf1c"};
	//*任务：资源list 新增
	adapter.j(new int[]{R.id.tx1,-1},str);
}
		
{
	String[] str = new String[]{"https://s1.imagehub.cc/images/2024/06/27/6099fd620801507e05c9bc47d708e934.jpeg","https://wwp.lanzoup.com/iXOSO22uqf6h"};
	//*任务：资源list 新增
	adapter.j(new int[]{R.id.tx1,-1},str);
}
		
{
	String[] str = new String[]{"https://s1.imagehub.cc/images/2024/06/27/d589e3f7bef19edf95f24798b0d831ed.jpeg","https://wwp.lanzoup.com/iC2XQ22uqfbc"};
	//*任务：资源list 新增
	adapter.j(new int[]{R.id.tx1,-1},str);
}
		
{
	String[] str = new String[]{"https://s1.imagehub.cc/images/2024/06/27/3896342699f8371de65a13b03324a590.jpeg","https://wwp.lanzoup.com/iUKS922uqfof"};
	//*任务：资源list 新增
	adapter.j(new int[]{R.id.tx1,-1},str);
}
		
{
	String[] str = new String[]{"https://s1.imagehub.cc/images/2024/06/27/bca15881dcd53e7f0dbc32825d4237f9.jpeg","https://wwp.lanzoup.com/iDNKJ22uqfvc"};
	//*任务：资源list 新增
	adapter.j(new int[]{R.id.tx1,-1},str);
}
		
{
	String[] str = new String[]{"https://s1.imagehub.cc/images/2024/12/04/85fe842d17449e23f185fd351b8003b0.jpg","https://wwp.lanzoup.com/iKVIE22uqg3a"};
	//*任务：资源list 新增
	adapter.j(new int[]{R.id.tx1,-1},str);
}
		
{
	String[] str = new String[]{"https://s1.imagehub.cc/images/2024/12/04/d8e1998f83fa29a7e84afe98e1dca060.jpg","https://wwp.lanzoup.com/i6UWW22uqggd"};
	//*任务：资源list 新增
	adapter.j(new int[]{R.id.tx1,-1},str);
}
		
{
	String[] str = new String[]{"https://s1.imagehub.cc/images/2024/12/04/cd5f170a29ed747bd606309f550b0156.jpg","https://wwp.lanzoup.com/i4U2V22uqgpc"};
	//*任务：资源list 新增
	adapter.j(new int[]{R.id.tx1,-1},str);
}
		
{
	String[] str = new String[]{"https://s1.imagehub.cc/images/2024/12/04/605025de05662a0a6f403adafc9202e8.jpg","https://wwp.lanzoup.com/iG17J22uqguh"};
	//*任务：资源list 新增
	adapter.j(new int[]{R.id.tx1,-1},str);
}
		
{
	String[] str = new String[]{"https://s1.imagehub.cc/images/2024/12/04/73af799d86b5e805500e5bd0cc703df2.jpg","https://wwp.lanzoup.com/iB13G22uqh2f"};
	//*任务：资源list 新增
	adapter.j(new int[]{R.id.tx1,-1},str);
}
		
{
	String[] str = new String[]{"https://s1.imagehub.cc/images/2024/12/04/cde79aa18d7bdd45c231f77a4da9a38e.jpg","https://wwp.lanzoup.com/i4G4122uqhad"};
	//*任务：资源list 新增
	adapter.j(new int[]{R.id.tx1,-1},str);
}
		
{
	String[] str = new String[]{"https://s1.imagehub.cc/images/2024/12/04/6e5f19231f962294ac4b95bd22105c2d.jpg","https://wwp.lanzoup.com/iYRS722uqhib"};
	//*任务：资源list 新增
	adapter.j(new int[]{R.id.tx1,-1},str);
}
		
{
	String[] str = new String[]{"https://s1.imagehub.cc/images/2024/12/04/23ca9868f121827bc407b3f3b64c1cc2.jpg","https://wwp.lanzoup.com/iJOW322uqhmf"};
	//*任务：资源list 新增
	adapter.j(new int[]{R.id.tx1,-1},str);
}
		
{
	String[] str = new String[]{"https://s1.imagehub.cc/images/2024/06/27/a4dd7c507a40370ae297cb0954e7e9b4.md.jpeg","https://wwp.lanzoup.com/iDPGV22uqhsb"};
	//*任务：资源list 新增
	adapter.j(new int[]{R.id.tx1,-1},str);
}
		
		// Called once, after every row has been added.
		adapter.sx();
		// Two cells per row of the grid.
		GridLayoutManager a = new GridLayoutManager(lei, 2);
		v7lb1. st.setLayoutManager(a);
		
	}
	
	/**
	 * Binds against this activity's own content, passing null as the loaded layout.
	 */
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}
	
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View loadLayout) {
		// The listener fields are assigned by instance initializers during construction, so they
		// are already non-null when attached here.
		ImageView tx1 = ((ImageView) findViewById(activity, loadLayout,R.id.tx1));
		tx1.setOnClickListener(tx1ClickListener);
		TextView down_wb = ((TextView) findViewById(activity, loadLayout,R.id.down_wb));
		
		down_wb.setOnClickListener(downWbClickListener);
		
		
		// Runs only after both listeners are attached.
		__layoutIsLoaded(activity, loadLayout);
		
	}
	
	private View.OnClickListener tx1ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onTx1Click(v);
		}
	};
	

	/**
	 * Also reached through down_wb.performClick from a row, not only by a direct tap.
	 */
	private View.OnClickListener downWbClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onDownWbClick(v);
		}
	};
	
	

	//*任务：保留两位小数
		public String two(double zi){
	    // Keeps the slice zf.qc(xs, 0, 2) of the text after the point instead of rounding the
	    // double; an empty, null or "null" slice becomes "00".
	    String zzst = sj.zh().zstring(zi);
	    if(zf.cz(zzst, ".")){
	      String xs = zf.qc(zzst, ".", null);
	      String zs = zf.qc(zzst, null, ".");
	      if(zf.dy(zf.qc(xs, 0, 2), "") || zf.dy(zf.qc(xs, 0, 2), null) || zf.dy(zf.qc(xs, 0, 2), "null")){
	        zzst = zs + ".00";
	      }
	      else{
	        zzst = zs + "." + zf.qc(xs, 0, 2);
	      }
	    }
	    else {
			// With no point in the text, ".00" is appended, so "12" becomes "12.00".
			zzst = zzst + ".00";
		}

	    return zzst;

	  }
	
	/**
	 * Both paths are resolved with getCanonicalFile, so "..", "." and symlinks are followed before
	 * comparing; the result is true only for a path strictly below folder. A name such as "../x"
	 * resolves outside and gives false. An empty name resolves to folder itself, which lacks the
	 * trailing separator, so it also gives false. An IOException while resolving goes to the
	 * caller.
	 */
	private static boolean inFolder(String folder, String name) throws IOException {
		File base = new File(folder).getCanonicalFile();
		File target = new File(base, name).getCanonicalFile();
		// Appending File.separator stops a sibling such as "skins2" from matching the prefix of
		// "skins".
		return target.getPath().startsWith(base.getPath() + File.separator);
	}
	
	//*任务：会员1点击
	private void onTx1Click(final View v) {
		gj.xc(new Thread(){
	@Override
	public void run() {
		// The same membership request as the row click; only the handling of the reply differs.
		String[] canshu = {"act=getvip", "device=" +  xt.sbxx().imei()};
		final String back = wl. hq(zhuye.url + "/api.php", canshu, "utf-8");
		gj.jmxc(new Runnable() {
				@Override
				public void run() {
					//*任务：异常捕获
					try {
						String data = base64.base64(back, true);
						zf.json json2 = zf.json(data);
						String code = String.valueOf(json2.hq(json2.json, "code"));
						// On success this opens fklt with the extras url and title. If decoding or
						// parsing throws, it opens bc instead of showing a message.
						if (zf.dy(code,"true")) {
							String[] key1 = new String[]{ "url","title"};
							String[] canshu1 = new String[]{ "http://backup.example/?id=25", "备用地址"};
							gj. tz(fklt. class, key1,canshu1);
						}
						else {
							gj.ts("您需要开通会员，并且永久激活");
							gj.tz(rw. class);
						}
					} catch (Throwable e) {
						gj. tz(bc. class);
					}
				}
			});
	}
});
	}
	
	
	//*任务：下载点击
	private void onDownWbClick(final View v) {
		final xt.qxgl qxgl = xt.qxgl();
		// Without WRITE_EXTERNAL_STORAGE no download starts; the dialog only offers to request the
		// permission, so the user has to tap down_wb again afterwards.
		if (!qxgl. qx("android.permission.WRITE_EXTERNAL_STORAGE")) {
			View tipsLayout = View.inflate(lei, R.layout.qx_tc, null);
			final AlertDialog tc = st. tc(null, tipsLayout);
			ColorDrawable cd = new ColorDrawable();
			// A ColorDrawable left at its default color 0 is transparent, so only the inflated
			// layout is visible.
			tc.getWindow().setBackgroundDrawable(cd);
			final wb qd = st. wb(tipsLayout, R.id.wb3); 
			final wb qx = st. wb(tipsLayout, R.id.wb4); 
			qd. sj.dj(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						qxgl. qqqx("android.permission.WRITE_EXTERNAL_STORAGE");
						tc. dismiss();
					}
				});
			qx. sj.dj(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						tc. dismiss();
					}
				});
			
		}
		
		else {
			
			
			// In the download dialog, jdt1 is the progress bar, wb2 the percentage, wb3 the speed
			// and wb4 the received and total size, all filled by the polling loop below.
			View tipsLayout = View.inflate(lei, R.layout.download, null);
			final AlertDialog a = st. tc(null, tipsLayout);
			ColorDrawable cd = new ColorDrawable();
			a.getWindow().setBackgroundDrawable(cd);
			final jdt jdt1 = st. jdt(tipsLayout, R.id.jdt1); 
			final wb qc_bfb = st. wb(tipsLayout, R.id.wb2); 
			final wb js_wjdx = st. wb(tipsLayout, R.id.wb3); 
			final wb wc = st. wb(tipsLayout, R.id.wb4); 
			
			// The listener ignores every status callback; progress and completion are read instead
			// by polling the DownloadThread fields.
			final DownloadThreads xzglq = wl. xzglq(zhuye.path + "temp","/storage/emulated/0/baidu/ime/skins", new DownloadThreads. OnDownloadThreadsListener(){
	@Override
	public void resultStatus(int status, String message, Object obj, DownloadThreads. DownloadThread instance) { }
});
			final utils 工具类 = new utils(_APPINFO);
			//*任务：线程
			gj.xc(new Thread() {
				@Override
				public void run() {
					// The link and the file name are both derived from url by utils inside the
					// gj.xc thread, then checked in the Runnable given to gj.jmxc.
					final String file = 工具类.蓝奏云直链(url);
					final String name = 工具类.蓝奏云文件名(url);
					gj.jmxc(new Runnable() {
							@Override
							public void run() {
								//*任务：URL获取
								if (zf.dy(file,null) || zf.dy(name,null)) {
									a.dismiss();
									gj. ts("操作过快，请稍候重试！");
								}
								else {
									//*任务：异常捕获
									try {
										// The name, derived from url, is checked to resolve inside
										// the skins folder before it is used in a path; a name
										// that escapes closes the dialog with a parse-failure
										// message.
										if (!inFolder("/storage/emulated/0/baidu/ime/skins", name)) {
											a.dismiss();
											gj. ts("解析失败");
											return;
										}
										final String apk = "/storage/emulated/0/baidu/ime/skins/" + name;
										// An existing file is imported at once without a second
										// download, and the dialog is closed first.
										if (wj.cz(apk)) {
											gj. ts("文件已存在");
											a.dismiss();
											工具类.百度输入法导入(apk, lei);
										}
										else {
											gj. xc(new Thread() {
													@Override
													public void run() {
														// The returned DownloadThread exposes the fields
														// xzzt, wjdx, yxz, xzbfb and xzsd that the loop
														// reads.
														final DownloadThreads.DownloadThread dd= xzglq. j(file, name);
														// the status is re-read on every pass of the loop
														int xzzt;
														// Loops while the status is below 3, calling
														// gj.zt(100) on each pass and posting a refresh of
														// the dialog views through gj.jmxc each time.
														while ((xzzt = dd.xzzt)<3){
															gj. zt(100);
															gj. jmxc(new Runnable() {
																	@Override
																	public void run() {
																		jdt1.sxz(dd.wjdx);
																		jdt1.jdz(dd.yxz);
																		qc_bfb.zf(dd.xzbfb+"%");
																		
																		
																		// The .0 literals force double division, so
																		// fractions survive; for example, a yxz of 3145728
																		// gives 3.0 MB.
																		double sdkb= dd.xzsd/1024.0;
																		double yxzmb = dd.yxz / (1024 * 1024.0);
																		double wjdxmb = dd.wjdx / (1024 * 1024.0);
																		
																		js_wjdx.zf(two(sdkb)+"Kb/s");
																		wc.zf(two(yxzmb)+"MB/"+two(wjdxmb)+"MB");
																	}
																});
															if (dd.xzzt==1){
																gj. sc( "正在下载");
															}
															// Success needs both status 2 and received bytes
															// equal to the file size; then the dialog closes and
															// utils imports the file at apk.
															if (dd.xzzt==2&&dd.yxz==dd.wjdx){
																//*任务：异步
																gj. jmxc(new Runnable() {
																		@Override
																		public void run() {
																			a.dismiss();
																			gj. ts("下载完成");
																			工具类.百度输入法导入(apk, lei);
																		}
																	});
																break;
															}
															else if(dd.xzzt== -1 || xzzt== 2){
																//*任务：异步
																gj. jmxc(new Runnable() {
																		@Override
																		public void run() {
																			a.dismiss();
																			gj. ts("下载失败");
																		}
																	});
																// Status -1, or a status of 2 read at the loop head
																// with a size mismatch, ends the polling with a
																// failure message.
																break;
															}
														}
													}
												});
										}
									} catch (Throwable e) {
										// Errors from the path check or the import end here: the
										// throwable goes to gj.sc, the dialog closes and a
										// parse-failure message shows.
										gj. sc(e);
										a.dismiss();
										gj. ts("解析失败");
									}
								}
							}
						});
				}
			});
			
			
		}
	}
}
