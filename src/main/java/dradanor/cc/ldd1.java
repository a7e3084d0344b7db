/*
 * Settings screen for a floating overlay's top, left, width, height and corner radius. Five
 * sliders edit these values, and each slider has a value label and plus and minus buttons. On
 * creation, each value is restored from a text file under main.file plus path, or keeps its field
 * default, and a broadcast asks for the overlay to be hidden. Each slider change updates its label
 * and field, rewrites the stored files, and pushes the values to the static
 * HongBaoService.mService when it is set. A start button shows or hides the overlay by broadcast,
 * using its own label text as the on/off state.
 */
package dradanor.cc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.chct;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.tdt;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xdbj;
import dradanor.skin.main;

public  class  ldd1  extends    iActivity  {
 /**
  * Both this field and 类 hold the activity itself; lei is what gets passed to Toolbar.set_uycl in
  * __layoutIsLoaded.
  */
 public final  ldd1  lei  =this;
 public final  ldd1  类  =this;
   public  chct  chct;
   public  kp  chkp1;
   public  tx  chtx1;
   public  wb  chwb1;
   public  xdbj  chxd1;
   public  tdt  tdt1; //顶边拖动条
   public  tdt  tdt2; //左边拖动条
   public  tdt  tdt3; //宽度拖动条
   public  tdt  tdt4; //高度拖动条
   public  tdt  tdt5; //圆角拖动条
   public  wb  wb5; //顶边滑动条数值标签
   public  wb  wb9; //左边滑动条数值标签
   public  wb  wb13; //宽度滑动条数值标签
   public  wb  wb17; //高度滑动条数值标签
   public  wb  wb21; //圆角滑动条数值标签
   public WindowManager windowManager;
   
   public sj.zh zh;
   /**
    * These five defaults survive only when the matching file text fails the zf.dy(text, null)
    * check in onCreate; otherwise the stored number replaces them.
    */
   public int 顶边 = 20;
   public int 左边=0;
   public int 高度=120;
   public int 宽度=420;
   public int 圆角=20;
   /**
    * Relative folder joined between main.file and each file name, so every value lives in its own
    * file, for example main.file + "灵动岛/宽度.so".
    */
   public String path="灵动岛/";
 
   @Override
   public void onCreate(Bundle savedInstanceState)  {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.ldd1);
        
