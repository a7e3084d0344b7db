/*
 * Checks that the page screen loads its fixed page, that its reload button goes back to that page
 * after another was loaded, and that back closes it.
 */
package dradanor.skin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;

import dradanor.AppTest;

import org.junit.Test;

/** J55: the web page with its reload button. */
public class MnrwTest extends AppTest {
    @Test
    public void loadsItsPageReloadsItAndBackLeaves() {
        mnrw screen = open(mnrw.class);
        assertEquals("http://www.site.example/api.php", shadowOf(screen.llq.st).getLastLoadedUrl());
        // Loading another address first shows that the button reloads the screen's own page, not
        // whatever is current.
        screen.llq.st.loadUrl("http://www.site.example/other");
        click(screen.findViewById(R.id.xxbj1));
        assertEquals("http://www.site.example/api.php", shadowOf(screen.llq.st).getLastLoadedUrl());
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(screen.isFinishing());
    }
}
