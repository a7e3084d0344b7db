/*
 * Tests the search screen reached from home's search icon. Without membership the icon shows a
 * toast and starts rw; after paid() it starts ss. type sets the query, sends Enter and waits until
 * every result row is laid out. The tests then check the row count, which of the two lists is
 * visible, and what a tapped row starts.
 */
package dradanor.cc;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dradanor.AppTest;
import dradanor.skin.ejtcxgzs;

import org.junit.Test;

/** J22: search, from home's search icon behind the VIP check. */
public class SsTest extends AppTest {
    /** Home's search icon, on a new home screen (home is the first page its pager adds). */
    private static View searchIcon() {
        // Each call opens a new home screen, so the icon belongs to a fresh instance.
        return open(zhuye.class).hd.st.getChildAt(0).findViewById(R.id.tx1);
    }

    private ss search(View icon) {
        paid();
        click(icon);
        return open(started());
    }

    private static RecyclerView type(ss s, String text) {
        EditText box = s.findViewById(R.id.bjk1);
        box.setText(text);
        // The query is submitted by an Enter key-down event on the box.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        RecyclerView results = s.findViewById(R.id.v7lb2);
        until("results laid out", () -> results.getChildCount() == results.getAdapter().getItemCount());
        return results;
    }

    @Test
    public void typingListsTheMatchingModsAndARowOpensItsScreen() {
        View icon = searchIcon();
        click(icon);
        toastSays("您需要开通会员，并且永久激活");
        assertStarted(rw.class);
        ss s = search(icon);
        RecyclerView results = type(s, "弹窗");
        // Two rows match, and the recommended list v7lb1 is hidden while results are shown.
        assertEquals(2, results.getChildCount());
        assertEquals(View.GONE, s.findViewById(R.id.v7lb1).getVisibility());
        assertEquals("音量弹窗", ((TextView) results.getChildAt(0).findViewById(R.id.wb1)).getText().toString());
        click(results.getChildAt(1).findViewById(R.id.xxbj1));
        assertStarted(ejtcxgzs.class);
    }

    @Test
    public void noMatchToastsAndTheRecommendationOpensTheIsland() {
        ss s = search(searchIcon());
        type(s, "弹窗");
        // A query with no matches empties the results, shows a toast and makes the recommended
        // list visible again.
        assertEquals(0, type(s, "弹窗xyz").getChildCount());
        toastSays("没有相关内容");
        RecyclerView recommended = s.findViewById(R.id.v7lb1);
        assertEquals(View.VISIBLE, recommended.getVisibility());
        click(recommended.getChildAt(0).findViewById(R.id.xxbj1));
        assertStarted(lddxgzs.class);
    }
}
