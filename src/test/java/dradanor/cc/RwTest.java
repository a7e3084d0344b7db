/*
 * Drives the screen opened from rw.class through its plan cards, buy sheet, payment pages, member
 * and expiry dialogs, agreement checkbox, service sheet, banner and back key, checking what each
 * one shows or starts. The tests rely on the shared test server: lastOrder reads the newest order,
 * markOrderPaid and markPaid set what the screen later reads back, and paid() marks this device as
 * a member. The helpers read a view's text, the last URL a dialog's WebView loaded, a card's
 * background colour, and the target and url extra of a started web Intent.
 */
package dradanor.cc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import dradanor.AppTest;
import dradanor.skin.fklt;
import dradanor.skin.to_pay_web;
import dradanor.skin.web;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** J14, J16–J21: the membership screen, its plans, payment, dialogs and sheets. */
public class RwTest extends AppTest {
    /**
     * Expected url extra for both the service sheet's xxbj4 button and every banner page.
     */
    private static final String SERVICE = "http://ybj.dkmtech.cn/cloudnotes/index.html?id=59011";

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /**
     * Reads the last URL loaded by the llq1 WebView inside a dialog; the dialog must contain that
     * view.
     */
    private static String loaded(Dialog d) {
        return shadowOf((WebView) d.findViewById(R.id.llq1)).getLastLoadedUrl();
    }

    /**
     * The default colour of the card's background list is how the tests tell the highlighted plan
     * card from the others.
     */
    private static int card(rw r, int id) {
        return ((CardView) r.findViewById(id)).getCardBackgroundColor().getDefaultColor();
    }

    /**
     * Checks that the next started Intent targets the web class and carries the given url extra.
     */
    private static void assertWeb(String url) {
        Intent next = started();
        assertEquals(web.class.getName(), next.getComponent().getClassName());
        assertEquals(url, next.getStringExtra("url"));
    }

    @Test
    public void plansSetPriceAndGoodsAndTheBuySheetShowsThem() {
        rw r = open(rw.class);
        click(r.findViewById(R.id.xdbj4));
        // Selecting xdbj4 sets this price in wb24 and highlights kp6. Selecting xdbj6 then moves
        // the highlight to kp8 and turns kp6 white, so only one card is highlighted at a time.
        assertEquals("8.80", text(r.findViewById(R.id.wb24)));
        assertEquals(Color.parseColor("#FFFF7433"), card(r, R.id.kp6));
        click(r.findViewById(R.id.xdbj6));
        assertEquals(Color.parseColor("#FFFF7433"), card(r, R.id.kp8));
        assertEquals(Color.WHITE, card(r, R.id.kp6));
        assertTrue(text(r.findViewById(R.id.wb5)).contains("一周"));
        click(r.findViewById(R.id.xxbj14));
        View sheet = dialog().findViewById(R.id.design_bottom_sheet);
        // The sheet shows the price and name of the last plan selected (xdbj6), not the first one
        // tapped.
        assertEquals("￥7.70", text(sheet.findViewById(R.id.wb8)));
        assertEquals("周卡会员", text(sheet.findViewById(R.id.wb2)));
        click(sheet.findViewById(R.id.tx8));
        assertWeb("http://ht.appsite.example/?id=5");
    }

    @Test
    public void alipayOrderOpensTheGatewayAndOnlyAnOrderMarkedPaidMakesAMember() throws Exception {
        // Built with a controller rather than open, so the same instance can later be paused,
        // stopped, restarted and resumed.
        ActivityController<rw> screen = Robolectric.buildActivity(rw.class).setup();
        rw r = screen.get();
        click(r.findViewById(R.id.xdbj4));
        click(r.findViewById(R.id.xxbj14));
        click(dialog().findViewById(R.id.xxbj2));
        to_pay_web pay = open(started());
        // The order number is expected to be fourteen digits followed by 1000.
        assertTrue(server.lastOrder().matches("\\d{14}1000"));
        WebView page = pay.findViewById(R.id.llq1);
        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("action=\"https://pay.shop.example/submit.php?_input_charset=utf-8\""));
        assertTrue(html.contains("月卡会员") && html.contains("8.80") && html.contains("支付宝"));

        WebViewClient client = shadowOf(page).getWebViewClient();
        // Returning true means the WebView does not load this scheme itself. The client instead
        // starts a VIEW Intent with the same Uri, which is checked next.
        assertTrue(client.shouldOverrideUrlLoading(page, "alipays://platformapi/startapp?saId=10000007"));
        Intent app = started();
        assertEquals(Intent.ACTION_VIEW, app.getAction());
        assertEquals(Uri.parse("alipays://platformapi/startapp?saId=10000007"), app.getData());

