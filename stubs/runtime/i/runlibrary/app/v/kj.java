/* Stand-in for the i.app runtime: what every view wrapper has (the view, its events, its visibility). */
package i.runlibrary.app.v;

import android.view.View;

public class kj<T extends View> {
    public final T st;
    public final sjcl sj;

    @SuppressWarnings("unchecked")
    kj(View view) {
        st = (T) view;
        sj = new sjcl(view);
    }

    /** Visibility: "visible", "invisible", "gone", or a View visibility constant. */
    public void kjd(Object visibility) {
        if (visibility instanceof Integer) {
            st.setVisibility((Integer) visibility);
        } else if ("gone".equals(visibility)) {
            st.setVisibility(View.GONE);
        } else if ("invisible".equals(visibility)) {
            st.setVisibility(View.INVISIBLE);
        } else {
            st.setVisibility(View.VISIBLE);
        }
    }

    public int kjd() {
        return st.getVisibility();
    }
}
