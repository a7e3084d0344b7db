/*
 * Shows a search screen with a text box, a two-column result grid (spq2) and a list (lb) holding
 * one fixed recommendation row. Key events on the box go to onSearchKey. It rebuilds spq2 from the
 * rows of pg.spq whose title passes zf.cz against the typed text, then shows either the grid or
 * the recommendation list.
 */
package dradanor.cc;

import android.app.Activity;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import i.app.iActivity;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.v7lb;
import dradanor.skin.list;
import dradanor.skin.ss_list;

public class ss extends iActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ss);
			_$_viewAutomaticSettingEvent();
		/**初始化状态栏**/
		xt.pm().ztl("#fffafafa", 1);

			bjk = st.bjk(R.id.bjk1);
				
			lb2 = st.v7lb(R.id.v7lb2);
				
			// list_gridview数据
			spq2 = lb2.v7lbspq(list.class, R.layout.list);
			GridLayoutManager layoutManager = new GridLayoutManager(lei, 2);/*实例化网格布局管理器，参数是网格布局的列数*/
			lb2.st.setLayoutManager(layoutManager);
			
			lb = st.v7lb(R.id.v7lb1);
			spq = lb.v7lbspq(ss_list.class, R.layout.ss_list);
			
			// The fixed row puts an image on tx1, a label on wb1 and a class under key -1.
			spq.j(new int[] { R.id.tx1, R.id.wb1, -1 }, new Object[] { R.mipmap.rm, "热搜推荐灵动岛", lddxgzs.class });
		
			spq.sx();
	}

	public v7lb lb2;
	
	public v7lb lb;
	public v7lb.UserAdapter spq;
	
	public bjk bjk;
	public v7lb.UserAdapter spq2;

	private View.OnKeyListener searchKeyListener = new View.OnKeyListener() { /* 视图搜索框的键盘事件 */

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				return onSearchKey(v, keyCode, event);
			}
	};
	
	/**
	 * Returning false leaves the key unconsumed, so the EditText still receives it.
	 */
	private boolean onSearchKey(View v, int keyCode, KeyEvent event) {
		
		if (zf.cz(event, "ACTION_DOWN")) {

			final String wb = bjk.zf();

			// Runs before the empty-text check. With an empty box, neither spq2.sx nor the lb
			// visibility change runs afterwards.
			spq2.sc();

			if (!zf.dy(wb, "")) {

				int count = 0;
				int i = 0;

			// i is the row index for pg.spq.hq. For example, with three rows and matches at rows 0
			// and 2, count ends at 2 and spq2 receives those two rows, keys -1 and -2 included.
			for (Object x : pg.spq.list_S) {
				

				final Object title = pg.spq.hq(i, R.id.wb1);

				final Object imageUrl = pg.spq.hq(i, R.id.tx1);

				final Object type = pg.spq.hq(i, -1);

				final Object ci = pg.spq.hq(i, -2);

				if (zf.cz(title, wb)) {

					spq2.j(new int[] { R.id.wb1, R.id.tx1, -1, -2 }, new Object[] { title, imageUrl, type, ci });
					count = count + 1;
				} 
				i = i + 1;
			}

			// With no matches lb is made visible; otherwise lb is hidden and spq2 is refreshed.
			if (count == 0) {

				gj.ts("没有相关内容");
				lb.kjd("visible");

			} else {

				lb.kjd("gone");
				spq2.sx();/* 刷新列表视图 */
			}

			}
		}

		return false;
	}
	
	public final ss lei = this;
	public final ss 类 = this;
	private void _$_viewAutomaticSettingEvent() { // 自动生成的动作/事件
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View __rootView) { // 自动生成的动作/事件
			
			((EditText) findViewById(activity, __rootView, R.id.bjk1)).setOnKeyListener(searchKeyListener);
		
		__layoutIsLoaded(activity, __rootView); // 执行自定义事件
	}
}
