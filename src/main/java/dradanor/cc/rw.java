/*
 * Runs a paid-membership screen: on creation it wires click handlers, starts a background loop
 * that cycles four banner pages, and asks the server for the device's membership state, opening an
 * expiry dialog when the reply calls for it. Three plan handlers store the chosen price, title and
 * type code in shared fields. The purchase flow reads those fields when it builds a payment
 * request and hands the reply to a payment page. After a restart that follows a successful
 * payment, the membership state is fetched again and the status dialog is opened by clicking the
 * view that owns its listener. The dialogs read the static fields 支付状态 and 支付商品 and the instance
 * fields 到期时间 and 会员时间, so each must be set before its dialog opens.
 */
package dradanor.cc;

import Armadillo.Utils.VpnUtils;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import i.app.iActivity;
import i.runlibrary.app.v.dx;
import i.runlibrary.app.v.hdct;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xdbj;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;

import org.json.JSONObject;
import dradanor.skin.fklt;
import dradanor.skin.gg1;
import dradanor.skin.gg2;
import dradanor.skin.to_pay_web;
import dradanor.skin.bc;
import dradanor.skin.web;

/**
 * Plan state (money, goods, viptype) and the agreement checkbox dx1 are instance fields shared by
 * the click handlers. The payment fields are static, so they outlive this instance and are visible
 * to other screens.
 */
