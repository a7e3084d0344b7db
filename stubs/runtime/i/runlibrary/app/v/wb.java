/* Stand-in for the i.app runtime: TextView wrapper. */
package i.runlibrary.app.v;

import android.graphics.Color;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

public class wb extends kj<TextView> {
    public wb(View view) {
        super(view);
    }

    public void zf(String text) {
        st.setText(text);
    }

    public void zf(int number) {
        st.setText(String.valueOf(number));
    }

    public String zf() {
        return st.getText().toString();
    }

    public void zfhtml(String html) {
        st.setText(Html.fromHtml(html));
    }

    /** Text colour "#RRGGBB" or "#AARRGGBB". */
    public void zfys(String colour) {
        st.setTextColor(Color.parseColor(colour));
    }

    /** Text size in sp. */
    public void ztdx(int sp) {
        st.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }
}
