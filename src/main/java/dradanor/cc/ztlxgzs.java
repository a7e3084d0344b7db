/*
 * Two tappable rows each send act=getvip with the device IMEI to zhuye.url + "/api.php" inside a
 * Thread, then decode the reply in a Runnable. The reply goes through base64.base64(back, true)
 * and zf.json, and its "code" is compared with "true". A match opens the row's target (ztl or
 * ejtc), a mismatch shows a toast and opens rw, and any throwable during decoding opens bc.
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

public class ztlxgzs extends iActivity {
private View.OnClickListener vipActivityClickListener = new View.OnClickListener() {
@Override
public void onClick(View v) {
		onVipActivityClick(v);
		}
	};


private View.OnClickListener vipCheckClickListener = new View.OnClickListener() {
@Override
public void onClick(View v) {
		onVipCheckClick(v);
		}
	};

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ztlxgzs);
		_$_viewAutomaticSettingEvent();
		
		xt.pm().ztl("#fffafafa", 1);

		st.llq(R.id.llq1).zrwz("https://txmov2.a.kwimgs.com/upic/2024/08/11/01/BMjAyNDA4MTEwMTMyNTdfMzI5MzA2NTExN18xNDA0MTQ2OTgzNjNfMV8z_b_B0ee9ca07c0fc3971baa5423e4e747a19.mp4?tag=1-1723311476-std-1-i6bjkv5hv7-d65706380d97f662&clientCacheKey=3xhz3v4auhscxzs_b.mp4&tt=b&di=88cc45f&bp=12681&ali_redirect_ex_hot=66666800&ali_redirect_ex_beacon=1");
	}

		public final ztlxgzs lei = this;
		public final ztlxgzs 类 = this;
		
		// 查询会员状态，是会员才进入 ztl
		private void onVipCheckClick(android.view.View v) {
			gj.xc(new Thread(){public void run() {
			String imei=xt.sbxx().imei();

			String[] p={"act=getvip",
					"device="+imei};

			String url=zhuye.url;

			String back=wl.hq(url+"/api.php",p,"utf-8");

			// echo is a final copy so the anonymous Runnable can capture the reply.
			final String echo=back;
			gj.jmxc(new Runnable() {
					@Override
					public void run() {
			try{
			String back=echo;

			String xzlj=base64.base64(back,true);

			String newback=xzlj;

			zf.json json=zf.json(newback);

			// String.valueOf turns a Boolean or a String alike into text, and a null result into
			// "null", which never equals "true".
			String code=String.valueOf(json.hq(json.json,"code"));

			boolean cd=zf.dy(code, "true");

			if(cd == false){
				gj.ts("您需要开通会员，并且永久激活");
				gj.tz(rw.class);
				return;
			}
			else{
				gj.tz(ztl.class);
			}
			}
					catch(Throwable e){
						gj.tz(bc.class);
					}
					}
				});
					}});
		}

		////自动获取控件事件
	
		private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(lei,null);
		
		}
		
		
		@Override
		public void _$_viewAutomaticSettingEvent(Activity activity,View view) {

		LinearLayout  xxbj2 = (LinearLayout) findViewById(activity,view,R.id.xxbj2);

		xxbj2.setOnClickListener(vipCheckClickListener);

		LinearLayout  xxbj1 = (LinearLayout) findViewById(activity,view,R.id.xxbj1);

		xxbj1.setOnClickListener(vipActivityClickListener);
		
		try{
		// csh errors are ignored so __layoutIsLoaded is still reached.
		st.llq(R.id.llq1).csh();
		}catch(Exception e){}

		__layoutIsLoaded(activity,view);
		
		}

	// 查询会员状态，是会员才进入 ejtc
	private void onVipActivityClick(android.view.View v){
		// Same request and decoding as onVipCheckClick; only the success target differs, ejtc
		// instead of ztl.
		gj.xc(new Thread(){public void run() {
			String imei=xt.sbxx().imei();

			String[] p={"act=getvip",
					"device="+imei};

			String url=zhuye.url;

			String back=wl.hq(url+"/api.php",p,"utf-8");

			final String echo=back;
			gj.jmxc(new Runnable() {
						@Override
						public void run() {
							try{
			String back=echo;

			String xzlj=base64.base64(back,true);

			String newback=xzlj;

			zf.json json=zf.json(newback);

			String code=String.valueOf(json.hq(json.json,"code"));

			boolean cd=zf.dy(code, "true");

			if(cd == false){
				gj.ts("您需要开通会员，并且永久激活");
				gj.tz(rw.class);
				return;
			}
			else{
				gj.tz(ejtc.class);
			}
								}
							catch(Throwable e){
								gj.tz(bc.class);
							}
						}
					});
				}});
			}
}
