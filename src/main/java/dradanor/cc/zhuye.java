/*
 * Runs the main screen: a three-tab pager whose tab buttons and swipes stay in sync through the
 * listeners wired in _$_viewAutomaticSettingEvent, with a four-page pager nested inside the first
 * tab. onCreate also starts three background requests: a membership query that restyles the
 * profile page, a version check and a notice switch. The last two open their dialogs by firing the
 * click handlers on tc_wb4 and tc_wb6. onRestart repeats the membership query, and each focus
 * change checks for an active VPN. Marker files and saved profile text let the screen restore its
 * state across launches.
 */
package dradanor.cc;

import Armadillo.Utils.VpnUtils;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import i.app.iActivity;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.hdct;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;

import org.json.JSONObject;
import dradanor.skin.ts;
import dradanor.skin.bz;
import dradanor.skin.home;
import dradanor.skin.my;
import dradanor.skin.zt;

public class zhuye extends iActivity {
	//定义控件
	public hdct hd;
	public wb wb4;
	public tx t1,t2,t3;
	public wb w1,w2,w3;
	public static String 分享内容 = "https://mp.weixin.qq.com/s/mXankXDqTaHgwiZmQXtOiw"; 
	public View my;
	
	//接口
	public static String url = "http://x.backend.example";
	public static String lzApi = "http://lzy.backend.example/lanzou.php?url=";
	/**
	 * Folder that holds the notice marker file, which onNoticeClick writes and onCreate reads.
	 */
	public static String path = "/storage/emulated/0/彩虹猫/";  
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhuye);
		// Wiring must run right after setContentView, because the later performClick calls on
		// tc_wb4 and tc_wb6 reach the dialogs only through the listeners attached here.
		_$_viewAutomaticSettingEvent();
		
		//利用字符串设置状态栏
		xt.pm().ztl("#fffafafa", 1);
        //获取控件句柄
		w1 = st.wb(R.id.wb1);
		w2 = st.wb(R.id.wb2);
		w3 = st.wb(R.id.wb3);
		t1= st.tx(R.id.tx1);
		t2= st.tx(R.id.tx2);
		t3= st.tx(R.id.tx3);
		wb4= st.wb(R.id.wb4);
		// The "$wb4.so" marker is written by onMyTabClick on the first visit to the third tab, so
		// from then on wb4 stays gone, even after a restart.
		if(wj.cz("$wb4.so")) {
			wb4.kjd("gone");
		}
		//设置页面
		hd = st.hdct(R.id.hdct1);
        // The class and layout arrays are paired by index, and that order fixes the tab positions
        // 0, 1 and 2 that onHomeTabClick, onToolTabClick, onMyTabClick and onTabPageSelected rely
        // on.
        View[] pem = hd.jm(new Class[]{home.class,tool.class,my.class},
        new int[]{R.layout.home,R.layout.tool, R.layout.my});
        //获取二级页面控件句柄
        View page = pem[0];
		st.hdct(page, R.id.hdct1).jm(new Class[]{pg.class,srfcs.class,zt.class,bz.class},
        new int[]{R.layout.pg,R.layout.srfcs,R.layout.zt,R.layout.bz});
        // The third page is kept in the field my, because onRestart and onBindQqClick look up
        // profile views inside it after onCreate has returned.
        my= pem[2];
        //有标记文件时隐藏控件
        if(wj.cz("$my_wb10.so")) {
        	st.wb(my, R.id.wb10).kjd("gone");
        }
        // These are declared final so that the anonymous Runnable below can read them.
        final wb my_wb4 = st.wb(my, R.id.wb4);
        final xxbj my_xxbj8 = st.xxbj(my, R.id.xxbj8);
        final tx my_tx2 = st.tx(my, R.id.tx2);
        final xxbj my_xxbj5 = st.xxbj(my, R.id.xxbj5);
        final wb my_wb8 = st.wb(my, R.id.wb8);
        final wb my_wb9 = st.wb(my, R.id.wb9);
        
		gj.xc(new Thread(){ public void run(){ 
			String device = xt.sbxx().imei();
			gj.sc(device);
			String [] param = new String[]{"act=getvip","device="+device};
			// The response is held in a final local so that the inner Runnable can use it after
			// the thread has fetched it.
			final String back = wl.hq(url+"/api.php", param, "utf-8");
			gj.jmxc(new Runnable(){ public void run(){
				// Any Throwable here, such as from an empty or malformed response, is swallowed,
				// and the profile views then keep their layout defaults.
				try{
					String deback= base64.base64(back, true);
					zf.json json = zf.json(deback);
					JSONObject jo = json.json;
					String code = String.valueOf(json.hq(jo, "code"));
					// Only a code equal to "true" changes anything. In that case wb9 is always
					// relabelled, and the three type strings, permanent, monthly and weekly,
					// select further styling. Any other type changes wb9 alone.
					if(zf.dy(code,"true")){
						Object timeout = json.hq(jo, "viptime");
						Object type = json.hq(jo,"type");
						my_wb9.zf("立即续费");
						if(zf.dy(type,"永久会员")) {
							my_wb4.zf("您已是尊贵的永久VIP用户");
							my_wb4.ztdx(20);
							my_wb4.zfys("#000000");
							my_wb8.zfys("#000000");
							my_wb8.zf("已经解锁软件全部功能！");
							my_tx2.kjd("gone");
							my_xxbj8.kjd("gone");
							my_xxbj5.bj(R.mipmap.wdhybj1);
						}else if(zf.dy(type,"月卡会员")) {
							my_wb4.zf("月卡会员");
							my_wb8.zf("到期时间："+timeout);
						}else if(zf.dy(type,"周卡会员")) {
							my_wb4.zf("周卡会员");
							my_wb4.zfys("#ffffff");
							my_wb8.zf("到期时间："+timeout);
							my_tx2.tx(R.mipmap.mR);
						}
					}
				}catch(Throwable c){} 
	       }});
	     }});
         gj.xc(new Thread(){public void run(){
        	final String back = wl.hq("http://ht.backend.example/?id=3", "utf-8");
     	    gj.jmxc(new Runnable(){public void run(){
           	try{
           		final String ver = zf.qc(back, "【", "】");
           		gj.sc(ver);
           		// The bracketed text is compared with the version built into this code. Any
           		// difference, including a failed fetch, opens the update dialog through the tc_wb4
           		// click handler, onUpdateClick.
           		if(zf.dy(ver, "1.72")){
           			gj.ts("当前已经是最新版本");
           		}else{
           			gj.ts("有新版本，请前往更新");
           			st.wb(R.id.tc_wb4).st.performClick();
           		}
           	}catch(Throwable c){}
          }});
        }});
         try{
     		boolean exqq = wj.cz("QQ/qq.ini");
     	    boolean exnick = wj.cz("QQ/nick.ini");
     	    if(exqq && exnick){
     	        String qq = wj.dqwb("QQ/qq.ini");
     	        String nick = wj.dqwb("QQ/nick.ini");
                // Both files must exist. A number shorter than five characters, such as "1234", or
                // an empty nickname only shows a hint and leaves the profile views unchanged.
                if(qq.length() < 5|| nick.length() == 0){
                	gj.ts("请输入正确的QQ号");
                }else{
                   final wb my_wb2 = st.wb(my, R.id.wb2);
                	final tx my_tx1 = st.tx(my, R.id.tx1);
                	my_tx1.tx("http://q1.qlogo.cn/g?b=qq&nk="+ qq + "&s=100");
                	my_wb2.zf(nick);
                }
     	    }
     	   }catch(Throwable e){}
     	   gj.xc(new Thread(){public void run(){
       		final String backa = wl.hq("http://ht.backend.example/?id=15", "utf-8");
       	    gj.jmxc(new Runnable(){public void run(){
              	try{
              		final String ta = zf.qc(backa, "【", "】");
              		// The notice only opens when the switch text is on and the stored value
              		// differs from xt.sj(2). onNoticeClick stores that same value on confirm, so
              		// the notice stops opening automatically while xt.sj(2) keeps returning it.
              		if(zf.dy(ta, "开")){
              			final String backb = wj.dqwb(path + ".公告.so");
              			String code = xt.sj(2);
              			if(!zf.dy(backb, code)){
                  			st.wb(R.id.tc_wb6).st.performClick();
              			}		
              		}
              	}catch(Throwable c){}
             }});
           }});
    }
	
	//当界面获取焦点
	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
		// This runs on every focus change, whether gained or lost, so the VPN check repeats each
		// time the window regains focus.
		VpnUtils vput = new VpnUtils();
	    boolean isVpn = vput.isVpnConnected();
	    if(isVpn){
	    	gj.xszm();
	    	gj.gb();
	    	gj.ts("网络环境异常！");
	    }
	}
	
	//当界面重新载入
	@Override
	public void onRestart() {
		super.onRestart();
		// This reuses the page saved in my by onCreate. onRestart only follows an earlier
		// onCreate, so my is already set here.
		final wb my_wb4 = st.wb(my, R.id.wb4);
        final xxbj my_xxbj8 = st.xxbj(my, R.id.xxbj8);
        final tx my_tx2 = st.tx(my, R.id.tx2);
        final xxbj my_xxbj5 = st.xxbj(my, R.id.xxbj5);
        final wb my_wb8 = st.wb(my, R.id.wb8);
        final wb my_wb9 = st.wb(my, R.id.wb9);
		gj.xc(new Thread(){ public void run(){ 
			String device = xt.sbxx().imei();
			gj.sc(device);
			String [] param = new String[]{"act=getvip","device="+device};
			final String back = wl.hq(url+"/api.php", param, "utf-8");
			gj.jmxc(new Runnable(){ public void run(){
			try{
				String deback= base64.base64(back, true);
				zf.json json = zf.json(deback);
				JSONObject jo = json.json;
				String code = String.valueOf(json.hq(jo, "code"));
				if(zf.dy(code,"true")){
					Object timeout = json.hq(jo, "viptime");
					Object type = json.hq(jo,"type");
					my_wb9.zf("立即续费");
					if(zf.dy(type,"永久会员")) {
						my_wb4.zf("您已是尊贵的永久VIP用户");
						my_wb4.ztdx(20);
						my_wb4.zfys("#000000");
						my_wb8.zfys("#000000");
						my_wb8.zf("已经解锁软件全部功能！");
						my_tx2.kjd("gone");
						my_xxbj8.kjd("gone");
						my_xxbj5.bj(R.mipmap.wdhybj1);
					}else if(zf.dy(type,"月卡会员")) {
						my_wb4.zf("月卡会员");
						my_wb8.zf("到期时间："+timeout);
					}else if(zf.dy(type,"周卡会员")) {
						my_wb4.zf("周卡会员");
						my_wb4.zfys("#ffffff");
						my_wb8.zf("到期时间："+timeout);
						my_tx2.tx(R.mipmap.mR);
					}
				}
			}catch(Throwable c){} 
			}});
	    }});
	}

	/**
	 * Each listener below only forwards to a private handler. They are attached by
	 * _$_viewAutomaticSettingEvent.
	 */
	private View.OnClickListener noticeClickListener = new View.OnClickListener() {

		
		public void onClick(View v) {
			onNoticeClick(v);
		}
	};
	private View.OnClickListener bindQqClickListener = new View.OnClickListener() {

		
		public void onClick(View v) {
			onBindQqClick(v);
		}
	};
	private View.OnClickListener updateClickListener = new View.OnClickListener() {

		
		public void onClick(View v) {
			onUpdateClick(v);
		}
	};
	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

		
		public void onPageSelected(int i1) {
			onTabPageSelected(i1);
		}
		
		public void onPageScrolled(int i1, float f1, int i2) {
			onTabPageScrolled(i1,f1,i2);
		}
		
		public void onPageScrollStateChanged(int i1) {
			onTabPageScrollStateChanged(i1);
		}
	};
	private View.OnClickListener myTabClickListener = new View.OnClickListener() {

		
		public void onClick(View v) {
			onMyTabClick(v);
		}
	};
	private View.OnClickListener toolTabClickListener = new View.OnClickListener() {

		
		public void onClick(View v) {
			onToolTabClick(v);
		}
	};
	private View.OnClickListener homeTabClickListener = new View.OnClickListener() {

		
		public void onClick(View v) {
			onHomeTabClick(v);
		}
	};
	/**
	 * These aliases let anonymous classes pass the activity as a Context, since inside them `this`
	 * is the listener.
	 */
	public final zhuye lei = this, 类 = this;
	public static Class targetClass;
	private void onHomeTabClick(View v) {
		hd.zsjm(0);
	}
	
	
	private void onToolTabClick(View v) {
		hd.zsjm(1);
	}
	
	
	private void onMyTabClick(View v) {
		hd.zsjm(2);
		// On the first visit only, this writes the marker that onCreate checks and hides wb4 at
		// once.
		if(!wj.cz("$wb4.so")) {
			wj.xrwb("$wb4.so", "1");
			wb4.kjd("gone");
		}
	}
	
	
	private void onTabPageScrolled(int i1, float f1, int i2) {
	}
	
	
	/**
	 * Index 0 or 1 highlights its own tab. Any other value, including 2, highlights the third tab
	 * and greys out the other two.
	 */
	private void onTabPageSelected(int i1) {
		if (i1 == 0) {
			t1.zs("#000000");
			w1.zfys("#000000");
			t2.zs("#999999");
			w2.zfys("#999999");
			t3.zs("#999999");
			w3.zfys("#999999");
		} else if (i1 == 1) {
			t2.zs("#000000");
			w2.zfys("#000000");
			t1.zs("#999999");
			w1.zfys("#999999");
			t3.zs("#999999");
			w3.zfys("#999999");
		} else {
			t3.zs("#000000");
			w3.zfys("#000000");
			t2.zs("#999999");
			w2.zfys("#999999");
			t1.zs("#999999");
			w1.zfys("#999999");
		}
	}
	
	
	private void onTabPageScrollStateChanged(int i1) {
	}
	
	
	private void onUpdateClick(View v) {
		// The dialog ignores both outside touches and the back key. The no-argument ColorDrawable
		// is transparent, so only the gxtc layout's own background shows.
		View thisview = View.inflate(lei, R.layout.gxtc, null); AlertDialog dialog = st.tc(null, thisview); ColorDrawable cd = new ColorDrawable(); dialog.getWindow().setBackgroundDrawable(cd); dialog.setCanceledOnTouchOutside(false);dialog.setCancelable(false);st.llq(thisview, R.id.llq1).zrwz("http://ht.backend.example/?id=3");st.xxbj(thisview,R.id.xxbj3).sj.dj(new View.OnClickListener(){public void onClick(View gb1){wl.fw("https://wwr.lanzoui.com/s/appfiles");}});
	}

	
	private void onBindQqClick(View v) {
		// The sheet container is looked up after show(), so that the window already holds the
		// inflated content when its background is cleared.
		final BottomSheetDialog sheet = new BottomSheetDialog(lei);View sheetView = sheet.getLayoutInflater().inflate(R.layout.bdqq, null);sheet.setContentView(sheetView);sheet.show();sheet.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);final kp kp2 = st.kp(sheetView, R.id.kp2);
		final tx tx1 = st.tx(sheetView, R.id.tx1);final bjk bjk1 = st.bjk(sheetView, R.id.bjk1);final bjk bjk2 = st.bjk(sheetView, R.id.bjk2);
		final wb wb2 = st.wb(sheetView, R.id.wb2);
		// Each keystroke rebuilds the avatar address from the current text and makes kp2 visible,
		// so a preview appears as soon as typing starts.
		bjk1.sj.wbgx(new TextWatcher() {public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			String qqpath = "http://q1.qlogo.cn/g?b=qq&nk="+bjk1.zf()+"&s=100";
			tx1.tx(qqpath);
			kp2.kjd("visible");
			}public void afterTextChanged(Editable s) {}});
		wb2.
		sj.dj(new View.OnClickListener(){ public void onClick(View v) {
			String qq = bjk1.zf();
			String nick = bjk2.zf();
			// This uses the same rule as in onCreate: at least five characters and a non-empty
			// nickname.
			if(qq.length() < 5|| nick.length() == 0){
				gj.ts("请输入正确的QQ号和昵称");
			}else{
			   wj.xrwb("QQ/qq.ini", qq);
			   wj.xrwb("QQ/nick.ini", nick);
		       gj.tz(ts.class);
		       // Updating the profile page here shows the new values without waiting for the next
		       // onCreate to read the files back.
		       final wb my_wb2 = st.wb(my, R.id.wb2);
        	   final tx my_tx1 = st.tx(my,R.id.tx1);
               my_tx1.tx("http://q1.qlogo.cn/g?b=qq&nk="+ qq + "&s=100");
               my_wb2.zf(nick);
			   sheet.dismiss();
			 }}});
	}

	
	private void onNoticeClick(View v) {
		View thisview = View.inflate(lei, R.layout.gg, null); AlertDialog dialog = st.tc(null, thisview); ColorDrawable cd = new ColorDrawable(); dialog.getWindow().setBackgroundDrawable(cd);st.llq(thisview, R.id.llq1).zrwz("http://ht.backend.example/?id=15");st.xxbj(thisview,R.id.xxbj4).sj.dj(new View.OnClickListener(){public void onClick(View gb1){dialog.dismiss();}});st.wb(thisview,R.id.wb3).
		sj.dj(new View.OnClickListener(){public void onClick(View gb){
			    String code = xt.sj(2);
			    // The write may throw when storage permission is missing. The error is logged and
			    // a hint is shown, but the dialog still closes, and then the notice reopens on the
			    // next launch.
			    try{
			    wj.xrwb(path + ".公告.so", code);
			    }catch (Throwable d){
			    	gj.sc(d);
			    	gj.ts("部分权限未授予，可能会影响软件使用!");
			    }
				dialog.dismiss();
		}});
	}

	
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}
	
	@Override
	public void _$_viewAutomaticSettingEvent(Activity act, View view) {
		((LinearLayout)findViewById(act, view, R.id.xxbj2)).setOnClickListener(homeTabClickListener);
		((LinearLayout)findViewById(act, view, R.id.xxbj3)).setOnClickListener(toolTabClickListener);
		((LinearLayout)findViewById(act, view, R.id.xxbj4)).setOnClickListener(myTabClickListener);
		((ViewPager)findViewById(act, view, R.id.hdct1)).setOnPageChangeListener(pageChangeListener);
		((TextView)findViewById(act, view, R.id.tc_wb4)).setOnClickListener(updateClickListener);
		((TextView)findViewById(act, view, R.id.tc_wb5)).setOnClickListener(bindQqClickListener);
		((TextView)findViewById(act, view, R.id.tc_wb6)).setOnClickListener(noticeClickListener);
		// This is called last, after every listener has been attached.
		__layoutIsLoaded(act, view);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true with no items added leaves an empty options menu.
		return true;
	}
}
