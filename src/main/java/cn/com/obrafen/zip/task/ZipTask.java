package cn.com.obrafen.zip.task;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks zip packages (unpack: the start's privacy pages too). As a task it unpacks a downloaded
 * issue package into a folder on its own thread, then tells the listener on the main thread, with
 * the action that was asked for (what to do with the unpacked issue).
 */
public class ZipTask extends Thread {

    public enum ZipAction {
        /** Open the article once it is unpacked. */
        Zip_GO_TO_ARTICLE
    }

    public interface ZipListener {
        void onZipDone(ZipAction action, File folder, boolean success);
    }

    private final File zipFile;
    private final File folder;
    private final ZipAction action;
    private final ZipListener listener;

    public ZipTask(File zipFile, File folder, ZipAction action, ZipListener listener) {
        this.zipFile = zipFile;
        this.folder = folder;
        this.action = action;
        this.listener = listener;
    }

    /** Unpacks the zip stream in into dir. */
    public static void unpack(InputStream in, File dir) throws Exception {
        ZipInputStream zip = new ZipInputStream(in);
        byte[] buffer = new byte[8192];
        for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
            File file = new File(dir, entry.getName());
            String path = file.getCanonicalPath();
            String base = dir.getCanonicalPath();
            if (!path.equals(base) && !path.startsWith(base + File.separator)) {
                throw new Exception("Zip entry outside folder: " + entry.getName());
            }
            if (entry.isDirectory()) {
                file.mkdirs();
                continue;
            }
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                for (int n; (n = zip.read(buffer)) > 0; ) out.write(buffer, 0, n);
            }
        }
    }

    @Override
    public void run() {
        boolean success = true;
        try (InputStream in = new FileInputStream(zipFile)) {
            unpack(in, folder);
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }
        final boolean done = success;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                listener.onZipDone(action, folder, done);
            }
        });
    }
}
