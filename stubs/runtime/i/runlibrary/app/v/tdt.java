/* Stand-in for the i.app runtime: SeekBar wrapper. */
package i.runlibrary.app.v;

import android.view.View;
import android.widget.SeekBar;

public class tdt extends kj<SeekBar> {
    public tdt(View view) {
        super(view);
    }

    /** Progress. */
    public void jdz(int value) {
        st.setProgress(value);
    }

    public int jdz() {
        return st.getProgress();
    }
}
