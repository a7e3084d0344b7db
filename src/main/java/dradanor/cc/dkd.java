package dradanor.cc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.chct;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.tdt;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xdbj;
import dradanor.skin.main;

public class dkd extends iActivity {

	/**
	 * Folder name appended to main.file. The four settings files 顶边.so, 左边.so, 宽度.so and 高度.so are
	 * read and written beneath it.
	 */
	public String path = "多孔岛/";
	
	public tdt tdt1;
	public tdt tdt2;
	public tdt tdt3;
	public tdt tdt4;
	public WindowManager windowManager;
	/**
	 * Text widgets that echo each slider's progress: wb5 for top, wb9 for left, wb13 for width and
	 * wb17 for height.
	 */
	public wb wb5, wb9, wb13, wb17;
	public xdbj chxd1;
	/**
	 * Defaults for top, left, height and width. They are kept when the matching settings file
	 * fails the check in onCreate, and the slider handlers later overwrite them with raw progress
	 * values.
	 */
	public int 顶边 = 24;
	public int 左边 = 2;
	public int 高度 = 90;
	public int 宽度 = 580;
	public tx chtx1;
	public sj.zh zh;
	public kp chkp1;
	public wb chwb1;
	public chct chct;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dkd);

		// Listeners are attached before the stored values are handed to tdt1 through tdt4 below,
		// so the change handlers are already in place when those values arrive.
		_$_viewAutomaticSettingEvent();
		xt.pm();

		tdt1=st.tdt(R.id.tdt1);
		wb5=st.wb(R.id.wb5);
		tdt2=st.tdt(R.id.tdt2);
		wb9=st.wb(R.id.wb9);
		tdt3=st.tdt(R.id.tdt3);
		wb13=st.wb(R.id.wb13);
		tdt4=st.tdt(R.id.tdt4);
		wb17=st.wb(R.id.wb17);
		zh = sj.zh();

		// Each file's text is read up front, and the checks below decide per file whether to parse
		// it or keep the field default.
		String sz5= wj.dqwb(main.file + path + "顶边.so");
		String sz6= wj.dqwb(main.file + path + "左边.so");
		String sz7= wj.dqwb(main.file + path + "宽度.so");
		String sz8= wj.dqwb(main.file + path + "高度.so");
		//判断配置文件是否存在
		if (!zf.dy(sz5,null)) {
			// The parsed number goes through zh.zint before it is stored, so a file holding "30"
			// reaches 顶边 only as whatever that call returns.
			顶边 = zh.zint(Integer.parseInt(sz5));
		}
		tdt1.jdz(顶边);
		if (!zf.dy(sz6,null)) {
			左边 = zh.zint(Integer.parseInt(sz6));
		}
		tdt2.jdz(左边);
		if (!zf.dy(sz7,null)) {
			宽度 = zh.zint(Integer.parseInt(sz7));
			// A stored width of 0 is kept in the field as WRAP_CONTENT (-2) while the control is set to 0.
			// Until the width changes again, 更新控件 saves "-2", not "0".
			if (宽度 == 0) {
				宽度 = WindowManager.LayoutParams.WRAP_CONTENT;
				tdt3.jdz(0);
			} else {
				tdt3.jdz(宽度);
			}
		} else {
			tdt3.jdz(宽度);
		}
		// Height follows the same rule as width: a stored 0 becomes WRAP_CONTENT (-2) in 高度 while
		// tdt4 receives 0, and a file that fails the check leaves the default 90.
		if (!zf.dy(sz8,null)) {
			高度 = zh.zint(Integer.parseInt(sz8));
			if (高度 == 0) {
				高度 = WindowManager.LayoutParams.WRAP_CONTENT;
				tdt4.jdz(0);
			} else {
				tdt4.jdz(高度);
			}
		} else {
			tdt4.jdz(高度);
		}
		// Sent on every creation with View.GONE, so the floating view is hidden whenever this
		// screen opens, whatever the toggle currently reads.
		Intent intent = new Intent("com.example.ACTION_SHOW_HIDE_FLOATING_VIEW");
		intent.putExtra("visibility", View.GONE);
		sendBroadcast(intent);

	}

	@Override
	public void __layoutIsLoaded(Activity activity, View view) {
		Toolbar.set_uycl(lei, 1);
	}

	/**
	 * Saves 左边 and then 顶边 as decimal text, then pushes the pair to the running service. Write
	 * failures are caught and passed to gj.sc. The setPosition call sits outside the try, so the
	 * service is still updated when saving fails. With no service instance, only the files change.
	 */
	public void 更新悬浮窗() {
		try {

			gj.sc(main.file + path + "左边.so");
			wj.xrwb(main.file + path + "左边.so", 
				左边 + "");
			wj.xrwb(main.file + path + "顶边.so", 
				顶边 + "");

		} catch (Throwable e) {
			gj.sc(e);
		}
		if (HongBaoService.mService != null) {
			HongBaoService.mService.setPosition(左边, 顶边);
		}

	}

	/**
	 * Same pattern for size: 宽度 and 高度 are written as text, so -2 is written as "-2". They are
	 * then sent through setSize when HongBaoService.mService is non-null.
	 */
	public void 更新控件() {
		try {

			wj.xrwb(main.file + path + "宽度.so", 
				宽度+"");
			wj.xrwb(main.file + path + "高度.so", 
				高度+"");

		} catch (Throwable e) {
			gj.sc(e);
		}
		if (HongBaoService.mService != null) {
			HongBaoService.mService.setSize(宽度, 高度);
		}

	}

	// 事件处理方法
