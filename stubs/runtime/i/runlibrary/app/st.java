/*
 * Stand-in for the i.app runtime: view finders and dialogs. A finder looks the id up in the given parent view,
 * or in the screen's window when there is none, and wraps the view (null when the id isn't there).
 */
package i.runlibrary.app;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.dx;
import i.runlibrary.app.v.hdct;
import i.runlibrary.app.v.jdt;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.llq;
import i.runlibrary.app.v.tdt;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xdbj;
import i.runlibrary.app.v.xxbj;

import java.util.function.Function;

public class st {
    private final AppInfo info;

    public st(AppInfo info) {
        this.info = info;
    }

    private View find(View parent, int id) {
        return parent != null ? parent.findViewById(id) : info.activity.findViewById(id);
    }

    private <T> T wrap(View parent, int id, Function<View, T> wrapper) {
        View v = find(parent, id);
        return v == null ? null : wrapper.apply(v);
    }

    public View st(int id) {
        return find(null, id);
    }

    public View st(View parent, int id) {
        return find(parent, id);
    }

    public wb wb(int id) {
        return wb(null, id);
    }

    public wb wb(View parent, int id) {
        return wrap(parent, id, wb::new);
    }

    public tx tx(int id) {
        return tx(null, id);
    }

    public tx tx(View parent, int id) {
        return wrap(parent, id, tx::new);
    }

    public xxbj xxbj(int id) {
        return xxbj(null, id);
    }

    public xxbj xxbj(View parent, int id) {
        return wrap(parent, id, xxbj::new);
    }

    public xdbj xdbj(View parent, int id) {
        return wrap(parent, id, xdbj::new);
    }

    public kp kp(int id) {
        return kp(null, id);
    }

    public kp kp(View parent, int id) {
        return wrap(parent, id, kp::new);
    }

    public llq llq(int id) {
        return llq(null, id);
    }

    public llq llq(View parent, int id) {
        return wrap(parent, id, llq::new);
    }

    public v7lb v7lb(int id) {
        return v7lb(null, id);
    }

    public v7lb v7lb(View parent, int id) {
        return wrap(parent, id, v7lb::new);
    }

    public hdct hdct(int id) {
        return hdct(null, id);
    }

    public hdct hdct(View parent, int id) {
        return wrap(parent, id, hdct::new);
    }

    public bjk bjk(int id) {
        return bjk(null, id);
    }

    public bjk bjk(View parent, int id) {
        return wrap(parent, id, bjk::new);
    }

    public dx dx(int id) {
        return wrap(null, id, dx::new);
    }

    public tdt tdt(int id) {
        return wrap(null, id, tdt::new);
    }

    public jdt jdt(View parent, int id) {
        return wrap(parent, id, jdt::new);
    }

    /** Shows a dialog holding the view (the style argument is not used here). */
    public AlertDialog tc(Object style, View content) {
        return new AlertDialog.Builder(info.activity).setView(content).show();
    }

    /** Shows a message dialog with one button. */
    public AlertDialog tc(Object style, String title, String message, String button, DialogInterface.OnClickListener l) {
        return new AlertDialog.Builder(info.activity).setTitle(title).setMessage(message).setPositiveButton(button, l).show();
    }

    /** Shows a message dialog with two buttons; an empty second text leaves that button out. */
    public AlertDialog tc(Object style, String title, String message, String button1, String button2,
            DialogInterface.OnClickListener l1, DialogInterface.OnClickListener l2) {
        AlertDialog.Builder b = new AlertDialog.Builder(info.activity).setTitle(title).setMessage(message)
                .setPositiveButton(button1, l1);
        if (button2 != null && button2.length() > 0) {
            b.setNegativeButton(button2, l2);
        }
        return b.show();
    }
}
