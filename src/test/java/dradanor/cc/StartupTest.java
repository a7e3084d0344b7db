/*
 * Drives the home screen against the test server and checks three things it reads at startup. The
 * first is a version check that either toasts or opens an update dialog. The second is an
 * announcement dialog whose dismiss button writes today's date to a marker file, so a second
 * launch that day shows no dialog. The third is the My page's membership labels for an unpaid
 * device, a lifetime member and a dated member. Replies arrive off the UI thread, so the tests
 * wait on shown dialogs or on the server's request log before they assert.
 */
package dradanor.cc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import dradanor.AppTest;

import java.nio.file.Files;
import java.util.Date;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** J05, J06, J07: what the home screen reads from the notes pages and the membership API when it starts. */
public class StartupTest extends AppTest {
    /**
     * Waits until some shown dialog holds a view with this id, then returns the first such dialog.
     * The wait is needed because the dialogs only open once a server reply has been handled.
     */
    private static Dialog dialogWith(int id) {
        until("a dialog", () -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.findViewById(id) != null));
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(id) != null).findFirst().get();
    }

    /**
     * Waits until exactly count logged requests contain the text. It then runs ten rounds of an
     * until call that passes at once followed by a 50 ms sleep, about half a second in all. A
     * logged request only proves the request was sent, so asserting straight away could race the
     * handling of its reply.
     */
    private void waitForReplies(String request, long count) {
        until(request, () -> server.requests().stream().filter(r -> r.contains(request)).count() == count);
        for (int i = 0; i < 10; i++) {
            until("the UI", () -> true);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt is turned into a test failure rather than being swallowed, so the
                // wait cannot silently end early.
                throw new AssertionError(e);
            }
        }
    }

    @Test
    public void currentVersionSaysItIsTheNewest() {
        open(zhuye.class);
        toastSays("当前已经是最新版本");
    }

    @Test
    public void anotherVersionOpensTheUpdateDialog() {
        // Page 3 names a version other than the installed one, which makes the check report an
        // update instead of the up-to-date toast.
        server.setPage(3, "<p>最新版本【1.80】《新功能》</p>");
        open(zhuye.class);
        toastSays("有新版本，请前往更新");
        Dialog update = dialogWith(R.id.xxbj3);
        WebView page = update.findViewById(R.id.llq1);
        // The update dialog's web view shows backend page 3, the same page the version was read
        // from.
        assertEquals("http://ht.backend.example/?id=3", shadowOf(page).getLastLoadedUrl());
        click(update.findViewById(R.id.xxbj3));
        Intent browser = started();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://wwr.lanzoui.com/s/appfiles", browser.getDataString());
    }

    @Test
    public void announcementDontShowTodayKeepsItShutThatDay() throws Exception {
        open(zhuye.class);
        Dialog notice = dialogWith(R.id.wb3);
        assertEquals("http://ht.backend.example/?id=15", shadowOf((WebView) notice.findViewById(R.id.llq1)).getLastLoadedUrl());
        click(notice.findViewById(R.id.wb3));
        assertFalse(notice.isShowing());
        // The format string uses its one Date argument three times, giving a four-digit year, a
        // two-digit month and a two-digit day joined by hyphens. The marker file must hold exactly
        // that text in UTF-8.
        String today = String.format("%1$tY-%1$tm-%1$td", new Date());
        assertEquals(today, new String(Files.readAllBytes(shared("/storage/emulated/0/彩虹猫/.公告.so").toPath()), "UTF-8"));

        // Clears the recorded dialogs so the empty check below only sees dialogs from the second
        // launch.
        ShadowDialog.reset();
        open(zhuye.class);
        // Two fetches of page 15 show that the second launch has also read the announcement. Only
        // then does an empty dialog list prove the dialog was suppressed, not merely still
        // pending.
        waitForReplies("?id=15", 2);
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void myPageShowsTheMembershipOfThisDevice() {
        zhuye unpaid = open(zhuye.class);
        waitForReplies("api.php", 1);
        assertEquals("未开通会员", ((TextView) unpaid.my.findViewById(R.id.wb4)).getText().toString());
        assertEquals("立即开通", ((TextView) unpaid.my.findViewById(R.id.wb9)).getText().toString());

        // markPaid records a membership for DEVICE, and each later open of the screen reads it
        // anew; a lifetime membership also hides xxbj8.
        server.markPaid(DEVICE, "永久会员", "永久");
        zhuye lifetime = open(zhuye.class);
        TextView wb4 = lifetime.my.findViewById(R.id.wb4);
        until("lifetime member", () -> wb4.getText().toString().equals("您已是尊贵的永久VIP用户"));
        assertEquals("已经解锁软件全部功能！", ((TextView) lifetime.my.findViewById(R.id.wb8)).getText().toString());
        assertEquals(View.GONE, lifetime.my.findViewById(R.id.xxbj8).getVisibility());

        // A membership with an end date shows that date in wb8 and its type in wb4, sets an avatar
        // drawable and turns the button into renewal.
        server.markPaid(DEVICE, "周卡会员", "2026-12-19");
        zhuye weekly = open(zhuye.class);
        TextView wb8 = weekly.my.findViewById(R.id.wb8);
        until("weekly member", () -> wb8.getText().toString().equals("到期时间：2026-12-19"));
        assertEquals("周卡会员", ((TextView) weekly.my.findViewById(R.id.wb4)).getText().toString());
        assertNotNull(((android.widget.ImageView) weekly.my.findViewById(R.id.tx2)).getDrawable());
        assertEquals("立即续费", ((TextView) weekly.my.findViewById(R.id.wb9)).getText().toString());
    }
}
