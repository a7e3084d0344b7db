/*
 * Static UI helpers: a single shared progress dialog that is replaced rather than stacked, and a
 * switch between a transparent status bar with content laid out beneath it and the default system
 * UI flags.
 */
package dradanor.cc;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

/** 界面工具：网页加载时的进度条对话框，悬浮窗设置页的窗口样式 */
public class Toolbar {
    private static ProgressDialog 进度条对话框;

    /** 显示一个进度条对话框（同一时间只有一个） */
    public static void 显示进度条对话框(Context context, String 文字, boolean 可取消) {
        // Dismisses any earlier dialog first, so the field holds only the one currently shown.
        隐藏进度条对话框();
        进度条对话框 = new ProgressDialog(context);
        进度条对话框.setMessage(文字);
        进度条对话框.setCancelable(可取消);
        进度条对话框.show();
    }

    public static void 隐藏进度条对话框() {
        if (进度条对话框 != null) {
            进度条对话框.dismiss();
            进度条对话框 = null;
        }
    }

    /** 窗口样式：1 为沉浸式（内容延伸到透明状态栏下），其他值为普通样式 */
    public static void set_uycl(Activity activity, int mode) {
        View decor = activity.getWindow().getDecorView();
        if (mode == 1) {
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            // This branch resets the flags but leaves the status bar colour as it was.
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }
}
