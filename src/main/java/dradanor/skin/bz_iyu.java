/*
 * Shows the wallpapers of one category in a two-column grid, fetched as JSON pages of 15 from a
 * remote endpoint, with pull-to-refresh and load-more on a SmartRefreshLayout. onCreate reads the
 * category name and id stored under the keys "name" and "id", builds the shared adapter spq over
 * bz_list1 rows, and starts a refresh. 刷新 and 加载 both fetch inside a Thread and then parse the
 * reply in a Runnable that adds one row per item to spq. They share the skip offset page, which 刷新
 * resets and 加载 advances.
 */
package dradanor.skin;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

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

public class bz_iyu extends iActivity
{

	/**
	 * Static, so every bz_iyu instance shares it; each onCreate replaces it with a new adapter
	 * built over the bz_list1 row layout.
	 */
	public static v7lb.UserAdapter spq;

	public String id;

	/**
	 * Skip offset sent with each request. In the shown code it stays a multiple of 15: 刷新 sets it
	 * to 0, and each 加载 raises it by 15 and lowers it again if that load fails.
	 */
	public int page = 0;

	public String name;

	public final bz_iyu lei = this;

	public SmartRefreshLayout sl;

	public final bz_iyu 类 = this;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bz_iyu);

		_$_viewAutomaticSettingEvent();

		xt.pm().ztl("#ffffff", 1);
		name = sj.hqtz("name");
		st.wb(R.id.wb1).zf(name);
		id = sj.hqtz("id");

		v7lb v7lb = st.v7lb(R.id.v7lb1);
		spq = v7lb.v7lbspq(bz_list1.class, R.layout.bz_list1);
		// A span count of 2 gives the grid two columns.
		GridLayoutManager gridLayoutManager=new GridLayoutManager(lei,2);
		v7lb.st.setLayoutManager(gridLayoutManager);

		//刷新模块
		sl = (SmartRefreshLayout) st.st(R.id.v1);
		ClassicsFooter classicsFooter=new ClassicsFooter(lei);
		classicsFooter.setSpinnerStyle(SpinnerStyle.Scale);
		classicsFooter.setPrimaryColors(Color.parseColor("#FFFF6801"), Color.parseColor("#FFFF6801"));
		sl.setRefreshFooter(classicsFooter);
		sl.setRefreshHeader(new BezierRadarHeader(lei));
		sl.setEnableAutoLoadMore(true);
		sl.autoRefresh();
		sl.setEnableAutoLoadMore(true);
		sl.setOnRefreshListener(new OnRefreshListener(){
				@Override
				public void onRefresh(RefreshLayout refreshLayout)
				{
					刷新();
				}
			});
		sl.setOnLoadMoreListener(new OnLoadMoreListener(){

				@Override
				public void onLoadMore(RefreshLayout refreshLayout)
				{
					加载();
				}
			});
	}

	public void 刷新()
	{
		// a refresh starts again from the first page
		page = 0;
		spq.sc();
		gj.xc(new Thread(){

				@Override
				public void run()
				{
					// page is read when the thread runs, not when 刷新 was called; with page 0 the
					// query ends limit=15&skip=0&order=new.
					final String json = wl.hq("http://service.picasso.adesk.com/v1/vertical/category/" + id + "/vertical?limit=15&skip=" + page + "&order=new", "utf-8");
					gj.jmxc(new Runnable(){

							@Override
							public void run()
							{
								try
								{
									zf.json jsonp = zf.json(json);
									JSONObject jsons = jsonp.json;
									Object s = jsonp.hq(jsons, "msg");
									// Any other msg only ends the refresh and adds no rows.
									if (zf.dy(s, "success"))
									{
										Object s1 = jsonp.hq(jsons, "res");
										zf.json s1p = zf.json(s1);
										JSONArray arrs = s1p.dxlb(s1p.json, "vertical");
										int i = s1p.cd(arrs);
										// Walks the array from the last index down, so rows are
										// added in reverse order: for 3 items the indexes go 2, 1,
										// 0.
										while (i > 0)
										{
											i--;
											JSONObject item = s1p.dx(arrs, i);
											Object sc = s1p.hq(item, "thumb");
											Object zx = s1p.hq(item, "preview");

											int[] uu = {R.id.wb2, R.id.tx1};
											// Values pair with ids by position, so preview goes to
											// wb2 and thumb to tx1; bz_list1's click handler reads
											// wb2 back as the url.
											Object[] ff = {zx, sc};
											spq.j(uu, ff);
										}
										spq.sx();
										// finishRefresh is called on each branch, including the
										// catch, so the refresh header is released whatever the
										// parsed reply holds.
										sl.finishRefresh();
									}
									else
									{
										sl.finishRefresh();
									}
								}
								catch (Throwable e)
								{
									gj.ts("错误");
									sl.finishRefresh();
								}
							}
						});
				}
			});
	}

	public void 加载()
	{
		// Advanced before the request is built, so the request skips the 15 items already loaded;
		// a failed load steps it back.
		page += 15;
		gj.xc(new Thread(){

				@Override
				public void run()
				{
					// Uses the page value already advanced by 加载, so a first load from page 0
					// requests skip=15.
					final String json = wl.hq("http://service.picasso.adesk.com/v1/vertical/category/" + id + "/vertical?limit=15&skip=" + page + "&order=new", "utf-8");
					gj.jmxc(new Runnable(){

							@Override
							public void run()
							{
								try
								{
									zf.json jsonp = zf.json(json);
									JSONObject jsons = jsonp.json;
									Object s = jsonp.hq(jsons, "msg");
									if (zf.dy(s, "success"))
									{
										Object s1 = jsonp.hq(jsons, "res");
										zf.json s1p = zf.json(s1);
										JSONArray arrs = s1p.dxlb(s1p.json, "vertical");
										int i = s1p.cd(arrs);
										while (i > 0)
										{
											i--;
											JSONObject item = s1p.dx(arrs, i);
											Object sc = s1p.hq(item, "thumb");
											Object zx = s1p.hq(item, "preview");

											int[] uu = {R.id.wb2, R.id.tx1};
											Object[] ff = {zx, sc};
											spq.j(uu, ff);
										}
										spq.sx();
										sl.finishLoadMore();
									}
									else
									{
										// A non-success msg counts as a failed load, so the offset
										// goes back and the next 加载 asks for the same 15 items
										// again.
										page -= 15;
										sl.finishLoadMore();
									}
								}
								catch (Throwable e)
								{
									// Steps back the same way when parsing throws, and
									// finishLoadMore still runs so the footer is released.
									page -= 15;
									gj.ts("错误");
									sl.finishLoadMore();
								}
							}
						});
				}
			});
	}

	private View.OnClickListener onBackClickListener = new View.OnClickListener(){

		@Override
		public void onClick(View view)
		{
			bz_iyu.this.onBackClick(view);
		}
	};

	private void onBackClick(View v)
	{
		gj.gb();

	}

	private void _$_viewAutomaticSettingEvent()
	{
		// Binds this activity's own views by passing itself and a null root view.
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity ctx, View views)
	{
		((LinearLayout)findViewById(ctx, views, R.id.xxbj1)).setOnClickListener(onBackClickListener);
		// Runs only after the back listener on xxbj1 is set.
		__layoutIsLoaded(ctx, views);
	}
}
