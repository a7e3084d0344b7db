/* Stand-in for the i.app runtime: RelativeLayout wrapper. */
package i.runlibrary.app.v;

import android.view.View;
import android.widget.RelativeLayout;

public class xdbj extends kj<RelativeLayout> {
    public xdbj(View view) {
        super(view);
    }

    /** Background resource. */
    public void bj(int resource) {
        st.setBackgroundResource(resource);
    }
}
