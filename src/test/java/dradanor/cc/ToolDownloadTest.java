/*
 * Checks the tools tab's download screens. Each screen's button resolves a share link through the
 * test server, downloads the file into the shared save folder while a progress dialog counts to
 * 100%, then starts a view intent on the saved file. The tutorial checks take the screen that
 * downloads returns, so they always run after a finished download. The last test taps the download
 * text directly and expects the resolver's refusal message with nothing saved.
 */
package dradanor.cc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import dradanor.AppTest;
import dradanor.skin.lh;
import dradanor.skin.ydsjc;

import java.io.File;

import org.junit.Test;

/** J56–J59: the tools tab's download screens, and their tutorials. */
public class ToolDownloadTest extends AppTest {
    /**
     * Shared folder every download lands in; the tests append the file name to it.
     */
    private static final String SAVE = "/storage/emulated/0/彩虹猫/save/";

    @Test
    public void lockScreenStyleDownloadsAndOpensItsTutorial() {
        tutorial(downloads(sp.class, R.id.xxbj15, "锁屏样式.apk"),
                "https://sharechain.qq.com/d8b293e634bc24d02c3c7ddadab03d68", "锁屏图文教程");
    }

    @Test
    public void transitionAnimationDownloadsAndOpensItsTutorial() {
        tutorial(downloads(dhbz.class, R.id.xxbj15, "过渡动画.apk"), "https://docs.example/tutorial", "过度动画图文教程");
    }

    @Test
    public void notchDownloadsAndOpensItsTutorial() {
        tutorial(downloads(lh.class, R.id.xxbj15, "刘海.apk"),
                "https://sharechain.qq.com/6a5e139ecd435c7401504fa59960f9f2", "刘海图文教程");
    }

    @Test
    public void screensaverDownloadsAndOpensItsFolderInTheBrowser() {
        // The screensaver downloads from xxbj2 instead, and its xxbj15 opens a shared folder in
        // the browser rather than a tutorial.
        Activity screen = downloads(pbbl.class, R.id.xxbj2, "屏保.apk");
        click(screen.findViewById(R.id.xxbj15));
        Intent folder = started();
        assertEquals(Intent.ACTION_VIEW, folder.getAction());
        assertEquals("https://files.example/share/folder", folder.getDataString());
    }

    @Test
    public void aLinkTheResolverRefusesToastsItsMessage() {
        grantStorage();
        sp screen = open(sp.class);
        assertEquals(View.GONE, screen.down_wb.getVisibility()); // only the download row, which sets the link, taps it
        // Tapped with no link set, so the resolver refuses and its message is toasted.
        click(screen.down_wb);
        toastSays("文件取消分享了");
        assertFalse(dialog().isShowing());
        // The && lets the check pass when the folder was never created, and also when it exists
        // but is empty.
        assertFalse(shared(SAVE).exists() && shared(SAVE).list().length > 0);
    }

    /** Taps the screen's download button: the link resolves, the file downloads with progress and opens. */
    private static Activity downloads(Class<? extends Activity> cls, int button, String name) {
        // Storage is granted before the screen opens so the download can write to shared storage.
        grantStorage();
        Activity screen = open(cls);
        click(screen.findViewById(button));
        assertTrue(dialog().isShowing());
        // The percent view is taken before the completion toast so it can still be read after the
        // dialog has closed.
        TextView percent = dialog().findViewById(R.id.wb2);
        toastSays("下载完成");
        assertEquals("100%", percent.getText().toString());
        File saved = shared(SAVE + name);
        assertTrue(saved.isFile());
        Intent open = started();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The view intent carries the saved file's file Uri, so both the folder and the name must
        // match.
        assertEquals(Uri.fromFile(saved), open.getData());
        return screen;
    }

    /** xxbj13 opens the tutorial page with its address and title. */
    private static void tutorial(Activity screen, String url, String title) {
        click(screen.findViewById(R.id.xxbj13));
        // Launches the tutorial activity from the intent that the click recorded.
        ydsjc page = open(started());
        assertEquals(url, shadowOf(page.llq.st).getLastLoadedUrl());
        assertEquals(title, ((TextView) page.findViewById(R.id.wb1)).getText().toString());
    }
}
