/*
 * Puts two features behind a membership check. Each button sends act=getvip, with the value from
 * xt.sbxx().imei(), to zhuye.url + "/api.php" on a worker thread. The reply is decoded with
 * base64.base64, parsed as JSON, and its "code" is read. Only a code whose text is "true" opens
 * the feature screen: ejtc for xxbj1, dd for xxbj2. Any other code shows a membership toast and
 * opens rw, and any exception opens bc.
 */
package dradanor.cc;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import i.app.iActivity;
import i.runlibrary.app.zf.json;
import dradanor.skin.ejtc;
import dradanor.skin.bc;

public class ddxgzs extends iActivity
{
	public final ddxgzs lei = this;
	public final ddxgzs 类 = this;
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle $savedInstanceState)
	{
		super.onCreate($savedInstanceState);
		setContentView(R.layout.ddxgzs);
		setupViewEvents();
		xt.pm().ztl("#fffafafa", 1);
		st.llq(R.id.llq1).zrwz("https://s1.imagehub.cc/images/2025/05/12/3129f9524209e57f1e8f97dbfa72d4a5.jpg");
	}

	private void setupViewEvents()
	{
		/**<@automaticSetupEvent begin>**/
			
		_$_viewAutomaticSettingEvent(this, null);
			
		/**<@automaticSetupEvent end>**/
	}

	private OnClickListener lanzouClickListener = new OnClickListener()
	{
		@Override
		public void onClick(View $view)
		{
			ddxgzs.this.onLanzouClick($view);
		}
	};
	private void onLanzouClick(final View $view)
	{	
		gj.xc(new Thread(){public void run(){
					final String[] getvip = {
						"act" + "=" + "getvip",
						"device" + "=" + xt.sbxx().imei(),
					};
					// The request runs inside gj.xc, and its result is handed to gj.jmxc for
					// decoding and navigation.
					final String vip = wl.hq(zhuye.url + "/api.php", getvip, "utf-8");
					gj.jmxc(new Runnable(){public void run(){
								try
								{
									String bvip = base64.base64(vip, true);
									json re= zf.json(bvip);
									// String.valueOf gives "true" for both a JSON boolean true and
									// the string "true", so both pass. A null value becomes "null"
									// and fails the check.
									final String code = String.valueOf(re.hq(re.json,"code"));	
									if ( zf.dy(code, "true"))
									{
										gj.tz(ejtc.class);
									}
									else
									{
										gj.ts("您需要开通会员，并且永久激活");
										gj.tz(rw.class);
									}
								}
								catch (Throwable r)
								{
									// Any exception during decoding or parsing opens bc rather
									// than rw.
									gj.tz(bc.class);
								}
							}
						});
				}
			});
	}

	private OnClickListener downloadClickListener = new OnClickListener()
	{
		@Override
		public void onClick(View $view)
		{
			ddxgzs.this.onDownloadClick($view);
		}
	};
	private void onDownloadClick(final View $view)
	{
		gj.xc(new Thread(){public void run(){
					final String[] gn = {
						"act" + "=" + "getvip",
						"device" + "=" + xt.sbxx().imei(),
					};
					// Same request as onLanzouClick; only the success target (dd) differs, so a
					// change to the check must be made in both places.
					final String vip = wl.hq(zhuye.url + "/api.php", gn, "utf-8");
					gj.jmxc(new Runnable(){public void run(){

								try
								{
									String bvip = base64.base64(vip, true);
									json re= zf.json(bvip);
									final String coede = String.valueOf(re.hq(re.json,"code"));	
									if (zf.dy(coede, "true"))
									{
										gj.tz(dd.class);
									} 
									else 
									{
										gj.ts("您需要开通会员，并且永久激活");
										gj.tz(rw.class);
									} 
								}
								catch (Throwable r)
								{
									gj.tz(bc.class);
								}
							}
						});
				}
			});
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity $activity, View $view)
	{
		/**<@automaticSetupEvent begin>**/
			
		LinearLayout xxbj2 = (LinearLayout) findViewById($activity, $view, R.id.xxbj2);
		xxbj2.setOnClickListener(downloadClickListener);
			
		LinearLayout xxbj1 = (LinearLayout) findViewById($activity, $view, R.id.xxbj1);
		xxbj1.setOnClickListener(lanzouClickListener);
			
		// An llq initialisation failure is swallowed; both listeners are already attached above
		// it.
		try{
			st.llq(R.id.llq1).csh();
		}catch (Exception xcgsException){/*pass*/}
			
		/**<@automaticSetupEvent end>**/
			
		__layoutIsLoaded($activity, $view);
	}
}
