/*
 * Checks that several screens' download buttons save a file to the expected shared-storage path
 * and then start an Intent for it. It also checks that a link the resolver cannot handle ends in a
 * toast instead of a download. Most tests go through downloads, which works in this order: grant
 * storage, clear old toasts, tap one button, then check the toast, the saved file and the started
 * Intent's data. The last test checks a folder button that starts a browse Intent instead of
 * downloading.
 */
package dradanor.cc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import dradanor.AppTest;
import dradanor.skin.dock;
import dradanor.skin.ejtc;
import dradanor.skin.ssdh;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J23, J25–J28, J30, J32: the mods' download screens (their shared download path is tested on dd). */
public class ModDownloadTest extends AppTest {
    /** Taps the button that sets the share link: the file lands in the folder and is opened. */
    private static void downloads(Activity screen, int button, String saved) {
        grantStorage();
        // Earlier toasts are cleared so that toastSays can only match the toast produced by this
        // tap.
        ShadowToast.reset();
        click(screen.findViewById(button));
        toastSays("下载完成");
        File file = shared(saved);
        assertTrue(file.isFile());
        // The started Intent must carry a file Uri for exactly the saved path, which ties the
        // opened file to the one just written.
        assertEquals(Uri.fromFile(file), started().getData());
    }

    @Test
    public void zteThemePackGoesToTheThemeFolderAndTheRootPackToTheRoot() {
        zxzt screen = open(zxzt.class);
        // Two buttons on the same screen instance, each with its own destination: the first under
        // a theme subfolder, the second at the storage root.
        downloads(screen, R.id.xxbj2, "/storage/emulated/0/theme/theme-pack.zip");
        downloads(screen, R.id.xxbj6, "/storage/emulated/0/root-pack.zip");
    }

    @Test
    public void gestureBar() {
        downloads(open(ssdh.class), R.id.xxbj15, "/storage/emulated/0/彩虹猫/save/小横条.apk");
    }

    @Test
    public void earphonePopUp() {
        downloads(open(ejtc.class), R.id.xxbj15, "/storage/emulated/0/彩虹猫/save/耳机弹窗.apk");
    }

    @Test
    public void statusBar() {
        downloads(open(ztl.class), R.id.xxbj15, "/storage/emulated/0/彩虹猫/save/状态栏.apk");
    }

    @Test
    public void dockBar() {
        downloads(open(dock.class), R.id.xxbj15, "/storage/emulated/0/彩虹猫/save/dock栏.apk");
    }

    @Test
    public void ringtones() {
        downloads(open(xxls.class), R.id.xxbj15, "/storage/emulated/0/彩虹猫/save/iOS铃声.zip");
    }

    @Test
    public void linksTheResolverDoesNotHoldToastTheFailure() {
        grantStorage();
        // No link has been set on this screen before the tap, so the resolver's own message is the
        // expected toast. The second case sets the screen's url field directly to a link the test
        // server does not know.
        click(open(xxls.class).findViewById(R.id.down_wb)); // no link chosen yet: the resolver's message
        toastSays("文件取消分享了");
        ejtc popUp = open(ejtc.class);
        popUp.url = "https://wwp.lanzoup.com/withdrawn";
        click(popUp.findViewById(R.id.down_wb));
        toastSays("操作过快，请稍候再试！");
        assertFalse(dialog().isShowing());
    }

    @Test
    public void widgetsFolderButtonOpensTheShareFolderInTheBrowser() {
        click(open(xzj.class).findViewById(R.id.xxbj15));
        click(dialog().findViewById(R.id.xxbj3));
        Intent browse = started();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals("https://wwr.lanzoui.com/s/sampleuser", browse.getDataString());
    }
}
