/*
 * Opens each brand hub, an xb subclass, and checks three things: its title, its row count, and
 * that tapping each row starts the matching theme screen. Each table entry holds the hub class,
 * its title, then the expected screens in list order.
 */
package dradanor.cc;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dradanor.AppTest;
import dradanor.skin.hwzt11;
import dradanor.skin.vivo_zt_iyu;

import org.junit.Test;

/** The brand theme hubs opened from pg: each lists its theme screens and opens the tapped one. */
public class XbTest extends AppTest {
    @Test
    public void eachHubListsItsThemeScreensAndOpensTheTappedOne() {
        // Screens start at index 2 of each entry, after the hub class and the title.
        Object[][] hubs = {
                {xbxm.class, "小米/红米/仿IOS", xmzt111.class, xmzt3.class, xmzcb.class},
                {xbhw.class, "华为/荣耀/仿IOS", hwzt11.class},
                {xbvivo.class, "vivo/iQOO/仿IOS", vivo_zt_iyu.class},
                {xboppo.class, "一加/真我/仿IOS", oppozt2.class},
                {xbmz.class, "魅族/魅蓝仿IOS", mzzt1.class, mzzt2.class}};
        for (Object[] h : hubs) {
            @SuppressWarnings("unchecked")
            xb hub = open((Class<xb>) h[0]);
            assertEquals(h[1], ((TextView) hub.findViewById(R.id.wb1)).getText().toString());
            RecyclerView list = hub.findViewById(R.id.v7lb1);
            // The two leading items are not rows. For example, the first entry has 5 items, so its
            // hub must list 3 rows.
            assertEquals(h.length - 2, list.getAdapter().getItemCount());
            for (int i = 2; i < h.length; i++) {
                View row = list.findViewHolderForAdapterPosition(i - 2).itemView;
                // Each row's title must equal the first column of the hub's rk table at the same
                // position.
                assertEquals(hub.rk[i - 2][0], ((TextView) row.findViewById(R.id.wb1)).getText().toString());
                click(row.findViewById(R.id.xxbj1));
                // Each row's click must start the screen at the matching index of the entry.
                assertStarted((Class<?>) h[i]);
            }
        }
    }
}