public class rw extends iActivity
{
		@Override
		public void onCreate(Bundle savedInstanceState)
		{
	        super.onCreate(savedInstanceState);
			setContentView(R.layout.rw);
			// Runs right after setContentView so that the ids it looks up exist in the inflated
			// layout.
			_$_viewAutomaticSettingEvent();
xt.pm().ztl("#fffafafa",1);
{final hdct hd=st.hdct(R.id.hdct1);hd.jm(
new Class<?>[]{gg1.class,gg2.class,gg3.class,gg4.class},
new int[]{R.layout.gg1,R.layout.gg2,R.layout.gg3,R.layout.gg4}
);
// cycle through the four banner pages every 1.5 seconds while the screen lives
gj.xc(new Thread(){
@Override
public void run(){
// isDestroyed is checked only once per full cycle of four pages, which takes about 6000 ms (4 ×
// 1500). So after the screen is destroyed, up to four more zsjm calls can still be queued.
while(!isDestroyed()){
gj.zt(1500);
gj.jmxc(new Runnable() {
public void run() {hd.zsjm(0);}});
gj.zt(1500);
gj.jmxc(new Runnable() {
public void run() {hd.zsjm(1);}});
gj.zt(1500);
gj.jmxc(new Runnable() {
public void run() {hd.zsjm(2);}});
gj.zt(1500);
gj.jmxc(new Runnable() {
public void run() {hd.zsjm(3);}});
}}});
}
 // This is the starting notice; each plan handler below replaces the html of the same wb5 view
 // with text for its own plan.
 st.wb(R.id.wb5).zfhtml("<b><font color=#C0003F>会员权益为虚拟产品，该产品及服务不支持退款， 请充分了解后购买，购买即代表该商品符合您的要求，由此带来的损失由您自行承担！</font><font color=#ffc4c4c4>      </font><font color=#ffc4c4c4>\ufe0f</font><font color=#ffc4c4c4>解锁软件所有权益，解锁软件所有功能，并永久使用（会员权益：解锁全部、最新主题、最新教程、专属客服、全网最全、仿iOS大全）</font></b>" );
// kp4, kp6 and kp8 are the three plan cards. They must be assigned here before any plan handler
// runs, because those handlers recolour all three.
kp4=st.kp(R.id.kp4);
kp6=st.kp(R.id.kp6);
kp8=st.kp(R.id.kp8);
dx1=st.dx(R.id.dx1);
w24=st.wb(R.id.wb24);
// The agreement starts as accepted, so startPurchase passes its agreement check unless the user
// declines in an agreement dialog.
dx1.xzzt(true);
gj.xc(new Thread(){
@Override
public void run(){
	String imei=xt.sbxx().imei();
	gj.sc(imei);
	String[] ss={"act=getvip","device="+imei};
	// The request sends act=getvip and the device value. The same request is repeated in onRestart
	// and openComplaint, and each reads the code and viptime keys from the reply.
	final String back=wl.hq(zhuye.url+"/api.php",ss,"utf-8");
	gj.jmxc(new Runnable() {
	public void run(){
	try{
	// If the reply cannot be passed through base64.base64 or parsed, the empty catch below
	// swallows the error, so the screen simply stays unchanged.
	String map=base64.base64(back,true);
	zf.json msg=zf.json(map);
	JSONObject json=msg.json;
	String code=String.valueOf(msg.hq(json,"code"));
	// not a member at the moment: show the expiry dialog if membership was ever opened
	if(zf.dy(code,"false")){
	// 会员时间 must be set before the click below, because the wb22 listener calls showMemberExpiry,
	// which prints this field.
	会员时间=String.valueOf(msg.hq(json,"viptime"));
	if(!zf.dy(会员时间,"未开通过会员")){((wb)st.wb(R.id.wb22)).st.performClick();}
	}
	}catch(Throwable e){}
	}});
	}});
		}
		/**
		 * Static and not assigned anywhere in this file except the reset in onRestart; onRestart
		 * acts only when zf.dy(支付状态,"成功") holds.
		 */
		public static String 支付状态=null;
		/**
		 * Filled in by onRestart and read by showMemberStatus when it builds its expiry line.
		 */
		public String 到期时间=null;
		/**
		 * Filled in from the first membership query in onCreate and read by showMemberExpiry.
		 */
		public String 会员时间=null;
	@Override
	public void onRestart(){
	super.onRestart();
	if(zf.dy(支付状态,"成功")){
	// Cleared before the query starts, so a later restart does not query again unless 支付状态 is set
	// once more.
	支付状态=null;
	gj.xc(new Thread(){
	@Override
	public void run(){
	String[] ss={"act=getvip","device="+xt.sbxx().imei()};
	final String back=wl.hq(zhuye.url+"/api.php",ss,"utf-8");
	gj.jmxc(new Runnable() {
	public void run(){
	try{
	String map=base64.base64(back,true);
	zf.json msg=zf.json(map);
	JSONObject json=msg.json;
	String code=String.valueOf(msg.hq(json,"code"));
	if(zf.dy(code,"true")){
	到期时间=String.valueOf(msg.hq(json,"viptime"));
	((wb)st.wb(R.id.wb2)).st.performClick();
	}
	}catch(Throwable e){}
	}});
	}});
	}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
	// Returns false for every key, so the key is reported as not consumed; only the back key also
	// triggers gj.gb().
	if(keyCode==KeyEvent.KEYCODE_BACK)gj.gb();
	return false;
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
	return false;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
	return false;
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus){
	super.onWindowFocusChanged(hasFocus);
	// This check runs on every focus change, including the first one after creation. That makes it
	// an early gate in addition to the one inside startPurchase.
	VpnUtils vpnUtils=new VpnUtils();
	if(vpnUtils.isVpnConnected()){
	gj.xszm();
	gj.gb();
    gj.ts("网络环境异常！");
	}
	}
	/**
	 * Defaults match selectPermanentPlan, so a purchase started before any plan is tapped uses
	 * 9.90, 永久会员 and one.
	 */
	public String money="9.90";
	public String goods="永久会员";
	public String viptype="one";
	private void showNoticeDialog(View view){
	final View dialogView=View.inflate(lei,R.layout.utw,null);
    // Both this method and showNoticeDialogAlt build the same dialog; canceling on outside touch
    // is turned off, so the wb1 button is the path that dismisses it.
    final AlertDialog dialog = st.tc(null,dialogView);
    final ColorDrawable bgDrawable = new ColorDrawable();
	dialog.getWindow().setBackgroundDrawable(bgDrawable);
	dialog.setCanceledOnTouchOutside(false);
	st.llq(dialogView,R.id.llq1).zrwz("http://ht.appsite.example/?id=4");
	st.wb(dialogView,R.id.wb1).sj.dj(new OnClickListener(){
	@Override
	public void onClick(View view){
	dialog.dismiss();
	}
	});
	}
	private void openCdkey(View view){
	// Opens the dh screen with no extras; the bottom sheet's xxbj2 button opens it in the same
	// way.
	gj.tz(dh.class);
	}
	private void showMemberStatus(View view){
	final View dialogView=View.inflate(lei,R.layout.ktcg,null);
    final AlertDialog dialog = st.tc(null,dialogView);
    final ColorDrawable bgDrawable = new ColorDrawable();
	dialog.getWindow().setBackgroundDrawable(bgDrawable);
	xdbj xdbj1=st.xdbj(dialogView,R.id.xdbj1);
	final wb wb2=st.wb(dialogView,R.id.wb2);
	final wb wb4=st.wb(dialogView,R.id.wb4);
	final wb wb5=st.wb(dialogView,R.id.wb5);
	xxbj xxbj3=st.xxbj(dialogView,R.id.xxbj3);
	xxbj xxbj5=st.xxbj(dialogView,R.id.xxbj5);
	// zk is the fallback badge. For example, 支付商品 = 月卡会员 selects yk, 永久会员 selects yj and also
	// passes gone to wb5.kjd, and a null 支付商品 (no purchase started yet) keeps zk.
	int dw=R.mipmap.zk;
	if(zf.dy(支付商品,"永久会员")){dw=R.mipmap.yj;wb5.kjd("gone");}
	else if(zf.dy(支付商品,"月卡会员")){dw=R.mipmap.yk;}
	xdbj1.bj(dw);
	wb2.zf(支付商品);
	wb4.zf("到期时间:"+到期时间);
	wb5.sj.dj(new OnClickListener(){public void onClick(View view){dialog.dismiss();}});
	// The activity's tx1 listener opens showNoticeDialog, so this button closes the status dialog
	// and then chains into the notice dialog.
	ImageView button=((tx)st.tx(R.id.tx1)).st;
	xxbj3.sj.dj(new OnClickListener(){
	@Override
	public void onClick(View view){
	dialog.dismiss();
	button.performClick();
	}
	});
	xxbj5.sj.dj(new OnClickListener(){
	@Override
	public void onClick(View view){
	dialog.dismiss();
	// Unlike wb5, this button follows dismiss with gj.gb().
	gj.gb();
	}
	});
	}
	private void showBottomSheet(View view){
	    final BottomSheetDialog dialog = new BottomSheetDialog( lei );
    View vv = dialog.getLayoutInflater().inflate(R.layout.rw_tc, null);
    dialog.setContentView(vv);
	    dialog.show();
		// Has to run after show(), because the design_bottom_sheet container is looked up through
		// the dialog's window.
		dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
(( tx )st.tx(vv,R.id.tx1)).sj.dj(new OnClickListener(){
			@Override
			public void onClick(View view)
			{
	    dialog.dismiss();}
	
});
		(( xxbj )st.xxbj(vv,R.id.xxbj2)).sj.dj(new OnClickListener(){
			@Override
			public void onClick(View view)
			{
	    dialog.dismiss();
		gj.tz(dh.class);
		}
});
	(( xxbj )st.xxbj(vv,R.id.xxbj3)).sj.dj(new OnClickListener(){
@Override
public void onClick(View view)
{
	    dialog.dismiss();
		// The same chaining as in showMemberStatus: clicking the activity's tx1 routes into
		// showNoticeDialog.
		ImageView button=((tx)st.tx(R.id.tx1)).st;
		button.performClick();
		}
});
		(( xxbj )st.xxbj(vv,R.id.xxbj4)).sj.dj(new OnClickListener(){
			@Override
			public void onClick(View view){
		String[] ss={"url"};
		String[] sss={"http://ybj.dkmtech.cn/cloudnotes/index.html?id=59011"};
		// The key array and the value array are paired by index, so url maps to the single value.
		gj.tz(web.class,ss,sss);
		dialog.dismiss();
		}});
		}
	private void showMemberExpiry(View view){
	final View v=View.inflate(lei,R.layout.dq_tc,null);
	final AlertDialog ad = st.tc(null,v);
	final ColorDrawable colorD = new ColorDrawable();
(ad.getWindow()).setBackgroundDrawable(colorD);
final wb wb4=st.wb(v,R.id.wb4);
xxbj xxbj5=st.xxbj(v,R.id.xxbj5);
// If the onCreate query never set 会员时间, the field is still null when this text is built.
wb4.zf("到期时间:"+会员时间);
xxbj5.sj.dj(new OnClickListener(){
public void onClick(View view){
ad.dismiss();}
});
	}
	private void selectPermanentPlan(View view){
	// Each plan handler colours its own card #FFFF7433 and resets the other two to white, so
	// exactly one card is highlighted after any plan tap.
	kp4.kpbjys("#FFFF7433");
	kp6.kpbjys("#ffffff");
	kp8.kpbjys("#ffffff");
	// money is shown in w24 as well as sent as the fee in the payment request, so the two must
	// change together.
	money="9.90";
	goods="永久会员";
	w24.zf("9.90");
	// viptype is one, two or three for the permanent, monthly and weekly plans and is passed as
	// the viptype request parameter.
	viptype="one";
	 st.wb(R.id.wb5).zfhtml("<b><font color=#C0003F>本软件需要付费才能解锁，请从上仿选择套餐，点击下方立即购买即可购买对应的会员，如果买了没有激活请点击右上角添加客服即可！</font><font color=#ffc4c4c4>      </font><font color=#ffc4c4c4>\ufe0f</font><font color=#ffc4c4c4>解锁软件所有权益，解锁软件所有功能，并永久使用（会员权益：解锁全部、最新主题、最新教程、专属客服、全网最全、仿iOS大全）</font></b>" );
	}
	private void selectMonthlyPlan(View view){
	kp6.kpbjys("#FFFF7433");
	kp4.kpbjys("#ffffff");
	kp8.kpbjys("#ffffff");
	money="8.80";
	goods="月卡会员";
	w24.zf("8.80");
	viptype="two";
	st.wb(R.id.wb5).zfhtml("<b><font color=#C0003F>本软件需要付费才能解锁，请从上仿选择套餐，点击下方立即购买即可购买对应的会员，如果买了没有激活请点击右上角添加客服即可！</font><font color=#ffc4c4c4>      </font><font color=#ffc4c4c4>\ufe0f</font><font color=#ffc4c4c4>会员可使用一个月（一个月内享受会员权益、解锁全部功能）一个月后需续费。注：无自动扣费，请放心支付。</font></b>" );
	}
	private void selectWeeklyPlan(View view){
	kp8.kpbjys("#FFFF7433");
	kp6.kpbjys("#ffffff");
	kp4.kpbjys("#ffffff");
	money="7.70";
	goods="周卡会员";
	w24.zf("7.70");
	viptype="three";
	st.wb(R.id.wb5).zfhtml("<b><font color=#C0003F>本软件需要付费才能解锁，请从上仿选择套餐，点击下方立即购买即可购买对应的会员，如果买了没有激活请点击右上角添加客服即可！</font><font color=#ffc4c4c4>      </font><font color=#ffc4c4c4>\ufe0f</font><font color=#ffc4c4c4>周卡会员为体验会员，会员可使用一周（一周内享受会员权益、解锁全部功能）一周后需续费。注：无自动扣费，请放心支付。</font></b>" );
	}
	private void showNoticeDialogAlt(View view){
	final View dialogView=View.inflate(lei,R.layout.utw,null);
    final AlertDialog dialog = st.tc(null,dialogView);
    final ColorDrawable bgDrawable = new ColorDrawable();
	dialog.getWindow().setBackgroundDrawable(bgDrawable);
	dialog.setCanceledOnTouchOutside(false);
	st.llq(dialogView,R.id.llq1).zrwz("http://ht.appsite.example/?id=4");
	st.wb(dialogView,R.id.wb1).sj.dj(new OnClickListener(){
	@Override
	public void onClick(View view){
	dialog.dismiss();
	}
	});
	}
	private void openComplaint(View view){
	// A second membership query; this time a true code is what unlocks the complaint page.
	gj.xc(new Thread(){
@Override
public void run(){
	String[] ss={"act=getvip","device="+xt.sbxx().imei()};
	final String back=wl.hq(zhuye.url+"/api.php",ss,"utf-8");
	gj.jmxc(new Runnable() {
	public void run(){
	// Any failure while decoding or parsing the reply, or while opening fklt, ends in the catch
	// below, which opens the bc screen instead.
	try{
	String map=base64.base64(back,true);
	zf.json msg=zf.json(map);
	JSONObject json=msg.json;
	String code=String.valueOf(msg.hq(json,"code"));
	if(zf.dy(code,"true")){
	String[] sss={"url","title"};
	String[] ssss={"http://dl.appsite.example/DuPCS0","投诉"};
	gj.tz(fklt.class,sss,ssss);
	}else{
	gj.ts("您还没有买会员呢！无法投诉，请先购买会员后尝试！");
	}
	}catch(Throwable e){gj.tz(bc.class);}
	}});
	}});
	}
	private void showShareDialog(View view){
	final View dialogView=View.inflate(lei,R.layout.utw,null);
    final AlertDialog dialog = st.tc(null,dialogView);
    final ColorDrawable bgDrawable = new ColorDrawable();
	dialog.getWindow().setBackgroundDrawable(bgDrawable);
	dialog.setCanceledOnTouchOutside(false);
	// Same dialog shape as showNoticeDialog, but the llq1 view loads a different address.
	st.llq(dialogView,R.id.llq1).zrwz("https://sharechain.qq.com/4c7b683ef28bd5f790621ff30bb760fb");
	st.wb(dialogView,R.id.wb1).sj.dj(new OnClickListener(){
	@Override
	public void onClick(View view){
	dialog.dismiss();
	}
	});
	}
	private void showAgreementDialog(View view){
	final View dialogView=View.inflate(lei,R.layout.xy1,null);
    final AlertDialog dialog = st.tc(null,dialogView);
    final ColorDrawable bgDrawable = new ColorDrawable();
	dialog.getWindow().setBackgroundDrawable(bgDrawable);
	dialog.setCanceledOnTouchOutside(false);
		(( wb )st.wb(dialogView,R.id.wb14)).sj.dj(new OnClickListener(){
			@Override
			public void onClick(View view)
			{
	    dialog.dismiss();
		gj.ts("您没有同意本协议");
		// Declining sets the checkbox state to false, so startPurchase then stops at its agreement
		// check until the user agrees again.
		dx1.xzzt(false);}
	
});
(( wb )st.wb(dialogView,R.id.wb15)).sj.dj(new OnClickListener(){
			@Override
			public void onClick(View view)
			{
	    dialog.dismiss();
		gj.ts("您已经阅读并同意本协议");
		dx1.xzzt(true);}
	
});
	}
	/**
	 * Identical to showAgreementDialog; the dx1 checkbox and the wb21 text each open one of the
	 * two.
	 */
	private void showAgreementDialogAlt(View view){
	final View dialogView=View.inflate(lei,R.layout.xy1,null);
    final AlertDialog dialog = st.tc(null,dialogView);
    final ColorDrawable bgDrawable = new ColorDrawable();
	dialog.getWindow().setBackgroundDrawable(bgDrawable);
	dialog.setCanceledOnTouchOutside(false);
(( wb )st.wb(dialogView,R.id.wb14)).sj.dj(new OnClickListener(){
			@Override
			public void onClick(View view)
			{
	    dialog.dismiss();
		gj.ts("您没有同意本协议");
		dx1.xzzt(false);}
	
});
(( wb )st.wb(dialogView,R.id.wb15)).sj.dj(new OnClickListener(){
			@Override
			public void onClick(View view)
			{
	    dialog.dismiss();
		gj.ts("您已经阅读并同意本协议");
		dx1.xzzt(true);}
	
});
	}
	/**
	 * Static and set just before the payment page opens; the 永久会员 and 月卡会员 values decide the badge
	 * in showMemberStatus.
	 */
	public static String 支付商品=null;
	private void startPurchase(View view){
	VpnUtils vpnUtils=new VpnUtils();
	// The VPN test is done before the agreement check, so with a VPN on the agreement is never
	// checked.
	if(vpnUtils.isVpnConnected()){
	gj.xszm();
	gj.gb();
	gj.ts("网络环境异常！");
	return;
	}
	// xzzt() with no argument reads the state that xzzt(true/false) writes in onCreate and the
	// agreement dialogs.
	if(!dx1.xzzt()){gj.ts("请先同意会员服务协议");return;}
	    final BottomSheetDialog dialog = new BottomSheetDialog( lei );
    View vv = dialog.getLayoutInflater().inflate(R.layout.zftc, null);
    dialog.setContentView(vv);
	    dialog.show();
	dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
	((tx)st.tx(vv,R.id.tx8)).sj.dj(new OnClickListener(){
			public void onClick(View view){
	String[] ss={"url"};
	String[] sss={"http://ht.appsite.example/?id=5"};
	gj.tz(web.class,ss,sss);
	}});
	wb wb8=st.wb(vv,R.id.wb8);wb wb2=st.wb(vv,R.id.wb2);
	// The sheet shows the values of money and goods at the moment it opens; later plan taps do not
	// refresh it.
	wb8.zf("￥"+money);wb2.zf(goods);
	(( xxbj )st.xxbj(vv,R.id.xxbj2)).sj.dj(new OnClickListener(){
public void onClick(View view){
	final View dialogView=View.inflate(lei,R.layout.jzz,null);
    final AlertDialog loadingDialog = st.tc(null,dialogView);
    final ColorDrawable bgDrawable = new ColorDrawable();
	loadingDialog.getWindow().setBackgroundDrawable(bgDrawable);
	loadingDialog.setCanceledOnTouchOutside(false);
	// The loading dialog closes on its own after about 500 ms, whatever happens to the request.
	gj.xc(new Thread(){public void run(){
	gj.zt(500);
	gj.jmxc(new Runnable(){
	public void run(){
	loadingDialog.dismiss();
	}});	
	}});
VpnUtils vpnUtils=new VpnUtils();
			// A second VPN test at tap time, since the connection can change while the sheet is
			// open.
			if(vpnUtils.isVpnConnected()){
			loadingDialog.dismiss();
			gj.xszm();
	        gj.gb();
            gj.ts("网络环境异常！");
	        return;}
	// order number: current timestamp followed by zf.sjs(1000,1000)
	final String bill_number=xt.sj("%1$tY")+xt.sj("%1$tm")+xt.sj("%1$td")+xt.sj("%1$tH")+xt.sj("%1$tM")+xt.sj("%1$tS")+zf.sjs(1000,1000);
	final String imei=xt.sbxx().imei();
	gj.xc(new Thread(){
	@Override
	public void run(){
	// The request is built inside the worker, so goods, money and viptype are read when the thread
	// runs, not when the button was tapped.
	String[] ss={"WIDout_trade_no="+bill_number,"WIDsubject="+goods,"WIDtotal_fee="+money,"type=alipay","devices="+imei,"viptype="+viptype};
	final String back=wl.hq(zhuye.url+"/epay/epayapi.php",ss,"utf-8");
	gj.jmxc(new Runnable() {
	public void run(){
	try{
	gj.sc(back);
	// Set before navigating so that showMemberStatus can later show which plan was paid for.
	支付商品=goods;
	String[] ss={"data"};
	String[] sss={back};
	// The raw reply is passed on unchanged under the data key; the catch here covers only the
	// navigation steps, not the request itself.
	gj.tz(to_pay_web.class,ss,sss);
	dialog.dismiss();
	}catch(Throwable e){
	gj.ts("出错了，请重试");}
	}});
	}});
}
});
((xxbj)st.xxbj(vv,R.id.xxbj4)).sj.dj(new OnClickListener(){
public void onClick(View view){
	final View dialogView=View.inflate(lei,R.layout.jzz,null);
    final AlertDialog loadingDialog = st.tc(null,dialogView);
    final ColorDrawable bgDrawable = new ColorDrawable();
	loadingDialog.getWindow().setBackgroundDrawable(bgDrawable);
	loadingDialog.setCanceledOnTouchOutside(false);
	gj.xc(new Thread(){public void run(){
	gj.zt(500);
	gj.jmxc(new Runnable(){
	public void run(){
	loadingDialog.dismiss();	
	}});
	}});
VpnUtils vpnUtils=new VpnUtils();
			if(vpnUtils.isVpnConnected()){
			loadingDialog.dismiss();
			gj.xszm();
	        gj.gb();
            gj.ts("网络环境异常！");
	        return;}
	final String bill_number=xt.sj("%1$tY")+xt.sj("%1$tm")+xt.sj("%1$td")+xt.sj("%1$tH")+xt.sj("%1$tM")+xt.sj("%1$tS")+zf.sjs(1000,1000);
	final String imei=xt.sbxx().imei();
	gj.xc(new Thread(){
	@Override
	public void run(){
	// Same as the xxbj2 flow, but with a different type value and without gj.sc(back).
	String[] ss={"WIDout_trade_no="+bill_number,"WIDsubject="+goods,"WIDtotal_fee="+money,"type=wxpay","devices="+imei,"viptype="+viptype};
	final String back=wl.hq(zhuye.url+"/epay/epayapi.php",ss,"utf-8");
	gj.jmxc(new Runnable() {
	public void run(){
	try{
	支付商品=goods;
	String[] ss={"data"};
	String[] sss={back};
	gj.tz(to_pay_web.class,ss,sss);
	dialog.dismiss();
	}catch(Throwable e){
	gj.ts("出错了，请重试");}
	}});
	}});
}
});
(( xxbj )st.xxbj(vv,R.id.xxbj5)).sj.dj(new OnClickListener(){
public void onClick(View view){
	final View dialogView=View.inflate(lei,R.layout.jzz,null);
    final AlertDialog loadingDialog = st.tc(null,dialogView);
    final ColorDrawable bgDrawable = new ColorDrawable();
	loadingDialog.getWindow().setBackgroundDrawable(bgDrawable);
	loadingDialog.setCanceledOnTouchOutside(false);
	gj.xc(new Thread(){public void run(){
	gj.zt(500);
	gj.jmxc(new Runnable(){
	public void run(){
	loadingDialog.dismiss();	
	}});	
}});
	VpnUtils vpnUtils=new VpnUtils();
			if(vpnUtils.isVpnConnected()){
			loadingDialog.dismiss();
			gj.xszm();
	        gj.gb();
            gj.ts("网络环境异常！");
	        return;}
	final String bill_number=xt.sj("%1$tY")+xt.sj("%1$tm")+xt.sj("%1$td")+xt.sj("%1$tH")+xt.sj("%1$tM")+xt.sj("%1$tS")+zf.sjs(1000,1000);
	final String imei=xt.sbxx().imei();
	gj.xc(new Thread(){
	@Override
	public void run(){
	// This third flow differs from the first two in its type value, its endpoint path and its
	// target screen, which is qqzf.
	String[] ss={"WIDout_trade_no="+bill_number,"WIDsubject="+goods,"WIDtotal_fee="+money,"type=qqpay","devices="+imei,"viptype="+viptype};
	final String back=wl.hq(zhuye.url+"/epayapi.php",ss,"utf-8");
	gj.jmxc(new Runnable() {
	public void run(){
	try{			
	gj.sc(back);支付商品=goods;
	String[] ss={"data"};
	String[] sss={back};
	gj.tz(qqzf.class,ss,sss);
	dialog.dismiss();
	}catch(Throwable e){
	gj.ts("出错了，请重试");}
	}});
	}});
}
});
	}
	private void _$_viewAutomaticSettingEvent()
	{
		// The null view means findViewById resolves ids against the activity itself.
		_$_viewAutomaticSettingEvent(this,null);
	}
	/**
	 * Every listener here only forwards to a private method. The casts must match the layout's
	 * view types, or the call fails with a ClassCastException on creation.
	 */
	@Override
	public void _$_viewAutomaticSettingEvent(final Activity activity, View view)
	{
((ImageView)findViewById(activity,view,R.id.tx1)).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
			showNoticeDialog(view);
			}
		});
