/*
 * Entry screen: it sets the status-bar colour, prepares a 2000 ms animation and fetches text on a
 * worker thread. Inside a gj.jmxc runnable it shows that text in wb3 and starts the animation on
 * tx1. Two seconds later it checks the "$first.so" marker file. Without the marker it clicks wb4
 * to open the privacy dialog; with it, it opens zhuye and closes itself. Accepting in the dialog
 * writes the marker, so the dialog appears only until the first acceptance.
 */
package dradanor.skin;

import Armadillo.Utils.VpnUtils;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import i.app.iActivity;
import i.runlibrary.app.gj;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;
import dradanor.cc.zhuye;

public class main extends iActivity {
	public final main lei = this;
	public final main 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置布局
		setContentView(R.layout.main);
		bindViewEvents();
		xt.pm().ztl("#f7f7f7", 1);
		final gj.Animationx jbtm = gj.dh().jbtm(0, 1);
		jbtm.cxsc(2000);
		gj.xc(new Thread(){
                  public void run(){
				      final String back = wl.hq("http://x.vendor.example/tongji.php", "utf-8");
				      gj.jmxc(new Runnable(){
								  public void run(){
									  st.tx(R.id.tx1).dh(jbtm);
									  st.wb(R.id.wb3).zf(back);
									  //打开协议弹窗
                                      new android.os.Handler().postDelayed(new Runnable(){ public void run(){
									// The marker is written only by the accept button in
									// onPrivacyClick, which ties this branch to that dialog.
									if(!wj.cz("$first.so")){
										  wb wb = st.wb(R.id.wb4);
									      wb.st.performClick();
                                      }else{
										  gj.tz(zhuye.class);
										  gj.gb();
                                      }
                                      }}, 2000);
	
								  }
							  });
					  }
				  });

	}

	/**
	 * Runs on every focus change, so the VPN check repeats each time the window regains focus, not
	 * only at start.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		VpnUtils vpnUtils=new VpnUtils();
		if (vpnUtils.isVpnConnected()){
			gj.xszm();
			wl.fw("http://ybj.notes.example/cloudnotes/index.html?id=48891");
			gj.ts("网络环境异常！");
		}
	}

	private View.OnClickListener onPrivacyClickListener = new View.OnClickListener() {
		public void onClick(View view) {
			onPrivacyClick(view);
		}
	};

	private void onPrivacyClick(View view) {
		// 创建自定义弹窗
		View yszcViewLayout = View.inflate(lei, R.layout.yszc, null);
		final AlertDialog tc = st.tc(null, yszcViewLayout);
		ColorDrawable dw = new ColorDrawable();
		tc.getWindow().setBackgroundDrawable(dw);
		//禁止返回和点击关闭
		tc.setCanceledOnTouchOutside(false);
		tc.setCancelable(false);
		// 查找控件
		wb tc_wb3 = st.wb(yszcViewLayout, R.id.wb3);
		xxbj xxbj4 = st.xxbj(yszcViewLayout, R.id.xxbj4);
		xxbj xxbj3 = st.xxbj(yszcViewLayout, R.id.xxbj3);
		// 监听事件
		tc_wb3.sj.dj(new View.OnClickListener() {
							public void onClick(View view) {
								String[]
									keys=new String[]{"url"};
								String[]
									values=new String[]{"http://ht.vendor.example/?id=31"};
								gj.tz(web.class,keys,values);
							}
						});
		// Declining calls gj.gb and gj.xszm without writing the marker, so the dialog returns on
		// the next start.
		xxbj4.sj.dj(new View.OnClickListener() {
										public void onClick(View view) {
											gj.gb();
											gj.xszm();
											tc.dismiss();
										}
									});
		// Writes the marker before leaving so later starts skip the dialog.
		xxbj3.sj.dj(new View.OnClickListener() {
										public void onClick(View view) {
											tc.dismiss();
											wj.xrwb("$first.so","已读");
											gj.tz(zhuye.class);
											gj.gb();

										}
									});
	}

	private void bindViewEvents() {
		// 绑定监听事件
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View activityLayout) {
		TextView wb4 = (TextView) findViewById(activity, activityLayout, R.id.wb4);
		wb4.setOnClickListener(onPrivacyClickListener);

		// 绑定控件布局加载完毕事件监听器
		__layoutIsLoaded(activity, activityLayout);
	}
	public static String file="/storage/emulated/0/示例应用/.灵动岛/";
}
