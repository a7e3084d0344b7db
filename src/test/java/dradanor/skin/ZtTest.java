/*
 * Covers the resource-pack page: cover images requested from the network, a pull-to-refresh that
 * ends by itself, and the beauty-pack card opening a not-yet-online screen. It also covers the
 * membership-gated pack cards that open fklt with url and title extras.
 */
package dradanor.skin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import dradanor.AppTest;
import dradanor.cc.rw;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;

/** J47, J48: the resource-pack page. */
public class ZtTest extends AppTest {
    @Test
    public void coversAreFetchedAndPullToRefreshEnds() {
        // The cover hosts are https and not served: record the addresses the page asks the network for.
        Set<String> asked = ConcurrentHashMap.newKeySet();
        // The wrapper records every URI the default selector is asked about and hands the choice
        // back to it, so requests go out as before. Connection failures are ignored, and the old
        // selector is restored in finally.
        ProxySelector was = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            public List<Proxy> select(URI uri) {
                asked.add(uri.toString());
                return was.select(uri);
            }

            public void connectFailed(URI uri, SocketAddress sa, IOException e) {
            }
        });
        try {
            zt page = open(zt.class);
            // Seven distinct cover addresses on hosts starting with s must be requested; two of
            // them are checked by name below.
            until("seven covers asked for", () -> asked.stream().filter(u -> u.startsWith("https://s")).count() == 7);
            assertTrue(asked.contains("https://s1.imagehub.cc/images/2024/12/03/138689c2dbe904b659af3f0c63e657ee.png"));
            assertTrue(asked.contains("https://s21.ax1x.com/2024/04/11/pFXB3ZR.jpg"));

            page.sl.autoRefresh();
            // One second after autoRefresh the layout is still refreshing, and four seconds later
            // it is back to None. So the refresh ends on its own between one and five seconds
            // after it starts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(RefreshState.Refreshing, page.sl.getState());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            assertEquals(RefreshState.None, page.sl.getState());
        } finally {
            ProxySelector.setDefault(was);
        }
    }

    @Test
    public void beautyPackIsNotOnlineYet() {
        click(open(zt.class).findViewById(R.id.kp1));
        // kp1 starts QQmhb with a title and a not-yet-online line, and its xxbj1 closes it.
        QQmhb q = open(started());
        assertEquals("QQ美化包", ((TextView) q.findViewById(R.id.wb1)).getText().toString());
        assertEquals("暂未上线，尽请期待", ((TextView) q.findViewById(R.id.wb2)).getText().toString());
        click(q.findViewById(R.id.xxbj1));
        assertTrue(q.isFinishing());
    }

    @Test
    public void packCardsAskForMembershipThenOpenThePack() {
        zt page = open(zt.class);
        click(page.findViewById(R.id.kp3));
        toastSays("您需要开通会员，并且永久激活");
        assertStarted(rw.class);

        paid();
        // Each row holds a card id, then the url and title extras that fklt must receive.
        Object[][] packs = {
            {R.id.kp3, "http://dl.skinapp.example/mfnTOS", "微信美化包"},
            {R.id.kp2, "http://dl.skinapp.example/uv98G0", "文字"},
            {R.id.kp5, "http://dl.skinapp.example/Ge10u9", "图标包"},
            {R.id.kp7, "http://dl.skinapp.example/bXbPmP", "小组件"},
            {R.id.kp4, "https://pan.quark.cn/s/f00558f944de", "steam破解游戏"},
            {R.id.kp6, "https://wwli.lanzoue.com/b0w8c1igd", "破解音影"},
        };
        for (Object[] p : packs) {
            click(page.findViewById((Integer) p[0]));
            Intent pack = started();
            assertEquals(fklt.class.getName(), pack.getComponent().getClassName());
            assertEquals(p[1], pack.getStringExtra("url"));
            assertEquals(p[2], pack.getStringExtra("title"));
        }
        // Seven equals the card clicks in this test, one before paid() and six after it.
        assertEquals(7, server.requests().stream().filter(r -> r.endsWith("/api.php")).count());
    }
}
