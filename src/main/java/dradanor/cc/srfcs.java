/*
 * Shows ten network images inside a SmartRefreshLayout, each image passing its own class to gj.tz
 * when tapped. onCreate sets the layout and calls _$_viewAutomaticSettingEvent, which attaches the
 * ten click listeners and then calls __layoutIsLoaded. That method loads the images and configures
 * the refresh header and footer. Refreshing and loading more fetch nothing; they only end the
 * library's animation after a fixed delay. The field sl is assigned in __layoutIsLoaded and read
 * again inside both refresh callbacks.
 */
package dradanor.cc;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.BezierRadarHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import i.app.iActivity;
import dradanor.skin.qtsrf;

public class srfcs extends iActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.srfcs);
			_$_viewAutomaticSettingEvent();
	}
	
	/**
	 * Reached last from _$_viewAutomaticSettingEvent, with a null root view when called from
	 * onCreate. The image ids are tx1, tx2 and the odd ids tx5 to tx19, the same ten that receive
	 * listeners.
	 */
	@Override
	public void __layoutIsLoaded(Activity activity, View __rootView) { /* 布局初始化事件 */

		//加载网络图片
		st.tx(__rootView, R.id.tx1).tx("https://s1.imagehub.cc/images/2024/06/28/b23a9d8b271c161b1b8117bb172ec1f7.jpeg");
		st.tx(__rootView, R.id.tx2).tx("https://s1.imagehub.cc/images/2024/06/28/c5926e991b84d0b0942d65433173d709.jpeg");
		st.tx(__rootView, R.id.tx5).tx("https://s1.imagehub.cc/images/2024/06/28/6cbd67f086a603d7b2138ab4da1b573f.jpeg");
		st.tx(__rootView, R.id.tx7).tx("https://s1.imagehub.cc/images/2024/06/28/ee7da2e977bf875bf0dc0c9dedf18eee.jpeg");
		st.tx(__rootView, R.id.tx9).tx("https://s1.imagehub.cc/images/2024/06/28/187be29d984905ee1d2c5620169b80ef.jpeg");
		st.tx(__rootView, R.id.tx11).tx("https://s1.imagehub.cc/images/2024/06/28/ce44c2ebbe865490b822356d76ebe7f7.jpeg");
		st.tx(__rootView, R.id.tx13).tx("https://s1.imagehub.cc/images/2024/06/28/33745d606ecfad476b61897ff65a8803.jpeg");
		st.tx(__rootView, R.id.tx15).tx("https://s1.imagehub.cc/images/2024/06/28/69f42bc64f504318607ea48c9fd16878.jpeg");
		st.tx(__rootView, R.id.tx17).tx("https://s1.imagehub.cc/images/2024/06/28/7aaed50949291c5b9f0a3a592a632c70.jpeg");
		st.tx(__rootView, R.id.tx19).tx("https://s1.imagehub.cc/images/2024/12/02/62f278efde981d94509deeabbfe58b75.jpg");
		
		/**----------刷新布局部分----------**/
		sl = (SmartRefreshLayout) st.st(__rootView, R.id.v1);
        // sl must be set before either callback below runs. Both call finishRefresh or
        // finishLoadMore on the field, not on their refreshlayout parameter.
        ClassicsFooter footer = new ClassicsFooter(activity);
        footer.setSpinnerStyle(SpinnerStyle.Scale);//设置 Footer 为 缩放样式
        footer.setPrimaryColors(Color.parseColor("#FFFF6801"), Color.parseColor("#FFFF6801"));
        sl.setRefreshFooter(footer);
        //设置下拉刷新头
        BezierRadarHeader header=new BezierRadarHeader(activity);
        sl.setRefreshHeader(header);
        //是否在列表滚动到底部时自动加载更多
		sl.setEnableAutoLoadMore(true);
		sl.setEnableAutoLoadMore(true);
        //下拉刷新监听
        sl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // No data is reloaded on a pull; the header animates until this delayed finish.
                sl.finishRefresh(3000);/* 延迟3000毫秒结束刷新 */
            }
        });
        //上拉加载监听
        sl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
					// Also loads nothing. With auto load more enabled, reaching the bottom starts
					// this 1000 ms animation each time.
					sl.finishLoadMore(1000);/* 结束加载刷新 */
            }
        });
}
	
	
	
		//动作：图片的点击事件//
		private View.OnClickListener tx1ClickListener = new View.OnClickListener() { /* 图片的点击事件 */
				// Each listener forwards to one handler, and each handler passes one class to
				// gj.tz.
				@Override
				public void onClick(View v) { 
					onBdsrfClick(v);
		        }
		 };
		
		/**
		 * Image to class for the listeners below: tx2 kasrf, tx5 nssrf, tx7 nssrf1, tx9 jysrf,
		 * tx11 dmsrf, tx13 qtsrf, tx15 xfsrf, tx17 xfjy, tx19 xfns; tx1 above pairs with bdsrf.
		 */
		private View.OnClickListener tx2ClickListener = new View.OnClickListener() { /* 图片的点击事件 */
				@Override
				public void onClick(View v) { 
					onKasrfClick(v);
		        }
		 };
		
		private View.OnClickListener tx5ClickListener = new View.OnClickListener() { /* 图片的点击事件 */
				@Override
				public void onClick(View v) { 
					onNssrfClick(v);
		        }
		 };
		
		private View.OnClickListener tx7ClickListener = new View.OnClickListener() { /* 图片的点击事件 */
				@Override
				public void onClick(View v) { 
					onNssrf1Click(v);
		        }
		 };
		
		private View.OnClickListener tx9ClickListener = new View.OnClickListener() { /* 图片的点击事件 */
				@Override
				public void onClick(View v) { 
					onJysrfClick(v);
		        }
		 };
		
		private View.OnClickListener tx11ClickListener = new View.OnClickListener() { /* 图片的点击事件 */
				@Override
				public void onClick(View v) { 
					onDmsrfClick(v);
		        }
		 };
		
		private View.OnClickListener tx13ClickListener = new View.OnClickListener() { /* 图片的点击事件 */
				@Override
				public void onClick(View v) { 
					onQtsrfClick(v);
		        }
		 };
		
		private View.OnClickListener tx15ClickListener = new View.OnClickListener() { /* 图片的点击事件 */
				@Override
				public void onClick(View v) { 
					onXfsrfClick(v);
		        }
		 };
		
		private View.OnClickListener tx17ClickListener = new View.OnClickListener() { /* 图片的点击事件 */
				@Override
				public void onClick(View v) { 
					onXfjyClick(v);
		        }
		 };
		
		private View.OnClickListener tx19ClickListener = new View.OnClickListener() { /* 图片的点击事件 */
				@Override
				public void onClick(View v) { 
					onXfnsClick(v);
		        }
		 };
		
		/**
		 * Both fields hold this activity.
		 */
		public final srfcs lei = this;
		public final srfcs 类 = this;
		
		/**
		 * Stays null until __layoutIsLoaded assigns it.
		 */
		public SmartRefreshLayout sl;
		private void onBdsrfClick(View v) {
			
				gj.tz(bdsrf.class);
		}
		
		private void onKasrfClick(View v) {
			
				gj.tz(kasrf.class);
		}
		
		private void onNssrfClick(View v) {
			
				gj.tz(nssrf.class);
		}
		
		private void onNssrf1Click(View v) {
			
				gj.tz(nssrf1.class);
		}
		
		private void onJysrfClick(View v) {
			
				gj.tz(jysrf.class);
		}
		
		private void onDmsrfClick(View v) {
			
				gj.tz(dmsrf.class);
		}
		
		private void onQtsrfClick(View v) {
			
				gj.tz(qtsrf.class);
		}
		
		private void onXfsrfClick(View v) {
			
				gj.tz(xfsrf.class);
		}
		
		private void onXfjyClick(View v) {
			
				gj.tz(xfjy.class);
		}
		
		private void onXfnsClick(View v) {
			
				gj.tz(xfns.class);
		}
		
		
		private void _$_viewAutomaticSettingEvent() { // 自动生成的动作/事件
			_$_viewAutomaticSettingEvent(this, null);
		}

		/**
		 * Adding an image needs three steps together: a listener field, a handler method, a line
		 * here, and an st.tx call in __layoutIsLoaded.
		 */
		@Override
		public void _$_viewAutomaticSettingEvent(Activity activity, View __rootView) { // 自动生成的动作/事件
				
				((ImageView) findViewById(activity, __rootView, R.id.tx1)).setOnClickListener(tx1ClickListener);
			
				((ImageView) findViewById(activity, __rootView, R.id.tx2)).setOnClickListener(tx2ClickListener);
			
				((ImageView) findViewById(activity, __rootView, R.id.tx5)).setOnClickListener(tx5ClickListener);
			
				((ImageView) findViewById(activity, __rootView, R.id.tx7)).setOnClickListener(tx7ClickListener);
			
				
				
				((ImageView) findViewById(activity, __rootView, R.id.tx9)).setOnClickListener(tx9ClickListener);
			
				((ImageView) findViewById(activity, __rootView, R.id.tx11)).setOnClickListener(tx11ClickListener);
			
				((ImageView) findViewById(activity, __rootView, R.id.tx13)).setOnClickListener(tx13ClickListener);
			
				
				
				((ImageView) findViewById(activity, __rootView, R.id.tx15)).setOnClickListener(tx15ClickListener);
			
				((ImageView) findViewById(activity, __rootView, R.id.tx17)).setOnClickListener(tx17ClickListener);
			
				((ImageView) findViewById(activity, __rootView, R.id.tx19)).setOnClickListener(tx19ClickListener);
			
			// Runs only after every image listener is in place.
			__layoutIsLoaded(activity, __rootView); // 执行自定义事件
		}
	}
