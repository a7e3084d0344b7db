/*
 * Checks the home screen's three-page pager. Tapping a tab label's parent moves the pager and
 * recolours the labels: black for the selected tab, #999999 for the rest. Opening the My tab hides
 * the wb4 badge and writes wb4.so in the files folder, so a fresh open keeps the badge hidden. The
 * second test finds the home page and its four-page inner pager.
 */
package dradanor.cc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import dradanor.AppTest;

import java.io.File;

import org.junit.Test;

/** J04: the home tabs, their colours, the My badge and home's sub-pages. */
public class ZhuyeTest extends AppTest {
    @Test
    public void tabsSwitchPagesAndOpeningMyHidesItsBadgeForGood() {
        zhuye z = open(zhuye.class);
        ViewPager pager = z.hd.st;
        assertEquals(3, pager.getAdapter().getCount());
        // Tabs are clicked through their label's parent view, not the text view itself.
        click((View) z.w2.st.getParent());
        assertEquals(1, pager.getCurrentItem());
        assertEquals(Color.BLACK, z.w2.st.getCurrentTextColor());
        assertEquals(Color.parseColor("#999999"), z.w1.st.getCurrentTextColor());
        click((View) z.w3.st.getParent());
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.GONE, z.wb4.st.getVisibility());
        // wb4.so is the marker that keeps the badge hidden across launches, as the second open
        // below shows.
        assertTrue(new File(z.getFilesDir(), "wb4.so").exists());
        click((View) z.w1.st.getParent());
        assertEquals(0, pager.getCurrentItem());

        zhuye again = open(zhuye.class);
        assertEquals(View.GONE, again.wb4.st.getVisibility());
    }

    @Test
    public void homeLabelsSwitchItsSubPages() {
        zhuye z = open(zhuye.class);
        View home = null;
        for (int i = 0; i < z.hd.st.getChildCount(); i++) {
            // The home page is the pager child holding the hdct1 inner pager.
            if (z.hd.st.getChildAt(i).findViewById(R.id.hdct1) != null) {
                home = z.hd.st.getChildAt(i);
            }
        }
        ViewPager inner = (ViewPager) ((ViewGroup) home).findViewById(R.id.hdct1);
        assertEquals(4, inner.getAdapter().getCount());
        // wb3 selects inner page 2 and wb4 page 3, and the selected label turns black.
        click(home.findViewById(R.id.wb3));
        assertEquals(2, inner.getCurrentItem());
        click(home.findViewById(R.id.wb4));
        assertEquals(3, inner.getCurrentItem());
        assertEquals(Color.BLACK, ((TextView) home.findViewById(R.id.wb4)).getCurrentTextColor());
    }
}
