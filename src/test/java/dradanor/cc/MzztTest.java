/*
 * Opens two screens in turn. For each, it checks the URL its preview WebView loaded, the URL the
 * dialog's WebView loaded after tapping xxbj5, and the Uri of the Intent that the dialog's xxbj3
 * button starts.
 */
package dradanor.cc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;

import dradanor.AppTest;

import org.junit.Test;

/** J37: the Meizu theme screens show their preview and open the folder link from their dialog. */
public class MzztTest extends AppTest {
    @Test
    public void eachShowsItsPreviewAndItsDialogOpensTheFolderLink() {
        // Each row holds the screen class, the suffix of its preview URL and the id used in its
        // dialog URL. Both screens are expected to open the same folder link.
        Object[][] screens = {{mzzt1.class, "DWnD00", "42"}, {mzzt2.class, "LWzTiL", "43"}};
        for (Object[] s : screens) {
            @SuppressWarnings("unchecked")
            Activity screen = open((Class<Activity>) s[0]);
            assertEquals("http://dl.appsite.example/" + s[1],
                    shadowOf((WebView) screen.findViewById(R.id.llq1)).getLastLoadedUrl());
            click(screen.findViewById(R.id.xxbj5));
            assertEquals("http://ht.appsite.example/?id=" + s[2],
                    shadowOf((WebView) dialog().findViewById(R.id.llq1)).getLastLoadedUrl());
            click(dialog().findViewById(R.id.xxbj3));
            assertEquals(Uri.parse("https://wwr.lanzoui.com/s/appsite"), started().getData());
        }
    }
}
