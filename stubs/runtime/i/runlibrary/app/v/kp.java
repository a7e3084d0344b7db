/* Stand-in for the i.app runtime: CardView wrapper. */
package i.runlibrary.app.v;

import android.graphics.Color;
import android.view.View;

import androidx.cardview.widget.CardView;

public class kp extends kj<CardView> {
    public kp(View view) {
        super(view);
    }

    /** Card background colour "#AARRGGBB". */
    public void kpbjys(String colour) {
        st.setCardBackgroundColor(Color.parseColor(colour));
    }
}