private void onToggleClick(View view) {
    // The toggle state lives only in wb2's text. "启动" means the view is off and this click turns
    // it on; any other text takes the else branch and turns it off.
    wb wbUnit = st.wb(R.id.wb2);
    if (zf.dy(wbUnit.zf(), "启动")) {
        Intent intent = new Intent("com.example.ACTION_SHOW_HIDE_FLOATING_VIEW");
        intent.putExtra("visibility", View.VISIBLE);
        sendBroadcast(intent);
		Intent _intent = new Intent("com.example.ACTION_CHANGE_FLOATING_VIEW_BACKGROUND");
		_intent.putExtra("backgroundResourceId", R.mipmap.dk);
		sendBroadcast(_intent);
        // 更新悬浮窗和控件
	更新悬浮窗();
        更新控件();
		gj.ts("开启成功");
        // Changing the text to "关闭" makes the next click take the hide branch, which sets it back
        // to "启动".
        wbUnit.zf("关闭");
    } else {
        Intent intent = new Intent("com.example.ACTION_SHOW_HIDE_FLOATING_VIEW");
        intent.putExtra("visibility", View.GONE);
        sendBroadcast(intent);
        wbUnit.zf("启动");
    }
}
/**
 * fromUser is ignored, so every progress change, whether by drag or through the plus and minus
 * handlers, updates the label, replaces 顶边 with the raw progress and rewrites both position files.
 */
private void onTopEdgeChanged(SeekBar seekBar, int progress, boolean fromUser) {
	wb5.zf(progress);
	顶边 = progress;
	更新悬浮窗();

}

private void onTopEdgeStartTracking(SeekBar seekBar) {}

private void onTopEdgeStopTracking(SeekBar seekBar) {}

/**
 * Only tdt1 is touched here, turning 24 into 25 for example. 顶边 and the files follow only if the
 * change reaches onTopEdgeChanged through the SeekBar listener.
 */
private void onTopPlusClick(View view) {
	int 值=tdt1.jdz()+1;
	tdt1.jdz(值);
}

private void onTopMinusClick(View view) {
	int 值=tdt1.jdz()-1;
	tdt1.jdz(值);
}

/**
 * Same flow as the top handler, feeding 左边 and the wb9 label before rewriting both position files.
 */
private void onLeftEdgeChanged(SeekBar seekBar, int progress, boolean fromUser) {
	wb9.zf(progress);
	左边 = progress;
	更新悬浮窗();
}

private void onLeftEdgeStartTracking(SeekBar seekBar) {}

private void onLeftEdgeStopTracking(SeekBar seekBar) {}

/**
 * As with the top buttons, only tdt2 changes here; 左边 follows through leftEdgeListener.
 */
private void onLeftPlusClick(View view) {
	int 值=tdt2.jdz()+1;
	tdt2.jdz(值);
}

private void onLeftMinusClick(View view) {
	int 值=tdt2.jdz()-1;
	tdt2.jdz(值);
}

/**
 * A width of 0 from the slider is stored and saved as 0, not WRAP_CONTENT. Only the next onCreate
 * turns a saved "0" into -2.
 */
private void onWidthChanged(SeekBar seekBar, int progress, boolean fromUser) {
	wb13.zf(progress);
	宽度 = progress;
	更新控件();
}

private void onWidthStartTracking(SeekBar seekBar) {}

