/*
 * A screen that lists categories in a two-column grid inside a pull-to-refresh layout. Each
 * refresh runs 刷新. It calls spq.sc(), fetches a category JSON document on a worker thread, and in
 * a Runnable passed to gj.jmxc turns each category entry into a grid row and ends the refresh.
 * Load-more fetches nothing and only ends the footer state.
 */
package dradanor.skin;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import android.view.View;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.BezierRadarHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import i.app.iActivity;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

public class bz extends iActivity {

	/**
	 * Static, so every 刷新 call works on the adapter set by the most recently laid-out instance.
	 */
	public static v7lb.UserAdapter spq;
	public SmartRefreshLayout sl;
	public final bz lei = this;
	public final bz 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bz);
		_$_viewAutomaticSettingEvent();
	}

	@Override
	public void __layoutIsLoaded(final Activity _activity, final View _view) {
		final v7lb v7lb2 = st.v7lb(_view, R.id.v7lb1);
		spq = v7lb2.v7lbspq(bz_list.class, R.layout.bz_list);
		// Two columns per row.
		GridLayoutManager qd = new GridLayoutManager(_activity, 2);
		v7lb2.st.setLayoutManager(qd);
		sl = (SmartRefreshLayout) st.st(_view,R.id.v1);
		ClassicsFooter tt =new ClassicsFooter(_activity);
		tt.setSpinnerStyle(SpinnerStyle.Scale);
		tt.setPrimaryColors(Color.parseColor("#FFFF6801"),Color.parseColor("#FFFF6801"));
		sl.setRefreshFooter(tt);
		sl.setRefreshHeader(new BezierRadarHeader(_activity));
		sl.setEnableAutoLoadMore(true);
		// Starts a refresh right away; the listener set below is what turns refreshes into 刷新
		// calls.
		sl.autoRefresh();
		sl.setEnableAutoLoadMore(true);
		sl.setOnRefreshListener(new OnRefreshListener(){
				@Override
				public void onRefresh(RefreshLayout refreshlayout) {
					刷新();
				}
			});
		sl.setOnLoadMoreListener(new OnLoadMoreListener(){
				@Override
				public void onLoadMore(RefreshLayout refreshlayout) {
					// Ends load-more after 500 ms without requesting more data.
					sl.finishLoadMore(500);
				}
			});
	}

	public void 刷新() {
		// spq.sc() runs on the calling thread before the request is sent.
		spq.sc();
		gj.xc(new Thread() {
				@Override
				public void run() {
					final String hqbody = wl.hq("http://service.picasso.adesk.com/v1/lightwp/category","utf-8");
					gj.jmxc(new Runnable() {
							@Override
							public void run() {
								try {
									zf.json json = zf.json(hqbody);
									Object msg = json.hq(json.json,"msg");
									
									// Any msg other than success ends the refresh and leaves the
									// list as spq.sc() left it.
									if(!zf.dy(msg,"success")){
										sl.finishRefresh();
										return;
									}
									
									Object res = json.hq(json.json,"res");
									zf.json json1 = zf.json(res);
									JSONArray category = json1.dxlb(json1.json,"category");
									// Items are added from the last category to the first
									for(int i = json1.cd(category);i>0;i--){
										// For three categories i runs 3, 2, 1, so dx reads indices
										// 2, 1, 0.
										JSONObject kk = json1.dx(category,i-1);
										// count is read but its value is dropped.
										json1.hq(kk,"count");
										Object name = json1.hq(kk,"name");
										Object cover = json1.hq(kk,"cover");
										Object id = json1.hq(kk,"id");
										// name, id and cover bind to wb1, wb2 and tx1 by position,
										// so both arrays must keep the same length and order.
										spq.j(new int[]{R.id.wb1,R.id.wb2,R.id.tx1}, new Object[]{name,id,cover});
									}
									spq.sx();
									sl.finishRefresh();
								}
								catch(Throwable e){
									gj.ts("错误");
									sl.finishRefresh();
								}
							}
						});
				}
			});
	}

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(final Activity _activity, final View _view) {
		__layoutIsLoaded(_activity, _view);
	}

}
