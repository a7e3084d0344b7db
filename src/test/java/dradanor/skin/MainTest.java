/*
 * Drives the launch screen through a first start, a refusal, the policy link, a later start and
 * window focus without a VPN. Each path is judged by the screen it starts and by whether the
 * marker file first.so appears. The first test also runs a watcher thread beside the UI thread to
 * catch the splash sleeping there.
 */
package dradanor.skin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import dradanor.AppTest;
import dradanor.cc.zhuye;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** J01, J02, J03: the splash, the privacy dialog on the first start, and the VPN guard. */
public class MainTest extends AppTest {
    @Test
    public void firstStartShowsSplashThenPrivacyDialogAndAgreeOpensHome() {
        // The watcher samples this thread's stack about once a millisecond. It latches true once a
        // gj.zt frame appears, since gj.zt sleeps its caller, and its loop ends on that or on an
        // interrupt.
        Thread ui = Thread.currentThread();
        AtomicBoolean uiSlept = new AtomicBoolean();
        Thread watch = new Thread(() -> {
            while (!uiSlept.get() && !Thread.interrupted()) {
                uiSlept.set(Arrays.toString(ui.getStackTrace()).contains("gj.zt("));
                LockSupport.parkNanos(1_000_000);
            }
        });
        watch.start();
        main m = open(main.class);
        TextView wb3 = m.findViewById(R.id.wb3);
        // On a first start the visit counter must read its first-visit value before the dialog is
        // awaited.
        until("the visit count", () -> wb3.getText().toString().equals("访问次数：1"));
        settle("the privacy dialog", () -> dialog() != null && dialog().isShowing());
        // The watcher is stopped before the assert so it quits sampling; parkNanos also returns
        // early on the interrupt.
        watch.interrupt();
        assertFalse("the splash's wait slept on the UI thread", uiSlept.get());
        click(dialog().findViewById(R.id.xxbj3));
        // Agreeing writes first.so, the marker a later start looks for to skip the dialog.
        assertTrue(new File(m.getFilesDir(), "first.so").exists());
        assertStarted(zhuye.class);
        assertTrue(m.isFinishing());
    }

    @Test
    public void disagreeLeavesTheApp() {
        main m = open(main.class);
        settle("the privacy dialog", () -> dialog() != null && dialog().isShowing());
        click(dialog().findViewById(R.id.xxbj4));
        assertTrue(m.isFinishing());
        // Refusing sends the user to the launcher through a home-category intent and writes no
        // first.so.
        assertTrue(started().hasCategory(Intent.CATEGORY_HOME));
        assertFalse(new File(m.getFilesDir(), "first.so").exists());
    }

    @Test
    public void policyLinkOpensTheInAppBrowser() {
        open(main.class);
        settle("the privacy dialog", () -> dialog() != null && dialog().isShowing());
        click(dialog().findViewById(R.id.wb3));
        Intent web = started();
        assertEquals(web.class.getName(), web.getComponent().getClassName());
        assertEquals("http://ht.vendor.example/?id=31", web.getStringExtra("url"));
    }

    @Test
    public void nextStartGoesStraightToHome() throws Exception {
        main first = open(main.class);
        // Creating first.so by hand gives the state an earlier agreement leaves. Resetting
        // Robolectric's dialog record makes the final null check concern the second start only.
        assertTrue(new File(first.getFilesDir(), "first.so").createNewFile());
        ShadowDialog.reset();
        main m = open(main.class);
        settle("the splash", m::isFinishing);
        assertStarted(zhuye.class);
        assertTrue(m.isFinishing());
        assertNull(dialog());
    }

    @Test
    public void withoutVpnTheScreensStayOpen() {
        main m = open(main.class);
        // With no tun, ppp, pptp, ipsec or wg interface up, gaining focus must leave both screens
        // open.
        m.onWindowFocusChanged(true);
        zhuye z = open(zhuye.class);
        z.onWindowFocusChanged(true);
        assertFalse(m.isFinishing());
        assertFalse(z.isFinishing());
    }
}
