/* Stand-in for the i.app runtime: ProgressBar wrapper (download progress in bytes). */
package i.runlibrary.app.v;

import android.view.View;
import android.widget.ProgressBar;

public class jdt extends kj<ProgressBar> {
    public jdt(View view) {
        super(view);
    }

    /** Maximum. */
    public void sxz(long value) {
        st.setMax((int) value);
    }

    /** Progress. */
    public void jdz(long value) {
        st.setProgress((int) value);
    }
}