        // Listeners are attached here, before the slider values are restored at the calls below,
        // so any change callback raised during the restore already reaches the tdtNEvent handlers.
        _$_viewAutomaticSettingEvent();
        xt.pm();
     // 初始化各个控件
        tdt1 = st.tdt(R.id.tdt1);
        wb5 = st.wb(R.id.wb5);
        tdt2 = st.tdt(R.id.tdt2);
        wb9 = st.wb(R.id.wb9);
        tdt3 = st.tdt(R.id.tdt3);
        wb13 = st.wb(R.id.wb13);
        tdt4 = st.tdt(R.id.tdt4);
        wb17 = st.wb(R.id.wb17);
        tdt5 = st.tdt(R.id.tdt5);
        wb21 = st.wb(R.id.wb21);
        // The same zh instance converts every restored value, so all five go through zh.zint in
        // the same way.
        zh = sj.zh();
        String capptosp = wj.dqwb(main.file+path+"顶边.so");
        String capleftsp = wj.dqwb(main.file+path+"左边.so");
        String capwidthsp = wj.dqwb(main.file+path+"宽度.so");
        String capheightsp = wj.dqwb(main.file+path+"高度.so");
        String capcornersp = wj.dqwb(main.file+path+"圆角.so");
        // The stored text goes through Integer.parseInt, which needs decimal integer text and
        // throws NumberFormatException otherwise; no catch surrounds these parses. For example, a
        // file holding "300" yields 300 before zh.zint is applied.
        if (!zf.dy(capptosp,null)){
            顶边=zh.zint(Integer.parseInt(capptosp));
        }
        tdt1.jdz(顶边);
        if (!zf.dy(capleftsp,null)){
            左边=zh.zint(Integer.parseInt(capleftsp));
        }
        tdt2.jdz(左边);
        if (!zf.dy(capwidthsp,null)){
            宽度=zh.zint(Integer.parseInt(capwidthsp));
        }
        tdt3.jdz(宽度);
        if (!zf.dy(capheightsp,null)){
            高度=zh.zint(Integer.parseInt(capheightsp));
        }
        tdt4.jdz(高度);
        if (!zf.dy(capcornersp,null)){
            圆角=zh.zint(Integer.parseInt(capcornersp));
        }
        tdt5.jdz(圆角);
                  // Opening the screen always ends by broadcasting visibility View.GONE on this
                  // action, so the overlay starts hidden until the start button is pressed.
                  String action = "com.example.ACTION_SHOW_HIDE_FLOATING_VIEW";
			Intent intent = new Intent(action);
			intent.putExtra("visibility", View.GONE);
			sendBroadcast(intent);
    }

    /**
     * Persists both left and top together, so moving either the top or the left slider rewrites
     * both files. The service call takes left first, then top; for example, the left slider at 35
     * gives setPosition(35, 顶边).
     */
    public void 更新悬浮窗(){
        try {
            // The left-value path is passed to gj.sc before it is written. Any Throwable from
            // these file steps is handed to gj.sc, and the service update below still runs.
            gj.sc( main.file+path+"左边.so");
            wj.xrwb( main.file+path+"左边.so", 左边+"");
            wj.xrwb( main.file+path+"顶边.so", 顶边+"");
        }catch (Throwable e){gj.sc(e);}
        // mService is read once into a local so the null check and the call use the same instance;
        // when no service instance exists, only the files change.
        HongBaoService mService = HongBaoService.mService;
        if (mService != null)mService.setPosition(左边,顶边);
    }
    
    /**
     * Width and height are always written and sent as a pair, so the width slider and the height
     * slider both trigger setSize with both current fields.
     */
    public void 更新控件(){
        try {
            wj.xrwb( main.file+path+"宽度.so", 宽度+"");
            wj.xrwb( main.file+path+"高度.so", 高度+"");
        }catch (Throwable e){gj.sc(e);}
        HongBaoService mService = HongBaoService.mService;
        if (mService != null) mService.setSize(宽度,高度);
    }
        
        /**
         * Unlike the other two update methods, a failure while writing the radius file is dropped
         * silently in the empty catch, but the service still gets setLayoutCornersRadius.
         */
        public void 更新控件圆角(){
       try {

        wj.xrwb( main.file+path+"圆角.so", 圆角+"");
        }catch (Throwable e){}
        HongBaoService mService = HongBaoService.mService;
        if (mService != null)mService.setLayoutCornersRadius(圆角);
    }

    /**
     * Runs as the last step of _$_viewAutomaticSettingEvent, after every listener is bound.
     */
    @Override
    public void __layoutIsLoaded(Activity activity,View view)
    {
       Toolbar.set_uycl(lei
         ,1);
   }
  

  private void xxbj3JibniKaiShi (View v)
 {
                // The button's current text is the only on/off state kept; "启动" means the overlay
                // is off, and any other text takes the hide branch.
                wb btn = st.wb(R.id.wb2);
                
                if(zf.dy(btn.zf(), "启动")) { 
                    String action = "com.example.ACTION_SHOW_HIDE_FLOATING_VIEW";
			Intent intent = new Intent(action);
			// The on path sends two broadcasts, visibility View.VISIBLE and then the
			// rounded_corners drawable id, before pushing position and size to the service.
			intent.putExtra("visibility", View.VISIBLE);
			sendBroadcast(intent);
			 
			String action2 = "com.example.ACTION_CHANGE_FLOATING_VIEW_BACKGROUND"; // 新的广播动作
		Intent intent2 = new Intent(action2);  // 创建新的 Intent 对象
// 传递背景资源的 ID
int newBackgroundResId = R.drawable.rounded_corners;
intent2.putExtra("backgroundResourceId", newBackgroundResId);

sendBroadcast(intent2);

更新悬浮窗();
更新控件();

			// 稍后在界面线程中应用圆角
			gj.xc(new Thread(){
			    @Override
			    public void run() {
			        gj.zt(200);
			        
			        gj.jmxc(new Runnable(){
			            public void run(){
			                更新控件圆角();
			            }
			            });
			        
			        }
			    });
			gj.ts("开启成功");
			// Flipping the label here is what makes the next tap take the hide branch.
			btn.zf("关闭");
                }else{
                    String action = "com.example.ACTION_SHOW_HIDE_FLOATING_VIEW";
			Intent intent = new Intent(action);
			intent.putExtra("visibility", View.GONE);
			sendBroadcast(intent);
                    btn.zf("启动");
                }
		}private void tdt1Event (int progress )
 
        {
        // Label first, then field, then persistence, so the file and service always receive the
        // value the label already shows.
        wb5.zf(progress);
       顶边 = progress;
      更新悬浮窗();
        }      private void xxbj8JibniKaiShi (View v)
 
                {
                    // Reads the slider's current value via jdz() and passes back one more; the top
                    // field and its files change only if that reaches tdt1Event through the seek
                    // bar listener.
                    int progress = tdt1.jdz() + 1;
                    tdt1.jdz( progress);
                }      private void xxbj9JibniKaiShi (View v)
 
                {
                    int progress = tdt1.jdz()- 1;// 获取当前进度并减一
                    tdt1.jdz( progress); // 设置新的进度值
                }     
 /**
  * Same flow as tdt1Event, but the value goes into the left field; 更新悬浮窗 still rewrites the top
  * file as well.
  */
 private void tdt2Event (int progress )
 
        {
        wb9.zf(progress);
           左边 = progress;
            更新悬浮窗();
        }      private void xxbj10JibniKaiShi (View v)
 
                {
                    int progress = tdt2.jdz() + 1;
                    tdt2.jdz( progress); 
                }      private void xxbj11JibniKaiShi (View v)
 
                {
                    int progress = tdt2.jdz()- 1;
                    tdt2.jdz( progress); // 设置新的进度值
                }     private void tdt3Event (int progress )
 
        {
        wb13.zf(progress);
        
           宽度 = progress;
            更新控件();
        }
    private void xxbj12JibniKaiShi (View v)
 
                {
                    int progress = tdt3.jdz() + 1;
                    tdt3.jdz( progress); 
                }      private void xxbj13JibniKaiShi (View v)
 
                {
                    int progress = tdt3.jdz()- 1;
                    tdt3.jdz( progress); // 设置新的进度值
                }     
 /**
  * Only the height and radius handlers wrap their work in try and pass failures to gj.sc; the top,
  * left and width handlers let exceptions propagate to the caller.
  */
 private void tdt4Event (int progress )
 
        {
        try {
        wb17.zf(progress);
           高度 = progress;
            更新控件();
        }catch(Throwable e){
            gj.sc(e);
        
        }
        }      private void xxbj14JibniKaiShi (View v)
 
                {
                    int progress = tdt4.jdz() + 1;// 获取当前进度并加一
                    tdt4.jdz( progress); // 设置新的进度值
                }      private void xxbj15JibniKaiShi (View v)
 
                {
                    int progress = tdt4.jdz()- 1;// 获取当前进度并减一
                    tdt4.jdz( progress); // 设置新的进度值
                }     private void wb20JibniKaiShi (View v)
 
  {
  // Tapping the wb20 text resends the current radius unchanged, which reapplies it without
  // touching the slider.
  更新控件圆角();
                } 
