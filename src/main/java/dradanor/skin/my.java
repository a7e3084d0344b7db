/*
 * Account menu: _$_viewAutomaticSettingEvent binds six rows to handlers that mostly open other
 * screens, some with a url extra. It then calls the overridden __layoutIsLoaded, which stores wb10
 * so onShareClick can hide it. The VIP check sends the device IMEI to zhuye.url + "/api.php" on a
 * worker thread and decodes the reply with base64 before reading its JSON code. A code of "true"
 * clicks tc_wb5; anything else sends the user to rw. The shared "$my_wb10.so" marker makes the
 * wb10 hiding a one-time step.
 */
package dradanor.skin;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.zf;

import org.json.JSONObject;
import dradanor.cc.rw;
import dradanor.cc.zhuye;

public class my extends iActivity {
	public final my lei = this;
	public final my 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置布局
		setContentView(R.layout.my);
		bindViewEvents();
	}

	private View.OnClickListener onShareClickListener = new View.OnClickListener() {
		public void onClick(View view) {
			onShareClick(view);
		}
	};
	private View.OnClickListener onMaintainClickListener = new View.OnClickListener() {
		public void onClick(View view) {
			onMaintainClick(view);
		}
	};
	private View.OnClickListener onSupportClickListener = new View.OnClickListener() {
		public void onClick(View view) {
			onSupportClick(view);
		}
	};
	private View.OnClickListener onDownloadLinkClickListener = new View.OnClickListener() {
		public void onClick(View view) {
			onDownloadLinkClick(view);
		}
	};
	private View.OnClickListener onOpenVipClickListener = new View.OnClickListener() {
		public void onClick(View view) {
			onOpenVipClick(view);
		}
	};
	private View.OnClickListener onVipCheckClickListener = new View.OnClickListener() {
		public void onClick(View view) {
			onVipCheckClick(view);

		}
	};

	/**
	 * The request runs on a new thread; the reply is handled inside gj.jmxc.
	 */
	private void onVipCheckClick(View view) {
		gj.xc(new Thread() {
			public void run() {
				String[]
					params=new String[]{"act=getvip","device="+xt.sbxx().imei()};
				final String back=wl.hq(zhuye.url+ "/api.php",params, "utf-8");
				gj.jmxc(new Runnable(){
						@Override
						public void run() {
							try {
								// Decoding comes before JSON parsing; a reply that fails either
								// step, or a missing tc_wb5 view, lands in the catch and opens bc.
								String apk= base64.base64(back, true);
								zf.json jsonk=zf.json(apk);
								JSONObject userObject=jsonk.json;
								// String.valueOf turns a Boolean true or the string "true" into
								// the same text, so both pass the zf.dy check below.
								String loginPass=String.valueOf(jsonk.hq(userObject, "code"));
								if(zf.dy(loginPass,"true")){
									((wb) st.wb(R.id.tc_wb5)).st.performClick();
								}else{
									gj.ts("您需要开通会员，并且永久激活");
									gj.tz(rw.class);
								}

							}catch (Throwable e){
								gj.tz(bc.class);
							}
						}
					});
			}
		});

	}

	private void onOpenVipClick(View view) {
		gj.tz(rw.class);
	}

	private void onDownloadLinkClick(View view) {
		String[]
			keys=new String[]{"url"};
		String[]
			values=new String[]{"http://dl.vendor.example/POyXP0"};
		gj.tz(web.class,keys,values);
	}

	private void onSupportClick(View view) {
		String[]
			keys=new String[]{"url"};
		String[]
			values=new String[]{"http://ht.vendor.example/?id=15"};
		gj.tz(web.class,keys,values);
	}

	private void onMaintainClick(View view) {
		gj.ts("当前板块正在维护中，敬请期待！");
	}

	private void onShareClick(View view) {
		gj.tz(gy.class);
		// Runs only while the marker file is absent. The first share click writes "1" into it and
		// hides wb10, and later clicks only open gy.
		if(!wj.cz("$my_wb10.so")){
			wj.xrwb("$my_wb10.so","1");
			my_wb10.kjd("gone");
		}



	}

	private wb my_wb10;

	/**
	 * Replaces the base hook with a lookup of wb10 in activityLayout. _$_viewAutomaticSettingEvent
	 * calls it with a null layout, and my_wb10 must be set before onShareClick uses it.
	 */
	@Override
	public void __layoutIsLoaded(Activity activity, View
								 activityLayout) {
		my_wb10 = st.wb(activityLayout, R.id.wb10);
	}



	private void bindViewEvents() {
		// 绑定监听事件
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View activityLayout) {
		LinearLayout xxbj1 = (LinearLayout) findViewById(activity, activityLayout, R.id.xxbj1);
		xxbj1.setOnClickListener(onVipCheckClickListener);
		LinearLayout xxbj5 = (LinearLayout) findViewById(activity, activityLayout, R.id.xxbj5);
		xxbj5.setOnClickListener(onOpenVipClickListener);
		LinearLayout xxbj7 = (LinearLayout) findViewById(activity, activityLayout, R.id.xxbj7);
		xxbj7.setOnClickListener(onDownloadLinkClickListener);
		LinearLayout xxbj12 = (LinearLayout) findViewById(activity, activityLayout, R.id.xxbj12);
		xxbj12.setOnClickListener(onSupportClickListener);
		LinearLayout xxbj15 = (LinearLayout) findViewById(activity, activityLayout, R.id.xxbj15);
		xxbj15.setOnClickListener(onMaintainClickListener);
		LinearLayout xxbj18 = (LinearLayout) findViewById(activity, activityLayout, R.id.xxbj18);
		xxbj18.setOnClickListener(onShareClickListener);

		// 绑定控件布局加载完毕事件监听器
		__layoutIsLoaded(activity, activityLayout);
	}
}
