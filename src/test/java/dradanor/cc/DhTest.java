/*
 * Walks the card-key flow. rw's tx6 opens dh. An empty key gives the 请输入卡密 toast. A key the server
 * refuses gives 卡密不存在或已被使用 and starts web with a help url while dh stays open. tx1 then loads a
 * help page into a dialog WebView.
 */
package dradanor.cc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import dradanor.AppTest;
import dradanor.skin.web;

import org.junit.Test;

/** J15: redeeming a card key from the membership screen. */
public class DhTest extends AppTest {
    @Test
    public void anEmptyKeyIsAskedForAndAKeyIsRefusedWithTheHelpPage() {
        rw r = open(rw.class);
        click(r.findViewById(R.id.tx6));
        // Builds dh from the exact Intent rw started, so its extras are kept.
        dh d = open(started());
        click(d.findViewById(R.id.xxbj2));
        toastSays("请输入卡密");
        ((EditText) d.findViewById(R.id.bjk1)).setText("ABCD-1234-EFGH");
        click(d.findViewById(R.id.xxbj2));
        toastSays("卡密不存在或已被使用");
        Intent help = started();
        assertEquals(web.class.getName(), help.getComponent().getClassName());
        assertEquals("http://ht.vendor.example/?id=14", help.getStringExtra("url"));
        // The refusal leaves dh open, so the key can be retried.
        assertFalse(d.isFinishing());
        click(d.findViewById(R.id.tx1));
        assertEquals("http://ht.vendor.example/?id=4", shadowOf((WebView) dialog().findViewById(R.id.llq1)).getLastLoadedUrl());
    }
}
