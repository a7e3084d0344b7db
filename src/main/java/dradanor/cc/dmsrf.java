/*
 * An activity that shows a two-column grid of rows, where each row carries two strings, and gates
 * every action behind a membership check against the server's api.php endpoint. Tapping a row or
 * either header image sends the same request; only a decoded code equal to "true" lets the flow
 * continue. For a row, the row's stored value goes into url and down_wb is clicked from code, so
 * the download handler always reads a url set by a successful check. The download handler checks
 * write permission, resolves a link and file name from url, then either imports an existing file
 * or starts a download. That download is polled every 100 ms to drive a progress dialog.
 */
package dradanor.cc;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;

import i.app.DownloadThreads;
import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.jdt;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.xt;
import i.runlibrary.app.zf;
import dradanor.skin.bdsrfjc;
import dradanor.skin.utils;
import dradanor.skin.fklt;
import dradanor.skin.bc;

public class dmsrf extends iActivity {
	
	
	   /**
	    * Its click listener starts the download; the row handler also triggers it through
	    * performClick after setting url.
	    */
	   public TextView down_wb;
	   /**
	    * Stays null until a row's membership check returns "true"; onDownWbClick reads it inside a
	    * separate Thread.
	    */
	   public String url;
	   
	   
		/**
		 * Alias for the activity, so anonymous listeners and Runnables can pass the activity where
		 * their own this would be the inner object.
		 */
		public final dmsrf lei = this;
		public final dmsrf 类 = this;

		
		@Override
		public void onCreate(Bundle bundle) {
			super.onCreate(bundle);
		// The layout must be set first, because _$_viewAutomaticSettingEvent looks up tx5, tx1 and
		// down_wb in it to attach listeners.
		setContentView(R.layout.dmsrf);
					_$_viewAutomaticSettingEvent();
					xt.pm().ztl("#fffafafa",1);
		
		
		down_wb = st.wb(R.id.down_wb).st;
		
		v7lb v7lb1 = st.v7lb(R.id.v7lb1);
		final v7lb.UserAdapter _v7lb1adapter = v7lb1.v7lbspq(bdsrf_list.class, R.layout.bdsrf_list, new v7lb.OnUserAdapterView(){
						@Override
						public void getView(v7lb.UserAdapter _adapter, int position, View _v) {
								// Kept final so the nested Runnable can read this row's data when
								// the server replies, not when the row is bound.
								final sj.lb XpClickBindAdapterView = sj.lb(_v);
								{
											final View _vs=XpClickBindAdapterView.lbxmst();
											xxbj xxbj3 = st.xxbj(_vs,R.id.xxbj1);
		xxbj3.sj.dj(new View.OnClickListener() {
		@Override
		public void onClick(View _v2) {
		 gj.xc(	new Thread() {
				@Override
				public void run() {
					 String[] ps ={"act=getvip","device="+xt.sbxx().imei()};
					   final String  httpResult = wl.hq(zhuye.url +"/api.php",ps,"utf-8");
					 gj.jmxc(new Runnable() {
						@Override
						public void run() {
						
							try {
								// The response is decoded before JSON parsing; any exception from
								// decoding, parsing or the lookup falls into the catch below.
								String base =base64.base64(httpResult,true);
									zf.json m =  zf.json(base);
					    	
									// If the lookup yields null, String.valueOf gives "null",
									// which fails the "true" comparison and takes the non-member
									// branch.
									String code = String.valueOf(m.hq(m.json,"code"));
									
									if( zf.dy(code,"true")) {
									
										// url must be set before performClick, because
										// onDownWbClick reads this field rather than taking a
										// parameter; -1 is the same key that p pairs with each
										// row's second string.
										url =String.valueOf(XpClickBindAdapterView.lbcfsj(-1));
									down_wb.performClick();
									
								}else {
					    		
									gj.ts("您需要开通会员，并且永久激活");
					    			gj.tz(rw.class);
					    		
					    		
					    		}
							} catch (Throwable _e) {
							
								// A failure here only shows a retry message, unlike the header
								// handlers, which open bc on failure.
								gj.ts("出错了！请重试");
							}
						}
					});
				}
			});
			}
		});

											
										
								}}}
		);
		
		// Each j call below adds one row, pairing tx1 with the first string and key -1 with the
		// second; thirty-two rows are added in total.
		int[] p = new int[]{R.id.tx1,-1};
		_v7lb1adapter.j(p,
						new String[]{"https://s1.imagehub.cc/images/2024/06/28/82f9bf40c4c2e5830d99759f594b35b2.jpeg","https://wwp.lanzoup.com/i9L7222y9oeb"});
						_v7lb1adapter.j(p,
						new String[]{"https://s1.imagehub.cc/images/2024/06/28/13dfcacfcc6f2a91a859b9f225bffb76.jpeg","https://wwp.lanzoup.com/iGOIN22y9ohe"});
						_v7lb1adapter.j(p,
						new String[]{"https://s1.imagehub.cc/images/2024/06/28/cf58b28b64a23d10b080bd0f68e5d01a.jpeg","https://wwp.lanzoup.com/iV3WO22y9opc"});
						_v7lb1adapter.j(p,
						new String[]{"https://s1.imagehub.cc/images/2024/06/28/b48d1331f98ebe2a5576b0526c160b52.jpeg","https://wwp.lanzoup.com/i1UG422y9oxa"});
						_v7lb1adapter.j(p,
						new String[]{"https://s1.imagehub.cc/images/2024/06/28/d576309797fef0abd581d8016f203a26.jpeg","https://wwp.lanzoup.com/i202B22y9p0d"});
						_v7lb1adapter.j(p,
						new String[]{"https://s1.imagehub.cc/images/2024/06/28/41ecd13f9924f994949540fb05199d68.jpeg","https://wwp.lanzoup.com/i5HVR22y9p6j"});
						_v7lb1adapter.j(p,
						new String[]{"https://s1.imagehub.cc/images/2024/06/28/c9d77a133a1ff51d81cdb1957ac8851b.jpeg","https://wwp.lanzoup.com/iDPMB22y9pad"});
						_v7lb1adapter.j(p,
						new String[]{"https://s1.imagehub.cc/images/2024/06/28/e870e3ed5f45ed2394dbafb49a599d56.jpeg","https://wwp.lanzoup.com/i0T9E22y9ppi"});
						_v7lb1adapter.j(p,
						new String[]{"https://s1.imagehub.cc/images/2024/06/28/5c42bae390e4f47a265f7610b7fb0c3a.jpeg","https://wwp.lanzoup.com/iNZ5622y9q3c"});
						_v7lb1adapter.j(p,
						new String[]{"https://s1.imagehub.cc/images/2024/06/28/7907af8468a75780b13782184ae7220a.jpeg","https://wwp.lanzoup.com/iGDXE22y9qhg"});
				
						_v7lb1adapter.j(p,
						new String[]{"https://s1.imagehub.cc/images/2024/06/28/fae8aef8514b50b988810d7c07b68cfe.jpeg","https://wwp.lanzoup.com/iNN7D22y9qxc"});
				
						_v7lb1adapter.j(p,
						new String[]{"https://s1.imagehub.cc/images/2024/06/28/3ce93402632aaa5772bb1ed0d834c238.jpeg","https://wwp.lanzoup.com/iJKEK22y9rje"});
						
						_v7lb1adapter.j(p,
						new String[]{"https://s1.imagehub.cc/images/2024/06/28/9824330c838ed765072f0b9a81aa4091.jpeg","https://wwp.lanzoup.com/irNMo22y9xwd"});
				
						_v7lb1adapter.j(p,
						new String[]{"https://s1.imagehub.cc/images/2024/06/28/d583a91bbb7196d2601108cbf5cf8417.jpeg","https://wwp.lanzoup.com/iB1LK22y9yna"});
						
						_v7lb1adapter.j(p,
						new String[]{"https://s1.imagehub.cc/images/2024/06/28/b7c0c56b65fc4ae4d37b5d6879d25da5.jpeg","https://wwp.lanzoup.com/iFVQ722y9z3g"});
				
						_v7lb1adapter.j(p,
						new String[]{"https://s1.imagehub.cc/images/2024/06/28/e7a514705007a5cc2be0a957e4eeaf28.jpeg","https://wwp.lanzoup.com/iMGRF22ya0ba"});
						
						_v7lb1adapter.j(p,
						new String[]{"https://s1.imagehub.cc/images/2024/06/28/0140395bfce7020d54a4e4b611eae66b.jpeg","https://wwp.lanzoup.com/iZHYI22ya0uj"});
				
						_v7lb1adapter.j(p,
						new String[]{"https://s1.imagehub.cc/images/2024/06/28/c94835f8d7876e0d1548d8b4038508a8.jpeg","https://wwp.lanzoup.com/i7KWV22ya19e"});
						
						
						_v7lb1adapter.j(p,
						new String[]{"https://s1.imagehub.cc/images/2024/06/28/52928a9421c7715efaa32cc4a3196df1.jpeg","https://wwp.lanzoup.com/iEWHY22ya1pa"});
						
						
						_v7lb1adapter.j(p,
						new String[]{"https://s1.imagehub.cc/images/2024/06/28/9ea27b76801d5b94ebed8776aba4adbf.jpeg","https://wwp.lanzoup.com/i3LU322ya23e"});
						
						
						_v7lb1adapter.j(p,
						new String[]{"https://s1.imagehub.cc/images/2024/06/28/a79609a5dea0f08e867c9a932ba3d745.jpeg","https://wwp.lanzoup.com/iF96V22ya2gh"});
						
						_v7lb1adapter.j(p,
						new String[]{"https://s1.imagehub.cc/images/2024/06/28/f6e5afbdd2780ad41c2aeb62500300d7.jpeg","https://wwp.lanzoup.com/iMVPH22ya2wd"});
						
						_v7lb1adapter.j(p,
						new String[]{"https://s1.imagehub.cc/images/2024/06/28/b026de35cd91818fe1d6aa8b1d454ab7.jpeg","https://wwp.lanzoup.com/iKEX022ya3ob"});
						
						_v7lb1adapter.j(p,
						new String[]{"https://s1.imagehub.cc/images/2024/06/28/b39a10060545bab1dbe66f0e5a417a49.jpeg","https://wwp.lanzoup.com/iXK1L22ya4cf"});
						
						_v7lb1adapter.j(p,
						new String[]{"https://s1.imagehub.cc/images/2024/06/28/667e51700e6eca5e013cc03b7ccc074e.jpeg","https://wwp.lanzoup.com/iCGQJ22ya5dc"});
						
						_v7lb1adapter.j(p,
						new String[]{"https://s1.imagehub.cc/images/2024/06/28/7e2ae7f188fe5f696da1c73be3378f2d.jpeg","https://wwp.lanzoup.com/iCW5322ya66b"});
						
						_v7lb1adapter.j(p,
						new String[]{"https://s1.imagehub.cc/images/2024/06/28/f739d233e1a9f61726ccd902e0057abe.jpeg","https://wwp.lanzoup.com/iVR8V22ya6sd"});
						
						_v7lb1adapter.j(p,
						new String[]{"https://s1.imagehub.cc/images/2024/06/28/0bd272be2407c5daa9b9f1f9bbccd762.jpeg","https://wwp.lanzoup.com/i9JZ222ya76h"});
						
						_v7lb1adapter.j(p,
						new String[]{"https://s1.imagehub.cc/images/2024/06/28/a86d0514f093d93e01e74f6a8cecfe42.jpeg","https://wwp.lanzoup.com/iYGW322ya7sj"});
						
						_v7lb1adapter.j(p,
						new String[]{"https://s1.imagehub.cc/images/2024/06/28/53682673d348cbbff029f6cf318e64af.jpeg","https://wwp.lanzoup.com/iGJPE22ya8da"});
						
						_v7lb1adapter.j(p,
						new String[]{"https://s1.imagehub.cc/images/2024/06/28/0bb711b3b5bf14eb10cbe70f93354a6f.jpeg","https://wwp.lanzoup.com/iFMQS22ya8wj"});
						
						_v7lb1adapter.j(p,
						new String[]{"https://s1.imagehub.cc/images/2024/06/28/8ef9830cd362d126580e6c35e1cc8783.jpeg","https://wwp.lanzoup.com/iS43O22ya97a"});
						
						
		    // Called once, after every row has been added.
		    _v7lb1adapter.sx();
		// Two columns, so the rows are laid out in pairs.
		GridLayoutManager ablayoutmanager = new GridLayoutManager(lei, 2);
		v7lb1.st.setLayoutManager(ablayoutmanager);
		

		}
		