private void onWidthStopTracking(SeekBar seekBar) {}


	/**
	 * Only tdt3 changes here; 宽度 and the saved size follow through widthListener.
	 */
	private void onWidthPlusClick(View view) {
		int 值=tdt3.jdz()+1;
		tdt3.jdz(值);
    }
    
    private void onWidthMinusClick(View view) {
        int 值=tdt3.jdz()-1;
		tdt3.jdz(值); 
    }

    /**
     * This handler wraps the label update, the field change and 更新控件 in a try, unlike the width
     * handler. An exception from any of them, including setSize, is passed to gj.sc instead of
     * leaving the listener.
     */
    private void onHeightChanged(SeekBar seekBar, int progress, boolean fromUser) {
		try {
			wb17.zf(progress);
			高度 = progress;
			更新控件();

		} catch (Throwable e) {
			gj.sc(e);
		}
	}

    private void onHeightStartTracking(SeekBar seekBar) {}
    
    private void onHeightStopTracking(SeekBar seekBar) {}
    
    /**
     * Only tdt4 changes here; 高度 follows through heightListener.
     */
    private void onHeightPlusClick(View view) {
		int 值=tdt4.jdz()+1;
		tdt4.jdz(值);
    }
    
    private void onHeightMinusClick(View view) {
        int 值=tdt4.jdz()-1;
		tdt4.jdz(值); 
    }

	/**
	 * Uses lei as the activity and a null view context for the lookups.
	 */
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(lei, null);
	}

	/**
	 * Wires each control by id. xxbj3 is the toggle, tdt1 to tdt4 are the top, left, width and
	 * height sliders, and the pairs xxbj8/9, 10/11, 12/13 and 14/15 are their plus and minus
	 * areas.
	 */
	@Override
	public void _$_viewAutomaticSettingEvent(Activity self, View viewContext)
	{
		((LinearLayout)findViewById(self, viewContext, R.id.xxbj3)).setOnClickListener(toggleClickListener);
		((SeekBar)findViewById(self, viewContext, R.id.tdt1)).setOnSeekBarChangeListener(topEdgeListener);
		((LinearLayout)findViewById(self, viewContext, R.id.xxbj8)).setOnClickListener(topPlusListener);
		((LinearLayout)findViewById(self, viewContext, R.id.xxbj9)).setOnClickListener(topMinusListener);
		((SeekBar)findViewById(self, viewContext, R.id.tdt2)).setOnSeekBarChangeListener(leftEdgeListener);
		((LinearLayout)findViewById(self, viewContext, R.id.xxbj10)).setOnClickListener(leftPlusListener);
		((LinearLayout)findViewById(self, viewContext, R.id.xxbj11)).setOnClickListener(leftMinusListener);
		((SeekBar)findViewById(self, viewContext, R.id.tdt3)).setOnSeekBarChangeListener(widthListener);
		((LinearLayout)findViewById(self, viewContext, R.id.xxbj12)).setOnClickListener(widthPlusListener);
		((LinearLayout)findViewById(self, viewContext, R.id.xxbj13)).setOnClickListener(widthMinusListener);
		((SeekBar)findViewById(self, viewContext, R.id.tdt4)).setOnSeekBarChangeListener(heightListener);
		((LinearLayout)findViewById(self, viewContext, R.id.xxbj14)).setOnClickListener(heightPlusListener);
		((LinearLayout)findViewById(self, viewContext, R.id.xxbj15)).setOnClickListener(heightMinusListener);
		// The layout-loaded hook runs only after every listener is set.
		this.__layoutIsLoaded(self, viewContext);
	}

	/**
	 * The listener objects are field initializers, so they exist from construction, before
	 * onCreate wires them. Each one only forwards to the matching private handler.
	 */
	private View.OnClickListener toggleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onToggleClick(view);
        }
    };
    
    private View.OnClickListener topPlusListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onTopPlusClick(view);
        }
    };
    
    private SeekBar.OnSeekBarChangeListener topEdgeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            onTopEdgeChanged(seekBar, progress, fromUser);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            onTopEdgeStartTracking(seekBar);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            onTopEdgeStopTracking(seekBar);
        }
    };
    
    private View.OnClickListener leftPlusListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onLeftPlusClick(view);
        }
    };
    
    private View.OnClickListener leftMinusListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onLeftMinusClick(view);
        }
    };
    
    private SeekBar.OnSeekBarChangeListener leftEdgeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            onLeftEdgeChanged(seekBar, progress, fromUser);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            onLeftEdgeStartTracking(seekBar);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            onLeftEdgeStopTracking(seekBar);
        }
    };
    
    private View.OnClickListener widthPlusListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onWidthPlusClick(view);
        }
    };
    
    private View.OnClickListener widthMinusListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onWidthMinusClick(view);
        }
    };
    
    private SeekBar.OnSeekBarChangeListener widthListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            onWidthChanged(seekBar, progress, fromUser);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            onWidthStartTracking(seekBar);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            onWidthStopTracking(seekBar);
        }
    };
    
    private View.OnClickListener heightPlusListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onHeightPlusClick(view);
        }
    };
    
    private View.OnClickListener heightMinusListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onHeightMinusClick(view);
        }
    };
    
    /**
     * The height listener routes progress changes into the try-guarded onHeightChanged; its start
     * and stop callbacks do nothing.
     */
    private SeekBar.OnSeekBarChangeListener heightListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            onHeightChanged(seekBar, progress, fromUser);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            onHeightStartTracking(seekBar);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            onHeightStopTracking(seekBar);
        }
    };
    
	private View.OnClickListener topMinusListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onTopMinusClick(view);
        }
    };
/**
 * Both names refer to this instance. lei is what the wiring code passes as the activity to
 * findViewById and Toolbar.set_uycl.
 */
public final dkd lei = this;
public final dkd 类 = this;
}
