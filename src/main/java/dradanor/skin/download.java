/*
 * Activity that only sets the download layout and calls __layoutIsLoaded through its wiring
 * method; dock and ejtc inflate that same layout for their progress dialogs, reading jdt1, wb2,
 * wb3 and wb4 from it.
 */
package dradanor.skin;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class download extends iActivity{
    public final download lei=this;
    public final download 类=this;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.download);
        _$_viewAutomaticSettingEvent();
    }
    
    private void _$_viewAutomaticSettingEvent(){
        _$_viewAutomaticSettingEvent(this, null);
    }
    @Override
    public void _$_viewAutomaticSettingEvent(Activity $activity, View $parent){
__layoutIsLoaded($activity, $parent);}
}
