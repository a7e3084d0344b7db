/* Stand-in for the i.app runtime: CheckBox wrapper. */
package i.runlibrary.app.v;

import android.view.View;
import android.widget.CheckBox;

public class dx extends kj<CheckBox> {
    public dx(View view) {
        super(view);
    }

    /** Checked state. */
    public void xzzt(boolean checked) {
        st.setChecked(checked);
    }

    public boolean xzzt() {
        return st.isChecked();
    }
}
