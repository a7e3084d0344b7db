/*
 * Checks the tiles of the page opened from srfcs.class and the skin grid screens those tiles lead
 * to. Grid tests follow one order: grantStorage and paid() first, then download opens a screen and
 * checks its adapter count and two-column grid. It then taps the first skin, waits for a jdt1
 * dialog to appear and close, and returns the Intent that hands the saved file to another app's
 * component. Other tests cover the member gate, the permission prompt, an already present file, an
 * unknown link, and the tutorial and backup icons.
 */
package dradanor.cc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dradanor.AppTest;
import dradanor.skin.bdsrfjc;
import dradanor.skin.fklt;
import dradanor.skin.qtsrf;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

/** srfcs and the input-method skin screens its tiles open (J43–J46). */
public class SrfcsTest extends AppTest {
    /**
     * Destination folder for downloaded skins; the provider Uri expected by the tests maps it to
     * its skins path plus the file name.
     */
    private static final String SKINS = "/storage/emulated/0/baidu/ime/skins/";
    /**
     * Component that each of the five grids in the first download test hands its file to.
     */
    private static final ComponentName BDSRF = new ComponentName("com.baidu.input", "com.baidu.input.ImeUpdateActivity");
    private static final ComponentName XFSRF = new ComponentName("com.iflytek.inputmethod",
            "com.iflytek.inputmethod.setting.container.DeeplinkActivity");

    @Test
    public void eachTileOpensItsScreenAndThoseNotOnlineYetSaySoAndGoBack() {
        srfcs page = open(srfcs.class);
        int[] tiles = {R.id.tx1, R.id.tx2, R.id.tx5, R.id.tx7, R.id.tx9, R.id.tx11, R.id.tx13, R.id.tx15, R.id.tx17, R.id.tx19};
        Class<?>[] screens = {bdsrf.class, kasrf.class, nssrf.class, nssrf1.class, jysrf.class, dmsrf.class, qtsrf.class,
                xfsrf.class, xfjy.class, xfns.class};
        for (int i = 0; i < tiles.length; i++) {
            click(page.findViewById(tiles[i]));
            Intent next = started();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Only screens extending zwsx are placeholders. Each one's wb1 title must be non-empty
            // and equal to bt, and xxbj1 finishes it.
            if (zwsx.class.isAssignableFrom(screens[i])) {
                zwsx soon = open(next);
                String title = ((TextView) soon.findViewById(R.id.wb1)).getText().toString();
                assertTrue(title, !title.isEmpty() && title.equals(soon.bt));
                assertEquals("暂未上线，尽请期待", ((TextView) soon.findViewById(R.id.wb2)).getText().toString());
                click(soon.findViewById(R.id.xxbj1));
                assertTrue(soon.isFinishing());
            }
        }
    }

    @Test
    public void bdSkinGridsDownloadTheTappedSkinAndHandItToTheirInputMethod() {
        grantStorage();
        paid();
        List<Class<? extends Activity>> screens = List.of(nssrf.class, nssrf1.class, jysrf.class, dmsrf.class, qtsrf.class);
        String[] files = {"ns.bds", "ns1.bds", "jy.bds", "dm.bds", "qt.bds"};
        for (int i = 0; i < files.length; i++) {
            // Each of these grids has 32 rows and hands its file over with no MIME type set.
            Intent in = download(screens.get(i), files[i], 32);
            assertEquals(BDSRF, in.getComponent());
            assertNull(in.getType());
        }
    }

    @Test
    public void xfSkinGridsHandTheSkinToTheirInputMethod() {
        grantStorage();
        paid();
        Intent in = download(xfsrf.class, "xf.it", 32);
        assertEquals(XFSRF, in.getComponent());
        // This grid sets an explicit MIME type; the second grid checked below has only two rows.
        assertEquals("application/it", in.getType());
        assertEquals(XFSRF, download(xfns.class, "xfns.it", 2).getComponent());
    }

