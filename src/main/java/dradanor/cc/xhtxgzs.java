/*
 * Shows a page with a video web view and two entries that both check membership with the server
 * before opening a screen. Each tap sends act=getvip and the value from xt.sbxx().imei() to
 * zhuye.url plus "/api.php" on a worker thread. The reply is then handled in a Runnable passed to
 * gj.jmxc.
 */
package dradanor.cc;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;
import i.runlibrary.app.zf;
import dradanor.skin.ejtc;
import dradanor.skin.ssdh;
import dradanor.skin.bc;

public class xhtxgzs extends iActivity
{
	private View.OnClickListener vipClickListener2 = new View.OnClickListener(){
		public void onClick(View v){
			onVipClick2(v);
		}
	};
	private View.OnClickListener vipClickListener1 = new View.OnClickListener(){
		public void onClick(View v){
			onVipClick1(v);
		}
	};

	
	@Override
	public void onCreate(Bundle state)
	{
		super.onCreate(state);
		setContentView(R.layout.xhtxgzs);
		
		this._$_viewAutomaticSettingEvent();
		
		//窗口设置
		xt.pm().ztl("#fffafafa",1);
		
		//浏览器加载视频地址
		st.llq(R.id.llq1).zrwz("https://txmov2.a.kwimgs.com/upic/2024/07/14/14/BMjAyNDA3MTQxNDEzMDJfMzI5MzA2NTExN18xMzc2NzY4OTYwODFfMV8z_b_Bc0007cac68b2d69610f40642230b35bf.mp4?tag=1-1720937649-std-1-94w8lyywly-2f2f4cccc2fba0dc&clientCacheKey=3xg4w36bksvpfuy_b.mp4&tt=b&di=2f783d9d&bp=12681&ali_redirect_ex_hot=66666800&ali_redirect_ex_beacon=1");
		
		
	}

	
	/*
	 * 按钮事件方法
	 */
	private void onVipClick2(View _widget) {
		// The reply is decoded with base64.base64(back,true) and parsed as JSON. A code field
		// whose string form is "true" opens ssdh. Any other value shows a message and opens rw.
		// Any Throwable, such as from an empty or malformed reply, opens bc.
		gj.xc(new Thread(){
				public void run(){
					String u="act=getvip";
					String d="device="+xt.sbxx().imei();
					String[] pp={u,d};
					//开启子线程获取网络数据
					final String back= wl.hq(zhuye.url+"/api.php",pp,"utf-8");
					//获取到返回数据后，通知主线程处理。
					gj.jmxc(new Runnable(){
							public void run(){
								try{
									String dd=base64.base64(back,true);
									zf.json j=zf.json(dd);
									String code=String.valueOf(j.hq(j.json, "code"));
									if(zf.dy(code, "true")){
										gj.tz(ssdh.class);
									}else{
										gj.ts("您需要开通会员，并且永久激活");
										gj.tz(rw.class);
									}
								}catch(Throwable e){
									gj.tz(bc.class);
								}
							}});
				}});
	}
	
	/*
	 * 按钮事件方法
	 */
	private void onVipClick1(View _widget) {
		// Same request and branches as onVipClick2; only the success target differs, which here is
		// ejtc.
		gj.xc(new Thread(){
				public void run(){
					String u="act=getvip";
					String d="device="+xt.sbxx().imei();
					String[] pp={u,d};
					//开启子线程获取网络数据
					final String back= wl.hq(zhuye.url+"/api.php",pp,"utf-8");
					//获取到返回数据后，通知主线程处理。
					gj.jmxc(new Runnable(){
							public void run(){
								try{
									String dd=base64.base64(back,true);
									zf.json j=zf.json(dd);
									String code=String.valueOf(j.hq(j.json, "code"));
									if(zf.dy(code, "true")){
										gj.tz(ejtc.class);
									}else{
										gj.ts("您需要开通会员，并且永久激活");
										gj.tz(rw.class);
									}
								}catch(Throwable e){
									gj.tz(bc.class);
								}
							}});
				}});
	}
	
	
private void _$_viewAutomaticSettingEvent(){_$_viewAutomaticSettingEvent(this,null);}
@Override
public void _$_viewAutomaticSettingEvent(final Activity context,View xy_v){
		// Each layout entry gets its own listener: xxbj2 leads to onVipClick2 and xxbj1 to
		// onVipClick1.
		final LinearLayout xxbj2=(LinearLayout)findViewById(context,xy_v,R.id.xxbj2);
		xxbj2.setOnClickListener(vipClickListener2);
		
		final LinearLayout xxbj1=(LinearLayout)findViewById(context,xy_v,R.id.xxbj1);
		xxbj1.setOnClickListener(vipClickListener1);
		
		// Web view initialisation errors are ignored so that __layoutIsLoaded is still reached.
		try{
			st.llq(R.id.llq1).csh();
		}catch(Exception e){}
		__layoutIsLoaded(context,xy_v);}
	
	
public final  xhtxgzs lei=this;
public final  xhtxgzs 类=this;}
