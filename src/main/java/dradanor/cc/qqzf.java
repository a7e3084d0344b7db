/*
 * Loads a fixed image address into llq1, lets two image buttons open dialogs with their own web
 * view, and attaches a client that routes link clicks and watches page starts. Links that do not
 * start with http are handed to dkyy, which tries an external ACTION_VIEW intent. When zf.cz
 * matches a started page against return_url.php, a background fetch of that page looks for 验证成功.
 * If it is found, the code sets the static rw.支付状态 to 成功 and then calls gj.gb. Every window focus
 * change also runs the VpnUtils check.
 */
package dradanor.cc;

import Armadillo.Utils.VpnUtils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import i.app.iActivity;
import i.runlibrary.app.interfaces.onWebViewClient;
import i.runlibrary.app.v.wb;

public class qqzf extends iActivity {
	/**
	 * Both callbacks only delegate, so the URL rules live in handleUrlOverride and
	 * handlePageStarted.
	 */
	private onWebViewClient webViewClient = new onWebViewClient() {

		@Override
		public boolean shouldOverrideUrlLoading(WebView webView, String url) {
			return handleUrlOverride(webView, url);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			handlePageStarted(view, url, favicon);
		}
	};

	private View.OnClickListener helpDialogListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			showHelpDialog(view);
		}
	};

	private View.OnClickListener shareDialogListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			showShareDialog(view);
		}
	};
	public final qqzf lei = this;
	public final qqzf 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qqzf);
		_$_viewAutomaticSettingEvent();
			xt.pm().ztl("#ffffff",1);
				
				st.llq(R.id.llq1).zrwz("http://ht.portal.example/zb_users/upload/2025/04/202504131744544627344481.jpg");
	}

	/** 通过系统 Intent 打开非 http 链接（如其他应用的协议地址）*/
	public void dkyy(String packageName) {
		// gj.sc runs first with the same string, and anything it throws reaches the outer
		// Throwable handler, which shows the same message as a failed launch.
		try{
			gj.sc(packageName);
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(packageName));
				// NEW_TASK lets the target open in its own task, and SINGLE_TOP reuses an instance
				// already at the top.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				// startActivity throws ActivityNotFoundException when nothing handles the URI, and
				// the inner catch turns that into the not-installed message.
				startActivity(intent);
			} catch (Exception e) {
				gj.ts("没有安装该软件");
			}
		}catch(Throwable e) {
			gj.ts("没有安装该软件");
		}
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// The check runs on each focus change, whether focus is gained or lost. When
		// isVpnConnected is true, gj.xszm, gj.gb and the warning run in that order.
		new VpnUtils();
		if (VpnUtils.isVpnConnected()) {
			gj.xszm();
			gj.gb();
			gj.ts("网络环境异常！");
		}
	}
	private void showHelpDialog(View view) {
		View dialogView=View.inflate(lei,R.layout.utw,null);
		final android.app.AlertDialog dialog=st.tc(null,dialogView);
		// A ColorDrawable built with no color is fully transparent, so only the inflated layout's
		// own background shows.
		ColorDrawable dw = new ColorDrawable();	
		dialog.getWindow().setBackgroundDrawable(dw);
		// Taps outside do not close the dialog; the wb1 click listener below dismisses it.
		dialog.setCanceledOnTouchOutside(false);
		st.llq(dialogView,R.id.llq1).zrwz("http://ht.portal.example/?id=4");
		((wb)st.wb(dialogView,R.id.wb1)).sj.dj(new View.OnClickListener(){

				@Override
				public void onClick(View p1)
				{
					dialog.dismiss();
				}
			});
	}

	private void showShareDialog(View view) {
		// Same dialog setup as showHelpDialog; only the address loaded into llq1 differs.
		View dialogView=View.inflate(lei,R.layout.utw,null);
		final android.app.AlertDialog dialog=st.tc(null,dialogView);
		ColorDrawable dw = new ColorDrawable();	
		dialog.getWindow().setBackgroundDrawable(dw);
		dialog.setCanceledOnTouchOutside(false);
		st.llq(dialogView,R.id.llq1).zrwz("https://sharechain.qq.com/79c57188f451bac5310412d2a79627be");
		((wb)st.wb(dialogView,R.id.wb1)).sj.dj(new View.OnClickListener(){

				@Override
				public void onClick(View p1)
				{
					dialog.dismiss();
				}
			});
	}

	private boolean handleUrlOverride(WebView webView, String url) {
		// startsWith("http") also accepts https, so both load in place, while an address such as
		// tel:123 goes to dkyy.
		if (!url.startsWith("http")) {
			try {
				dkyy(url);
			} catch (Exception e) {
				gj.ts("没有安装该软件");
			}
			// Returning true stops the WebView from loading the non-http address itself, whether
			// or not the launch worked.
			return true;
		}
		return false;
	}

	/**
	 * lj is final because the thread below reads it.
	 */
	private void handlePageStarted(WebView view, final String lj, Bitmap favicon) {
		if (zf.cz(lj, "return_url.php")) {
			gj.xc(new Thread() {
					@Override
					public void run() {
						// Fetches the same page a second time, outside the WebView, to read its
						// body as text.
						final String s = wl.hq(lj, "utf-8");
						try {
							// A null or failing body ends in the empty catch and leaves the status
							// unchanged.
							if (zf.cz(s, "验证成功")) {
								// rw.支付状态 is static, so the value stays on rw beyond this activity
								// instance.
								rw.支付状态 = "成功";
								gj.gb();
							}
						} catch (Throwable e) {
						}
					}
				});
		} 
	}

	/**自动绑定事件方法**/
	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(this,null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity _instance, View _layout){
		((ImageView) findViewById(_instance, _layout, R.id.tx1)).setOnClickListener(helpDialogListener);
		((ImageView) findViewById(_instance, _layout, R.id.tx2)).setOnClickListener(shareDialogListener);

		try{
			// csh runs before the client is set on llq1, and a failure in csh is ignored so the
			// client is still attached.
			st.llq(R.id.llq1).csh();
			
		}catch (Exception e) {}

		((WebView) findViewById(_instance, _layout, R.id.llq1)).setWebViewClient(webViewClient);
		__layoutIsLoaded(_instance,_layout);
	}

}
