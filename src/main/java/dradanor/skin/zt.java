/*
 * Shows seven cards, each with a fixed image, inside a SmartRefreshLayout, and opens a different
 * page for each card when it is tapped. onCreate sets the layout and then calls
 * _$_viewAutomaticSettingEvent, which attaches the card listeners and ends by calling
 * __layoutIsLoaded; that sets the images and configures the refresh layout. Every card except the
 * one handled by openBeautyPack runs the same check. The thread body sends an "act=getvip" request
 * with the device id to zhuye.url + "/api.php". The Runnable it builds then reads the reply's
 * "code" field and picks one of three pages to open.
 */
package dradanor.skin;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.BezierRadarHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import i.app.iActivity;
import i.runlibrary.app.zf;
import dradanor.cc.rw;
import dradanor.cc.zhuye;

public class zt extends iActivity {

	/**
	 * Each listener only forwards to its private open method, so the work for a card can change
	 * without rewiring the layout.
	 */
	private View.OnClickListener beautyPackListener = new View.OnClickListener(){
		public void onClick(View _view) {
			openBeautyPack(_view);
		}
	};
	
	private View.OnClickListener iconPackListener = new View.OnClickListener(){
		public void onClick(View _view) {
			openIconPack(_view);
		}
	};
	
	private View.OnClickListener textPackListener = new View.OnClickListener(){
		public void onClick(View _view) {
			openTextPack(_view);
		}
	};
	
	private View.OnClickListener audioPackListener = new View.OnClickListener(){
		public void onClick(View _view) {
			openAudioPack(_view);
		}
	};
	
	private View.OnClickListener steamPackListener = new View.OnClickListener(){
		public void onClick(View _view) {
			openSteamPack(_view);
		}
	};
	
	private View.OnClickListener wechatPackListener = new View.OnClickListener(){
		public void onClick(View _view) {
			openWechatPack(_view);
		}
	};
	
	private View.OnClickListener widgetPackListener = new View.OnClickListener(){
		public void onClick(View _view) {
			openWidgetPack(_view);
		}
	};
	
  //lei/类 均引用当前 activity
	public final zt lei = this, 类 = this;
	
	/**
	 * Stays null until __layoutIsLoaded assigns it, and both refresh listeners dereference it, so
	 * they must not be registered before that assignment.
	 */
	public SmartRefreshLayout sl;
	

	@Override
	public void onCreate(Bundle _savedInstanceState) {
		// The layout must be set before the listener wiring, because that wiring looks up the kp
		// card ids and the refresh view inside it.
		super.onCreate(_savedInstanceState);
		
		//设置要显示的View
		setContentView(R.layout.zt);
		
		//初始化控件监听器！
		_$_viewAutomaticSettingEvent();
	}
	
