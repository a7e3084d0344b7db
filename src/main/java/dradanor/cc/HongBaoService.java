/*
 * Accessibility service that owns one overlay view. When connected it adds a hidden,
 * background-only View at the screen's top-left origin, registers for two broadcast actions and
 * publishes itself in mService. Settings screens then call setPosition, setSize and
 * setLayoutCornersRadius through mService, while broadcasts toggle visibility or swap the
 * background. onDestroy tears down only the instance still held in mService.
 */
package dradanor.cc;

import android.accessibilityservice.AccessibilityService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

/** 无障碍服务：在屏幕上显示悬浮窗（灵动岛、多孔岛），位置、大小、圆角由设置页调整 */
public class HongBaoService extends AccessibilityService {
    /**
     * Assigned last in onServiceConnected, so a non-null value means the view, params and receiver
     * are already set up.
     */
    public static HongBaoService mService;
    private WindowManager windowManager;
    private WindowManager.LayoutParams params;
    private View floatingView;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any action other than show/hide is treated as a background change. Missing extras
            // fall back to GONE and to rounded_corners.
            if ("com.example.ACTION_SHOW_HIDE_FLOATING_VIEW".equals(intent.getAction())) {
                floatingView.setVisibility(intent.getIntExtra("visibility", View.GONE));
            } else {
                floatingView.setBackgroundResource(intent.getIntExtra("backgroundResourceId", R.drawable.rounded_corners));
            }
        }
    };

    /** 服务是否正在运行（无障碍权限已开启） */
    public static boolean isStart() {
        return mService != null;
    }

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT);
        // With TOP|START gravity, params.x and params.y are offsets from the screen's top-left
        // corner.
        params.gravity = Gravity.TOP | Gravity.START;
        floatingView = new View(this);
        floatingView.setBackgroundResource(R.drawable.rounded_corners);
        // Starts hidden; only the show/hide broadcast makes it visible.
        floatingView.setVisibility(View.GONE);
        windowManager.addView(floatingView, params);
        IntentFilter filter = new IntentFilter("com.example.ACTION_SHOW_HIDE_FLOATING_VIEW");
        filter.addAction("com.example.ACTION_CHANGE_FLOATING_VIEW_BACKGROUND");
        registerReceiver(receiver, filter);
        mService = this;
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public void onInterrupt() {
    }

    @Override
    public void onDestroy() {
        // Skips teardown when mService points at another instance, so that instance's receiver and
        // view are left alone.
        if (mService == this) {
            mService = null;
            unregisterReceiver(receiver);
            windowManager.removeView(floatingView);
        }
        super.onDestroy();
    }

    public void setPosition(int left, int top) {
        params.x = left;
        params.y = top;
        // Both setters write into the one shared params object, so position and size set
        // separately are kept together on each update.
        windowManager.updateViewLayout(floatingView, params);
    }

    public void setSize(int width, int height) {
        params.width = width;
        params.height = height;
        windowManager.updateViewLayout(floatingView, params);
    }

    public void setLayoutCornersRadius(int radius) {
        Drawable background = floatingView.getBackground();
        // mutate() stops the radius change from reaching other users of the same drawable
        // resource. A background that is not a GradientDrawable, such as an image resource, is
        // left unchanged.
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background.mutate()).setCornerRadius(radius);
        }
    }
}