    @Test
    public void itemTapIsGatedThenAsksForStorageBeforeResolvingAnything() {
        nssrf screen = open(nssrf.class);
        // Without membership the tap only shows a toast and starts rw.
        click(firstItem(screen));
        toastSays("您需要开通会员，并且永久激活");
        assertStarted(rw.class);

        paid();
        click(firstItem(screen));
        // The permission dialog has wb3 but no jdt1, which tells it apart from the download dialog
        // that has jdt1.
        until("permission dialog", () -> dialog() != null && dialog().findViewById(R.id.wb3) != null
                && dialog().findViewById(R.id.jdt1) == null);
        click(dialog().findViewById(R.id.wb3));
        assertEquals(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        // Without the storage permission no link is resolved, so the server sees no request to the
        // resolver endpoint.
        assertFalse(server.requests().stream().anyMatch(r -> r.contains("lanzou.php")));
    }

    @Test
    public void aSkinAlreadyThereIsHandedOverAtOnceAndAnUnresolvedLinkSaysTryLater() throws Exception {
        grantStorage();
        paid();
        // A one-byte file already at the destination counts as downloaded. The screen shows a
        // toast, hands the file over at once and requests nothing under /files/.
        File have = shared(SKINS + "dm.bds");
        have.getParentFile().mkdirs();
        Files.write(have.toPath(), new byte[] {1});
        dmsrf screen = open(dmsrf.class);
        click(firstItem(screen));
        toastSays("文件已存在");
        Intent in = started();
        assertEquals(Uri.parse("content://dradanor.cc.myFileProvider/skins/dm.bds"), in.getData());
        assertFalse(server.requests().stream().anyMatch(r -> r.contains("/files/")));

        RecyclerView grid = screen.findViewById(R.id.v7lb1);
        // The second row's link cannot be resolved by the test server. The result is a toast, with
        // no download dialog left showing.
        click(grid.getChildAt(1).findViewById(R.id.xxbj1)); // a link the resolver doesn't know
        toastSays("操作过快，请稍候再试！");
        assertFalse(dialog().isShowing());
    }

    @Test
    public void tutorialIconOpensTheTutorialOfItsInputMethodAfterTheCheck() {
        paid();
        for (Class<? extends Activity> screen : List.of(nssrf.class, nssrf1.class, dmsrf.class, qtsrf.class, xfsrf.class, xfns.class)) {
            click(open(screen).findViewById(R.id.tx5));
            Intent next = started();
            // The last two screens in the list open xfsrfjc and the rest open bdsrfjc; each kind
            // loads its own tutorial URL.
            boolean xf = screen == xfsrf.class || screen == xfns.class;
            assertEquals(screen.getName(), (xf ? xfsrfjc.class : bdsrfjc.class).getName(),
                    next.getComponent().getClassName());
            WebView page = open(next).findViewById(R.id.llq1);
            assertEquals(xf ? "http://dl.example/yTefXH" : "http://dl.download.example/HuzTu9",
                    shadowOf(page).getLastLoadedUrl());
        }
    }

    @Test
    public void backupIconOpensTheBackupSiteAfterTheCheck() {
        paid();
        List<Class<? extends Activity>> screens = List.of(nssrf.class, nssrf1.class, jysrf.class, dmsrf.class, qtsrf.class,
                xfsrf.class, xfns.class);
        // Sites are listed in the same order as screens; each tap opens fklt with the backup
        // title.
        String[] sites = {"http://site.example/?id=25", "http://site.example/?id=25", "http://backup.example/?id=25",
                "http://backup.example/?id=25", "http://ht.example/?id=25", "http://web.example/?id=48",
                "http://site.example/?id=48"};
        for (int i = 0; i < sites.length; i++) {
            click(open(screens.get(i)).findViewById(R.id.tx1));
            Intent next = started();
            assertEquals(fklt.class.getName(), next.getComponent().getClassName());
            assertEquals(screens.get(i).getName(), sites[i], next.getStringExtra("url"));
            assertEquals("备用地址", next.getStringExtra("title"));
        }
    }

    /** Opens the grid, checks its rows, taps the first skin; returns the Intent that hands the file over. */
    private static Intent download(Class<? extends Activity> screen, String file, int rows) {
        Activity grid = open(screen);
        RecyclerView list = grid.findViewById(R.id.v7lb1);
        assertEquals(screen.getName(), rows, list.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        // The dialog from before the tap is remembered, so the wait only passes on a new dialog
        // that contains jdt1.
        Dialog before = dialog();
        click(firstItem(grid));
        until("download dialog of " + screen.getSimpleName(),
                () -> dialog() != before && dialog().findViewById(R.id.jdt1) != null);
        Dialog progress = dialog();
        // The download counts as finished once the progress dialog closes, and it must then read
        // 100%.
        until("download of " + file, () -> !progress.isShowing());
        toastSays("下载完成");
        assertEquals("100%", ((TextView) progress.findViewById(R.id.wb2)).getText().toString());
        assertTrue(shared(SKINS + file).isFile());
        Intent in = started();
        assertEquals(Intent.ACTION_VIEW, in.getAction());
        assertEquals(Uri.parse("content://dradanor.cc.myFileProvider/skins/" + file), in.getData());
        // The read grant flag is required on the Intent that hands over the content Uri.
        assertTrue((in.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        return in;
    }

    private static View firstItem(Activity screen) {
        // Idling the main looper lets the RecyclerView lay out its rows first; with no rows laid
        // out, getChildAt(0) would be null.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = screen.findViewById(R.id.v7lb1);
        return list.getChildAt(0).findViewById(R.id.xxbj1);
    }
}
