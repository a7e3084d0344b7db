/*
 * Manages the overlay permission and the HongBaoService accessibility switch, each with an on/off
 * image. onCreate, onActivityResult and onRestart re-query the live permission state rather than
 * storing it, and set an image to kai only once a permission is confirmed. Taps that find a
 * permission missing show a dialog leading to the matching system settings screen. Overlay
 * settings are opened for result with request code 2000, which onActivityResult matches.
 * Accessibility settings are opened with plain startActivity and checked again in onRestart. The
 * combined row asks for the overlay permission first, then accessibility, and passes
 * zhuye.targetClass on only when both are granted.
 */
package dradanor.cc;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import i.app.iActivity;
import i.runlibrary.app.v.tx;
import dradanor.skin.web;

/**
 * 权限设置页面：悬浮窗权限与无障碍服务
 */
public class qxpz extends iActivity {
    /**
     * Assigned in onCreate and read again in onActivityResult and onRestart, which the lifecycle
     * runs only after onCreate.
     */
    public tx tx2;
    public tx tx4;
    private View.OnClickListener onWebClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            qxpz.this.onWebClick(view);
        }
    };
    private View.OnClickListener onOverlayAndAccessibilityClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            qxpz.this.onOverlayAndAccessibilityClick(view);
        }
    };
    private View.OnClickListener onOverlayClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            qxpz.this.onOverlayClick(view);
        }
    };
    private View.OnClickListener onAccessibilityClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            qxpz.this.onAccessibilityClick(view);
        }
    };
    public final qxpz lei = this;
    public final qxpz 类 = this;
        
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qxpz);
        _$_viewAutomaticSettingEvent();
        xt.pm().ztl("#f6f6f6", 1);
        tx2 = st.tx(R.id.tx2);
        tx4 = st.tx(R.id.tx4);
        
        // 检查并更新权限状态显示
        if(Settings.canDrawOverlays(lei)){
            tx2.tx(R.mipmap.kai);
        }
        if (HongBaoService.isStart()) {
            tx4.tx(R.mipmap.kai);
        }
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 用户从悬浮权限设置界面返回时，检查权限状态
        if (requestCode == 2000) {
            // Any Throwable from the check is caught and dropped, which leaves the switch image
            // unchanged.
            try {
                if (Settings.canDrawOverlays(lei)) {
                    tx2.tx(R.mipmap.kai);
                } else {
                    gj.ts("取消授权");
                }
            } catch (Throwable ex) {
            }
        }
    }
    
    @Override
    public void onRestart() {
        // Runs when the user returns from a stopped state, such as from the accessibility settings
        // opened without a result. The cancel message also appears on any return while the service
        // is off.
        super.onRestart();
        // 返回本页面时检查无障碍服务状态
        if (HongBaoService.isStart()) {
            tx4.tx(R.mipmap.kai);
        } else {
            gj.ts("取消授权");
        }
    }
    
    // 无障碍权限开关点击事件
    private void onAccessibilityClick(View v) {
        if (HongBaoService.isStart()) {
            gj.ts("权限授权成功！");
        } else {
            // 显示无障碍服务开启说明对话框
            st.tc(null, "提示", "显示灵动岛需要开启无障碍服务，请先手动授予权限!", "去授权", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,int which){
                        // Opened without a result because this settings screen returns none;
                        // onRestart picks up the change instead.
                        Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                        startActivity(intent);
                    }}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,int which){
                        gj.ts("取消授权");
                    }
                });
        }
    }
    
    // 悬浮窗开关点击事件
    private void onOverlayClick(View v) {
        if (Settings.canDrawOverlays(lei)) {
            gj.ts("权限授权成功！");
        } else {
            // 显示悬浮权限开启说明对话框
            st.tc(null, "提示", "显示灵动岛需要开启悬浮窗权限，请先手动授予权限!", "去授权", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,int which){
                        // 跳转到系统设置的悬浮权限设置界面
                        Intent overlayIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                        // The result comes back to onActivityResult under request code 2000.
                        startActivityForResult(overlayIntent, 2000);
                    }}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,int which){
                        gj.ts("取消授权");
                    }
                });
        }
    }
    
    /**
     * Each tap shows at most one dialog, so the user grants the permissions one at a time and taps
     * again. For example, with overlay granted but accessibility missing, the else branch opens
     * only the accessibility dialog.
     */
    private void onOverlayAndAccessibilityClick(View v) {
        // 检查权限状态
        boolean hasAccessibility = HongBaoService.isStart();
        boolean hasOverlay = Settings.canDrawOverlays(lei);
        
        if (hasOverlay && hasAccessibility) {
            // 已获得所有权限，打开 zhuye.targetClass 指定的页面并关闭本页
            gj.tz(zhuye.targetClass);
            gj.gb();
        } else {
            // 引导用户开启所有权限
            if (!hasOverlay) {
                // 优先引导开启悬浮窗权限
                st.tc(null, "提示", "显示灵动岛需要开启悬浮窗权限和无障碍服务，请先手动授予权限!", "去授权", "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,int which){
                            // 跳转到系统设置的悬浮权限设置界面
                            Intent overlayIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                            startActivityForResult(overlayIntent, 2000);
                        }}, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,int which){
                            gj.ts("取消授权");
                        }
                    });
            } else {
                // 悬浮窗已开启，引导开启无障碍服务
                st.tc(null, "提示", "显示灵动岛需要开启无障碍服务，请先手动授予权限!", "去授权", "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,int which){
                            Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                            startActivity(intent);
                        }}, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,int which){
                            gj.ts("取消授权");
                        }
                    });
            }
        }
    }
    
    // 在 web 页面中打开网址
    private void onWebClick(View v) {
        // The key and value arrays are matched by position, one entry each.
        String[] lj = {"url"};
        String[] lj2 = {"http://site.example/?id=30"};
        gj.tz(web.class, lj, lj2);
    }

    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this, null);
    }

    /**
     * tx2 and tx4 are the same switch images that onCreate loads into the fields, so tapping a
     * switch runs its own check. The casts must match the layout's view types.
     */
    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
        ((ImageView) findViewById(activity, view, R.id.tx4)).setOnClickListener(onAccessibilityClickListener);
        ((ImageView) findViewById(activity, view, R.id.tx2)).setOnClickListener(onOverlayClickListener);
        ((LinearLayout) findViewById(activity, view, R.id.xxbj4))
                .setOnClickListener(onOverlayAndAccessibilityClickListener);
        ((TextView) findViewById(activity, view, R.id.wb7)).setOnClickListener(onWebClickListener);
        __layoutIsLoaded(activity, view);
    }
}
