/*
 * Stand-in for the i.app runtime: files. Paths: "$name" is in the app's private files, a relative path too;
 * "/storage/emulated/0/..." is on the shared storage (Environment.getExternalStorageDirectory()).
 */
package i.runlibrary.app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.StrictMode;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class wj {
    private static final String SHARED = "/storage/emulated/0";
    private final AppInfo info;

    public wj(AppInfo info) {
        this.info = info;
    }

    static File file(Context c, String path) {
        if (path.startsWith("$")) {
            return new File(c.getFilesDir(), path.substring(1));
        }
        if (path.startsWith(SHARED)) {
            return new File(Environment.getExternalStorageDirectory(), path.substring(SHARED.length()));
        }
        return path.startsWith("/") ? new File(path) : new File(c.getFilesDir(), path);
    }

    /** Exists. */
    public boolean cz(String path) {
        return file(info.activity, path).exists();
    }

    /** Opens the file in the app that views it. */
    public void dk(String path) {
        File f = file(info.activity, path);
        String ext = MimeTypeMap.getFileExtensionFromUrl(f.getName());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(f), type != null ? type : "*/*");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        info.activity.startActivity(intent);
    }

    /** Reads the text, or null when the file can't be read. */
    public String dqwb(String path) {
        try {
            return new String(Files.readAllBytes(file(info.activity, path).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /** Writes the text, making the folders; throws when it can't. */
    public void xrwb(String path, String text) {
        File f = file(info.activity, path);
        f.getParentFile().mkdirs();
        try {
            Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Unzips into destDir (overwriting when asked); the number of files written, 0 or less on failure. */
    public int jy(String zipPath, String destDir, boolean overwrite) {
        File dest = file(info.activity, destDir);
        int count = 0;
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(file(info.activity, zipPath).toPath()))) {
            byte[] buf = new byte[8192];
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                File out = new File(dest, e.getName());
                if (e.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                if (out.exists() && !overwrite) {
                    continue;
                }
                out.getParentFile().mkdirs();
                try (OutputStream o = new FileOutputStream(out)) {
                    for (int n; (n = zip.read(buf)) > 0; ) {
                        o.write(buf, 0, n);
                    }
                }
                count++;
            }
            return count;
        } catch (IOException e) {
            return -1;
        }
    }
}
