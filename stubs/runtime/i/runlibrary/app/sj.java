/* Stand-in for the i.app runtime: screen extras, list rows and number conversion. */
package i.runlibrary.app;

import android.view.View;

import java.math.BigDecimal;
import java.util.Map;

public class sj {
    private final AppInfo info;

    public sj(AppInfo info) {
        this.info = info;
    }

    /** The string extra that gj.tz put under key. */
    public String hqtz(String key) {
        return info.activity.getIntent().getStringExtra(key);
    }

    /** The list row that holds the view. */
    public lb lb(View v) {
        while (!(v.getTag() instanceof Map)) {
            v = (View) v.getParent();
        }
        return new lb(v);
    }

    /** A list row: its root view and the values stored with it by UserAdapter.j. */
    public static class lb {
        private final View row;

        lb(View row) {
            this.row = row;
        }

        public View lbxmst() {
            return row;
        }

        public Object lbcfsj(int key) {
            return ((Map<?, ?>) row.getTag()).get(key);
        }
    }

    public zh zh() {
        return new zh();
    }

    /** Conversions. */
    public static class zh {
        /** A number as plain text (no exponent). */
        public String zstring(double d) {
            return BigDecimal.valueOf(d).toPlainString();
        }

        public int zint(int i) {
            return i;
        }
    }
}
