/* Stand-in for the i.app runtime: download manager. Each task downloads on its own thread into the temp folder,
 * then moves the file to the save folder; callers poll the task's public fields. */
package i.app;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadThreads {
    private final File tempDir;
    private final File saveDir;
    private final OnDownloadThreadsListener listener;

    public DownloadThreads(File tempDir, File saveDir, OnDownloadThreadsListener listener) {
        this.tempDir = tempDir;
        this.saveDir = saveDir;
        this.listener = listener;
    }

    public interface OnDownloadThreadsListener {
        void resultStatus(int status, String path, Object extra, DownloadThread task);
    }

    /** One download. xzzt: 0 waiting, 1 downloading, 2 finished, -1 failed. */
    public static class DownloadThread {
        public volatile int xzzt;
        /** Bytes downloaded, total bytes, percent, bytes per second. */
        public volatile long yxz;
        public volatile long wjdx;
        public volatile int xzbfb;
        public volatile long xzsd;
    }

    /** Starts downloading url into the save folder as fileName; returns the task at once. */
    public DownloadThread j(final Object url, final Object fileName) {
        final DownloadThread task = new DownloadThread();
        new Thread() {
            public void run() {
                File target = new File(saveDir, String.valueOf(fileName));
                File temp = new File(tempDir, target.getName() + ".tmp");
                try {
                    tempDir.mkdirs();
                    saveDir.mkdirs();
                    HttpURLConnection c = (HttpURLConnection) new URL(String.valueOf(url)).openConnection();
                    task.wjdx = c.getContentLengthLong();
                    task.xzzt = 1;
                    status(task, temp);
                    long start = System.currentTimeMillis();
                    try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) > 0; ) {
                            out.write(buf, 0, n);
                            task.yxz += n;
                            task.xzsd = task.yxz * 1000 / Math.max(1, System.currentTimeMillis() - start);
                            task.xzbfb = task.wjdx > 0 ? (int) (task.yxz * 100 / task.wjdx) : 0;
                        }
                    }
                    if (!temp.renameTo(target)) {
                        throw new java.io.IOException("can't move " + temp + " to " + target);
                    }
                    task.wjdx = task.yxz;
                    task.xzbfb = 100;
                    task.xzzt = 2;
                } catch (Exception e) {
                    temp.delete();
                    task.xzzt = -1;
                }
                status(task, target);
            }
        }.start();
        return task;
    }

    private void status(DownloadThread task, File file) {
        if (listener != null) {
            listener.resultStatus(task.xzzt, file.getPath(), null, task);
        }
    }
}
