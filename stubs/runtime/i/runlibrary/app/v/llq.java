/* Stand-in for the i.app runtime: WebView wrapper; "@path" addresses are pages in the app's assets. */
package i.runlibrary.app.v;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class llq extends kj<WebView> {
    public llq(View view) {
        super(view);
    }

    /** Sets the WebView up: JavaScript and storage on, links open inside it. */
    public void csh() {
        st.getSettings().setJavaScriptEnabled(true);
        st.getSettings().setDomStorageEnabled(true);
        st.setWebViewClient(new WebViewClient());
    }

    /** Loads an address. */
    public void zrwz(String url) {
        st.loadUrl(url != null && url.startsWith("@") ? "file:///android_asset/" + url.substring(1) : url);
    }

    /** Can go back. */
    public boolean kht() {
        return st.canGoBack();
    }

    public void kzqjht(int steps) {
        st.goBackOrForward(steps);
    }

    /** The current address. */
    public String wz() {
        return st.getUrl();
    }
}
