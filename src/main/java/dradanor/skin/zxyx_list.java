/*
 * Shows a list of game entries and reacts to taps by reading the title text of the tapped item and
 * dispatching on it. onCreate sets the layout first, then attaches one shared click listener to
 * the xxbj1 container, and its clicks go to handleClick. handleClick tests the title against a
 * fixed set of names in a single if/else-if chain. Two names build a forward address for wl.fw,
 * and every other name hands a url value to yx_web through gj.tz. A title that matches no branch
 * does nothing.
 */
package dradanor.skin;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;

public class zxyx_list extends iActivity{
	/**
	 * Both fields hold this same instance; lei is what the parameterless
	 * _$_viewAutomaticSettingEvent passes as the activity argument.
	 */
	public final zxyx_list lei = this;
	public final zxyx_list 类 = this;
	
	@Override
	public void onCreate(Bundle p1) {
		super.onCreate(p1);
		// The content view is set before the next call so that the id lookup of xxbj1 done there
		// runs against this screen's layout; swapping the two lines would attach the listener
		// before the views exist.
		setContentView(R.layout.zxyx_list);
		_$_viewAutomaticSettingEvent();
	}
	
	/**
	 * One listener instance is shared and forwards the tapped view unchanged to handleClick, so
	 * all dispatch logic lives in that method.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			handleClick(view);
		}
	};
	
	// Opens the game whose title matches the clicked list item
	private void handleClick(View v) {
		
		// The clicked view v is only the starting point. The title is read from the list item
		// that holds v.
		View item = sj.lb(v).lbxmst();
		
		// The title is the text of the wb1 view inside the item. Every branch below tests this one
		// value with zf.dy against a fixed name, and because the tests form a single else-if
		// chain, only the first branch that passes runs.
		String title = st.wb(item,R.id.wb1).zf(); 
		
		
		// The first two branches differ from the rest: they open a forward address through wl.fw
		// instead of sending a url value to yx_web.
		if(zf.dy(title, "和平精英")){
			// The inner address goes through base64.base64 with false as the second argument, and
			// the result is spliced between a fixed forward prefix and the version and src_type
			// suffix. The suffix therefore belongs to the outer address, not to the encoded inner
			// one.
			String url = "mqqapi://forward/url?url_prefix=" + base64.base64("https://m.gamematrix.qq.com/v2/game?tk=C4Qw5gvAbAZg1gKwEbBgBwHYFcAcAPEANwHYBnAMiQEsATCHAFgGEAhAMXYE4WcBRARgY4oAJnKlaEGgAs8AeRoANFjTwAbNmABeAJwQA1IA&pcc=1&adtag=90301&from_new_gamecenter=1", false) + "&version=1&src_type=web";
			wl.fw(url);
		
			
		}else if(zf.dy(title, "王者荣耀")){
			String url = "mqqapi://forward/url?url_prefix=" + base64.base64("https://m.gamematrix.qq.com/v2/game?tk=C4Qw5gvAZgRgtgTxgNgCwCYDWmwGcB2ADsOgGQwCWAJhAByoDCAQgGKsCcTtAogIyq1kZXNQgBjAOoSA8gEUAKgEEAktIAWCqgEcAmiCA&from_path=childguard&logintype=qq&xy_code=YOUR_XY_CODE&xy_uin=YOUR_XY_UIN&auth=1", false) + "&version=1&src_type=web";
			wl.fw(url);
		}else if(zf.dy(title, "盖楼游戏")){
			// From here on each branch builds two parallel arrays. A holds the key names and B
			// holds the values at the same index, so both must keep the same length and order.
			// gj.tz receives them together with yx_web.class.
			String[] A = {"url"};
			String[] B = {"http://web.toolbox.example/tool/glyx/"};
			gj.tz(yx_web.class,A,B);
		}else if(zf.dy(title, "烟花模拟器")){
			String[] A = {"url"};
			// Values beginning with @html/ are passed exactly like full web addresses; this method
			// does not tell the two forms apart and leaves that to whatever reads the url value.
			String[] B = {"@html/yanhuamoniqi/index.html"};
			gj.tz(yx_web.class,A,B);
		}else if(zf.dy(title, "纸牌记忆游戏")){
			String[] A = {"url"};
			String[] B = {"@html/zhipaijiyiyouxi/index.html"};
			gj.tz(yx_web.class,A,B);
		}else if(zf.dy(title, "贪吃蛇")){
			String[] A = {"url"};
			String[] B = {"@html/tanchishe/index.html"};
			gj.tz(yx_web.class,A,B);
			
		}else if(zf.dy(title, "盖塔楼")){
			String[] A = {"url"};
			String[] B = {"@html/gaitalou/index.html"};
			gj.tz(yx_web.class,A,B);
		}else if(zf.dy(title, "扫雷")){
			String[] A = {"url"};
			String[] B = {"http://sl.toolbox.example/"};
			gj.tz(yx_web.class,A,B);
		}else if(zf.dy(title, "躲避小球")){
			String[] A = {"url"};
			String[] B = {"@html/duobixiaoqiu/index.html"};
			gj.tz(yx_web.class,A,B);
		}else if(zf.dy(title, "流体模拟器")){
			String[] A = {"url"};
			String[] B = {"@html/liutimoniqi/index.html"};
			gj.tz(yx_web.class,A,B);
		}else if(zf.dy(title, "中国象棋")){
			String[] A = {"url"};
			String[] B = {"http://zgxq.toolbox.example/"};
			gj.tz(yx_web.class,A,B);
		}else if(zf.dy(title, "五子棋")){
			String[] A = {"url"};
			String[] B = {"http://wzq.toolbox.example/"};
			gj.tz(yx_web.class,A,B);
			
		}else if(zf.dy(title, "2048")){
			String[] A = {"url"};
			String[] B = {"@html/2048/index.html"};
			gj.tz(yx_web.class,A,B);
		}else if(zf.dy(title, "喂青蛙")){
			String[] A = {"url"};
			String[] B = {"https://minigames.example/lovez/game/qingwa/"};
			gj.tz(yx_web.class,A,B);
		}else if(zf.dy(title, "色彩敏感度测试")){
			String[] A = {"url"};
			String[] B = {"@html/secaiminganduceshi/index.html"};
			gj.tz(yx_web.class,A,B);
		}else if(zf.dy(title, "旋转六边形")){
			String[] A = {"url"};
			String[] B = {"https://minigames.example/lovez/game/xuanzhuanliubianxing/"};
			gj.tz(yx_web.class,A,B);
		}else if(zf.dy(title, "黑白棋")){
			String[] A = {"url"};
			String[] B = {"https://minigames.example/lovez/game/heibaiqi/"};
			gj.tz(yx_web.class,A,B);
		}else if(zf.dy(title, "一个都不能死")){
			String[] A = {"url"};
			String[] B = {"https://minigames.example/lovez/game/yigedoubunengsi/"};
			gj.tz(yx_web.class,A,B);
		}else if(zf.dy(title, "压扁小鸟")){
			String[] A = {"url"};
			String[] B = {"http://arcade.example/%E5%8E%8B%E6%89%81%E5%B0%8F%E9%B8%9F/"};
			gj.tz(yx_web.class,A,B);
		}else if(zf.dy(title, "最强眼力")){
			String[] A = {"url"};
			String[] B = {"http://arcade.example/%E6%9C%80%E5%BC%BA%E7%9C%BC%E5%8A%9B/"};
			gj.tz(yx_web.class,A,B);
		}else if(zf.dy(title, "切积木")){
			String[] A = {"url"};
			String[] B = {"http://arcade.example/%E5%88%87%E7%A7%AF%E6%9C%A8/"};
			gj.tz(yx_web.class,A,B);
		}else if(zf.dy(title, "见缝插针")){
			String[] A = {"url"};
			String[] B = {"@html/jianfengchazhen/index.html"};
			gj.tz(yx_web.class,A,B);
		}else if(zf.dy(title, "惊人的美丽")){
			String[] A = {"url"};
			String[] B = {"https://webtools.example/T/staggering-beauty/"};
			gj.tz(yx_web.class,A,B);
		}else if(zf.dy(title, "3D大脚汽车")){
			String[] A = {"url"};
			String[] B = {"https://portfolio.example/"};
			gj.tz(yx_web.class,A,B);
		}else if(zf.dy(title, "疯狂赛车")){
			String[] A = {"url"};
			String[] B = {"https://www.51qianduan.com/uploadfile/article/1806/05/3622/index.html?%E6%A8%AA%E5%B1%8F"};
			gj.tz(yx_web.class,A,B);
		}else if(zf.dy(title, "魔方")){
			String[] A = {"url"};
			String[] B = {"https://cubetools.example/Tools/club/index.php?xben_id=54"};
			gj.tz(yx_web.class,A,B);
		}else if(zf.dy(title, "无尽之湖")){
			String[] A = {"url"};
			String[] B = {"http://lakegame.example/minigame/endlesslake/?uc_biz_str=qk_enable_gesture%3afalse|OPT%3ABACK_BTN_STYLE%400%7COPT%3ATOOLBAR_STY"};
			gj.tz(yx_web.class,A,B);
		}else if(zf.dy(title, "恋爱球球")){
			String[] A = {"url"};
			String[] B = {"http://flash.7k7k.com/cms/cms10/20191217/1201018008/333/game.html?uc_biz_str=qk_enable_gesture%3afalse|OPT%3ABACK_BTN_STYLE%400%7COP"};
			gj.tz(yx_web.class,A,B);
		}else if(zf.dy(title, "爸爸别打我")){
			String[] A = {"url"};
			String[] B = {"http://flash.7k7k.com/cms/cms10/20200111/1707474892/baba/gameIndex.html?uc_biz_str=qk_enable_gesture%3afalse|OPT%3ABACK_BTN_STYLE%40"};
			gj.tz(yx_web.class,A,B);
		}else if(zf.dy(title, "躺平发育")){
			String[] A = {"url"};
			String[] B = {"https://static.zuiqiangyingyu.cn/wb_webview/sandbox3/tangpingmy/web-mobile/index.html"};
			gj.tz(yx_web.class,A,B);
		}else if(zf.dy(title, "鱼了个鱼")){
			String[] A = {"url"};
			String[] B = {"https://www.yulegeyu.cn/"};
			gj.tz(yx_web.class,A,B);
		}else if(zf.dy(title, "爬格子")){
			String[] A = {"url"};
			String[] B = {"http://climb.dcdawyx.com/"};
			gj.tz(yx_web.class,A,B);
		}else if(zf.dy(title, "冰火双人")){
			String[] A = {"url"};
			String[] B = {"http://flash.7k7k.com/cms/cms10/20191112/1747326568/1/gameIndex.html"};
			gj.tz(yx_web.class,A,B);
		}else if(zf.dy(title, "画腿快跑")){
			String[] A = {"url"};
			String[] B = {"http://flash.7k7k.com/cms/cms10/20200418/1531557347/07/index.htm"};
			gj.tz(yx_web.class,A,B);
		}else if(zf.dy(title, "俄罗斯方块")){
			String[] A = {"url"};
			String[] B = {"https://ghbtns.com/github-btn.html"};
			gj.tz(yx_web.class,A,B);
		}else if(zf.dy(title, "漂移赛车")){
			String[] A = {"url"};
			String[] B = {"http://flash.7k7k.com/cms/cms10/20170909/1052086651/00/index.htm"};
			gj.tz(yx_web.class,A,B);
		}else if(zf.dy(title, "小东华容道")){
			String[] A = {"url"};
			String[] B = {"http://flash.7k7k.com/cms/cms10/20200511/1525517133/main/index.htm"};
			gj.tz(yx_web.class,A,B);
		}else if(zf.dy(title, "滚球向前")){
			String[] A = {"url"};
			String[] B = {"http://flash.7k7k.com/cms/cms10/20200521/1410444310/07a/index.html"};
			gj.tz(yx_web.class,A,B);
		}else if(zf.dy(title, "快刀切水果")){
			String[] A = {"url"};
			String[] B = {"http://flash.7k7k.com/cms/cms10/20200521/1017258006/6/index.htm"};
			gj.tz(yx_web.class,A,B);
		}else if(zf.dy(title, "愤怒的冒险")){
			String[] A = {"url"};
			String[] B = {"http://flash.7k7k.com/cms/cms10/20180423/1104203050/zuinan/index.html"};
			gj.tz(yx_web.class,A,B);
		}else if(zf.dy(title, "神庙逃亡")){
			String[] A = {"url"};
			String[] B = {"http://playground.example/t/game/smtw/"};
			gj.tz(yx_web.class,A,B);
		}else if(zf.dy(title, "猫咪抓鬼")){
			String[] A = {"url"};
			String[] B = {"http://flash.7k7k.com/cms/cms10/20200418/1531557347/07/index.htm"};
			gj.tz(yx_web.class,A,B);
		}else if(zf.dy(title, "一笔画")){
			String[] A = {"url"};
			String[] B = {"http://playground.example/t/game/yibihua/"};
			gj.tz(yx_web.class,A,B);
		}else if(zf.dy(title, "小霸王游戏机")){
			String[] A = {"url"};
			String[] B = {"https://www.yikm.net/"};
			gj.tz(yx_web.class,A,B);
		}else if(zf.dy(title, "微伞小游戏")){
			String[] A = {"url"};
			String[] B = {"https://m.wesane.com/"};
			gj.tz(yx_web.class,A,B);
		}
	}
	
	
	/**
	 * Parameterless form used by onCreate: it passes lei as the activity and null as the view to
	 * the two-argument version.
	 */
	private void _$_viewAutomaticSettingEvent() {_$_viewAutomaticSettingEvent(lei,null);}
	/**
	 * Only the xxbj1 view, cast to LinearLayout, gets clickListener here, so every dispatch in
	 * handleClick starts from a click on that view. The listener is attached before
	 * __layoutIsLoaded is called.
	 */
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View __view) {
		((LinearLayout) findViewById(activity,__view,R.id.xxbj1)).setOnClickListener(clickListener);			__layoutIsLoaded(activity,__view);
	}
	
}
