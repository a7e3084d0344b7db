/*
 * Stand-in for the i.app runtime (not served by any registry): the base of every screen, page and
 * list row of the app. Written from its callers in src/main/java, with the members they use.
 * A subclass runs either as a started Activity, or as a page (hdct.jm) or row (v7lb.v7lbspq) that
 * the runtime creates with its no-arg constructor inside a host Activity; its helpers then act on
 * that host.
 */
package i.app;

import android.app.Activity;
import android.view.View;

import i.runlibrary.app.AppInfo;
import i.runlibrary.app.base64;
import i.runlibrary.app.gj;
import i.runlibrary.app.sj;
import i.runlibrary.app.st;
import i.runlibrary.app.wj;
import i.runlibrary.app.wl;
import i.runlibrary.app.xt;
import i.runlibrary.app.zf;

public class iActivity extends Activity {
    public final AppInfo _APPINFO = new AppInfo(this);
    public final st st = new st(_APPINFO);
    public final gj gj = new gj(_APPINFO);
    public final zf zf = new zf();
    public final xt xt = new xt(_APPINFO);
    public final wl wl = new wl(_APPINFO);
    public final wj wj = new wj(_APPINFO);
    public final sj sj = new sj(_APPINFO);
    public final base64 base64 = new base64();

    /** Looks the id up inside {@code parent}, or in the activity's window when there is no parent. */
    public View findViewById(Activity activity, View parent, int id) {
        return parent != null ? parent.findViewById(id) : activity.findViewById(id);
    }

    /** Called when a screen's, page's or row's views are bound. */
    public void __layoutIsLoaded(Activity activity, View view) {
    }

    /** Binds the view events of a screen (view == null), page or row (its root view). */
    public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
    }
}
