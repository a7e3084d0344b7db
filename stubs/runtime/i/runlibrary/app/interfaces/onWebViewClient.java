/* Stand-in for the i.app runtime: the WebViewClient that screens subclass for their WebViews. */
package i.runlibrary.app.interfaces;

import android.webkit.WebViewClient;

public class onWebViewClient extends WebViewClient {
}
