/*
 * Exercises the My page of the home screen, mostly by clicking an item on z.my and checking the
 * toast, the started intent or the files written. It covers the member-only bind sheet that saves
 * a number and nick to files, the login page and its maintenance switch, and the links into the
 * in-app browser. It also covers the share item with its one-time badge and the error screen shown
 * when a check gets no reply.
 */
package dradanor.skin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import dradanor.AppTest;
import dradanor.cc.rw;
import dradanor.cc.zhuye;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J08–J13 on the My page: binding a QQ number, the login page, the page links, sharing, and the error screen. */
public class MyTest extends AppTest {
    /** The home screen once its start-up checks have answered (the notice dialog closed). */
    private static zhuye home() {
        // The version-check toast and the notice dialog come first; dismissing the notice leaves
        // the My page free for clicks.
        zhuye z = open(zhuye.class);
        toastSays("当前已经是最新版本");
        until("the notice", () -> dialog() != null && dialog().isShowing());
        dialog().dismiss();
        return z;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void type(Dialog sheet, String qq, String nick) {
        ((EditText) sheet.findViewById(R.id.bjk1)).setText(qq);
        ((EditText) sheet.findViewById(R.id.bjk2)).setText(nick);
    }

    @Test
    public void bindQqSavesTheNumberAndNickAndShowsThemOnMy() throws Exception {
        zhuye z = home();
        // Before paid() the bind item only toasts the membership message and opens rw.
        click(z.my.findViewById(R.id.xxbj1));
        toastSays("您需要开通会员，并且永久激活");
        assertStarted(rw.class);

        paid();
        // Kept so the wait below can tell the new bind sheet apart from this notice.
        Dialog notice = dialog();
        click(z.my.findViewById(R.id.xxbj1));
        until("the bind sheet", () -> dialog() != notice && dialog().isShowing());
        Dialog sheet = dialog();
        // A four-digit number already shows kp2 and fetches an avatar, yet saving it is refused
        // below.
        type(sheet, "1234", "小猫");
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.kp2).getVisibility());
        until("the avatar", () -> ((ImageView) sheet.findViewById(R.id.tx1)).getDrawable() != null);
        // The avatar is requested with the typed number in nk and a size of 100.
        assertTrue(server.requests().contains("GET q1.qlogo.cn/g?b=qq&nk=1234&s=100"));
        click(sheet.findViewById(R.id.wb2));
        assertEquals("请输入正确的QQ号和昵称", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // An empty nick is refused the same way: the sheet stays open and qq.ini is not written.
        type(sheet, "123456", "");
        click(sheet.findViewById(R.id.wb2));
        assertEquals("请输入正确的QQ号和昵称", ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isShowing());
        File qq = new File(z.getFilesDir(), "QQ/qq.ini");
        assertFalse(qq.exists());

        type(sheet, "123456", "小猫");
        click(sheet.findViewById(R.id.wb2));
        // Number and nick go to two separate files, qq.ini and nick.ini, in the QQ folder.
        assertEquals("123456", Files.readString(qq.toPath()));
        assertEquals("小猫", Files.readString(new File(z.getFilesDir(), "QQ/nick.ini").toPath()));
        assertStarted(ts.class);
        assertFalse(sheet.isShowing());
        assertEquals("小猫", text(z.my, R.id.wb2));
        until("the avatar on My", () -> ((ImageView) z.my.findViewById(R.id.tx1)).getDrawable() != null);

        // A fresh home screen shows the nick and avatar again, so they are read back from those
        // files.
        zhuye again = open(zhuye.class);
        assertEquals("小猫", text(again.my, R.id.wb2));
        until("the avatar on the next start", () -> ((ImageView) again.my.findViewById(R.id.tx1)).getDrawable() != null);
    }

    @Test
    public void loginPageWithTheSwitchOnSaysOkAndStays() {
        // With no maintenance reply set, the login page toasts OK and starts nothing.
        open(ts.class);
        toastSays("OK");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void loginPageShowsItsPageAndWithTheSwitchOffOpensTheMaintenanceScreen() {
        // This reply turns the switch off. The login page then toasts the maintenance message and
        // opens bc2, which shows the same message in wb1.
        server.setReply("sharechain.qq.com/aac7d34de8c73413f5c84a3288a2614d", "<p>《登录系统》【维护】</p>");
        ts page = open(ts.class);
        assertEquals("http://ht.portal.example/?id=19",
                shadowOf((WebView) page.findViewById(R.id.llq1)).getLastLoadedUrl());
        toastSays("当前登录系统正在维护，请稍后再试！");
        Intent next = started();
        assertEquals(bc2.class.getName(), next.getComponent().getClassName());
        assertEquals("当前登录系统正在维护，请稍后再试！", text(open(next).getWindow().getDecorView(), R.id.wb1));
    }

    @Test
    public void downloadAndSupportItemsOpenTheirPagesInTheInAppBrowser() {
        zhuye z = open(zhuye.class);
        // The download item opens web, whose WebView loads the address it was given. The support
        // item passes its own address as the url extra.
        click(z.my.findViewById(R.id.xxbj7));
        Intent download = started();
        assertEquals(web.class.getName(), download.getComponent().getClassName());
        web page = open(download);
        assertEquals("http://dl.vendor.example/POyXP0",
                shadowOf((WebView) page.findViewById(R.id.llq1)).getLastLoadedUrl());
        click(z.my.findViewById(R.id.xxbj12));
        Intent support = started();
        assertEquals(web.class.getName(), support.getComponent().getClassName());
        assertEquals("http://ht.vendor.example/?id=15", support.getStringExtra("url"));
    }

    @Test
    public void maintainedSectionSaysSo() {
        zhuye z = home();
        click(z.my.findViewById(R.id.xxbj15));
        toastSays("当前板块正在维护中，敬请期待！");
    }

    @Test
    public void shareOpensTheShareSheetAndHidesTheBadgeForGood() {
        zhuye z = open(zhuye.class);
        // wb10 is a badge that stays visible until the share item is first clicked. my_wb10.so
        // then keeps it hidden on later starts, as the last line checks.
        View badge = z.my.findViewById(R.id.wb10);
        assertEquals(View.VISIBLE, badge.getVisibility());
        click(z.my.findViewById(R.id.xxbj18));
        assertEquals(View.GONE, badge.getVisibility());
        assertTrue(new File(z.getFilesDir(), "my_wb10.so").exists());
        // The share item starts gy, which starts a chooser around an ACTION_SEND carrying
        // zhuye.分享内容 and then finishes.
        gy share = open(started());
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(zhuye.分享内容, send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(share.isFinishing());
        assertEquals(View.GONE, open(zhuye.class).my.findViewById(R.id.wb10).getVisibility());
    }

    @Test
    public void aVipCheckWithNoReplyOpensTheErrorScreen() throws Exception {
        zhuye z = open(zhuye.class);
        String proxyPort = System.getProperty("http.proxyPort");
        // Binding port 0 takes a free port, and closing it leaves nothing listening there.
        // Pointing http.proxyPort at that port makes the check's HTTP request fail to connect.
        int closed;
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        Intent next;
        System.setProperty("http.proxyPort", String.valueOf(closed));
        try {
            click(z.my.findViewById(R.id.xxbj1));
            next = started();
        } finally {
            System.setProperty("http.proxyPort", proxyPort);
        }
        assertEquals(bc.class.getName(), next.getComponent().getClassName());
        bc error = open(next);
        // The error screen's xxbj1 button closes it.
        click(error.findViewById(R.id.xxbj1));
        assertTrue(error.isFinishing());
    }
}
