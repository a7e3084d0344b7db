/*
 * Tests the dd download screen. With storage granted, xxbj15 shows a progress dialog, ends with
 * the 下载完成 toast, leaves the file in shared storage and starts ACTION_VIEW on its file Uri.
 * Without the permission, the dialog's wb3 requests the permission and no download request reaches
 * the server.
 */
package dradanor.cc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import dradanor.AppTest;

import org.junit.Test;

/** J31: the camera-watermark download screen. */
public class DdTest extends AppTest {
    @Test
    public void downloadsTheSharedFileWithProgressAndOpensIt() {
        // Granted before the screen opens, so the download runs without a prompt.
        grantStorage();
        dd screen = open(dd.class);
        click(screen.findViewById(R.id.xxbj15));
        assertTrue(dialog().isShowing());
        toastSays("下载完成");
        assertTrue(shared("/storage/emulated/0/彩虹猫/save/苹果相机水印.apk").isFile());
        Intent open = started();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.fromFile(shared("/storage/emulated/0/彩虹猫/save/苹果相机水印.apk")), open.getData());
    }

    @Test
    public void withoutStoragePermissionAsksForItFirst() {
        dd screen = open(dd.class);
        click(screen.findViewById(R.id.xxbj15));
        click(dialog().findViewById(R.id.wb3));
        assertEquals(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        // Inspects the server's recorded requests, so the permission must be asked before any
        // download call is made.
        assertFalse(server.requests().stream().anyMatch(r -> r.contains("lanzou.php")));
    }
}
