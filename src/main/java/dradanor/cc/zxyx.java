/*
 * Fills the v7lb1 list with game titles, each row using the zxyx_list layout and class, then calls
 * sx once every title has been added. On layout load it checks for a marker file under zhuye.path
 * and, when it is absent, shows a usage agreement dialog. Only the agree button writes the marker,
 * so declining leaves the dialog to show again on the next visit.
 */
package dradanor.cc;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;
import i.runlibrary.app.v.v7lb;
import dradanor.skin.zxyx_list;

public class zxyx extends iActivity {

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zxyx);
		// Runs before the list is filled, so the agreement check in __layoutIsLoaded happens
		// first.
		_$_viewAutomaticSettingEvent();
		
		xt.pm().ztl("#FFFAFAFA", 1);
		v7lb.UserAdapter v7lb$zxyx_list=st.v7lb(R.id.v7lb1).v7lbspq(zxyx_list.class,R.layout.zxyx_list);

		// The id array is paired by position with each String[] below; a second column would need
		// both another id here and another element in every array.
		int[] zxyx_list={R.id.wb1};
		v7lb$zxyx_list.j(zxyx_list,new String[]{"王者荣耀"});
		v7lb$zxyx_list.j(zxyx_list,new String[]{"盖楼游戏"});
		v7lb$zxyx_list.j(zxyx_list,new String[]{"烟花模拟器"});
		v7lb$zxyx_list.j(zxyx_list,new String[]{"纸牌记忆游戏"});
		v7lb$zxyx_list.j(zxyx_list,new String[]{"贪吃蛇"});
		v7lb$zxyx_list.j(zxyx_list,new String[]{"盖塔楼"});
		v7lb$zxyx_list.j(zxyx_list,new String[]{"扫雷"});
		v7lb$zxyx_list.j(zxyx_list,new String[]{"色彩敏感度测试"});
		v7lb$zxyx_list.j(zxyx_list,new String[]{"躲避小球"});
		v7lb$zxyx_list.j(zxyx_list,new String[]{"流体模拟器"});
		v7lb$zxyx_list.j(zxyx_list,new String[]{"中国象棋"});
		v7lb$zxyx_list.j(zxyx_list,new String[]{"五子棋"});
		v7lb$zxyx_list.j(zxyx_list,new String[]{"2048"});
		v7lb$zxyx_list.j(zxyx_list,new String[]{"和平精英"});
		v7lb$zxyx_list.j(zxyx_list,new String[]{"喂青蛙"});
		v7lb$zxyx_list.j(zxyx_list,new String[]{"旋转六边形"});
		v7lb$zxyx_list.j(zxyx_list,new String[]{"黑白棋"});
		v7lb$zxyx_list.j(zxyx_list,new String[]{"一个都不能死"});
		v7lb$zxyx_list.j(zxyx_list,new String[]{"压扁小鸟"});
		v7lb$zxyx_list.j(zxyx_list,new String[]{"最强眼力"});
		v7lb$zxyx_list.j(zxyx_list,new String[]{"切积木"});
		v7lb$zxyx_list.j(zxyx_list,new String[]{"见缝插针"});
		v7lb$zxyx_list.j(zxyx_list,new String[]{"惊人的美丽"});
		v7lb$zxyx_list.j(zxyx_list,new String[]{"疯狂赛车"});
		v7lb$zxyx_list.j(zxyx_list,new String[]{"3D大脚汽车"});
		v7lb$zxyx_list.j(zxyx_list,new String[]{"无尽之湖"});
		v7lb$zxyx_list.j(zxyx_list,new String[]{"恋爱球球"});
		v7lb$zxyx_list.j(zxyx_list,new String[]{"爸爸别打我"});
		v7lb$zxyx_list.j(zxyx_list,new String[]{"躺平发育"});
		v7lb$zxyx_list.j(zxyx_list,new String[]{"鱼了个鱼"});
		v7lb$zxyx_list.j(zxyx_list,new String[]{"爬格子"});
		v7lb$zxyx_list.j(zxyx_list,new String[]{"俄罗斯方块"});
		v7lb$zxyx_list.j(zxyx_list,new String[]{"冰火双人"});
		v7lb$zxyx_list.j(zxyx_list,new String[]{"画腿快跑"});
		v7lb$zxyx_list.j(zxyx_list,new String[]{"漂移赛车"});
		v7lb$zxyx_list.j(zxyx_list,new String[]{"小东华容道"});
		v7lb$zxyx_list.j(zxyx_list,new String[]{"滚球向前"});
		v7lb$zxyx_list.j(zxyx_list,new String[]{"快刀切水果"});
		v7lb$zxyx_list.j(zxyx_list,new String[]{"愤怒的冒险"});
		v7lb$zxyx_list.j(zxyx_list,new String[]{"神庙逃亡"});
		v7lb$zxyx_list.j(zxyx_list,new String[]{"猫咪抓鬼"});
		v7lb$zxyx_list.j(zxyx_list,new String[]{"一笔画"});
		v7lb$zxyx_list.j(zxyx_list,new String[]{"小霸王游戏机"});
		v7lb$zxyx_list.j(zxyx_list,new String[]{"微伞小游戏"});
		// Called once after the last title, not per row.
		v7lb$zxyx_list.sx();
	}

		public final zxyx lei = this;
		public final zxyx 类 = this;

		////自动获取控件事件
	
		private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(lei,null);
		
		}
		
		
		// 首次进入时显示工具协议，点同意后写入标记文件
		@Override
		public void __layoutIsLoaded(Activity activity, View view) {
			// The dialog is gated only on the marker path zhuye.path + "d.sl2".
			if(!wj.cz(zhuye.path + "d.sl2")) {
				st.tc(null, "工具协议", "请务必遵守《示例工具箱用户协议》协议规定不能利用本软件功能用于违法违规行为，不能利用本软件工具进行商业用途！本软件内工具功能仅限体验，本软件不负任何责任！", "我同意", "", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Writing "1" creates the marker, so later visits skip the dialog; the
						// second listener writes nothing.
						wj.xrwb(zhuye.path + "d.sl2", "1");
					}
				}, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});
			}
		}
		
		@Override
		public void _$_viewAutomaticSettingEvent(Activity activity,View view) {
				
				
		// No views are wired here; this override only forwards to __layoutIsLoaded.
		__layoutIsLoaded(activity,view);
		
		}
}
