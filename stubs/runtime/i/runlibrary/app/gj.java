/* Stand-in for the i.app runtime: general tools (screens, threads, toasts, log, animation). */
package i.runlibrary.app;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.Toast;

public class gj {
    private final AppInfo info;

    public gj(AppInfo info) {
        this.info = info;
    }

    /** An animation to run on a view with tx.dh. */
    public static class Animationx extends AnimationSet {
        Animationx() {
            super(true);
            setFillAfter(true);
        }

        /** Fades the alpha from {@code from} to {@code to}. */
        public Animationx jbtm(float from, float to) {
            addAnimation(new AlphaAnimation(from, to));
            return this;
        }

        /** Duration in milliseconds. */
        public Animationx cxsc(int ms) {
            setDuration(ms);
            return this;
        }
    }

    public Animationx dh() {
        return new Animationx();
    }

    /** Closes the current screen. */
    public void gb() {
        info.activity.finish();
    }

    /** Runs on the UI thread. */
    public void jmxc(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }

    /** Log output. */
    public void sc(Object o) {
        if (o instanceof Throwable) {
            Log.w("iapp", String.valueOf(o), (Throwable) o);
        } else {
            Log.i("iapp", String.valueOf(o));
        }
    }

    public void ts(final Object o) {
        jmxc(new Runnable() {
            public void run() {
                Toast.makeText(info.activity, String.valueOf(o), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Opens the screen given as a Class. */
    public void tz(Object screen) {
        info.activity.startActivity(new Intent(info.activity, (Class<?>) screen));
    }

    /** Opens a screen with string extras, keys[i] = values[i]. */
    public void tz(Class<?> screen, String[] keys, Object[] values) {
        Intent intent = new Intent(info.activity, screen);
        for (int i = 0; i < keys.length; i++) {
            intent.putExtra(keys[i], String.valueOf(values[i]));
        }
        info.activity.startActivity(intent);
    }

    public void xc(Thread t) {
        t.start();
    }

    /** Goes to the home screen. */
    public void xszm() {
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        info.activity.startActivity(home);
    }

    /** Sleeps the calling thread. */
    public void zt(int ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
