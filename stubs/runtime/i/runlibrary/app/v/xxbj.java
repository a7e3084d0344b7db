/* Stand-in for the i.app runtime: LinearLayout wrapper. */
package i.runlibrary.app.v;

import android.view.View;
import android.widget.LinearLayout;

public class xxbj extends kj<LinearLayout> {
    public xxbj(View view) {
        super(view);
    }

    /** Background resource. */
    public void bj(int resource) {
        st.setBackgroundResource(resource);
    }
}
