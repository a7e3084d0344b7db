/* Stand-in for the i.app runtime: what a screen's helpers act on, the Activity it runs in. */
package i.runlibrary.app;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class AppInfo {
    Activity activity;

    public AppInfo(Activity activity) {
        this.activity = activity;
    }

    /** Pages and rows that the runtime creates act on the Activity that hosts their views. */
    public void host(Activity host) {
        activity = host;
    }

    /** The Activity behind a view's context (views inflated in an Activity or a dialog of it). */
    public static Activity of(Context c) {
        while (!(c instanceof Activity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return (Activity) c;
    }
}