		   // Formats a number with two digits after the decimal point.
		   public String two(double num) {
			   // Every branch below rebuilds str from this conversion, so the result always ends
			   // with a decimal part of ".00" or of at most two characters.
			   String str = sj.zh().zstring(num);
			   
			   if(zf.cz(str, ".")) {
				   String xs = zf.qc(str, ".",null);
				   String zs =zf.qc(str,null,".");
				 
				   // The three checks catch a decimal slice that comes back empty, null or as the
				   // text "null"; in each of those cases the decimal part becomes ".00".
				   if (!zf.dy(zf.qc(xs, 0, 2), "")&&!zf.dy(zf.qc(xs, 0, 2), null)&&!zf.dy(zf.qc(xs, 0, 2), "null")) {
					   str = zs+"."+ zf.qc(xs,0,2);
				   }
				   else
				   {
					   str =zs+".00";
				   }
			   }
			   else
			   {
				   str = str+".00";
			   }
			   return str;
		   }
			/**
			 * Field initialisers run at construction, before onCreate, so this listener already
			 * exists when it is attached to down_wb.
			 */
			private View.OnClickListener downWbClickListener = new View.OnClickListener() {
				@Override
				public void onClick(View _v) {
					onDownWbClick(_v);
				}
			};
			
			private void onDownWbClick(View _v) {
		final  xt.qxgl qxgl = xt.qxgl();
			// Without the permission, the dialog's wb3 requests it and wb4 just closes the dialog;
			// neither continues the download, so the user must tap again.
			boolean bool = qxgl.qx(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
		if(!bool) {	
		View view = View.inflate(lei,R.layout.qx_tc,null);
		final AlertDialog tc = st.tc(null,view);
		ColorDrawable colorDrawable = new ColorDrawable();
		// A ColorDrawable built without a color is transparent, so only the inflated layout's own
		// background shows.
		tc.getWindow().setBackgroundDrawable(colorDrawable);
		wb wb3 = st.wb(view,R.id.wb3);
		wb wb4 = st.wb(view,R.id.wb4);
		wb3.sj.dj(new View.OnClickListener() {
		@Override
		public void onClick(View v2) {
		qxgl.qqqx(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
		tc.dismiss();
		}
		});
		wb4.sj.dj(new View.OnClickListener() {
		@Override
		public void onClick(View v2) {
		tc.dismiss();
		}
		});
		}
		
		else {
			final View view = View.inflate(lei,R.layout.download,null);
			   final AlertDialog tc = st.tc(null,view);
			   ColorDrawable colorDrawable = new ColorDrawable();
				tc.getWindow().setBackgroundDrawable(colorDrawable);

				  jdt jdt1 = st.jdt(view, R.id.jdt1);
					 wb wb2 = st.wb(view, R.id.wb2);
				 wb wb3 = st.wb(view, R.id.wb3);
					wb wb4 = st.wb(view, R.id.wb4);

				
				
				// The listener is empty; progress is read by polling the DownloadThread fields
				// instead of through callbacks.
				final DownloadThreads xzglq =  wl.xzglq(zhuye.path +"temp","/storage/emulated/0/baidu/ime/skins",new DownloadThreads.OnDownloadThreadsListener() {
					@Override
					public void resultStatus(int zt, String path, Object obj, final  DownloadThreads.DownloadThread i) {
					
					}
				});

			final utils 工具类 = new utils(_APPINFO);

		
		gj.xc(new Thread() {
			@Override
			public void run() {

				// Both lookups run inside the Thread, and their results reach the dialog only
				// through the Runnable below.
				final String file = 工具类.蓝奏云直链(url);
				
				final String name = 工具类.蓝奏云文件名(url);
	
				
				  gj.jmxc(new Runnable() {
						@Override
						public void run() {


	// A null link or name closes the dialog with a message asking the user to try again later.
	if( zf.dy(file,null)|| zf.dy(name,null)) {
tc.dismiss();
gj.ts("操作过快，请稍候再试！");  
	}

	else {
					

		try {
			
			
			final String apk = "/storage/emulated/0/baidu/ime/skins/"+name;
			// Throwing here sends control to the catch below, which closes the dialog, so a name
			// that escapes the skins folder is never written or imported.
			if (!isInsideDir("/storage/emulated/0/baidu/ime/skins", name)) {
				throw new IOException(name);
			}
			
			 // An existing file skips the download and goes straight to import.
			 if(wj.cz(apk)) {
				gj.ts("文件已存在");
				
				tc.dismiss();
				工具类.百度输入法导入(apk,lei);
			
				
			}
			 else {
			gj.xc(new Thread() {
				@Override
				public void run() {

					// dd is read by this loop and by the queued Runnables alike; none of these
					// reads take a lock.
					final DownloadThreads.DownloadThread dd = xzglq.j(file,name);
									
									// Poll the download every 100 ms until it completes or fails.
									int xzzt;
									// xzzt is read once per pass, while later checks reread
									// dd.xzzt. State 2 with yxz equal to wjdx counts as success
									// and breaks before the failure check. State -1, or a captured
									// state 2 with fewer bytes than wjdx, counts as failure.
									while ((xzzt = dd.xzzt) < 3) {
										gj.zt(100);
										gj.jmxc(new Runnable() {
											@Override
											public void run() {
											
												// Runs later than this pass, so the values shown may
												// be newer than the ones the loop just tested.
												jdt1.sxz(dd.wjdx);
												jdt1.jdz(dd.yxz);
												wb2.zf(dd.xzbfb+"%");
												// Bytes are scaled by 1024 for speed and by 1024
												// twice for sizes; for example, yxz = 5,242,880
												// gives jddx = 5.0, and two() shows it as 5.0 plus
												// its decimal formatting.
												double xzds = dd.xzsd / 1024d;
												double jddx = dd.yxz / 1024d / 1024d;
												double wjdx = dd.wjdx / 1024d / 1024d;
												wb3.zf(two(xzds) + "Kb/s");
												wb4.zf(two(jddx) + "MB/" + two(wjdx) + "MB");
											}
										});
										if (dd.xzzt == 1) {
											gj.sc("正在下载");
										}
										if (dd.xzzt == 2&&dd.yxz==dd.wjdx) {
											
											gj.jmxc(new Runnable() {
												@Override
												public void run() {
													tc.dismiss();
													gj.ts("下载完成");
													工具类.百度输入法导入(apk,lei);
												}
											});
											break;
										}
										if (dd.xzzt == -1 || xzzt == 2) {
											gj.jmxc(new Runnable() {
												@Override
												public void run() {
													tc.dismiss();
													gj.ts("下载失败");
												}
											});
											break;
										}
									}
								}
							});
							
							}
						} catch (final Throwable e) {
						
							
							// Catches the IOException from the path check as well as any error
							// from the file check or the import.
							gj.sc(e);
									tc.dismiss();
								gj.ts("解析失败");
						
								}
							    
								}
								}
							});
						}
					});
	
		
		
		
			

		}
					
				}
		
		

		/**
		 * Overload that binds listeners on the activity itself, with no separate root view.
		 */
		private void _$_viewAutomaticSettingEvent() {
			_$_viewAutomaticSettingEvent(lei, null);
		}

		/**
		 * Canonical paths resolve ".." and symbolic links before the comparison. Adding the
		 * separator stops a sibling such as "skins2" from matching "skins". A name of "" or "."
		 * resolves to base itself and fails, since base's path does not start with base plus a
		 * separator.
		 */
		private static boolean isInsideDir(String dir, String name) throws IOException {
			File base = new File(dir).getCanonicalFile();
			File target = new File(base, name).getCanonicalFile();
			return target.getPath().startsWith(base.getPath() + File.separator);
		}

		/**
		 * Attaches the three listener fields, then calls __layoutIsLoaded after all of them are
		 * set.
		 */
		@Override
		public void _$_viewAutomaticSettingEvent(Activity parent, View view) {
		((ImageView)findViewById(parent,view,R.id.tx5)).setOnClickListener(tx5ClickListener);
		((ImageView)findViewById(parent,view,R.id.tx1)).setOnClickListener(tx1ClickListener);
		((TextView)findViewById(parent,view,R.id.down_wb)).setOnClickListener(downWbClickListener);
			__layoutIsLoaded(parent, view);
		}
		

		private View.OnClickListener tx5ClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View _v) {
				onTx5Click(_v);
			}
		};
		
