/*
 * Covers the home screen's tools tab and three list screens that sit behind a one-time agreement.
 * agreeOnce opens a screen, accepts its agreement, checks the marker file, then reopens the screen
 * to prove the dialog stays away. tap lays a list out at a fixed size, checks a row's title,
 * drains earlier started activities, clicks the row and returns the new intent. The tests then
 * check which activity and url each row starts. Two game rows start no screen: they use a scheme
 * link that wraps a Base64-encoded address.
 */
package dradanor.cc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import dradanor.AppTest;
import dradanor.skin.mnrw;
import dradanor.skin.sygj;
import dradanor.skin.web;
import dradanor.skin.yx_web;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The home screen's tools tab, and J51–J53: the tool, panorama and game lists behind their agreement. */
public class ToolTest extends AppTest {
    @Test
    public void toolsTabListsEachToolScreenAndATapOpensIt() {
        zhuye z = open(zhuye.class);
        // A tab is switched by clicking the parent of its label view, which here selects the
        // second tab.
        click((View) z.w2.st.getParent());
        RecyclerView list = null;
        // The tools page is the pager child that has a v7lb1 list but no hdct1, since the home
        // page is the one holding hdct1. If no child matches, list stays null and the count check
        // throws.
        for (int i = 0; i < z.hd.st.getChildCount(); i++) {
            View page = z.hd.st.getChildAt(i);
            if (page.findViewById(R.id.hdct1) == null && page.findViewById(R.id.v7lb1) != null) {
                list = page.findViewById(R.id.v7lb1);
            }
        }
        // Nine tool rows; the row at index 4 opens mnrw.
        assertEquals(9, list.getAdapter().getItemCount());
        assertEquals(mnrw.class.getName(), tap(list, 4, "网页工具").getComponent().getClassName());
    }

    @Test
    public void toolSitesAskForTheAgreementOnceAndOpenInTheBrowser() {
        Activity s = agreeOnce(sygj.class, "彩虹猫PRO");
        RecyclerView list = s.findViewById(R.id.v7lb1);
        // 32 tool sites; row 0 opens web with its address in the "url" extra.
        assertEquals(32, list.getAdapter().getItemCount());
        Intent open = tap(list, 0, "综合工具箱");
        assertEquals(web.class.getName(), open.getComponent().getClassName());
        assertEquals("https://tool.lu/", open.getStringExtra("url"));
    }

    @Test
    public void panoramasAskForTheAgreementOnceAndOpenInTheBrowser() {
        Activity s = agreeOnce(qjjx.class, "星帆助手");
        RecyclerView list = s.findViewById(R.id.v7lb1);
        // 44 panorama rows; row 1 also opens web with an address extra.
        assertEquals(44, list.getAdapter().getItemCount());
        Intent open = tap(list, 1, "河南高速摄像头");
        assertEquals(web.class.getName(), open.getComponent().getClassName());
        assertEquals("https://weixin.hngscloud.com/", open.getStringExtra("url"));
    }

    @Test
    public void gamesOpenInTheGamePageAndTheQqGamesThroughTheirLink() {
        Activity s = agreeOnce(zxyx.class, "示例工具箱");
        RecyclerView list = s.findViewById(R.id.v7lb1);
        assertEquals(44, list.getAdapter().getItemCount());
        Intent game = tap(list, 2, "烟花模拟器");
        assertEquals(yx_web.class.getName(), game.getComponent().getClassName());
        assertEquals("@html/yanhuamoniqi/index.html", game.getStringExtra("url"));
        yx_web page = open(game);
        assertEquals("file:///android_asset/html/yanhuamoniqi/index.html",
                shadowOf(page.llq.st).getLastLoadedUrl());
        assertEquals("http://web.toolbox.example/tool/glyx/", tap(list, 1, "盖楼游戏").getStringExtra("url"));
        // Rows 0 and 13 start a scheme link rather than a screen.
        for (int i : new int[]{0, 13}) {
            String link = tap(list, i, i == 0 ? "王者荣耀" : "和平精英").getDataString();
            assertTrue(link, link.startsWith("mqqapi://forward/url?url_prefix=") && link.endsWith("&version=1&src_type=web"));
            // Takes the text between the first '=' and "&version", which is the url_prefix value.
            String prefix = link.substring(link.indexOf('=') + 1, link.indexOf("&version"));
            // That value must decode from Base64 as UTF-8 to the game page address.
            assertTrue(new String(Base64.getDecoder().decode(prefix), StandardCharsets.UTF_8)
                    .startsWith("https://m.gamematrix.qq.com/v2/game?tk="));
        }
    }

    /** Opens the screen: its agreement shows, "我同意" writes the marker, and it stays shut after. */
    private static Activity agreeOnce(Class<? extends Activity> screen, String name) {
        open(screen);
        AlertDialog d = (AlertDialog) dialog();
        // The agreement dialog has a fixed title, and its message names the app passed in.
        assertEquals("工具协议", shadowOf(d).getTitle().toString());
        assertTrue(shadowOf(d).getMessage().toString().contains(name));
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
        // Accepting writes d.sl2 in the shared folder; its presence is what keeps the dialog shut
        // on the next open.
        assertTrue(shared("/storage/emulated/0/彩虹猫/d.sl2").isFile());
        // Clears the recorded dialogs so the null check below concerns only the second open.
        ShadowDialog.reset();
        Activity again = open(screen);
        assertNull(dialog());
        return again;
    }

    /** Taps row i, which shows the title, and returns what it started. */
    private static Intent tap(RecyclerView list, int i, String title) {
        // Measures and lays the list out at 480 by 20000 pixels so it binds every row the tests
        // use, up to index 13. Without a layout, findViewHolderForAdapterPosition would find no
        // holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        View row = list.findViewHolderForAdapterPosition(i).itemView;
        assertEquals(title, ((TextView) row.findViewById(R.id.wb1)).getText().toString());
        // Drains earlier recorded activity starts so started() returns the one this click makes.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        click(row.findViewById(R.id.xxbj1));
        return started();
    }
}
