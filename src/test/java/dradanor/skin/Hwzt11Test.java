package dradanor.skin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

import dradanor.AppTest;
import dradanor.cc.rw;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowPackageManager;

/** J34: the Huawei theme screen and its members-only folder of more themes. */
public class Hwzt11Test extends AppTest {
    @Test
    public void themeDownloadsIntoTheHuaweiFolderThenOpensTheThemeManager() throws Exception {
        grantStorage();
        hwzt11 screen = open(hwzt11.class);
        ComponentName manager = new ComponentName("com.huawei.android.thememanager", "com.huawei.android.thememanager.Home");
        ShadowPackageManager pm = shadowOf(screen.getPackageManager());
        pm.addActivityIfNotPresent(manager);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(manager, launcher);
        click(screen.findViewById(R.id.xxbj2));
        toastSays("下载完成");
        assertTrue(shared("/storage/emulated/0/huawei/themes/华为主题.hwt").isFile());
        assertEquals(manager, started().getComponent());
    }

    @Test
    public void moreThemesIsForMembersAndItsFolderListingFailsOffline() {
        hwzt11 screen = open(hwzt11.class);
        click(screen.findViewById(R.id.wb1));
        toastSays("您需要开通会员，并且永久激活");
        assertStarted(rw.class);
        paid();
        click(screen.findViewById(R.id.wb1));
        gdrj folder = open(started());
        assertEquals("更多华为主题", ((TextView) folder.findViewById(R.id.wb1)).getText().toString());
        assertEquals("https://share.themefiles.example/b02fd345i", folder.url);
        SmartRefreshLayout list = folder.findViewById(R.id.v1);
        List<RefreshState> states = new ArrayList<>();
        list.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onStateChanged(RefreshLayout layout, RefreshState old, RefreshState now) {
                states.add(now);
            }
        });
        until("the folder listing to end", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return states.contains(RefreshState.Refreshing) && list.getState() == RefreshState.None;
        });
        assertEquals(0, ((RecyclerView) folder.findViewById(R.id.v7lb1)).getAdapter().getItemCount());
    }
}