  @Override
  //控件及activity初始化完毕回调函数！
  public void __layoutIsLoaded(final Activity _currentActivity, View v) {
  	
  	
  	// Each image view gets a fixed image address; the tx ids are not in sequence, so check the
  	// pairing against the layout when changing one.
  	st.tx(v, R.id.tx1)
		.tx("https://s1.imagehub.cc/images/2024/12/03/138689c2dbe904b659af3f0c63e657ee.png");
		
		st.tx(v, R.id.tx3)
		.tx("https://s1.imagehub.cc/images/2024/12/03/bdd2fc8805ffec20f87c0d8cbd3c801f.jpg");
		
		st.tx(v, R.id.tx5)
		.tx("https://s1.imagehub.cc/images/2024/12/03/46850f0f2e71c064816688e924ce0234.png");
		
		st.tx(v, R.id.tx9)
		.tx("https://s1.imagehub.cc/images/2024/12/03/4aa2b0b8170057eb77376922cb4a9a24.jpg");
		
		st.tx(v, R.id.tx7)
		.tx("https://s1.imagehub.cc/images/2024/12/26/54710ee05a4e2861625f67223d67a1f7.jpg");
		
		st.tx(v, R.id.tx13)
		.tx("https://s21.ax1x.com/2024/04/11/pFXB3ZR.jpg");
		
		st.tx(v, R.id.tx11)
		.tx("https://s1.imagehub.cc/images/2024/12/03/546ddd928ff9e58d64eaef2e335c445c.jpg");

		
		// The cast assumes R.id.v1 is a SmartRefreshLayout in the layout; any other view type
		// throws a ClassCastException here.
		sl = (SmartRefreshLayout) st.st(v, R.id.v1);
		ClassicsFooter classicsFooter = new ClassicsFooter(_currentActivity);
		// With SpinnerStyle.Scale, the footer is laid out at the current drag height instead of
		// keeping a fixed size.
		classicsFooter.setSpinnerStyle(SpinnerStyle.Scale);   //设置为拉伸模式
		// Both primary colors are the same orange, so the footer background and its text and arrow
		// share one color.
		classicsFooter.setPrimaryColors(Color.parseColor("#FFFF6801"), Color.parseColor("#FFFF6801")); //设置颜色
		sl.setRefreshFooter(classicsFooter); //这个就是设置加载样式

		BezierRadarHeader bezierRadarHeader = new BezierRadarHeader(_currentActivity);
		sl.setRefreshHeader(bezierRadarHeader);  //这个就是设置刷新头样式

		//手动设置自动加载更多项数据方法！
		sl.setEnableAutoLoadMore(true);
		sl.setEnableAutoLoadMore(true);
		// No data is reloaded here; the header simply closes after the delay, and the load-more
		// listener below does the same for the footer.
		sl.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				//延迟3000 更具体的为3秒
				sl.finishRefresh(3000);
			}
		});

		sl.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshLayout) {
				//延迟1000 更具体的为1秒
				sl.finishLoadMore(1000);
			}
		});
  }
  
  
  /**
   * Unlike the other cards, this one opens QQmhb straight away with no membership request.
   */
  private void openBeautyPack(View _view) {
  	gj.tz(QQmhb.class);
  }
  
  /**
   * The request is built inside the Thread passed to gj.xc, and the reply string is handed to a
   * Runnable passed to gj.jmxc. Three outcomes follow. If "code" reads "true", fklt is opened with
   * a url and a title. Otherwise a notice is shown and rw is opened. If anything in the Runnable
   * throws, bc is opened.
   */
  private void openWechatPack(View _view) {
  	gj.xc(new Thread() {
			@Override
			public void run() {
				// Each entry is a ready-made "name=value" pair; the device value comes from
				// xt.sbxx().imei() at the moment of the click.
				String[] k = {"act=getvip","device="+xt.sbxx().imei()};
				// s is final so the anonymous Runnable below can capture it.
				final String s = wl.hq(zhuye.url +"/api.php",k, "utf-8");
				gj.jmxc(new Runnable() {
					public void run() {
						// The catch is on Throwable, so a failed decode, a failed parse or a
						// missing field all end in bc rather than crashing the screen.
						try {
							String ss = base64.base64(s, true);
							zf.json json=zf.json(ss);
							// String.valueOf turns a missing or null "code" into the text "null",
							// which fails the "true" comparison and leads to the rw branch.
							String code=String.valueOf(json.hq(json.json, "code"));
							if(zf.dy(code,"true")){
								// _k and _v are parallel arrays: index 0 pairs "url" with the
								// address and index 1 pairs "title" with the label.
								String[] _k = {"url", "title"};
								String[] _v = {"http://dl.skinapp.example/mfnTOS", "微信美化包"};
								gj.tz(fklt.class, _k, _v);
							}else{
								gj.ts("您需要开通会员，并且永久激活");
								gj.tz(rw.class);
							}
							
						} catch (Throwable _e) {
							gj.tz(bc.class);
						}
					}
				});
			}
		});
  }
  
  /**
   * Same flow as openWechatPack; only the url and title passed to fklt differ.
   */
  private void openSteamPack(View _view) {
  	gj.xc(new Thread() {
  		@Override
  		public void run() {
  			String[] k = {"act=getvip","device="+xt.sbxx().imei()};
  			final String s = wl.hq(zhuye.url +"/api.php",k, "utf-8");
  			gj.jmxc(new Runnable() {
  				public void run() {
  					try {
  						String ss = base64.base64(s, true);
  						zf.json json=zf.json(ss);
  						String code=String.valueOf(json.hq(json.json, "code"));
  						if(zf.dy(code,"true")){
  							String[] _k = {"url", "title"};
  							String[] _v = {"https://pan.quark.cn/s/f00558f944de", "steam破解游戏"};
  							gj.tz(fklt.class, _k, _v);
  						}else{
  							gj.ts("您需要开通会员，并且永久激活");
  							gj.tz(rw.class);
  						}

  					} catch (Throwable _e) {
  						gj.tz(bc.class);
  					}
  				}
  			});
  		}
  	});
  }
  
  /**
   * Same flow as openWechatPack, with its own url and title.
   */
  private void openAudioPack(View _view) {
  	gj.xc(new Thread() {
  		@Override
  		public void run() {
  			String[] k = {"act=getvip","device="+xt.sbxx().imei()};
  			final String s = wl.hq(zhuye.url +"/api.php",k, "utf-8");
  			gj.jmxc(new Runnable() {
  				public void run() {
  					try {
  						String ss = base64.base64(s, true);
  						zf.json json=zf.json(ss);
  						String code=String.valueOf(json.hq(json.json, "code"));
  						if(zf.dy(code,"true")){
  							String[] _k = {"url", "title"};
  							String[] _v = {"https://wwli.lanzoue.com/b0w8c1igd", "破解音影"};
  							gj.tz(fklt.class, _k, _v);
  						}else{
  							gj.ts("您需要开通会员，并且永久激活");
  							gj.tz(rw.class);
  						}

  					} catch (Throwable _e) {
  						gj.tz(bc.class);
  					}
  				}
  			});
  		}
  	});
  }
  
  /**
   * Same flow as openWechatPack, with its own url and title.
   */
  private void openTextPack(View _view) {
  	gj.xc(new Thread() {
  		@Override
  		public void run() {
  			String[] k = {"act=getvip","device="+xt.sbxx().imei()};
  			final String s = wl.hq(zhuye.url +"/api.php",k, "utf-8");
  			gj.jmxc(new Runnable() {
  				public void run() {
  					try {
  						String ss = base64.base64(s, true);
  						zf.json json=zf.json(ss);
  						String code=String.valueOf(json.hq(json.json, "code"));
  						if(zf.dy(code,"true")){
  							String[] _k = {"url", "title"};
  							String[] _v = {"http://dl.skinapp.example/uv98G0", "文字"};
  							gj.tz(fklt.class, _k, _v);
  						}else{
  							gj.ts("您需要开通会员，并且永久激活");
  							gj.tz(rw.class);
  						}

  					} catch (Throwable _e) {
  						gj.tz(bc.class);
  					}
  				}
  			});
  		}
  	});
  }
  
  /**
   * Same flow as openWechatPack, with its own url and title.
   */
  private void openIconPack(View _view) {
  	gj.xc(new Thread() {
  		@Override
  		public void run() {
  			String[] k = {"act=getvip","device="+xt.sbxx().imei()};
  			final String s = wl.hq(zhuye.url +"/api.php",k, "utf-8");
  			gj.jmxc(new Runnable() {
  				public void run() {
  					try {
  						String ss = base64.base64(s, true);
  						zf.json json=zf.json(ss);
  						String code=String.valueOf(json.hq(json.json, "code"));
  						if(zf.dy(code,"true")){
  							String[] _k = {"url", "title"};
  							String[] _v = {"http://dl.skinapp.example/Ge10u9", "图标包"};
  							gj.tz(fklt.class, _k, _v);
  						}else{
  							gj.ts("您需要开通会员，并且永久激活");
  							gj.tz(rw.class);
  						}

  					} catch (Throwable _e) {
  						gj.tz(bc.class);
  					}
  				}
  			});
  		}
  	});
  }
  
  /**
   * Same flow as openWechatPack, with its own url and title.
   */
  private void openWidgetPack(View _view) {
  	gj.xc(new Thread() {
  		@Override
  		public void run() {
  			String[] k = {"act=getvip","device="+xt.sbxx().imei()};
  			final String s = wl.hq(zhuye.url +"/api.php",k, "utf-8");
  			gj.jmxc(new Runnable() {
  				public void run() {
  					try {
  						String ss = base64.base64(s, true);
  						zf.json json=zf.json(ss);
  						String code=String.valueOf(json.hq(json.json, "code"));
  						if(zf.dy(code,"true")){
  							String[] _k = {"url", "title"};
  							String[] _v = {"http://dl.skinapp.example/bXbPmP", "小组件"};
  							gj.tz(fklt.class, _k, _v);
  						}else{
  							gj.ts("您需要开通会员，并且永久激活");
  							gj.tz(rw.class);
  						}

  					} catch (Throwable _e) {
  						gj.tz(bc.class);
  					}
  				}
  			});
  		}
  	});
  }

  private void _$_viewAutomaticSettingEvent() {
    // Passing this with a null view makes every id lookup go through the activity's own layout.
    _$_viewAutomaticSettingEvent(this, null);
  }

  /**
   * The kp ids are not matched to handlers in numeric order. kp3 goes to wechat, kp4 to steam, kp6
   * to audio, kp2 to text, kp5 to icon and kp7 to widget. Each lookup is cast to CardView, so any
   * other view type at these ids throws.
   */
  @Override
  public void _$_viewAutomaticSettingEvent(final Activity _currentActivity, View v) {
    ((CardView) findViewById(_currentActivity, v, R.id.kp1)).setOnClickListener(beautyPackListener);
    ((CardView) findViewById(_currentActivity, v, R.id.kp3)).setOnClickListener(wechatPackListener);
    ((CardView) findViewById(_currentActivity, v, R.id.kp4)).setOnClickListener(steamPackListener);
    ((CardView) findViewById(_currentActivity, v, R.id.kp6)).setOnClickListener(audioPackListener);
    ((CardView) findViewById(_currentActivity, v, R.id.kp2)).setOnClickListener(textPackListener);
    ((CardView) findViewById(_currentActivity, v, R.id.kp5)).setOnClickListener(iconPackListener);
    ((CardView) findViewById(_currentActivity, v, R.id.kp7)).setOnClickListener(widgetPackListener);
    // Called last, so the images and refresh setup run only after every card listener is attached.
    __layoutIsLoaded(_currentActivity, v);
  }

}
