/*
 * Checks the theme screen's four-page pager: tab clicks move it and recolour the tab labels, and
 * the first page's grid opens a theme-store detail. Pages two and three download a theme file and
 * open it.
 */
package dradanor.skin;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import dradanor.AppTest;
import dradanor.cc.zhuye;

import org.junit.Test;

/** J35: the vivo theme screen and its four pages. */
public class VivoZtIyuTest extends AppTest {
    @Test
    public void tabsShowTheFourPagesAndAGridItemOpensTheThemeStore() {
        vivo_zt_iyu screen = open(vivo_zt_iyu.class);
        ViewPager pager = screen.hd.st;
        assertEquals(4, pager.getAdapter().getCount());
        // xxbj5 is the fourth tab: it selects index 3 and paints its label wb4 white while wb1
        // turns black.
        click(screen.findViewById(R.id.xxbj5));
        assertEquals(3, pager.getCurrentItem());
        assertEquals(Color.WHITE, screen.wb4.st.getCurrentTextColor());
        assertEquals(Color.BLACK, screen.wb1.st.getCurrentTextColor());
        click(screen.findViewById(R.id.xxbj1));
        assertEquals(0, pager.getCurrentItem());
        RecyclerView grid = pager.getChildAt(0).findViewById(R.id.v7lb1);
        assertEquals(68, grid.getAdapter().getItemCount());
        click(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tx1));
        assertEquals(Uri.parse("resdetail://resdetailhost?pkg=h5.share&restype=1&id=100218705"), started().getData());
    }

    @Test
    public void pagesTwoAndThreeDownloadTheirThemesAndOpenThem() {
        grantStorage();
        vivo_zt_iyu screen = open(vivo_zt_iyu.class);
        String[] files = {"vivo主题一.itz", "vivo主题二.itz"};
        // Page indices 1 and 2 map to files[0] and files[1]. Each download lands in the save
        // folder under zhuye.path and is opened by file URI.
        for (int page = 1; page <= 2; page++) {
            click(screen.hd.st.getChildAt(page).findViewById(R.id.xxbj7));
            assertEquals(Uri.fromFile(shared(zhuye.path + "save/" + files[page - 1])), started().getData());
        }
    }
}
