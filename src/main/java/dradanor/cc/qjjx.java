/*
 * Shows a list screen whose rows come from fixed pairs of label and address strings, and shows an
 * agreement dialog each time the layout loads until a marker under zhuye.path has been written.
 * onCreate sets the layout and then runs the event-binding chain, which ends in __layoutIsLoaded
 * and the dialog check. After that it fills the adapter and calls sx once every row has been
 * added.
 */
package dradanor.cc;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;
import i.runlibrary.app.v.v7lb;
import dradanor.skin.sygj_list;

public class qjjx extends iActivity {
	/**
	 * Public final self-references give anonymous inner classes a plain handle on this activity
	 * instead of qjjx.this.
	 */
	public final qjjx lei = this;
	public final qjjx 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qjjx);
		// Runs before the list is filled, so the agreement check in __layoutIsLoaded is triggered
		// first.
		_$_viewAutomaticSettingEvent();
			xt.pm().ztl("#FFFAFAFA",1);
			
		// The adapter is tied to view v7lb1, with sygj_list as the row class and
		// R.layout.sygj_list as the row layout.
		v7lb.UserAdapter adapter = st.v7lb(R.id.v7lb1).v7lbspq(sygj_list.class,R.layout.sygj_list);
		// Each j call pairs this array with its string array position by position. The label goes
		// to view wb1, while the address sits in the slot marked -1, which is not a generated view
		// id.
		int[] ids = {R.id.wb1,-1};
		// Each call adds one row of two strings, label then address; 44 rows are added, and the
		// last is labelled 更多.
		adapter.j(ids,new String[]{"辽宁省朝阳市建平县张家营子镇","https://www.720yun.com/t/5avkuyd7O8m"});
		adapter.j(ids,new String[]{"河南高速摄像头","https://weixin.hngscloud.com/"});
		adapter.j(ids,new String[]{"上海市千亿像素","http://pf.bigpixel.cn/zh-CN/pano/943955461479075840.html"});
		adapter.j(ids,new String[]{"江西省上饶市潘阳县","https://www.720yun.com/t/6avkue87zrl"});
		adapter.j(ids,new String[]{"广东省河源市 东源县","https://www.720yun.com/vr/cb222jO6wtf"});
		adapter.j(ids,new String[]{"湖北省 武汉市","https://www.720yun.com/t/f1vkOqrhOqw"});
		adapter.j(ids,new String[]{"湖北省黄石市","https://www.720yun.com/t/1912dqzgjei"});
		adapter.j(ids,new String[]{"湖北省 黄石市阳新县","https://www.720yun.com/t/ccvksqpm0rb"});
		adapter.j(ids,new String[]{"湖北省 黄冈市英山县","https://www.720yun.com/t/56vknb1978w"});
		adapter.j(ids,new String[]{"湖北省十堰市","https://www.720yun.com/vr/83729qsOxur"});
		adapter.j(ids,new String[]{"湖北省十堰市丹江口","https://www.720yun.com/t/f8cjO7eOvk2"});
		adapter.j(ids,new String[]{"安徽省黄山市","https://www.720yun.com/t/8a8jtruvzw1"});
		adapter.j(ids,new String[]{"安徽省淮南市","https://www.720yun.com/t/8a727ab5wbn"});
		adapter.j(ids,new String[]{"安徽省淮南市谢家集","https://www.720yun.com/t/f9djrOmOeO4"});
		adapter.j(ids,new String[]{"安徽省 淮南市谢家集篮球场","https://www.720yun.com/t/30vkObdw7qb"});
		adapter.j(ids,new String[]{"澳门特别行政区","https://www.720yun.com/t/0beje5hfrO0"});
		adapter.j(ids,new String[]{"北京天安门广场","https://www.720yun.com/t/0bvkbl1br77"});
		adapter.j(ids,new String[]{"福建霞浦红树林","https://www.720yun.com/t/25vknl1hgdm"});
		adapter.j(ids,new String[]{"甘肃临夏市政广场","https://www.720yun.com/t/ccvk6lqms8e"});
		adapter.j(ids,new String[]{"广东省 深圳市全景","https://www.720yun.com/t/eb0jedywzy2"});
		adapter.j(ids,new String[]{"广西省","https://www.720yun.com/t/8c12c9s6qci"});
		adapter.j(ids,new String[]{"贵州百里杜鹃景区","https://www.720yun.com/t/4d7jOz4kza3"});
		adapter.j(ids,new String[]{"海南全景","https://www.720yun.com/t/70724jpdxts"});
		adapter.j(ids,new String[]{"河北魏县茶山之旅","https://www.720yun.com/t/cbvk6y2hzi9"});
		adapter.j(ids,new String[]{"黑龙江齐齐哈尔","https://www.720yun.com/t/88vkzb1l58w"});
		adapter.j(ids,new String[]{"湖南省长沙市","https://www.720yun.com/t/bacjOgsw5O2"});
		adapter.j(ids,new String[]{"吉林省延吉市延吉大桥","https://www.720yun.com/t/038jt5tven9"});
		adapter.j(ids,new String[]{"江苏省","https://www.720yun.com/t/59fjesyutf9"});
		adapter.j(ids,new String[]{"内蒙古","https://www.720yun.com/t/d24j55skew8"});
		adapter.j(ids,new String[]{"宁夏省隆德县","https://www.720yun.com/t/e0vksmpb72h"});
		adapter.j(ids,new String[]{"青海省西宁市海湖广场","https://www.720yun.com/t/dd4jvgkfry4"});
		adapter.j(ids,new String[]{"山东省泰安市邱家店","https://www.720yun.com/t/4e3j504frf3"});
		adapter.j(ids,new String[]{"陕西省商洛市后湾村","https://www.720yun.com/t/207jer4Ouf6"});
		adapter.j(ids,new String[]{"上海","https://www.720yun.com/t/09cjvz4ysn1"});
		adapter.j(ids,new String[]{"四川省眉山东坡城市湿地公园","https://www.720yun.com/t/08626aivmcw"});
		adapter.j(ids,new String[]{"台湾省高雄市渔人码头","https://www.720yun.com/t/913j5pumOm6"});
		adapter.j(ids,new String[]{"天津","https://www.720yun.com/t/00ejkdewOu1"});
		adapter.j(ids,new String[]{"西藏川藏线","https://www.720yun.com/t/951j5deOru3"});
		adapter.j(ids,new String[]{"香港夜景","https://www.720yun.com/t/0c7j5skOkv5"});
		adapter.j(ids,new String[]{"新疆省乌鲁木齐","https://www.720yun.com/t/924299rfxys"});
		adapter.j(ids,new String[]{"云南省玉溪市抚仙湖","https://www.720yun.com/t/3822d9s5ybs"});
		adapter.j(ids,new String[]{"浙江省台州市黄岩区","https://www.720yun.com/t/b76j5Ohwuf4"});
		adapter.j(ids,new String[]{"重庆","https://www.720yun.com/t/eavkcmf7diw"});
		adapter.j(ids,new String[]{"更多","https://www.720yun.com/u/01e2fcs5xug"});
		// Runs only after all 44 j calls have been made.
		adapter.sx();
	}

	
	/**自动绑定事件方法**/
	private void _$_viewAutomaticSettingEvent(){
		// The activity is passed as both instance and view source, hence the null layout.
		_$_viewAutomaticSettingEvent(this,null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity _instance, View _layout){
		// No listeners are bound on this screen, so this override only forwards to
		// __layoutIsLoaded.
		__layoutIsLoaded(_instance,_layout);
	}
	@Override
	public void __layoutIsLoaded(Activity _instance, View _layout) {
		/**页面所有控件初始化完毕，可以执行任意操作块**/

			// 首次进入时弹出工具协议，同意后写入标记文件
			if (!wj.cz(zhuye.path + "d.sl2"))
			{
				// The positive button is labelled 我同意 and the negative label is empty; only the
				// positive listener writes anything.
				st.tc(null, "工具协议", "请务必遵守《星帆助手用户协议》协议规定不能利用本软件功能用于违法违规行为，不能利用本软件工具进行商业用途！本软件内工具功能仅限体验，本软件不负任何责任！", "我同意", "", new DialogInterface.OnClickListener() {

						@Override 
						public void onClick(DialogInterface p1, int p2) {
							// Writes the string 1 to the same path tested by wj.cz above.
							wj.xrwb(zhuye.path + "d.sl2", "1");
						}
					}, new DialogInterface.OnClickListener() {

						// Left empty, so declining writes nothing and the wj.cz check gives the
						// same result on the next load.
						@Override 
						public void onClick(DialogInterface p1, int p2) {
						}
					});
			}
	}

}
