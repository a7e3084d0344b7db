/* Stand-in for the i.app runtime: ImageView wrapper; images from a web address, an "@asset" name or a resource. */
package i.runlibrary.app.v;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import i.runlibrary.app.AppInfo;
import i.runlibrary.app.gj;

import java.io.InputStream;
import java.net.URL;

public class tx extends kj<ImageView> {
    public tx(View view) {
        super(view);
    }

    public void tx(String image) {
        load(st, image);
    }

    public void tx(int resource) {
        st.setImageResource(resource);
    }

    /** Tints the image with "#RRGGBB". */
    public void zs(String colour) {
        st.setColorFilter(Color.parseColor(colour));
    }

    public void dh(gj.Animationx animation) {
        st.startAnimation(animation);
    }

    static void load(final ImageView view, Object image) {
        if (image instanceof Integer) {
            view.setImageResource((Integer) image);
            return;
        }
        final String s = String.valueOf(image);
        if (s.startsWith("@")) {
            try (InputStream in = view.getContext().getAssets().open(s.substring(1))) {
                view.setImageBitmap(BitmapFactory.decodeStream(in));
            } catch (Exception e) {
                view.setImageDrawable(null);
            }
            return;
        }
        final Activity activity = AppInfo.of(view.getContext());
        new Thread() {
            public void run() {
                try (InputStream in = new URL(s).openStream()) {
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            view.setImageBitmap(bitmap);
                        }
                    });
                } catch (Exception e) {
                    // the view keeps what it shows
                }
            }
        }.start();
    }
}
