/*
 * Drives the wallpaper screens against the test server. bz lists the categories in a grid with
 * pull-to-refresh, bz_iyu pages one category's pictures 15 at a time with load-more, and bz_info
 * shows one picture and downloads it. Replies and images arrive asynchronously, so each step uses
 * settle until the row count and the refresh layout's None state agree. Failure cases cover a
 * reply that reports failure, which ends the refresh quietly, and an unreadable reply, which
 * toasts an error.
 */
package dradanor.skin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import dradanor.AppTest;

import java.io.File;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J49, J50: wallpaper categories, a category's pictures, one picture and its download. */
public class BzTest extends AppTest {
    /**
     * Request path of the landscape picture list, used both by the paging checks and by the
     * failure reply override.
     */
    private static final String LANDSCAPE = "/v1/vertical/category/landscape/vertical";

    private static int rows(RecyclerView grid) {
        return grid.getAdapter().getItemCount();
    }

    @Test
    public void categoriesOpenAPagedGridAndAPicture() {
        bz page = open(bz.class);
        RecyclerView grid = page.findViewById(R.id.v7lb1);
        // Four categories, and state None means the first refresh has finished.
        settle("the categories", () -> rows(grid) == 4 && page.sl.getState() == RefreshState.None);
        assertEquals("简约", ((TextView) grid.getChildAt(0).findViewById(R.id.wb1)).getText().toString());
        page.sl.autoRefresh();
        // Two category requests show the refresh fetched again. The grid still holding 4 rows
        // afterwards shows the rows were replaced, not appended.
        settle("the refresh", () -> server.requests().stream().filter(r -> r.endsWith("/lightwp/category")).count() == 2
                && page.sl.getState() == RefreshState.None);
        assertEquals(4, rows(grid));
        View landscape = row(grid, "风景");
        settle("a cover", () -> ((ImageView) landscape.findViewById(R.id.tx1)).getDrawable() != null);
        click(landscape.findViewById(R.id.xxbj1));
        Intent category = started();
        assertEquals("风景", category.getStringExtra("name"));
        // The category intent passes the display name and the id as extras.
        assertEquals("landscape", category.getStringExtra("id"));

        bz_iyu pictures = open(category);
        RecyclerView grid1 = pictures.findViewById(R.id.v7lb1);
        assertEquals("风景", ((TextView) pictures.findViewById(R.id.wb1)).getText().toString());
        settle("the first page", () -> rows(grid1) == 15 && pictures.sl.getState() == RefreshState.None);
        pictures.sl.autoLoadMore();
        // The first page holds 15 rows and load-more brings the total to 22, so the second page
        // added 7.
        settle("the next page", () -> rows(grid1) == 22 && pictures.sl.getState() == RefreshState.None);
        // skip moves by the limit: 0 for the first page, 15 for the second.
        assertTrue(server.requests().contains("GET service.picasso.adesk.com" + LANDSCAPE + "?limit=15&skip=0&order=new"));
        assertTrue(server.requests().contains("GET service.picasso.adesk.com" + LANDSCAPE + "?limit=15&skip=15&order=new"));

        click(grid1.getChildAt(0).findViewById(R.id.xxbj1));
        Intent picture = started();
        // Tapping the first picture passes its image address in the "url" extra.
        assertEquals("http://service.picasso.adesk.com/img/green.png", picture.getStringExtra("url"));
        bz_info info = open(picture);
        settle("the picture", () -> ((ImageView) info.findViewById(R.id.tx1)).getDrawable() != null);
    }

    @Test
    public void failedRepliesEndTheRefreshAndUnreadableOnesSayError() {
        // A reply that reports failure must end the refresh with an empty grid and no toast.
        server.setReply("service.picasso.adesk.com/v1/lightwp/category", "{\"msg\":\"fail\"}");
        bz page = open(bz.class);
        settle("the refresh to end", () -> !server.requests().isEmpty() && page.sl.getState() == RefreshState.None);
        assertEquals(0, rows(page.findViewById(R.id.v7lb1)));
        assertNull(ShadowToast.getTextOfLatestToast());

        // A reply that is not JSON at all leads to the error toast instead.
        server.setReply("service.picasso.adesk.com/v1/lightwp/category", "<html>busy</html>");
        page.sl.autoRefresh();
        toastSays("错误");
        settle("the refresh to end", () -> page.sl.getState() == RefreshState.None);

        bz_iyu pictures = open(new Intent(RuntimeEnvironment.getApplication(), bz_iyu.class).putExtra("id", "landscape"));
        settle("the first page", () -> rows(pictures.findViewById(R.id.v7lb1)) == 15
                && pictures.sl.getState() == RefreshState.None);
        server.setReply("service.picasso.adesk.com" + LANDSCAPE, "<html>busy</html>");
        // Clears the earlier error toast so toastSays below can only match the one from load-more.
        ShadowToast.reset();
        pictures.sl.autoLoadMore();
        toastSays("错误");
        settle("the load to end", () -> pictures.sl.getState() == RefreshState.None);
    }

    @Test
    public void downloadsThePictureWithProgressAndOpensIt() {
        bz_info info = open(new Intent(RuntimeEnvironment.getApplication(), bz_info.class)
                .putExtra("url", "http://service.picasso.adesk.com/img/red.png"));
        click(info.findViewById(R.id.xxbj1));
        // the download sheet: a fast download may already have closed it
        TextView percent = dialog().findViewById(R.id.wb2);
        toastSays("下载完成");
        // The download dialog closes once the download completes.
        assertFalse(dialog().isShowing());
        assertEquals("100%", percent.getText().toString());
        File[] saved = shared("/storage/emulated/0/彩虹猫/save").listFiles();
        // Exactly one file is saved, named with .jpg even though the address ends in .png.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg"));
        Intent open = started();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.fromFile(saved[0]), open.getData());

        // An address the server does not serve leads to the failure toast.
        bz_info missing = open(new Intent(RuntimeEnvironment.getApplication(), bz_info.class)
                .putExtra("url", "http://service.picasso.adesk.com/img/none.jpg"));
        click(missing.findViewById(R.id.xxbj1));
        toastSays("下载失败");
    }
}