/**
 * A radius change writes only the 圆角.so file and calls setLayoutCornersRadius, independent of the
 * position and size paths.
 */
private void tdt5Event (int progress )
 
        {
        try{
        wb21.zf(progress);
           圆角 = progress;
            更新控件圆角();
       }catch(Throwable e){
        gj.sc(e);
        }
        }      private void xxbj16JibniKaiShi (View v)
 
                {
                    int progress = tdt5.jdz() + 1;
                    tdt5.jdz( progress); // 设置新的进度值
                }     private void xxbj17JibniKaiShi (View v)
 
                {
                    int progress = tdt5.jdz()- 1;// 获取当前进度并减一
                    tdt5.jdz( progress); // 设置新的进度值
                }     
    
/** 布局生成代码请勿修改！否则可能编译失败**/
private View.OnClickListener xxbj3JibniKaiShiListener=new View.OnClickListener(){
    public void onClick(View v) {
        xxbj3JibniKaiShi (v);}
};
/**
 * onProgressChanged ignores fromUser, so every progress change delivered to this listener, whether
 * from a drag or from code, is persisted and pushed to the service.
 */
private SeekBar.OnSeekBarChangeListener tdt1Listener = new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        tdt1Event (progress );
                    }
                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }
                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                };
private View.OnClickListener xxbj8JibniKaiShiListener=new View.OnClickListener(){
    public void onClick(View v) {
        xxbj8JibniKaiShi (v);}
};
private View.OnClickListener xxbj9JibniKaiShiListener=new View.OnClickListener(){
    public void onClick(View v) {
        xxbj9JibniKaiShi (v);}
};
private SeekBar.OnSeekBarChangeListener tdt2Listener = new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        tdt2Event (progress );
                    }
                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }
                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                };
private View.OnClickListener xxbj10JibniKaiShiListener=new View.OnClickListener(){
    public void onClick(View v) {
        xxbj10JibniKaiShi (v);}
};
private View.OnClickListener xxbj11JibniKaiShiListener=new View.OnClickListener(){
    public void onClick(View v) {
        xxbj11JibniKaiShi (v);}
};
private SeekBar.OnSeekBarChangeListener tdt3Listener = new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        tdt3Event (progress );
                    }
                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }
                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                };
