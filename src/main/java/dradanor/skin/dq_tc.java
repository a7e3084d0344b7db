/*
 * Activity that only sets the dq_tc layout and then calls __layoutIsLoaded through its wiring
 * method, which registers no listeners of its own.
 */
package dradanor.skin;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class dq_tc extends iActivity{

    public final dq_tc lei=this;
    public final dq_tc 类=this;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dq_tc);
        _$_viewAutomaticSettingEvent();
    }
    
    private void _$_viewAutomaticSettingEvent(){
        _$_viewAutomaticSettingEvent(this, null);
    }
    @Override
    public void _$_viewAutomaticSettingEvent(Activity $activity, View $parent){
__layoutIsLoaded($activity, $parent);}
}
