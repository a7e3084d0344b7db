/* Stand-in for the i.app runtime: ViewPager wrapper whose pages are layouts run by page classes. */
package i.runlibrary.app.v;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import i.runlibrary.app.AppInfo;

public class hdct extends kj<ViewPager> {
    public hdct(View view) {
        super(view);
    }

    /**
     * Inflates one page per layout, each run by a new instance of the matching class in this screen,
     * and shows them; returns the pages' root views in order.
     */
    public View[] jm(Class<?>[] pageClasses, int[] layouts) {
        Activity host = AppInfo.of(st.getContext());
        final View[] pages = new View[layouts.length];
        for (int i = 0; i < layouts.length; i++) {
            pages[i] = View.inflate(host, layouts[i], null);
            v7lb.run(pageClasses[i], host, pages[i]);
        }
        st.setOffscreenPageLimit(Math.max(1, pages.length - 1));
        st.setAdapter(new PagerAdapter() {
            public int getCount() {
                return pages.length;
            }

            public boolean isViewFromObject(View view, Object page) {
                return view == page;
            }

            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages[position]);
                return pages[position];
            }

            public void destroyItem(ViewGroup container, int position, Object page) {
                container.removeView((View) page);
            }
        });
        return pages;
    }

    /** Shows page {@code index}. */
    public void zsjm(int index) {
        st.setCurrentItem(index);
    }
}
