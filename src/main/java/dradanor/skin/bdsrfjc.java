/*
 * A screen whose down_wb view downloads the file that the url field points to, after a storage
 * permission check. A worker thread turns url into a direct link and a file name. A Runnable
 * passed to gj.jmxc then checks both values and either opens an existing copy or starts a second
 * worker. That worker adds the download and polls the DownloadThread, posting progress, success
 * and failure Runnables back through gj.jmxc; progress text is formatted with two().
 */
package dradanor.skin;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.io.File;

import i.app.DownloadThreads;
import i.app.iActivity;
import i.runlibrary.app.v.jdt;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.xt;
import dradanor.cc.zhuye;

public class bdsrfjc extends iActivity {

	/**
	 * Both fields alias this so the anonymous listeners and threads can reach the activity, as in
	 * View.inflate(lei, ...) and lei.url.
	 */
	public final bdsrfjc lei = this;
	public final bdsrfjc 类 = this;

	public TextView down_wb;
	/**
	 * Read only inside the resolving worker after a click, so it has to hold the link before
	 * down_wb is tapped.
	 */
	public String url;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bdsrfjc);
		// Runs csh on llq1 and attaches the download listener before down_wb is captured and llq1
		// gets its zrwz string.
		_$_viewAutomaticSettingEvent();
		xt.pm().ztl("#fffafafa", 1);
		down_wb = st.wb(R.id.down_wb).st;
		st.llq(R.id.llq1).zrwz("http://dl.download.example/HuzTu9");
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

	private void onDownloadClick(final View _view) {
		final xt.qxgl qxgl = xt.qxgl();
		// When qx reports false for storage, a prompt offers to request it and the method returns
		// without downloading, so after granting the user has to click again.
		if( !qxgl.qx("android.permission.WRITE_EXTERNAL_STORAGE") ) {
			{
				final View v = View.inflate(lei, R.layout.qx_tc, null);
				final AlertDialog dialog = st.tc(null, v);
				(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable());
				final wb wb3 = st.wb(v, R.id.wb3);
				final wb wb4 = st.wb(v, R.id.wb4);
				wb3.sj.dj(new View.OnClickListener() {
							@Override
							public void onClick(final View _view) {
								qxgl.qqqx("android.permission.WRITE_EXTERNAL_STORAGE");
								dialog.dismiss();
							}
						});
				wb4.sj.dj(new View.OnClickListener() {
							@Override
							public void onClick(final View _view) {
								dialog.dismiss();
							}
						});
			}
			return;
		}
		else {
			{
				final View v = View.inflate(lei, R.layout.download, null);
				final AlertDialog dialog = st.tc(null, v);
				(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable());
				final jdt jdt1 = st.jdt(v, R.id.jdt1);
				final wb wb2 = st.wb(v, R.id.wb2);
				final wb wb3 = st.wb(v, R.id.wb3);
				final wb wb4 = st.wb(v, R.id.wb4);
				// save and temp are zhuye.path with the suffix appended directly; no separator is
				// inserted.
				final String save = (zhuye.path + "save");
				// This listener ignores every status; progress is read instead by polling the
				// DownloadThread below.
				final DownloadThreads xzglq = wl.xzglq((zhuye.path + "temp"), save, new DownloadThreads.OnDownloadThreadsListener() {
							@Override
							public void resultStatus(int status, String message, Object data, DownloadThreads.DownloadThread thread) {
							}
						});
				final utils 工具类 = new utils(_APPINFO);
				// Link resolution runs on a worker, and its results are checked in a Runnable
				// handed to gj.jmxc, where the dialog is touched.
				gj.xc(new Thread() {
							@Override
							public void run() {
								final String 直链 = 工具类.蓝奏云直链(lei.url);
								// fileName strips any directory part, so the file lands directly
								// under save.
								final String 文件别名 = fileName(工具类.蓝奏云文件名(lei.url));
								gj.jmxc(new Runnable() {
										@Override
										public void run() {
											// A null from the resolver or from fileName dismisses
											// the dialog with the retry message.
											if( !zf.dy(直链, null) && !zf.dy(文件别名, null) ) {
												try {
													final String apk = (save + "/" + 文件别名);
													// An existing file is not downloaded again; the
													// dialog closes and the path goes straight to wj.dk.
													if( wj.cz(apk) ) {
														gj.ts("文件已存在");
														dialog.dismiss();
														wj.dk(apk);
														return;
													}
													else {
														gj.xc(new Thread() {
																@Override
																public void run() {
																	final DownloadThreads.DownloadThread dd = xzglq.j(直链, 文件别名);
																	int xz;
																	// Poll the download state every 100 ms until it completes or fails
																	while( (xz = dd.xzzt) < 3 ) {
																		gj.zt(100);
																		// The Runnable reads dd when it runs, not when
																		// posted: for 3145728 of 10485760 bytes, uts is 3.0
																		// and wjzs is 10.0 before two() formats them as MB.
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
																		// Success needs state 2 and downloaded bytes equal
																		// to the total; state 2 with fewer bytes falls
																		// through to the failure branch by xz == 2.
																		if( dd.xzzt == 2 && dd.yxz == dd.wjdx ) {
																			gj.jmxc(new Runnable() {
																								@Override
																								public void run() {
																									dialog.dismiss();
																									gj.ts("下载完成");
																									wj.dk(apk);
																								}
																							});
																			break;
																		}
																		else {
																			// Either -1 or a state of 2 read at the top ends the
																			// loop with the failure message; states of 3 or more
																			// leave through the loop condition without either
																			// branch.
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
														return;
													}
												}
												catch(final Throwable _e) {
													gj.sc(_e);
													dialog.dismiss();
													gj.ts("解析失败");
													return;
												}
											}
											else {
												dialog.dismiss();
												gj.ts("解析失败请重试");
											}
										}
									});
							}
						});
			}
			return;
		}
	}

	// Reduces a remote file name to its last path segment
	private static String fileName(final String name) {
		if( name == null ) {
			return null;
		}
		// Backslashes become slashes first so both separators split: "a\\b\\c.apk" gives "c.apk".
		final String n = new File(name.replace('\\', '/')).getName();
		// An empty name, . or .. names no file under save, so null is returned and the caller
		// shows its retry message.
		if( n.isEmpty() || n.equals(".") || n.equals("..") ) {
			return null;
		}
		return n;
	}

	/**
	 * Built once per instance and reused for down_wb.
	 */
	private final View.OnClickListener onDownloadClickListener = new View.OnClickListener() {
			@Override
			public void onClick(final View _view) {
				onDownloadClick(_view);
			}
		};

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(final Activity _activity, final View _view) {
		// An exception from csh is swallowed so the click listener below is still attached.
		try {
			st.llq(R.id.llq1).csh();
		}
		catch(final Exception _e) {
		}
		((TextView) findViewById(_activity, _view, R.id.down_wb)).setOnClickListener(onDownloadClickListener);
		__layoutIsLoaded(_activity, _view);
	}

}
