/*
 * Activity hosting a web view in the llq field: onCreate inflates the layout, wires the web client
 * and two click listeners, enables pinch zoom and loads the start page. The web client shows a
 * progress dialog while a page loads and keeps link navigation inside the view. The back key steps
 * back through history, or blanks the page and calls gj.gb() when there is none. The parse action
 * reads the current address and, when it holds "song?id=", writes a derived .mp3 address into the
 * wb1 view.
 */
package dradanor.cc;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import i.app.iActivity;
import i.runlibrary.app.interfaces.onWebViewClient;
import i.runlibrary.app.v.llq;

public class yyjx extends iActivity {
	/**
	 * Both fields alias this; lei is passed as the dialog context when a page starts loading.
	 */
	public final yyjx lei = this; 
	public final yyjx 类 = this; 

	public llq llq;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yyjx);
		// Listener wiring runs before llq is assigned below, which works because the listeners
		// read llq only on later clicks.
		_$_viewAutomaticSettingEvent();
		xt.pm().ztl("#ffffff", 1);
		
		llq = st.llq(R.id.llq1);
        WebView wv = llq.st;
        WebSettings settings = wv.getSettings();
        settings.setBuiltInZoomControls(true); //设置内置的缩放控件。若为false，则该WebView不可缩放
        settings.setDisplayZoomControls(false); //隐藏原生的缩放控件
        llq.zrwz("https://music.163.com/");
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key is handled; every other key falls through untouched.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			//判断是否可以返回浏览器界面，否则结束该浏览器界面
			if(llq.kht()){
				llq.kzqjht(-1);
			}else{  
				llq.zrwz("about:blank");
				gj.gb();
			}
		}
		return false;
	}
	private void onWebPageStarted(WebView view, String url, Bitmap favicon) {
		//页面开始加载时的事件
		Toolbar.显示进度条对话框(lei,"正在加载中", true);
	}
	private void onWebPageFinished(WebView view, String url) {
		//页面加载完成时
		Toolbar.隐藏进度条对话框();
	}
	private boolean shouldOverrideWebUrl(WebView view, String url) {
		//在webview中打开链接，而不是在系统内的浏览器中打开链接
		return false; 
	}
	private void onTutorialClick(View view) {
		st.tc(null, "使用教程", "点击自己喜欢的歌曲，到达播放界面后面，点击下方解析，然后点击解析几何后的链接就可以跳转到浏览器下载！本功能仅限学习使用，切勿用于非法用途！", "好的", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});
	}
	private void onParseClick(View view) {
		String url = llq.wz();
        if(zf.cz(url,"song?id=")){
			// The address is a fixed prefix, then whatever zf.qc returns for the current address
			// and the marker, then ".mp3".
			String realUrl = "http://music.163.com/song/media/outer/url?id="+zf.qc(url,"song?id=",null)+".mp3";
            st.wb(R.id.wb1).zf(realUrl);
        }
	}
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity , View view){ 
		// Any exception from csh() is swallowed so the web client and click listeners are still
		// attached.
		try{
			st.llq(R.id.llq1).csh();
		} catch(Exception e) {
		}
//WebView事件 
		WebView webview1=(WebView)findViewById(activity,view,R.id.llq1);
		webview1.setWebViewClient(webViewClient);
		 
//UI控件Click事件 
		LinearLayout linearlayout4=(LinearLayout)findViewById(activity,view,R.id.xxbj4);
		linearlayout4.setOnClickListener(tutorialClickListener);
		LinearLayout linearlayout5=(LinearLayout)findViewById(activity,view,R.id.xxbj5);
		linearlayout5.setOnClickListener(parseClickListener);
		__layoutIsLoaded(activity,view); 
	}
	/**
	 * Instance field initializers run during construction, so this client and both click listeners
	 * already exist when onCreate wires them.
	 */
	private onWebViewClient webViewClient = new onWebViewClient() {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			return shouldOverrideWebUrl(view, url);
		}
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			onWebPageStarted(view, url, favicon);
		}
		@Override
		public void onPageFinished(WebView view, String url) {
			onWebPageFinished(view, url);
		}
	};
	private View.OnClickListener tutorialClickListener = new View.OnClickListener() {
		public void onClick(View view) { 
			onTutorialClick(view);
		}
	};
	private View.OnClickListener parseClickListener = new View.OnClickListener() {
		public void onClick(View view) { 
			onParseClick(view);
		}
	};
}
