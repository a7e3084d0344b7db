/*
 * Checks the theme screen and its members-only folder. The screen downloads a theme into its
 * folder and then starts a theme manager activity that the test registers in the shadow package
 * manager. The folder screen needs membership, and folder opens it and waits until every row is
 * laid out and the refresh has ended. Tapping a row's tx2 resolves the row's share link through
 * the server and starts a view on the download address, or toasts failure for an unknown link.
 */
package dradanor.skin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import dradanor.AppTest;
import dradanor.cc.rw;

import org.junit.Test;
import org.robolectric.shadows.ShadowPackageManager;

/** J34: the Huawei theme screen and its members-only folder of more themes. */
public class Hwzt11Test extends AppTest {
    @Test
    public void themeDownloadsIntoTheHuaweiFolderThenOpensTheThemeManager() throws Exception {
        grantStorage();
        hwzt11 screen = open(hwzt11.class);
        // Registered with a MAIN and LAUNCHER filter so that the package manager can resolve an
        // activity for the manager's package, which the screen then starts.
        ComponentName manager = new ComponentName("com.huawei.android.thememanager", "com.huawei.android.thememanager.Home");
        ShadowPackageManager pm = shadowOf(screen.getPackageManager());
        pm.addActivityIfNotPresent(manager);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(manager, launcher);
        click(screen.findViewById(R.id.xxbj2));
        toastSays("下载完成");
        assertTrue(shared("/storage/emulated/0/huawei/themes/华为主题.hwt").isFile());
        // After the download, the intent that was started targets that manager component.
        assertEquals(manager, started().getComponent());
    }

    /** Opens 更多华为主题 from the Huawei screen and waits for its listing. */
    private static gdrj folder(hwzt11 screen) {
        click(screen.findViewById(R.id.wb1));
        gdrj folder = open(started());
        assertEquals("更多华为主题", ((TextView) folder.findViewById(R.id.wb1)).getText().toString());
        RecyclerView list = folder.findViewById(R.id.v7lb1);
        // Waits until every adapter item has a child view, at least one row exists and the refresh
        // layout is idle.
        settle("the folder listing", () -> list.getChildCount() == list.getAdapter().getItemCount()
                && list.getChildCount() > 0 && ((SmartRefreshLayout) folder.findViewById(R.id.v1)).getState() == RefreshState.None);
        return folder;
    }

    @Test
    public void moreThemesIsForMembersAndListsTheFolderWhoseRowsOpenTheirFiles() {
        hwzt11 screen = open(hwzt11.class);
        // Unpaid, the same button gives the membership toast and starts rw.
        click(screen.findViewById(R.id.wb1));
        toastSays("您需要开通会员，并且永久激活");
        assertStarted(rw.class);
        paid();
        gdrj folder = folder(screen);
        assertEquals(2, ((RecyclerView) folder.findViewById(R.id.v7lb1)).getAdapter().getItemCount());
        View first = row(folder.findViewById(R.id.v7lb1), "星空华为主题.hwt");
        // wb2 shows the file's date and size joined by two spaces.
        assertEquals("2025-11-02  3.2 M", ((TextView) first.findViewById(R.id.wb2)).getText().toString());
        click(first.findViewById(R.id.tx2));
        // Tapping tx2 starts a view on the resolved download address.
        assertEquals(Uri.parse("https://dl.themefiles.example/file/hw-xingkong?s=5d2a8c&n=1"), started().getData());
    }

    @Test
    public void aFileWithoutItsPageIsAskedForUnderTpAndAnUnknownOneFails() {
        paid();
        gdrj folder = folder(open(hwzt11.class));
        click(row(folder.findViewById(R.id.v7lb1), "极简iOS风格.hwt").findViewById(R.id.tx2));
        assertEquals(Uri.parse("https://dl.themefiles.example/file/hw-jijian?s=9b4e71&n=2"), started().getData());
        // The logged GET under the /tp/ path shows this file's link was resolved through that
        // path.
        assertTrue(server.requests().contains("GET wwa.lanzoux.com/tp/iHw9Qm4e5f6g"));

        folder.spq.sc();
        folder.spq.j(new int[] {R.id.wb2, R.id.wb1, -1}, new Object[] {"", "gone.hwt", "https://wwa.lanzoux.com/iGone0"});
        folder.spq.sx();
        RecyclerView list = folder.findViewById(R.id.v7lb1);
        // Waits until the list shows exactly the one row before tapping it.
        settle("the one row", () -> list.getChildCount() == 1);
        click(row(list, "gone.hwt").findViewById(R.id.tx2));
        // The unknown link is also tried under /tp/ and then toasts failure.
        toastSays("获取失败");
        assertTrue(server.requests().contains("GET wwa.lanzoux.com/tp/iGone0"));
    }
}
