/*
 * Screen with two rows that each send act=getvip and the device IMEI to zhuye.url/api.php on a
 * worker thread. Each passes the reply through base64.base64 and reads its code field. A code
 * whose text is "true" opens ejtc from the xxbj1 row or xzj from the xxbj2 row. Any other code
 * shows a membership notice and opens rw, and any parse error opens bc.
 */
package dradanor.cc;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;
import i.runlibrary.app.zf;
import dradanor.skin.ejtc;
import dradanor.skin.bc;

public class xzjxgzs extends iActivity {
	public final xzjxgzs lei = this;
	public final xzjxgzs 类 = this;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xzjxgzs);
		_$_viewAutomaticSettingEvent();
		
		// 透明状态栏（沉浸式状态栏）
		xt.pm().ztl("#fffafafa",1);
		st.llq(R.id.llq1).zrwz("https://txmov2.a.kwimgs.com/upic/2024/08/11/00/BMjAyNDA4MTEwMDQzMzRfMzI5MzA2NTExN18xNDA0MTI3MzkyNjBfMV8z_b_Bc5aa385f6abc8d3ffb02e7c3a0d3f705.mp4?tag=1-1723311370-std-1-txm2qutpu4-2ab285cb0e7a2903&clientCacheKey=3xhqntzfphh7qwe_b.mp4&tt=b&di=781b6cb8&bp=12681&ali_redirect_ex_hot=66666800&ali_redirect_ex_beacon=1");
		
	}
	
	private View.OnClickListener xzjxgzsClickListener=new View.OnClickListener(){@Override public void onClick(View v){onCheckClick(v);}};
	private void onCheckClick(View v) {
		// The request runs inside the new Thread, and its result is then handled in the Runnable
		// given to gj.jmxc.
		gj.xc(new Thread() {
			public void run() {
				String[] data={
					"act=getvip","device="+xt.sbxx().imei()
					};
				String result=wl.hq(zhuye.url+"/api.php",data,"utf-8");
				gj.jmxc(new Runnable() {
					public void run() {
						try {
							String s=base64.base64(result,true);
							zf.json js=zf.json(s);
							// String.valueOf makes a Boolean true and the text true both compare
							// equal to "true".
							String 拿到的code=String.valueOf(js.hq(js.json,"code"));
							if (zf.dy(拿到的code, "true")) {
								gj.tz(ejtc.class);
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
	
	
	
	private View.OnClickListener vipClickListener=new View.OnClickListener(){@Override public void onClick(View v){onVipClick(v);}};
	/**
	 * Same request as onCheckClick; only the success target differs, opening xzj instead of ejtc.
	 */
	private void onVipClick(View v) {
		gj.xc(new Thread() {
			public void run() {
				String[] data={
					"act=getvip","device="+xt.sbxx().imei()
					};
				String result=wl.hq(zhuye.url+"/api.php",data,"utf-8");
				gj.jmxc(new Runnable() {
					public void run() {
						try {
							String s=base64.base64(result,true);
							zf.json js=zf.json(s);
							String 拿到的code=String.valueOf(js.hq(js.json,"code"));
							if (zf.dy(拿到的code, "true")) {
								gj.tz(xzj.class);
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

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(lei, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(final Activity activity, View contextView) {
		((LinearLayout) findViewById(activity, contextView, R.id.xxbj2)).setOnClickListener(vipClickListener);

		((LinearLayout) findViewById(activity, contextView, R.id.xxbj1)).setOnClickListener(xzjxgzsClickListener);

		// An exception from the llq1 setup is swallowed, so __layoutIsLoaded is still reached.
		try {
			st.llq(R.id.llq1).csh();
		} catch (Exception e) {}


  		__layoutIsLoaded(activity, contextView);
 
	}

}