        String back = "/epay/return_url.php?out_trade_no=" + server.lastOrder();
        // Simulates the payment page reaching the return URL while the order is still unpaid.
        client.onPageStarted(page, "http://x.backend.example" + back, null);
        until("the return page asked", () -> server.requests().contains("GET x.backend.example" + back));
        // The request has been seen, but its reply may still be in flight. The sleep and the
        // looper idle give any close a chance to happen before asserting that the page stays open.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(pay.isFinishing());

        // Only after the server marks this order paid does the same return URL close the page.
        server.markOrderPaid(server.lastOrder());
        client.onPageStarted(page, "http://x.backend.example" + back, null);
        until("the paid order closes the page", pay::isFinishing);
        server.markPaid(DEVICE, "月卡会员", "2027-01-31");
        // After a restart of the same instance, the test expects a member dialog showing the plan
        // name and the expiry set by markPaid.
        screen.pause().stop().restart().resume();
        until("the new member dialog", () -> dialog().findViewById(R.id.xdbj1) != null);
        assertEquals("月卡会员", text(dialog().findViewById(R.id.wb2)));
        assertEquals("到期时间:2027-01-31", text(dialog().findViewById(R.id.wb4)));
        // xxbj5 in the member dialog finishes the whole screen, not just the dialog.
        click(dialog().findViewById(R.id.xxbj5));
        assertTrue(r.isFinishing());
    }

    @Test
    public void wechatAndQqWalletPostTheirOrders() {
        rw r = open(rw.class);
        click(r.findViewById(R.id.xxbj14));
        click(dialog().findViewById(R.id.xxbj4));
        Intent wx = started();
        assertEquals(to_pay_web.class.getName(), wx.getComponent().getClassName());
        assertTrue(wx.getStringExtra("data").contains("微信支付"));
        // Each wallet option is reached from a freshly opened buy sheet. The second goes to qqzf
        // instead of to_pay_web, and the server must have received a POST to epayapi.php.
        click(r.findViewById(R.id.xxbj14));
        click(dialog().findViewById(R.id.xxbj5));
        Intent qq = started();
        assertEquals(qqzf.class.getName(), qq.getComponent().getClassName());
        assertTrue(qq.getStringExtra("data").contains("QQ钱包"));
        assertTrue(server.requests().contains("POST x.backend.example/epayapi.php"));
        // Opening the started qqzf screen loads a fixed image URL into its WebView.
        qqzf q = open(qq);
        assertEquals("http://ht.portal.example/zb_users/upload/2025/04/202504131744544627344481.jpg",
                shadowOf((WebView) q.findViewById(R.id.llq1)).getLastLoadedUrl());
    }

    @Test
    public void aFormerMemberIsToldWhenTheMembershipEndedAndStaysOutside() {
        // A null plan with an expiry marks a former member. The screen shows an expiry dialog yet
        // still refuses the member-only complaint button.
        server.markPaid(DEVICE, null, "2025-06-30");
        rw r = open(rw.class);
        // The test polls until the dialog is showing rather than expecting it right after the
        // screen opens.
        until("the expiry dialog", () -> dialog() != null && dialog().isShowing());
        Dialog d = dialog();
        assertEquals("到期时间:2025-06-30", text(d.findViewById(R.id.wb4)));
        click(d.findViewById(R.id.xxbj5));
        assertFalse(d.isShowing());
        click(r.findViewById(R.id.xxbj19));
        toastSays("您还没有买会员呢！无法投诉，请先购买会员后尝试！");
    }

    @Test
    public void purchaseInstructionsOpenInANoticeOnlyItsButtonCloses() {
        rw r = open(rw.class);
        click(r.findViewById(R.id.tx1));
        Dialog d = dialog();
        assertEquals("http://ht.appsite.example/?id=4", loaded(d));
        // The notice ignores taps outside it, so wb1 is the way to close it. xxbj16 later opens
        // the same notice.
        assertFalse(shadowOf(d).isCancelableOnTouchOutside());
        click(d.findViewById(R.id.wb1));
        assertFalse(d.isShowing());
        click(r.findViewById(R.id.xxbj16));
        assertEquals("http://ht.appsite.example/?id=4", loaded(dialog()));
    }

    @Test
    public void onlyAMemberCanComplain() {
        rw r = open(rw.class);
        click(r.findViewById(R.id.xxbj19));
        toastSays("您还没有买会员呢！无法投诉，请先购买会员后尝试！");
        // After paid(), the same button that only showed a toast instead starts fklt with the
        // complaint url and title.
        paid();
        click(r.findViewById(R.id.xxbj19));
        Intent complaint = started();
        assertEquals(fklt.class.getName(), complaint.getComponent().getClassName());
        assertEquals("http://dl.appsite.example/DuPCS0", complaint.getStringExtra("url"));
        assertEquals("投诉", complaint.getStringExtra("title"));
    }

    @Test
    public void shareOpensItsNotice() {
        rw r = open(rw.class);
        click(r.findViewById(R.id.xxbj4));
        assertEquals("https://sharechain.qq.com/4c7b683ef28bd5f790621ff30bb760fb", loaded(dialog()));
    }

    @Test
    public void agreementDialogUnticksAndTicksAndBuyingNeedsIt() {
        rw r = open(rw.class);
        CheckBox agreed = r.findViewById(R.id.dx1);
        // The box is ticked by default. Unticking it opens a dialog whose wb14 keeps it unticked;
        // wb15 on the dialog opened from wb21 ticks it again.
        assertTrue(agreed.isChecked());
        click(agreed);
        click(dialog().findViewById(R.id.wb14));
        toastSays("您没有同意本协议");
        assertFalse(agreed.isChecked());
        click(r.findViewById(R.id.xxbj14));
        // While unticked, the buy button only shows a toast and opens no sheet.
        toastSays("请先同意会员服务协议");
        click(r.findViewById(R.id.wb21));
        click(dialog().findViewById(R.id.wb15));
        toastSays("您已经阅读并同意本协议");
        assertTrue(agreed.isChecked());
    }

    @Test
    public void serviceSheetAndBannerPagesOpenTheServicePage() {
        rw r = open(rw.class);
        click(r.findViewById(R.id.tx7));
        Dialog sheet = dialog();
        // tx1 only closes the sheet. The other three buttons, each tapped on a freshly shown
        // sheet, start dh, show the notice and open the service page.
        click(sheet.findViewById(R.id.tx1));
        assertFalse(sheet.isShowing());
        click(r.findViewById(R.id.tx7));
        click(dialog().findViewById(R.id.xxbj2));
        assertStarted(dh.class);
        click(r.findViewById(R.id.tx7));
        click(dialog().findViewById(R.id.xxbj3));
        assertEquals("http://ht.appsite.example/?id=4", loaded(dialog()));
        click(r.findViewById(R.id.tx7));
        click(dialog().findViewById(R.id.xxbj4));
        assertWeb(SERVICE);

        ViewPager banner = r.findViewById(R.id.hdct1);
        // Four banner pages, each with a tx1 that opens the service page.
        assertEquals(4, banner.getChildCount());
        for (int i = 0; i < 4; i++) {
            click(banner.getChildAt(i).findViewById(R.id.tx1));
            assertWeb(SERVICE);
        }
        // The banner is expected to move on by itself, so reaching item 1 shows that its timer is
        // running.
        until("the banner advances", () -> banner.getCurrentItem() == 1);
    }

    /** Threads sleeping in code of rw's inner classes: the banner's. */
    private static Set<Thread> bannerThreads() {
        // Counts any thread whose stack has both a frame from an inner class of rw and
        // Thread.sleep. This can include threads left by other rw instances, so callers subtract a
        // set taken beforehand.
        Set<Thread> threads = new HashSet<>();
        Thread.getAllStackTraces().forEach((t, stack) -> {
            String trace = Arrays.toString(stack);
            if (trace.contains(rw.class.getName() + "$") && trace.contains("Thread.sleep")) {
                threads.add(t);
            }
        });
        return threads;
    }

    @Test
    public void onlyBackClosesTheScreenAndTheBannerStopsWithIt() {
        // Threads found before setup belong to earlier screens and are removed, leaving only the
        // new screen's banner thread.
        Set<Thread> before = bannerThreads();
        ActivityController<rw> screen = Robolectric.buildActivity(rw.class).setup();
        Set<Thread> banner = new HashSet<>();
        until("the banner thread", () -> {
            banner.addAll(bannerThreads());
            banner.removeAll(before);
            return !banner.isEmpty();
        });
        rw r = screen.get();
        // A non-back key must leave the screen open; only back finishes it.
        r.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(r.isFinishing());
        r.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(r.isFinishing());
        // The test expects every banner thread it recorded to end once the activity is destroyed.
        screen.pause().stop().destroy();
        until("the banner thread to end", () -> banner.stream().noneMatch(Thread::isAlive));
    }
}
