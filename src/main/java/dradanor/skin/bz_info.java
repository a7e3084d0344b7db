/*
 * A screen that takes url from sj.hqtz("url"), hands it to tx1 and, on a click of xxbj1, downloads
 * it into the save folder under a generated .jpg name inside a bottom sheet. A worker thread adds
 * the download and polls the DownloadThread, posting progress, success and failure Runnables
 * through gj.jmxc. Success closes the sheet and passes the file to wj.dk. Unlike bdsrfjc there is
 * no link resolution, no existing-file check and no permission prompt.
 */
package dradanor.skin;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import i.app.DownloadThreads;
import i.app.iActivity;
import i.runlibrary.app.v.jdt;
import i.runlibrary.app.v.wb;
import dradanor.cc.zhuye;

public class bz_info extends iActivity {

	public final bz_info lei = this;
	public final bz_info 类 = this;

	/**
	 * Set once in onCreate and read by the download worker through lei.url.
	 */
	public String url;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bz_info);
		_$_viewAutomaticSettingEvent();
		xt.pm().ztl("#000000", 0);
		url = sj.hqtz("url");
		st.tx(R.id.tx1).tx(url);
	}

	// Formats a number with two decimal places
	public String two(final double ss) {
		String a = sj.zh().zstring(ss);
		// The result is a2, a dot and the piece zf.qc cuts from a1 with 0 and 2, or a2 plus .00
		// when that piece is empty, null or "null"; text without a dot just gets .00 appended.
		if( zf.cz(a, ".") ) {
			String a1 = zf.qc(a, ".", null);
			String a2 = zf.qc(a, null, ".");
			if( zf.dy(zf.qc(a1, 0, 2), "") || zf.dy(zf.qc(a1, 0, 2), null) || zf.dy(zf.qc(a1, 0, 2), "null") ) {
				a2 = a2 + ".00";
			}
			else {
				a2 = a2 + "." + zf.qc(a1, 0, 2);
			}
			return a2;
		}
		else {
			return a + ".00";
		}
	}

	private void onInfoClick(final View _view) {
		{
			final BottomSheetDialog dialog = new BottomSheetDialog(lei);
			final View v = dialog.getLayoutInflater().inflate(R.layout.download, null);
			dialog.setContentView(v);
			dialog.show();
			(dialog.getWindow().findViewById(R.id.design_bottom_sheet)).setBackgroundResource(android.R.color.transparent);
			final jdt jdt1 = st.jdt(v, R.id.jdt1);
			final wb wb2 = st.wb(v, R.id.wb2);
			final wb wb3 = st.wb(v, R.id.wb3);
			final wb wb4 = st.wb(v, R.id.wb4);
			final String save = (zhuye.path + "save");
			// This listener ignores every status; the loop below polls the DownloadThread instead.
			final DownloadThreads xzglq = wl.xzglq((zhuye.path + "temp"), save, new DownloadThreads.OnDownloadThreadsListener() {
						@Override
						public void resultStatus(int status, String message, Object data, DownloadThreads.DownloadThread thread) {
						}
					});
			// Each click makes a fresh name from xt.sj(4) plus .jpg; file is the path opened after
			// a successful download.
			final String name = (xt.sj(4) + ".jpg");
			final String file = (save + "/" + name);
			gj.xc(new Thread() {
						@Override
						public void run() {
							final DownloadThreads.DownloadThread dd = xzglq.j(lei.url, name);
							int xz;
							// Poll the download state every 100 ms until it completes or fails
							while( (xz = dd.xzzt) < 3 ) {
								gj.zt(100);
								// dd is read when this Runnable runs, so the labels show current
								// values: an xzsd of 2048 becomes 2.0 before two() adds decimals
								// and Kb/s.
								gj.jmxc(new Runnable() {
										@Override
										public void run() {
											jdt1.sxz(dd.wjdx);
											jdt1.jdz(dd.yxz);
											wb2.zf(dd.xzbfb + "%");
											final double sd = dd.xzsd / 1024.0;
											final double uts = dd.yxz / 1048576.0;
											final double wjzs = dd.wjdx / 1048576.0;
											wb3.zf(two(sd) + "Kb/s");
											wb4.zf(two(uts) + "MB" + "/" + two(wjzs) + "MB");
										}
									});
								if( dd.xzzt == 1 ) {
									gj.sc("正在下载");
								}
								// Completion needs state 2 with downloaded bytes equal to the
								// total; state 2 with a shortfall is caught by xz == 2 below and
								// reported as failure.
								if( dd.xzzt == 2 && dd.yxz == dd.wjdx ) {
									gj.jmxc(new Runnable() {
											@Override
											public void run() {
												dialog.dismiss();
												gj.ts("下载完成");
												wj.dk(file);
											}
										});
									break;
								}
								else {
									// xz is the state read at the top of this pass while dd.xzzt
									// is read again, so either one can end the loop here.
									if( dd.xzzt == -1 || xz == 2 ) {
										gj.jmxc(new Runnable() {
												@Override
												public void run() {
													dialog.dismiss();
													gj.ts("下载失败");
												}
											});
										break;
									}
								}
							}
						}
					});
		}
	}

	/**
	 * A single listener instance, attached to xxbj1.
	 */
	private final View.OnClickListener onInfoClickListener = new View.OnClickListener() {
			@Override
			public void onClick(final View _view) {
				onInfoClick(_view);
			}
		};

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(final Activity _activity, final View _view) {
		((LinearLayout) findViewById(_activity, _view, R.id.xxbj1)).setOnClickListener(onInfoClickListener);
		__layoutIsLoaded(_activity, _view);
	}

}
