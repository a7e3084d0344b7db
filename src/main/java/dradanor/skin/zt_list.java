/*
 * Attaches one listener to tx1 and leaves __layoutIsLoaded empty. On a tap, the value returned by
 * sj.lb(_view).lbcfsj(-2) is read first. The same "act=getvip" request used elsewhere is then
 * made, and the value goes to wl.fw only when the reply's "code" reads "true". Otherwise a
 * membership notice is shown and rw is opened.
 */
package dradanor.skin;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import i.app.iActivity;
import i.runlibrary.app.zf;
import dradanor.cc.rw;
import dradanor.cc.zhuye;

public class zt_list extends iActivity {
	
	private View.OnClickListener itemListener = new View.OnClickListener(){
		public void onClick(View _view) {
			openVipItem(_view);
		}
	};
	
  //lei/类 均引用当前 activity
	public final zt_list lei = this, 类 = this;
	

	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		
		//设置要显示的View
		setContentView(R.layout.zt_list);
		
		//初始化控件监听器！
		_$_viewAutomaticSettingEvent();
	}
	
  @Override
  //控件及activity初始化完毕回调函数！
  public void __layoutIsLoaded(final Activity _currentActivity, View v) {
    
  }
  
  private void openVipItem(View _view) {
  	//取列表项绑定的链接数据
  	Object obj = sj.lb(_view).lbcfsj(Integer.valueOf(-2));
  	gj.xc(new Thread() {
			@Override
			public void run() {
				String[] k = {"act=getvip","device="+xt.sbxx().imei()};
				final String s = wl.hq(zhuye.url+"/api.php",k, "utf-8");
				gj.jmxc(new Runnable() {
					public void run() {
						try {
							String ss = base64.base64(s, true);
							zf.json json=zf.json(ss);
							// A missing "code" becomes the text "null" and falls to the membership
							// branch.
							String code= String.valueOf(json.hq(json.json, "code"));
							if(zf.dy(code,"true")){
								wl.fw(obj);	
							}else{
								gj.ts("您需要开通会员，并且永久激活");
								gj.tz(rw.class);
							}
							
						} catch (Throwable _e) {
							gj.ts("出错了！请重试");
						}
					}
				});
			}
		});
  }

  private void _$_viewAutomaticSettingEvent() {
    _$_viewAutomaticSettingEvent(this, null);
  }

  @Override
  public void _$_viewAutomaticSettingEvent(final Activity _currentActivity, View v) {
    ((ImageView) findViewById(_currentActivity, v, R.id.tx1)).setOnClickListener(itemListener);
    __layoutIsLoaded(_currentActivity, v);
  }

}
