/*
 * Redeems a membership key and shows a purchase page. Submit reads the text field and, if it is
 * not empty, sends act=usecdkey with the device value and the key to zhuye.url + "/api.php" on a
 * worker thread. The "code" and "msg" in the base64-decoded JSON reply decide the outcome. Success
 * shows a toast and calls gj.gb. A failed code or any exception shows a message and opens web with
 * a "url" extra set to a fixed page.
 */
package dradanor.cc;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;

import i.app.iActivity;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.zf.json;

import org.json.JSONObject;
import dradanor.skin.web;

public class dh extends iActivity
{
	public final dh lei = this;
	public final dh 类 = this;
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle $savedInstanceState)
	{
		super.onCreate($savedInstanceState);
		setContentView(R.layout.dh);
		setupViewEvents();
		xt.pm().ztl("#ffffff",1);
	}

	private void setupViewEvents()
	{
		/**<@automaticSetupEvent begin>**/
			
		_$_viewAutomaticSettingEvent(this, null);
			
		/**<@automaticSetupEvent end>**/
	}

	private OnClickListener submitClickListener = new OnClickListener()
	{
		@Override
		public void onClick(View $view)
		{
			dh.this.onSubmitClick($view);
		}
	};
	private void onSubmitClick(final View $view)
	{
		final String nr = st.bjk(R.id.bjk1).zf();
		// Input that zf.dy reports equal to "" stops here with a prompt, and no request is sent.
		if (zf.dy(nr, ""))
		{
			gj.ts("请输入卡密");
		}
		else
		{
			gj.xc(new Thread(){public void run(){
						final String[] usecdkey = {
							"act" + "=" + "usecdkey",
							"device" + "=" + xt.sbxx().imei(),
							"key" + "=" + nr,
						};
						final String key = wl.hq(zhuye.url + "/api.php", usecdkey, "utf-8");
						gj.jmxc(new Runnable(){public void run(){
									try{
										String bkey = base64.base64(key, true);
										json re= zf.json(bkey);
										JSONObject rej=re.json;
										// code and msg stay as Objects: code is compared to "true"
										// through zf.dy, and msg goes straight to gj.ts.
										final Object code = re.hq(rej,"code");
										final Object msg = re.hq(rej,"msg");
										if (zf.dy(code, "true"))
										{
											gj.ts("恭喜您已经获得会员！");
											gj.gb();
										}
										else
										{
											gj.ts(msg);
											gj.tz(web.class, new String[] { "url", }, new String[] { "http://ht.vendor.example/?id=14", });
										}
									}
									catch (Throwable r)
									{
										// Exceptions from decoding or parsing take the same
										// fallback as a failed code, but with a generic retry
										// message.
										gj.ts("出错啦，请重试");
										gj.tz(web.class, new String[] { "url", }, new String[] { "http://ht.vendor.example/?id=14", });
									}
								}
							});
					}
				});
		}
	}

	private OnClickListener buyClickListener = new OnClickListener()
	{
		@Override
		public void onClick(View $view)
		{
			dh.this.onBuyClick($view);
		}
	};
	private void onBuyClick(final View $view)
	{
		final View wxjrz;
		wxjrz = View.inflate(lei, R.layout.utw, null);
		final AlertDialog tc = st.tc(null, wxjrz);
		ColorDrawable color = new ColorDrawable();
		tc.getWindow().setBackgroundDrawable(color);
		// The purchase dialog is not closed by an outside tap; only wb1 closes it.
		tc.setCanceledOnTouchOutside(false);
		st.llq(wxjrz, R.id.llq1).zrwz("http://ht.vendor.example/?id=4");
		final wb wb = st.wb(wxjrz, R.id.wb1);
		wb.sj.dj(new OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					tc.dismiss();
				}
			});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem $item)
	{
		// Returns false without calling super, so no item is consumed here and any handling in
		// iActivity is skipped.
		return false;
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity $activity, View $view)
	{
		/**<@automaticSetupEvent begin>**/
			
		ImageView tx1 = (ImageView) findViewById($activity, $view, R.id.tx1);
		// The tx1 image opens the purchase dialog, and xxbj2 submits the key.
		tx1.setOnClickListener(buyClickListener);
			
		LinearLayout xxbj2 = (LinearLayout) findViewById($activity, $view, R.id.xxbj2);
		xxbj2.setOnClickListener(submitClickListener);
			
		/**<@automaticSetupEvent end>**/
			
		__layoutIsLoaded($activity, $view);
	}
}
