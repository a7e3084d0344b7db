/*
 * Lists entries on the xxbj1 row; a click reads a Class stored on the clicked view, logs it and
 * opens that screen with gj.tz.
 */
package dradanor.skin;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;

public class list extends iActivity {
	public final list lei = this;
	public final list 类 = this;
	private View.OnClickListener onItemClickListener = new View.OnClickListener() {
		public void onClick(View view) {
			onItemClick(view);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置布局
		setContentView(R.layout.list);
		bindViewEvents();
	}

	private void onItemClick(View view) {
		// The value from sj.lb(view).lbcfsj(-1) is cast to Class, so any other non-null type there
		// throws ClassCastException before navigation.
		final Class cls = (Class) sj.lb(view).lbcfsj(-1);
		gj.sc(cls);
		gj.tz(cls);
	}

	private void bindViewEvents() {
		// 绑定监听事件
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View activityLayout) {
		LinearLayout xxbj1 = (LinearLayout) findViewById(activity, activityLayout, R.id.xxbj1);
		xxbj1.setOnClickListener(onItemClickListener);

		// 绑定控件布局加载完毕事件监听器
		__layoutIsLoaded(activity, activityLayout);
	}
}
