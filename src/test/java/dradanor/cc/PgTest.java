package dradanor.cc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dradanor.AppTest;

import org.junit.Test;

/** Home's "iOS-style mods" grid: each row shows its title and picture and opens its screen. */
public class PgTest extends AppTest {
    /** pg's grid inside home, laid out tall enough to hold every row. */
    private static RecyclerView grid() {
        zhuye z = open(zhuye.class);
        // home is the outer pager's first page, pg the first page of home's pager
        RecyclerView grid = z.hd.st.getChildAt(0).findViewById(R.id.v7lb1);
        // The grid must use this adapter, since the rows are checked against it below.
        assertEquals(pg.spq, grid.getAdapter());
        // Measured 50000 px tall so all 20 rows are laid out at once. In a shorter grid rows would
        // be recycled and findViewHolderForAdapterPosition could return null.
        grid.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(50000, MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 50000);
        return grid;
    }

    @Test
    public void everyRowShowsItsTitleAndPictureAndOpensItsScreen() {
        RecyclerView grid = grid();
        // Every row is bound only because of the tall layout above.
        assertEquals(20, grid.getChildCount());
        for (int i = 0; i < 20; i++) {
            View row = grid.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(pg.spq.hq(i, R.id.wb1), ((TextView) row.findViewById(R.id.wb1)).getText().toString());
            assertNotNull(pg.spq.hq(i, R.id.tx1) + " shows", ((ImageView) row.findViewById(R.id.tx1)).getDrawable());
            click(row.findViewById(R.id.xxbj1));
            assertStarted((Class<?>) pg.spq.hq(i, -1));
        }
    }

    @Test
    public void aPartNotOnlineYetShowsItsTitleAndGoesBack() {
        // Found by title rather than position, so the grid's order can change without breaking
        // this.
        click(row(grid(), "音量弹窗").findViewById(R.id.xxbj1));
        ylejtc screen = open(started());
        assertEquals("音量弹窗", ((TextView) screen.findViewById(R.id.wb1)).getText().toString());
        assertEquals("暂未上线，尽请期待", ((TextView) screen.findViewById(R.id.wb2)).getText().toString());
        click(screen.findViewById(R.id.xxbj1));
        assertTrue(screen.isFinishing());
    }
}
