/* Stand-in for the i.app runtime: base of the app's helper classes (not a Context). */
package i.app;

import i.runlibrary.app.AppInfo;
import i.runlibrary.app.wl;
import i.runlibrary.app.zf;

public class iClass {
    public final wl wl;
    public final zf zf = new zf();

    public iClass(AppInfo info) {
        wl = new wl(info);
    }
}
