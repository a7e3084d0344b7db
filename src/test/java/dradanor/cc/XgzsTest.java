/*
 * Checks the mod intro pages, where each button goes through a membership check before opening its
 * screen. opens marks the device paid and then opens the page. Its xxbj2 must start the page's own
 * screen and its xxbj1 the earphone pop-up. The unpaid test gets a toast and the membership screen
 * instead. The other-brands hub test also covers section toggling, an extra on the theme intent
 * and key handling.
 */
package dradanor.cc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import dradanor.AppTest;
import dradanor.skin.dock;
import dradanor.skin.dockxgzs;
import dradanor.skin.ejtc;
import dradanor.skin.ejtcxgzs;
import dradanor.skin.ssdh;

import org.junit.Test;

/** J23–J31: the mods' intro pages (修改助手); each button checks membership, then opens its screen. */
public class XgzsTest extends AppTest {
    /** Opens the page as a member and taps xxbj2 (the page's own screen) and xxbj1 (the earphone pop-up). */
    private void opens(Class<? extends Activity> page, Class<?> own) {
        // paid must come before open, otherwise the clicks would hit the membership check.
        paid();
        Activity screen = open(page);
        click(screen.findViewById(R.id.xxbj2));
        assertStarted(own);
        // xxbj1 opens ejtc on every page, so on ejtcxgzs both buttons start ejtc.
        click(screen.findViewById(R.id.xxbj1));
        assertStarted(ejtc.class);
    }

    @Test
    public void anUnpaidDeviceGetsTheToastAndTheMembershipScreen() {
        // No paid call, so the device counts as unpaid and xxbj2 is refused.
        click(open(xhtxgzs.class).findViewById(R.id.xxbj2));
        toastSays("您需要开通会员，并且永久激活");
        assertStarted(rw.class);
    }

    @Test
    public void otherBrandsHubOpensTheZteThemesAndTogglesItsSections() {
        paid();
        qtzt screen = open(qtzt.class);
        // The xxbj4 section starts hidden, and clicking xxbj2 shows it.
        assertEquals(View.GONE, screen.findViewById(R.id.xxbj4).getVisibility());
        click(screen.findViewById(R.id.xxbj2));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.xxbj4).getVisibility());
        click(screen.findViewById(R.id.xxbj10));
        Intent zte = started();
        assertEquals(zxzt.class.getName(), zte.getComponent().getClassName());
        // The theme intent carries the model name in its "机型" extra.
        assertEquals("小米", zte.getStringExtra("机型"));
        click(screen.findViewById(R.id.xxbj26));
        assertStarted(hxqdq.class);
        click(screen.findViewById(R.id.xxbj40));
        assertStarted(hxqdq.class);
        // Volume down must not finish the screen; only back does.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertFalse(screen.isFinishing());
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void genericMods() {
        opens(qdqxgzs.class, hxqdq.class);
    }

    @Test
    public void gestureBar() {
        opens(xhtxgzs.class, ssdh.class);
    }

    @Test
    public void widgets() {
        opens(xzjxgzs.class, xzj.class);
    }

    @Test
    public void earphonePopUp() {
        opens(ejtcxgzs.class, ejtc.class);
    }

    @Test
    public void statusBar() {
        opens(ztlxgzs.class, ztl.class);
    }

    @Test
    public void qqDeviceModel() {
        opens(qqxgzs.class, ioszx.class);
    }

    @Test
    public void dockBar() {
        opens(dockxgzs.class, dock.class);
    }

    @Test
    public void cameraWatermark() {
        opens(ddxgzs.class, dd.class);
    }
}
