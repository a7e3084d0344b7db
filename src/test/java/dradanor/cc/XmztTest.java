/*
 * Checks three theme screens. xmzt111 downloads an archive and unzips it into its folder, and two
 * of its buttons can work at once in separate folders without blocking the UI thread. xmzt3 unzips
 * an archive already on storage without fetching it and toasts failure when that archive is
 * broken. xmzcb shows a login prompt until the do-not-remind button writes its marker, downloads a
 * theme file and opens its tutorial.
 */
package dradanor.cc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import dradanor.AppTest;
import dradanor.skin.ts;
import dradanor.skin.ydsjc;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** J33: the Xiaomi theme screens xmzt111, xmzt3 and xmzcb. */
public class XmztTest extends AppTest {
    @Test
    public void themeArchiveDownloadsAndUnzipsIntoItsFolder() {
        grantStorage();
        xmzt111 screen = open(xmzt111.class);
        click(screen.findViewById(R.id.xxbj2));
        // The success toast comes after unzipping, and the archive and its extracted
        // description.xml sit in the same folder.
        toastSays("解压成功");
        assertTrue(shared("/storage/emulated/0/MIUI/DIY/小米主题.zip").isFile());
        assertTrue(shared("/storage/emulated/0/MIUI/DIY/description.xml").isFile());
    }

    @Test
    public void eachButtonUnzipsIntoItsOwnFolderWithoutTheUiThread() throws Exception {
        grantStorage();
        xmzt111 screen = open(xmzt111.class);
        click(screen.findViewById(R.id.xxbj2));
        // The second button is pressed while the first still downloads, and it unzips into a
        // different folder.
        click(screen.findViewById(R.id.xxbj5)); // while the first one downloads
        // Both file requests must be logged before the polling starts.
        until("both downloads", () -> server.requests().stream().filter(r -> r.contains("/files/")).count() == 2);
        File first = shared("/storage/emulated/0/MIUI/DIY/description.xml");
        File second = shared("/storage/emulated/0/小米主题三/description.xml");
        // Polls for up to ten seconds of real time with 20 ms sleeps on the test thread. Per the
        // assertion message the UI thread waits during this loop, so both files appearing shows
        // the unzip work runs elsewhere.
        for (long end = System.currentTimeMillis() + 10000; !(first.isFile() && second.isFile()); Thread.sleep(20)) {
            assertTrue("unzipped while the UI thread waits", System.currentTimeMillis() < end);
        }
        // Nothing is extracted to the storage root, so each archive stays inside its own folder.
        assertFalse(shared("/storage/emulated/0/description.xml").exists());
    }

    @Test
    public void anArchiveAlreadyThereIsUnzippedWithoutDownloadAndABrokenOneToastsFailure() throws Exception {
        grantStorage();
        // Places a non-zip archive where the screen keeps its copy. The screen must use that file
        // instead of downloading, and fail to unzip it.
        File old = shared("/storage/emulated/0/._ZMHS/小米主题二.zip");
        old.getParentFile().mkdirs();
        Files.write(old.toPath(), "not a zip".getBytes());
        xmzt3 screen = open(xmzt3.class);
        click(screen.findViewById(R.id.xxbj2));
        toastSays("解压失败");
        // No file request at all: the existing archive is used even though it is broken.
        assertFalse(server.requests().stream().anyMatch(r -> r.contains("/files/")));
    }

    @Test
    public void mixThemeAsksToLogInUntilDontRemindIsChosen() {
        open(xmzcb.class);
        AlertDialog prompt = (AlertDialog) dialog();
        // The negative button opens ts and leaves the prompt to appear on the next open.
        assertEquals("请登录账号！", shadowOf(prompt).getTitle());
        click(prompt.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertStarted(ts.class);
        open(xmzcb.class);
        // The positive button writes d.sl6 under zhuye.path, and the third open then shows no
        // prompt.
        click(((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(shared(zhuye.path + "d.sl6").isFile());
        ShadowDialog.reset();
        open(xmzcb.class);
        assertNull(dialog());
    }

    @Test
    public void mixThemeDownloadsItsFileAndOpensIt() {
        grantStorage();
        xmzcb screen = open(xmzcb.class);
        click(screen.findViewById(R.id.xxbj5));
        toastSays("下载完成");
        // The file is saved under the save folder with the .mtz name and opened through its file
        // Uri.
        assertEquals(Uri.fromFile(shared(zhuye.path + "save/小米混搭主题.mtz")), started().getData());
    }

    @Test
    public void mixThemeTutorialOpensTheTutorialPage() {
        xmzcb screen = open(xmzcb.class);
        click(screen.findViewById(R.id.xxbj13));
        ydsjc page = open(started());
        assertEquals("小米混搭主题图文教程", ((TextView) page.findViewById(R.id.wb1)).getText().toString());
        assertEquals("https://sharechain.qq.com/d1059239e937ec253fe4b3db294576d9",
                shadowOf((WebView) page.findViewById(R.id.llq1)).getLastLoadedUrl());
    }
}
