package dradanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dradanor.cc.R;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandIn;

/** Runs each test with the stand-in server for the app's hosts and this device's id. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Written as ANDROID_ID before each test; paid() marks membership under this id.
     */
    protected static final String DEVICE = "test-device";
    protected StandIn server;

    @Before
    public void startStandIn() {
        server = StandIn.start();
        // Clears recorded requests and paid marks, so nothing carries over from an earlier test.
        server.reset();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, DEVICE);
    }

    protected static <T extends Activity> T open(Class<T> screen) {
        // setup takes the screen through create, start, resume and making it visible.
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Opens the screen that an Intent the app started names. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Intent started) {
        try {
            // The intent must name its component; an implicit one has none, and getComponent
            // returns null.
            Class<T> screen = (Class<T>) Class.forName(started.getComponent().getClassName());
            return Robolectric.buildActivity(screen, started).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the UI thread and the app's worker threads run until the condition holds. */
    protected static void until(String what, BooleanSupplier condition) {
        // The limit is 15 seconds of wall time, polled about every 20 ms.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Runs the posted UI work before each check.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                // The sleep gives worker threads real time between checks.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** until, with the clock running so that animations (refresh headers, list layout) play. */
    protected static void settle(String what, BooleanSupplier condition) {
        until(what, () -> {
            // Advances the paused clock by 100 ms on each poll.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** The row of a list whose wb1 shows this text. */
    protected static View row(RecyclerView list, String text) {
        // Only attached children are searched, so a row scrolled out of view is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (text.equals(((TextView) row.findViewById(R.id.wb1)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + text);
    }

    protected static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen or Intent the app starts, waiting for it. */
    protected static Intent started() {
        Intent[] next = new Intent[1];
        // Consumes the intent, so each call returns the next one started.
        until("a started activity", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    protected static void assertStarted(Class<?> screen) {
        assertEquals(screen.getName(), started().getComponent().getClassName());
    }

    protected static void toastSays(String text) {
        // Only the latest toast counts; a matching toast followed by another one does not match.
        until("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static Dialog dialog() {
        // This can be null or already dismissed.
        return ShadowDialog.getLatestDialog();
    }

    protected static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Where the app's "/storage/emulated/0/..." path lives in the host. */
    protected static File shared(String path) {
        // For example, "/storage/emulated/0/a/b.apk" maps to "a/b.apk" under the external storage
        // directory. The path must start with that prefix.
        return new File(Environment.getExternalStorageDirectory(), path.substring("/storage/emulated/0".length()));
    }

    /** Marks this device paid on the stand-in membership server (only tests do this). */
    protected void paid() {
        server.markPaid(DEVICE, "永久会员", "永久");
    }
}
