/*
 * Loads a fixed media address into the llq1 view and binds two buttons that each ask the server at
 * zhuye.url about the device before opening a screen. Both click paths make the request inside a
 * thread started by gj.xc, then hand the reply to gj.jmxc. There it is base64-decoded, parsed as
 * JSON and its code field tested. The two paths differ only in the class passed to gj.tz on
 * success.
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

public class qqxgzs extends iActivity {
	/**
	 * Listener fields are created at construction, before onCreate's binding step attaches them to
	 * xxbj2 and xxbj1.
	 */
	private View.OnClickListener xxbj2Listener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			onXxbj2Click(view);
		}
	};

	private View.OnClickListener xxbj1Listener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			onXxbj1Click(view);
		}
	};
	public final qqxgzs lei = this;
	public final qqxgzs 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qqxgzs);
		_$_viewAutomaticSettingEvent();
			xt.pm().ztl("#fffafafa",1);
				
				// Runs after the binding step, so csh on llq1 has already been attempted before
				// this address is loaded.
				st.llq(R.id.llq1).zrwz("https://txmov2.a.kwimgs.com/upic/2024/08/11/01/BMjAyNDA4MTEwMTM0MzBfMzI5MzA2NTExN18xNDA0MTQ3MTU5ODdfMV8z_b_B3e7251d2edc9ad530c45808335477f42.mp4?tag=1-1723311728-std-1-vd3lpqpbdt-1b5d92fa4e4dc92d&clientCacheKey=3xedpa7mfntqyr4_b.mp4&tt=b&di=2f783d9d&bp=12681&ali_redirect_ex_hot=66666800&ali_redirect_ex_beacon=1");
	}

	private void onXxbj2Click(View view) {
		// The request runs inside the thread's run, and its result is captured as the final back
		// so the inner Runnable can read it.
		gj.xc(new Thread() {

				@Override
				public void run() {
					// Request parameters are key=value strings; the device value comes from
					// xt.sbxx().imei().
					String[] table = { "act=getvip", "device=" + xt.sbxx().imei() };
					final String back = wl.hq(zhuye.url + "/api.php", table, "utf-8");
					gj.jmxc(new Runnable() {

							@Override
							public void run() {
								try {
									// Any failure in decoding, parsing or reading code lands in
									// the Throwable catch below, which passes bc instead.
									String s = base64.base64(back, true);

									zf.json json = zf.json(s);

									// String.valueOf gives "true" for both a boolean true and the
									// string "true" in the reply, so either form reaches zf.dy the
									// same way.
									String code = String.valueOf(json.hq(json.json, "code"));
									if (zf.dy(code, "true")) {
										gj.tz(ioszx.class);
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

	private void onXxbj1Click(View view) {
		gj.xc(new Thread() {

				@Override
				public void run() {
					String[] table = { "act=getvip", "device=" + xt.sbxx().imei() };
					// Same request as the xxbj2 handler; only the success target differs.
					final String back = wl.hq(zhuye.url + "/api.php", table, "utf-8");
					gj.jmxc(new Runnable() {

							@Override
							public void run() {
								try {
									String s = base64.base64(back, true);

									zf.json json = zf.json(s);

									String code = String.valueOf(json.hq(json.json, "code"));
									if (zf.dy(code, "true")) {
										// The success target for xxbj1 is ejtc, where xxbj2 uses
										// ioszx.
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


	/**自动绑定事件方法**/
	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(this,null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity _instance, View _layout){
		((LinearLayout) findViewById(_instance, _layout, R.id.xxbj2)).setOnClickListener(xxbj2Listener);
		((LinearLayout) findViewById(_instance, _layout, R.id.xxbj1)).setOnClickListener(xxbj1Listener);

		try{
			// Failures of csh are swallowed so binding still reaches __layoutIsLoaded.
			st.llq(R.id.llq1).csh();
			
		}catch (Exception e) {}
		__layoutIsLoaded(_instance,_layout);
	}

}
