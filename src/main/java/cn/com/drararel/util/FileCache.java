/*
 * Writes and reads cached image bytes and bitmaps as files under external storage. Image bytes
 * live at base path + imageCachePath + MD5 of the spec + ".img", the same path built in readBytes,
 * writeBytes and getImagePath, so bytes written for a spec are read back or located with that same
 * spec. I/O errors are printed and swallowed, not thrown.
 */
package cn.com.drararel.util;

import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import cn.com.drararel.SlateApplication;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileCache {
    /**
     * Empty until getBasePath first runs, then holds the external storage root for the rest of the
     * process.
     */
    private static String basePath = "";

    // 创建缓存目录
    public static void createCacheDir() {
        // mkdirs creates every missing level, ending with a directory named .nomedia inside the
        // cache folder.
        String dirPath = getBasePath() + "/" + SlateApplication.appConfig.getCacheFolder() + "/.nomedia";
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    private static String getBasePath() {
        if (TextUtils.isEmpty(basePath)) {
            basePath = Environment.getExternalStorageDirectory().getPath();
        }
        return basePath;
    }

    /**
     * 读byte数组
     *
     * @param spec
     * @return
     */
    public static byte[] readBytes(String spec) {
        byte[] buffer = null;

        FileInputStream fis = null;
        ByteArrayOutputStream bos = null;

        try {
            // imageCachePath is joined with no separator added on either side, so it must carry
            // its own.
            String imageDir = getBasePath() + SlateApplication.imageCachePath;
            String imagePath = imageDir + HashUtils.md5(spec) + ".img";

            File image = new File(imagePath);
            // A missing file returns null, and so does any exception, since buffer is only
            // assigned after a full read.
            if (!image.exists()) {
                return null;
            }

            fis = new FileInputStream(image);
            bos = new ByteArrayOutputStream();

            // Copies in 1024-byte chunks until read returns -1.
            byte[] b = new byte[1024];
            int n;
            while ((n = fis.read(b)) != -1) {
                bos.write(b, 0, n);
            }
            buffer = bos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }

                if (bos != null) {
                    bos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return buffer;
    }

    /**
     * 写byte数组
     *
     * @param spec
     * @param buffer
     */
    public static void writeBytes(String spec, byte[] buffer) {
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        try {
            String imageDir = getBasePath() + SlateApplication.imageCachePath;
            File imageDirFile = new File(imageDir);

            // mkdir creates only the last level, so the parent of imageDir must already exist.
            if (!imageDirFile.exists()) {
                imageDirFile.mkdir();
            }
            File imageFile = new File(imageDir + HashUtils.md5(spec) + ".img");

            // An existing file for the same spec is overwritten.
            fos = new FileOutputStream(imageFile);
            bos = new BufferedOutputStream(fos);
            bos.write(buffer);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // The buffered stream is flushed into fos before closing, and fos is closed after
                // it.
                if (bos != null) {
                    try {
                        bos.flush();
                    } finally {
                        bos.close();
                    }
                }

                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 根据url获取图片路径
     *
     * @param spec
     * @return
     */
    public static String getImagePath(String spec) {
        String imageDir = getBasePath() + SlateApplication.imageCachePath;
        return imageDir + HashUtils.md5(spec) + ".img";
    }

    /**
     * 保存位图到指定的文件路径：
     * saveBitmap(bm, "/sdcard/index/index_left.png");
     *
     * @param fileName
     * @param bm
     */
    public static void saveBitmap(Bitmap bm, String fileName) {
        // Does nothing unless fileName contains a separator; e.g. "a/b/c.jpg" gives parent "a/b",
        // which is created if missing.
        if (!TextUtils.isEmpty(fileName) && fileName.contains(File.separator)) {
            String fName = fileName.substring(0, fileName.lastIndexOf(File.separator));
            File f = new File(fName);
            if (!f.exists()) {
                f.mkdirs();
            }
            File myCaptureFile = new File(fileName);
            // Any existing file at that path is deleted first.
            if (myCaptureFile.exists()) {
                myCaptureFile.delete();
            }
            BufferedOutputStream bos = null;
            try {
                bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile), 1024);
                // Always JPEG at quality 100, whatever extension fileName has.
                bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                if (bos != null) {
                    try {
                        try {
                            bos.flush();
                        } finally {
                            bos.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

}
