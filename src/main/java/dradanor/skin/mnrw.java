/*
 * Shows a web page in llq1 with zoom gestures and JavaScript on and the on-screen zoom buttons
 * hidden. The xxbj1 row reloads the same page. The back key blanks the page and then closes the
 * screen.
 */
package dradanor.skin;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;
import i.runlibrary.app.v.llq;

public class mnrw extends iActivity {
	public final mnrw lei = this;
	public final mnrw 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置布局
		setContentView(R.layout.mnrw);
		bindViewEvents();
		// Stored in a field because onReloadClick and onKeyDown both reuse this browser. It is
		// assigned after bindViewEvents, which fetches the view separately for csh().
		llq=st.llq(R.id.llq1);
		llq.zrwz("http://www.site.example/api.php");
		llq.st.getSettings().setBuiltInZoomControls( true );  //显示放大缩小
		llq.st.getSettings().setDisplayZoomControls( false);	//隐藏自带显示放大缩小
		llq.st.getSettings().setJavaScriptEnabled(true);

	}

	public llq llq;

	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) { //监听返回键
			llq.zrwz("about:blank");
			gj.gb();
		}
		return false;
	}

	private View.OnClickListener onReloadClickListener = new View.OnClickListener() {
		public void onClick(View view) {
			onReloadClick(view);
		}
	};

	private void onReloadClick(View view) {
		llq.zrwz("http://www.site.example/api.php");
	}

	private void bindViewEvents() {
		// 绑定监听事件
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View activityLayout) {
		// 初始化浏览器
		try {
			st.llq(R.id.llq1).csh();
		} catch (Exception e) {}
		LinearLayout xxbj1 = (LinearLayout) findViewById(activity, activityLayout, R.id.xxbj1);
		xxbj1.setOnClickListener(onReloadClickListener);

		// 绑定控件布局加载完毕事件监听器
		__layoutIsLoaded(activity, activityLayout);
	}
}
