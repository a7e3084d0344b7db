/*
 * Serves as the row for sygj's tool list. Tapping a row's xxbj1 view opens web with the address
 * stored for that row.
 */
package dradanor.skin;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;

public class sygj_list extends iActivity {
  
  public final sygj_list lei=this;
  
  public final sygj_list 类=this;
  
  
  private View.OnTouchListener touchListener = new View.OnTouchListener() {
    public boolean onTouch(View p1, MotionEvent p2) {
      return onItemTouch(p1, p2);
    }
  };
  
  private View.OnClickListener clickListener = new View.OnClickListener() {
    public void onClick(View p1) {
      onItemClick(p1);
    }
  };
  
  @Override
  public void onCreate(Bundle savedInstanceState){
    super.onCreate(savedInstanceState);
    setContentView(R.layout.sygj_list);
    _$_viewAutomaticSettingEvent();
  }
  
  private boolean onItemTouch(View view, MotionEvent event){
    // Returning false leaves the touch unconsumed, so the click listener on the same view still
    // fires.
    return false;
  }
  private void onItemClick(View view){
    // Slot -1 is where sygj stored the address, and it is passed on under the key "url". Nothing
    // here checks it for null.
    final Object iyu = sj.lb(view).lbcfsj(-1);
    gj.tz(web.class,new String[]{"url"},new Object[]{iyu});
  }
  private void _$_viewAutomaticSettingEvent() {
    _$_viewAutomaticSettingEvent( this,null);
  }
  @Override
  public void _$_viewAutomaticSettingEvent(final Activity self ,View _view) {
    final LinearLayout xxbj1 = (LinearLayout)findViewById(self,_view,R.id.xxbj1);
    xxbj1.setOnClickListener(clickListener);
    // Both listeners are attached to xxbj1 before __layoutIsLoaded runs.
    xxbj1.setOnTouchListener(touchListener);
    
    __layoutIsLoaded(self,_view);
  }
}
