/*
 * Shows the vivo_1 layout and calls __layoutIsLoaded through the view binder, with no listeners,
 * web views or other state.
 */
package dradanor.skin;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class vivo_1 extends iActivity{
    public final vivo_1 lei =  this;//声明当前类的对象
    public final vivo_1 类 =  this;//声明当前类的对象
    @Override
    public void onCreate(Bundle savedInstanceState) //初始化函数
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vivo_1);
        _$_viewAutomaticSettingEvent();
    }

    //用于实现视图自动加载功能
    private void _$_viewAutomaticSettingEvent()
    {
        _$_viewAutomaticSettingEvent(this, null);
    }
    //绑定视图事件
    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
        // Nothing is bound before the layout-loaded call; the layout is only displayed.
        __layoutIsLoaded(activity, view);
    }
}
