/*
 * Copies the bundled agreement.html asset into the iweekly_privacy_1 folder under the data path,
 * using the file name supplied at construction, and skips the copy when that file already exists.
 */
package cn.com.obrafen;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import cn.com.obrafen.util.CacheFileUtil;

/**
 * 将 assets 中的协议页面复制到数据目录
 */
class AgreementCopyTask implements Runnable {
    final CommonSplashActivity activity;
    final String agreementHTML;

    AgreementCopyTask(CommonSplashActivity commonSplashActivity, String s1) {
        activity = commonSplashActivity;
        agreementHTML = s1;
    }

    @Override
    public void run() {
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            String dataPath = CacheFileUtil.getDataPath("iweekly_privacy_1")
                    +
                    "/iweekly_privacy_1/";
            File file2 = new File((new StringBuilder(String.valueOf(dataPath))).
                    append(agreementHTML).toString());
            // An existing copy is kept as it is, so a changed asset never replaces it.
            boolean file2Exists = file2.exists();
            if (file2Exists) {
                return;
            }

            is = activity.getAssets().open("agreement.html");
            File f = new File(dataPath);
            // mkdirs also creates any missing parent folders.
            if (!(f.exists())) {
                f.mkdirs();
            }
            File targetFile = new File(f, agreementHTML);
            if (!targetFile.exists()) {
                targetFile.createNewFile();
            }
            fos = new FileOutputStream(targetFile);
            byte buf[] = new byte[1024];
            int counts;
            // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
            while ((counts = is.read(buf)) != -1) {
                fos.write(buf, 0, counts);
            }
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed here whether the copy succeeded or failed.
            try {
                if (is != null) {
                    is.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
}
