/*
 * Tests three buttons of one screen. Two fetch a theme file and start a preview Intent aimed at
 * another package; the third downloads a file and starts an Intent for it. grantStorage comes
 * first in each test so that no download waits on a permission request.
 */
package dradanor.cc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import dradanor.AppTest;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/** J36: the OPPO theme screen. */
public class Oppozt2Test extends AppTest {
    @Test
    public void themeDownloadsUnzipsIntoTheOppoFolderAndOpensThePreview() {
        grantStorage();
        oppozt2 screen = open(oppozt2.class);
        click(screen.findViewById(R.id.xxbj7));
        Intent preview = started();
        assertEquals("com.heytap.themestore", preview.getComponent().getPackageName());
        assertEquals("oppo.intent.action.OPPO_PREVIEW_THEME", preview.getAction());
        // The extra is compared as a literal string and keeps a doubled slash, while the file
        // check uses the path with a single slash.
        assertEquals("/storage/emulated/0//oppo/欧凤1.6.theme", preview.getStringExtra("oppo_preview_theme_path"));
        assertTrue(shared("/storage/emulated/0/oppo/欧凤1.6.theme").isFile());
    }

    @Test
    public void aThemeTappedWhileAnotherDownloadsKeepsItsOwnName() {
        grantStorage();
        oppozt2 screen = open(oppozt2.class);
        click(screen.findViewById(R.id.xxbj7));
        click(screen.findViewById(R.id.xxbj14));
        // Both taps happen before either preview Intent is read, and the two Intents may arrive in
        // either order, so they are compared as a set of theme paths.
        Set<String> previews = new HashSet<>(Arrays.asList(started().getStringExtra("oppo_preview_theme_path"),
                started().getStringExtra("oppo_preview_theme_path")));
        assertEquals(Set.of("/storage/emulated/0//oppo/欧凤1.6.theme", "/storage/emulated/0//oppo/星光OPPO仿iOS.theme"), previews);
    }

    @Test
    public void secondButtonDownloadsItsFileAndOpensIt() {
        grantStorage();
        oppozt2 screen = open(oppozt2.class);
        click(screen.findViewById(R.id.xxbj5));
        toastSays("下载完成");
        assertEquals(Uri.fromFile(shared("/storage/emulated/0/oppo主题工具.apk")), started().getData());
    }
}