((ImageView)findViewById(activity,view,R.id.tx6)).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
			openCdkey(view);
			}
		});
((TextView)findViewById(activity,view,R.id.wb2)).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
			showMemberStatus(view);
			}
		});
((ImageView)findViewById(activity,view,R.id.tx7)).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
			showBottomSheet(view);
			}
		});
((TextView)findViewById(activity,view,R.id.wb22)).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
			showMemberExpiry(view);
			}
		});
((RelativeLayout)findViewById(activity,view,R.id.xdbj2)).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
			selectPermanentPlan(view);
			}
		});
((RelativeLayout)findViewById(activity,view,R.id.xdbj4)).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
			selectMonthlyPlan(view);
			}
		});
((RelativeLayout)findViewById(activity,view,R.id.xdbj6)).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
			selectWeeklyPlan(view);
			}
		});
((LinearLayout)findViewById(activity,view,R.id.xxbj16)).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
			showNoticeDialogAlt(view);
			}
		});
((LinearLayout)findViewById(activity,view,R.id.xxbj19)).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
			openComplaint(view);
			}
		});
((LinearLayout)findViewById(activity,view,R.id.xxbj4)).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
			showShareDialog(view);
			}
		});
((CheckBox)findViewById(activity,view,R.id.dx1)).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
			showAgreementDialog(view);
			}
		});
((TextView)findViewById(activity,view,R.id.wb21)).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
			showAgreementDialogAlt(view);
			}
		});
((LinearLayout)findViewById(activity,view,R.id.xxbj14)).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
			startPurchase(view);
			}
		});
		// Called last, after every listener has been attached.
		__layoutIsLoaded(activity,view);
	}
	/**
	 * Bound in onCreate. It holds the agreement state that startPurchase checks and that both
	 * agreement dialogs set.
	 */
	public dx dx1;
	public kp kp4,kp6,kp8;
	public wb w24;
	/**
	 * Used as the Context for inflating dialog views and for creating bottom sheets inside
	 * anonymous listeners, where this would mean the listener.
	 */
	public final rw lei=this;
	/**
	 * Refers to the same instance as lei; nothing in this file reads it.
	 */
	public final rw 类=this;
}
