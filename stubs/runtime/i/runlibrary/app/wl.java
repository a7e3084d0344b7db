/* Stand-in for the i.app runtime: network (HTTP through HttpURLConnection, opening links, downloads). */
package i.runlibrary.app;

import android.content.Intent;
import android.net.Uri;

import i.app.DownloadThreads;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class wl {
    private final AppInfo info;

    public wl(AppInfo info) {
        this.info = info;
    }

    /** GET; the body, or null on failure. */
    public String hq(String url, String charset) {
        return hq(url, null, charset, null, true, null, 15000, 15000, null);
    }

    /** POST of form fields "key=value"; the body, or null on failure. */
    public String hq(String url, String[] fields, String charset) {
        return hq(url, fields, charset, null, true, null, 15000, 15000, null);
    }

    /**
     * GET (fields == null) or form POST with a cookie, redirects on or off, headers "Name=value||Name=value" and
     * connect/read timeouts in ms; the body, or null on failure.
     */
    public String hq(Object url, String[] fields, String charset, Object cookie, boolean redirects, String headers,
            int connectTimeout, int readTimeout, Object unused) {
        HttpURLConnection c = null;
        try {
            c = (HttpURLConnection) new URL(String.valueOf(url)).openConnection();
            c.setConnectTimeout(connectTimeout);
            c.setReadTimeout(readTimeout);
            c.setInstanceFollowRedirects(redirects);
            if (cookie != null) {
                c.setRequestProperty("Cookie", String.valueOf(cookie));
            }
            if (headers != null) {
                for (String h : headers.split("\\|\\|")) {
                    int eq = h.indexOf('=');
                    if (eq > 0) {
                        c.setRequestProperty(h.substring(0, eq), h.substring(eq + 1));
                    }
                }
            }
            if (fields != null) {
                StringBuilder body = new StringBuilder();
                for (String f : fields) {
                    int eq = f.indexOf('=');
                    if (body.length() > 0) {
                        body.append('&');
                    }
                    body.append(eq < 0 ? f : f.substring(0, eq) + "=" + URLEncoder.encode(f.substring(eq + 1), charset));
                }
                c.setDoOutput(true);
                c.setRequestMethod("POST");
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + charset);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.toString().getBytes(charset));
                }
            }
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    bytes.write(buf, 0, n);
                }
                return bytes.toString(charset);
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (c != null) {
                c.disconnect();
            }
        }
    }

    /** Opens the address in the app that handles it (browser, store, ...). */
    public void fw(Object url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.valueOf(url)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        info.activity.startActivity(intent);
    }

    /** A download manager that fetches into tempDir and moves finished files to saveDir. */
    public DownloadThreads xzglq(String tempDir, String saveDir, DownloadThreads.OnDownloadThreadsListener listener) {
        return new DownloadThreads(wj.file(info.activity, tempDir), wj.file(info.activity, saveDir), listener);
    }
}
