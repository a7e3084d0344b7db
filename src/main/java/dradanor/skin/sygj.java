/*
 * Shows a list of named web tools and, when the layout loads, an agreement dialog. onCreate first
 * runs _$_viewAutomaticSettingEvent, which calls the overridden __layoutIsLoaded. It then fills a
 * v7lb adapter whose rows use the sygj_list class and layout. Once every row is added, it calls sx
 * on the adapter.
 */
package dradanor.skin;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;
import i.runlibrary.app.v.v7lb;
import dradanor.cc.zhuye;

public class sygj extends iActivity {
  
  public final sygj lei=this;
  
  public final sygj 类=this;
  
  @Override
  public void onCreate(Bundle savedInstanceState){
    super.onCreate(savedInstanceState);
    setContentView(R.layout.sygj);
    _$_viewAutomaticSettingEvent();
    xt.pm().ztl("#FFFAFAFA",1);
    // Rows are built from sygj_list with R.layout.sygj_list, so each row's click handling is the
    // one defined in that class.
    final v7lb.UserAdapter lb=st.v7lb(R.id.v7lb1).v7lbspq(sygj_list.class,R.layout.sygj_list);
    // Each entry pairs wb1 with the title and slot -1 with the address. sygj_list reads slot -1
    // back with lbcfsj(-1) and passes it to web as "url". The two arrays must therefore stay the
    // same length and in this order.
    lb.j(new int[]{R.id.wb1,-1},new String[]{"综合工具箱","https://tool.lu/"});
    lb.j(new int[]{R.id.wb1,-1},new String[]{"综合工具箱2","https://tools.miku.ac/"});
    lb.j(new int[]{R.id.wb1,-1},new String[]{"综合工具箱3","https://toolbox.example/lks/"});
    lb.j(new int[]{R.id.wb1,-1},new String[]{"插件工具","https://www.qijishow.com/down/plug-in.html"});
    lb.j(new int[]{R.id.wb1,-1},new String[]{"在线抠图","https://koutu.gaoding.com/m"});
    lb.j(new int[]{R.id.wb1,-1},new String[]{"无花果工具箱","https://tool.whgpc.com/"});
    lb.j(new int[]{R.id.wb1,-1},new String[]{"二维码生成工具","https://m.liantu.com/"});
    lb.j(new int[]{R.id.wb1,-1},new String[]{"图文工具","https://www.iamwawa.cn/"});
    lb.j(new int[]{R.id.wb1,-1},new String[]{"视频解析","https://dy.kukutool.com/"});
    lb.j(new int[]{R.id.wb1,-1},new String[]{"一个木函工具箱","https://ol.woobx.cn/"});
    lb.j(new int[]{R.id.wb1,-1},new String[]{"在线画板","http://tool.mkblog.cn/whiteboard/"});
    lb.j(new int[]{R.id.wb1,-1},new String[]{"即实工具","https://www.67tool.com/"});
    lb.j(new int[]{R.id.wb1,-1},new String[]{"一个工具箱","https://atool.vip/"});
    lb.j(new int[]{R.id.wb1,-1},new String[]{"便民工具","https://www.toolbon.com/"});
    lb.j(new int[]{R.id.wb1,-1},new String[]{"独特工具箱","https://www.dute.org/"});
    lb.j(new int[]{R.id.wb1,-1},new String[]{"在线小工具","https://zxxgj.net/"});
    lb.j(new int[]{R.id.wb1,-1},new String[]{"小萝卜工具箱","https://tool.lbbb.cc/"});
    lb.j(new int[]{R.id.wb1,-1},new String[]{"偷懒工具箱","https://toolight.cn/"});
    lb.j(new int[]{R.id.wb1,-1},new String[]{"我的工具箱","https://toolgg.com/"});
    lb.j(new int[]{R.id.wb1,-1},new String[]{"脚本工具箱","https://ss.netnr.com/"});
    lb.j(new int[]{R.id.wb1,-1},new String[]{"在线工具库","https://gongjux.com/"});
    lb.j(new int[]{R.id.wb1,-1},new String[]{"UU工具箱","https://uutool.cn/"});
    lb.j(new int[]{R.id.wb1,-1},new String[]{"77工具箱","https://www.tool77.com/"});
    lb.j(new int[]{R.id.wb1,-1},new String[]{"机领网","https://www.jlwz.cn/wapindex-1000-81.html"});
    lb.j(new int[]{R.id.wb1,-1},new String[]{"码工具","https://www.matools.com/"});
    lb.j(new int[]{R.id.wb1,-1},new String[]{"鸡哥工具箱","https://tool.wotianna.com/"});
    lb.j(new int[]{R.id.wb1,-1},new String[]{"美图工具箱","https://tiomg.org/"});
    lb.j(new int[]{R.id.wb1,-1},new String[]{"小白工具箱","https://www.ooopn.com/"});
    lb.j(new int[]{R.id.wb1,-1},new String[]{"爱资料工具箱","https://www.toolnb.com/"});
    lb.j(new int[]{R.id.wb1,-1},new String[]{"菜鸟工具箱","https://c.runoob.com/"});
    lb.j(new int[]{R.id.wb1,-1},new String[]{"IP查询工具","https://chaipip.com/"});
    lb.j(new int[]{R.id.wb1,-1},new String[]{"al工具合集","https://ai-bot.cn/"});
    
    // Runs once, after all 32 j calls have added their rows.
    lb.sx();
  }
  
  @Override
  public void __layoutIsLoaded(final Activity self ,View _view) {
    // the marker file records that the tool agreement was accepted
    if(!wj.cz(zhuye.path + "d.sl2")) {
      // Only the positive callback writes "1" to the marker path. The negative callback is empty
      // and writes nothing, so the same wj.cz check repeats on the next load.
      st.tc(null, "工具协议", "请务必遵守《彩虹猫PRO用户协议》协议规定不能利用本软件功能用于违法违规行为，不能利用本软件工具进行商业用途！本软件内工具功能仅限体验，本软件不负任何责任！", "我同意", "", new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface p1, int p2) {
          wj.xrwb(zhuye.path + "d.sl2","1");
        }
      },new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface p1, int p2) {}
      });
    }
  }
  
  private void _$_viewAutomaticSettingEvent() {
    _$_viewAutomaticSettingEvent( this,null);
  }
  @Override
  public void _$_viewAutomaticSettingEvent(final Activity self ,View _view) {
    // Its only work is reaching __layoutIsLoaded, since this layout has no views to wire.
    __layoutIsLoaded(self,_view);
  }
}