private View.OnClickListener xxbj12JibniKaiShiListener=new View.OnClickListener(){
    public void onClick(View v) {
        xxbj12JibniKaiShi (v);}
};
private View.OnClickListener xxbj13JibniKaiShiListener=new View.OnClickListener(){
    public void onClick(View v) {
        xxbj13JibniKaiShi (v);}
};
private SeekBar.OnSeekBarChangeListener tdt4Listener = new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        tdt4Event (progress );
                    }
                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }
                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                };
private View.OnClickListener xxbj14JibniKaiShiListener=new View.OnClickListener(){
    public void onClick(View v) {
        xxbj14JibniKaiShi (v);}
};
private View.OnClickListener xxbj15JibniKaiShiListener=new View.OnClickListener(){
    public void onClick(View v) {
        xxbj15JibniKaiShi (v);}
};
private View.OnClickListener wb20JibniKaiShiListener=new View.OnClickListener(){
    public void onClick(View v) {
        wb20JibniKaiShi (v);}
};
private SeekBar.OnSeekBarChangeListener tdt5Listener = new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        tdt5Event (progress );
                    }
                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }
                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                };
private View.OnClickListener xxbj16JibniKaiShiListener=new View.OnClickListener(){
    public void onClick(View v) {
        xxbj16JibniKaiShi (v);}
};
private View.OnClickListener xxbj17JibniKaiShiListener=new View.OnClickListener(){
    public void onClick(View v) {
        xxbj17JibniKaiShi (v);}
};
/**
 * Binds against the activity's own views: v is null, and findViewById receives the activity as the
 * lookup source.
 */
private void _$_viewAutomaticSettingEvent()
{
_$_viewAutomaticSettingEvent(this,null);
}
/**
 * Each id is cast to a fixed view type: LinearLayout for the xxbj buttons, SeekBar for the tdt
 * sliders and TextView for wb20. A layout change to any of these types breaks the cast here.
 */
@Override
public void _$_viewAutomaticSettingEvent(Activity act,View v)
{
((LinearLayout)findViewById(act,v,
R.id.xxbj3)).setOnClickListener(xxbj3JibniKaiShiListener);
((SeekBar)findViewById(act,v,
R.id.tdt1)).setOnSeekBarChangeListener(tdt1Listener);
((LinearLayout)findViewById(act,v,
R.id.xxbj8)).setOnClickListener(xxbj8JibniKaiShiListener);
((LinearLayout)findViewById(act,v,
R.id.xxbj9)).setOnClickListener(xxbj9JibniKaiShiListener);
((SeekBar)findViewById(act,v,
R.id.tdt2)).setOnSeekBarChangeListener(tdt2Listener);
((LinearLayout)findViewById(act,v,
R.id.xxbj10)).setOnClickListener(xxbj10JibniKaiShiListener);
((LinearLayout)findViewById(act,v,
R.id.xxbj11)).setOnClickListener(xxbj11JibniKaiShiListener);
((SeekBar)findViewById(act,v,
R.id.tdt3)).setOnSeekBarChangeListener(tdt3Listener);
((LinearLayout)findViewById(act,v,
R.id.xxbj12)).setOnClickListener(xxbj12JibniKaiShiListener);
((LinearLayout)findViewById(act,v,
R.id.xxbj13)).setOnClickListener(xxbj13JibniKaiShiListener);
((SeekBar)findViewById(act,v,
R.id.tdt4)).setOnSeekBarChangeListener(tdt4Listener);
((LinearLayout)findViewById(act,v,
R.id.xxbj14)).setOnClickListener(xxbj14JibniKaiShiListener);
((LinearLayout)findViewById(act,v,
R.id.xxbj15)).setOnClickListener(xxbj15JibniKaiShiListener);
((TextView)findViewById(act,v,
R.id.wb20)).setOnClickListener(wb20JibniKaiShiListener);
((SeekBar)findViewById(act,v,
R.id.tdt5)).setOnSeekBarChangeListener(tdt5Listener);
((LinearLayout)findViewById(act,v,
R.id.xxbj16)).setOnClickListener(xxbj16JibniKaiShiListener);
((LinearLayout)findViewById(act,v,
R.id.xxbj17)).setOnClickListener(xxbj17JibniKaiShiListener);


// Called only after all sixteen listeners are set, so the __layoutIsLoaded override runs against a
// fully wired screen.
__layoutIsLoaded(act,v);
}
/*自动生成代码请勿修改代码*/ 
}
