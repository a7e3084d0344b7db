/*
 * Exercises the island feature end to end: the lddxgzs entry rows, the qxpz permission screen, the
 * ldd1 and dkd settings pages, and HongBaoService's overlay view. Settings are saved as text files
 * under DIR. Tests start the service by hand, find the overlay through the shadow window manager
 * by its accessibility-overlay type, and read saved values back from shared storage. The static
 * mService is cleared after each test.
 */
package dradanor.cc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import dradanor.AppTest;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** J39: the island entry screen, its permission screen, the island settings (ldd1, dkd) and the service. */
public class IslandTest extends AppTest {
    /**
     * Each settings page writes under its own subfolder, 灵动岛 or 多孔岛, with one .so text file per
     * value.
     */
    private static final String DIR = "/storage/emulated/0/示例应用/.灵动岛/";

    @After
    public void stopService() {
        // Only the static field is reset; onDestroy is not called.
        HongBaoService.mService = null;
    }

    private static HongBaoService runService() {
        HongBaoService s = Robolectric.buildService(HongBaoService.class).create().get();
        // create() runs only onCreate. onServiceConnected is called by hand because it adds the
        // view, registers the receiver and sets mService.
        s.onServiceConnected();
        return s;
    }

    /** The island: the overlay view the service added. */
    private static View island() {
        WindowManager wm = (WindowManager) HongBaoService.mService.getSystemService(Context.WINDOW_SERVICE);
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
            // The overlay type picks the island out of any other windows the shadow tracks, such
            // as dialogs.
            if (((WindowManager.LayoutParams) v.getLayoutParams()).type
                    == WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY) {
                return v;
            }
        }
        throw new AssertionError("no island");
    }

    private static WindowManager.LayoutParams at() {
        return (WindowManager.LayoutParams) island().getLayoutParams();
    }

    private static String saved(String file) throws Exception {
        // Read as UTF-8 text, so saved values compare as strings such as "21".
        return new String(Files.readAllBytes(shared(DIR + file).toPath()), StandardCharsets.UTF_8);
    }

    private static int icon(Activity a, int id) {
        // Returns the resource id the ImageView's drawable came from, which tells the kai and guan
        // icons apart.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static void answer(int button) {
        ((AlertDialog) dialog()).getButton(button).performClick();
        // Idles after the click, so effects such as a started activity or a toast happen before
        // the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachEntryOpensItsSettingsThroughThePermissionScreen() {
        // With the service running and overlays allowed, both switches show kai. xxbj4 therefore
        // goes straight to the stored target and finishes qxpz.
        runService();
        ShadowSettings.setCanDrawOverlays(true);
        lddxgzs entry = open(lddxgzs.class);
        click(entry.findViewById(R.id.xxbj1));
        qxpz q = open(started());
        assertEquals(R.mipmap.kai, icon(q, R.id.tx2));
        assertEquals(R.mipmap.kai, icon(q, R.id.tx4));
        click(q.findViewById(R.id.xxbj4));
        assertStarted(ldd1.class);
        assertTrue(q.isFinishing());

        click(entry.findViewById(R.id.xxbj2));
        // The second entry goes through a fresh qxpz and lands on dkd.
        click(open(started()).findViewById(R.id.xxbj4));
        assertStarted(dkd.class);
        click(entry.findViewById(R.id.xxbj3));
        assertTrue(entry.isFinishing());
    }

    @Test
    public void overlaySwitchAsksForThePermissionInTheSystemSetting() {
        qxpz q = open(qxpz.class);
        assertEquals(R.mipmap.guan, icon(q, R.id.tx2));
        assertEquals(R.mipmap.guan, icon(q, R.id.tx4));
        click(q.findViewById(R.id.tx2));
        answer(DialogInterface.BUTTON_POSITIVE);
        // The overlay request uses startActivityForResult, so its result is delivered by hand with
        // receiveResult.
        Intent ask = shadowOf(q).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.getAction());
        shadowOf(q).receiveResult(ask, Activity.RESULT_CANCELED, null);
        toastSays("取消授权");

        // The permission is granted before RESULT_OK arrives, so tx2 shows kai afterwards and a
        // further tap only reports success.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(q).receiveResult(ask, Activity.RESULT_OK, null);
        assertEquals(R.mipmap.kai, icon(q, R.id.tx2));
        click(q.findViewById(R.id.tx2));
        toastSays("权限授权成功！");
    }

    @Test
    public void accessibilitySwitchAsksForTheServiceAndShowsItOnReturn() {
        ActivityController<qxpz> c = Robolectric.buildActivity(qxpz.class).setup();
        click(c.get().findViewById(R.id.tx4));
        // The negative answer only toasts; the positive one opens the system accessibility
        // settings.
        answer(DialogInterface.BUTTON_NEGATIVE);
        toastSays("取消授权");
        click(c.get().findViewById(R.id.tx4));
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, started().getAction());

        runService();
        // The service connects while the screen is in the background. The tx4 icon is checked
        // after resume, so the switch state must be refreshed on return rather than kept from
        // creation.
        c.pause().stop().restart().start().resume();
        assertEquals(R.mipmap.kai, icon(c.get(), R.id.tx4));
    }

    @Test
    public void withAPermissionOffTheNextStepSaysWhichOneIsMissing() {
        qxpz q = open(qxpz.class);
        click(q.findViewById(R.id.xxbj4));
        TextView message = dialog().findViewById(android.R.id.message);
        assertEquals("显示灵动岛需要开启悬浮窗权限和无障碍服务，请先手动授予权限!", message.getText().toString());

        ShadowSettings.setCanDrawOverlays(true);
        // With only overlays granted, the message names just the accessibility service.
        click(q.findViewById(R.id.xxbj4));
        message = dialog().findViewById(android.R.id.message);
        assertEquals("显示灵动岛需要开启无障碍服务，请先手动授予权限!", message.getText().toString());
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, started().getAction());
        // Unlike the path with both permissions granted, this one leaves qxpz open.
        assertFalse(q.isFinishing());
    }

    @Test
    public void islandSettingsAreStoredSetOnTheServiceAndComeBack() throws Exception {
        runService();
        ldd1 s = open(ldd1.class);
        click(s.findViewById(R.id.xxbj8));
        // After xxbj8 the top edge is 21, both in the file and in wb5.
        assertEquals("21", saved("灵动岛/顶边.so"));
        assertEquals("21", ((TextView) s.findViewById(R.id.wb5)).getText().toString());
        ((SeekBar) s.findViewById(R.id.tdt3)).setProgress(500);
        click(s.findViewById(R.id.xxbj15));
        click(s.findViewById(R.id.xxbj16));
        // After the slider is set and xxbj15 and xxbj16 are pressed, the width, height and corner
        // files hold 500, 119 and 21.
        assertEquals("500", saved("灵动岛/宽度.so"));
        assertEquals("119", saved("灵动岛/高度.so"));
        assertEquals("21", saved("灵动岛/圆角.so"));
        // The running service gets the same values: y, width, height, and the radius on its
        // GradientDrawable.
        assertEquals(21, at().y);
        assertEquals(500, at().width);
        assertEquals(119, at().height);
        assertEquals(21f, ((GradientDrawable) island().getBackground()).getCornerRadius(), 0f);

        ldd1 again = open(ldd1.class);
        // A fresh ldd1 reads all four files back into the sliders.
        assertEquals(21, ((SeekBar) again.findViewById(R.id.tdt1)).getProgress());
        assertEquals(500, ((SeekBar) again.findViewById(R.id.tdt3)).getProgress());
        assertEquals(119, ((SeekBar) again.findViewById(R.id.tdt4)).getProgress());
        assertEquals(21, ((SeekBar) again.findViewById(R.id.tdt5)).getProgress());
    }

    @Test
    public void startShowsTheIslandWithItsCornersAndStopOrReopeningHidesIt() {
        runService();
        ldd1 s = open(ldd1.class);
        click(s.findViewById(R.id.xxbj17));
        click(s.findViewById(R.id.xxbj3));
        toastSays("开启成功");
        assertEquals(View.VISIBLE, island().getVisibility());
        assertEquals("关闭", ((TextView) s.findViewById(R.id.wb2)).getText().toString());
        // Polled with until, since the radius may be applied by a later step than the click.
        until("the corner radius", () -> ((GradientDrawable) island().getBackground()).getCornerRadius() == 19f);
        assertEquals(420, at().width);
        click(s.findViewById(R.id.xxbj3));
        assertEquals(View.GONE, island().getVisibility());
        assertEquals("启动", ((TextView) s.findViewById(R.id.wb2)).getText().toString());

        click(s.findViewById(R.id.xxbj3));
        // Starting again and then reopening ldd1 leaves the island hidden.
        open(ldd1.class);
        assertEquals(View.GONE, island().getVisibility());
    }

    @Test
    public void punchHoleSettingsAreStoredEvenWithoutTheService() throws Exception {
        // No service here; dkd still writes its files, and mService stays null.
        dkd s = open(dkd.class);
        click(s.findViewById(R.id.xxbj8));
        click(s.findViewById(R.id.xxbj13));
        assertEquals("25", saved("多孔岛/顶边.so"));
        assertEquals("579", saved("多孔岛/宽度.so"));
        assertNull(HongBaoService.mService);
        assertEquals(25, ((SeekBar) open(dkd.class).findViewById(R.id.tdt1)).getProgress());
    }

    @Test
    public void punchHoleStartShowsItsImageAndAStoredZeroWidthFitsTheContent() throws Exception {
        File width = shared(DIR + "多孔岛/宽度.so");
        width.getParentFile().mkdirs();
        // A stored width of 0 is written before dkd opens, so the page starts from it.
        Files.write(width.toPath(), "0".getBytes(StandardCharsets.UTF_8));
        runService();
        dkd s = open(dkd.class);
        click(s.findViewById(R.id.xxbj3));
        toastSays("开启成功");
        assertEquals(View.VISIBLE, island().getVisibility());
        // The punch-hole island uses the dk image as its background rather than a
        // GradientDrawable.
        assertEquals(R.mipmap.dk, shadowOf(island().getBackground()).getCreatedFromResId());
        // Width 0 becomes WRAP_CONTENT, so the view takes the size of its image. y is 24 because
        // no top-edge file was written.
        assertEquals(WindowManager.LayoutParams.WRAP_CONTENT, at().width);
        assertEquals(24, at().y);
        click(s.findViewById(R.id.xxbj3));
        assertEquals(View.GONE, island().getVisibility());
    }
}
