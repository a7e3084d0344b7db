/* Stand-in for the i.app runtime: a wrapped view's events. */
package i.runlibrary.app.v;

import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

public class sjcl {
    private final View view;

    sjcl(View view) {
        this.view = view;
    }

    /** Click. */
    public void dj(View.OnClickListener l) {
        view.setOnClickListener(l);
    }

    /** Text changes. */
    public void wbgx(TextWatcher w) {
        ((TextView) view).addTextChangedListener(w);
    }
}
