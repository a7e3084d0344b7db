/*
 * Checks that the parser screen only fills wb1 once its web view shows a song page, building the
 * mp3 address from the page's id, and that the help button shows its dialog.
 */
package dradanor.cc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.TextView;

import dradanor.AppTest;

import org.junit.Test;

/** J54: the music-link parser shows a song page's mp3 address, and its help. */
public class YyjxTest extends AppTest {
    @Test
    public void parseShowsTheMp3AddressOnlyOnASongPageAndHelpShowsItsDialog() {
        yyjx screen = open(yyjx.class);
        TextView wb1 = screen.findViewById(R.id.wb1);
        String before = wb1.getText().toString();
        assertEquals("https://music.163.com/", screen.llq.wz());
        click(screen.findViewById(R.id.xxbj5));
        // On the start page, parsing leaves the text as it was.
        assertEquals(before, wb1.getText().toString());
        screen.llq.st.loadUrl("https://music.163.com/song?id=186016");
        click(screen.findViewById(R.id.xxbj5));
        // The id 186016 from the song page is copied into the media address, with .mp3 appended.
        assertEquals("http://music.163.com/song/media/outer/url?id=186016.mp3", wb1.getText().toString());
        click(screen.findViewById(R.id.xxbj4));
        assertEquals("使用教程", shadowOf((AlertDialog) dialog()).getTitle().toString());
    }
}
