/* Stand-in for the i.app runtime: system helpers (status bar, device id, permissions, time, apps). */
package i.runlibrary.app;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.Window;

import java.util.Date;

public class xt {
    private final AppInfo info;

    public xt(AppInfo info) {
        this.info = info;
    }

    /** Screen helper. */
    public static class pm {
        private final Activity activity;

        pm(Activity activity) {
            this.activity = activity;
        }

        /** Status bar colour; mode 1 gives dark icons on a light bar. */
        public void ztl(String colour, int mode) {
            Window w = activity.getWindow();
            w.setStatusBarColor(Color.parseColor(colour));
            int flags = w.getDecorView().getSystemUiVisibility();
            if (mode == 1) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            w.getDecorView().setSystemUiVisibility(flags);
        }
    }

    public pm pm() {
        return new pm(info.activity);
    }

    /** Device information. */
    public static class sbxx {
        private final Activity activity;

        sbxx(Activity activity) {
            this.activity = activity;
        }

        /** A stable id of this device (the IMEI is not readable on current Android). */
        public String imei() {
            return Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
    }

    public sbxx sbxx() {
        return new sbxx(info.activity);
    }

    /** Permission manager. */
    public static class qxgl {
        private final Activity activity;

        qxgl(Activity activity) {
            this.activity = activity;
        }

        /** Whether the app holds the permission. */
        public boolean qx(String permission) {
            return activity.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }

        /** Asks the user for the permission. */
        public void qqqx(String permission) {
            if (Build.VERSION.SDK_INT >= 23) {
                activity.requestPermissions(new String[] {permission}, 1);
            }
        }
    }

    public qxgl qxgl() {
        return new qxgl(info.activity);
    }

    /** The current time in a java.util.Formatter pattern, e.g. "%1$tY". */
    public String sj(String format) {
        return String.format(format, new Date());
    }

    /** The current time as a preset: 2 the date (yyyy-MM-dd), 4 a millisecond stamp. */
    public String sj(int preset) {
        if (preset == 4) {
            return String.valueOf(System.currentTimeMillis());
        }
        return String.format("%1$tY-%1$tm-%1$td", new Date());
    }

    /** Opens an installed app. */
    public void dkyy(String packageName) {
        Intent launch = info.activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch != null) {
            info.activity.startActivity(launch);
        }
    }
}