		/**
		 * Sends the same membership request as the row handler. On "true" it opens bdsrfjc; on any
		 * other code it shows a message and opens rw. Any exception opens bc instead of showing a
		 * retry message.
		 */
		private void onTx5Click(View _v) {
		gj.xc(	new Thread() {
				@Override
				public void run() {
					 String[] ps ={"act=getvip","device="+xt.sbxx().imei()};
					   final String  httpResult = wl.hq(zhuye.url +"/api.php",ps,"utf-8");
					 gj.jmxc(new Runnable() {
						@Override
						public void run() {
						
							try {
								String base =base64.base64(httpResult,true);
									zf.json m =  zf.json(base);
					    	
									String code = String.valueOf(m.hq(m.json,"code"));
									
									if( zf.dy(code,"true")) {
									
								
										
									gj.tz(bdsrfjc.class);
									
								}else {
					    		
									gj.ts("您需要开通会员，并且永久激活");
					    			gj.tz(rw.class);
					    		}
									
	
							} catch (Throwable _e) {
							
									
					    		gj.tz(bc.class);
							}
						}
					});
				}
			});
		}
		
		

		private View.OnClickListener tx1ClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View _v) {
				onTx1Click(_v);
			}
		};
		
		/**
		 * Sends the same membership request as onTx5Click. On "true" it opens fklt, passing the
		 * keys url and title with their matching values from the two arrays. The other outcomes
		 * match onTx5Click.
		 */
		private void onTx1Click(View _v) {
		gj.xc(	new Thread() {
				@Override
				public void run() {
					 String[] ps ={"act=getvip","device="+xt.sbxx().imei()};
					   final String  httpResult = wl.hq(zhuye.url +"/api.php",ps,"utf-8");
					 gj.jmxc(new Runnable() {
						@Override
						public void run() {
						
							try {
								String base =base64.base64(httpResult,true);
									zf.json m =  zf.json(base);
					    	
									String code = String.valueOf(m.hq(m.json,"code"));
				
									if( zf.dy(code,"true")) {
									
									String[] ds = {"url","title"};
									String[] c = {"http://backup.example/?id=25","备用地址"};
										
									gj.tz(fklt.class,ds,c);
									
								}else {
					    		
									gj.ts("您需要开通会员，并且永久激活");
					    			gj.tz(rw.class);
					    		}
									
	
							} catch (Throwable _e) {
							
									
					    		gj.tz(bc.class);
							}
						}
					});
				}
			});
		}
		
		
		  
	}
