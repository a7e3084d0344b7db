/*
 * Sets its layout and attaches copyLinkListener to xxbj1, and then __layoutIsLoaded passes "链接"
 * followed by sj.lb(v).lbcfsj(-1) to gj.sc. Tapping xxbj1 reads the wb2 text from
 * sj.lb(view).lbxmst() and passes it to wl.fw.
 */
package dradanor.skin;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;

public class zt_hd extends iActivity {
	
	private View.OnClickListener copyLinkListener = new View.OnClickListener(){
		public void onClick(View _view) {
			copyLink(_view);
		}
	};
	
  //lei/类 均引用当前 activity
	public final zt_hd lei = this, 类 = this;
	

	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		
		//设置要显示的View
		setContentView(R.layout.zt_hd);
		
		//初始化控件监听器！
		_$_viewAutomaticSettingEvent();
		
	}
	
  @Override
  //控件及activity初始化完毕回调函数！
  public void __layoutIsLoaded(final Activity _currentActivity, View v) {
    Object link = sj.lb(v).lbcfsj(-1);
  	// String concatenation turns a null link into the text "null" rather than throwing.
  	gj.sc("链接"+link);
  }
  
  private void copyLink(View _view) {
  	//获取所在列表项View，再取其中wb2的文字
  	View view = sj.lb(_view).lbxmst();	
  	String link = st.wb(view, R.id.wb2).zf();
  	wl.fw(link);
    
  }

  private void _$_viewAutomaticSettingEvent() {
    _$_viewAutomaticSettingEvent(this, null);
  }

  @Override
  public void _$_viewAutomaticSettingEvent(final Activity _currentActivity, View v) {
    ((LinearLayout) findViewById(_currentActivity, v, R.id.xxbj1)).setOnClickListener(copyLinkListener);
    __layoutIsLoaded(_currentActivity, v);
  }

}
