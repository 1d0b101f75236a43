/*
 * Builds paths under the external storage root and reads, writes, checks and deletes cache files
 * there. Text cache entries are named by the MD5 of the key plus .txt, except the key crash, which
 * keeps its name in a crash subfolder. Data entries are named through CacheKeyEncoder, in a folder
 * form or a file form. Every path starts from getRootDir, which keeps the storage root in a static
 * field after first use.
 */
package cn.com.obrafen.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import cn.com.drararel.SlateApplication;
import cn.com.drararel.util.HashUtils;
import cn.com.drararel.util.UserStorage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * 缓存管理辅助类
 */
public class CacheFileUtil {

	private static final String ENCODING = "utf-8";
	/**
	 * Empty until getRootDir first runs; after that it holds the external storage path for the
	 * life of the class.
	 */
	private static String rootDir = "";

	/** 创建.nomedia文件夹，避免被图库扫描 */
	public static void createNoMediaDir() {
		// The .nomedia entry is made as a directory, and mkdirs also creates the missing cache
		// folder above it.
		String noMediaPath = getRootDir() + "/" + SlateApplication.config.getCacheFolderName()
				+ "/.nomedia";
		File noMediaDir = new File(noMediaPath);
		if (!noMediaDir.exists()) {
			noMediaDir.mkdirs();
		}
	}

	public static String getRootDir() {
		// An empty value means not yet looked up, so the storage path is fetched once and then
		// reused.
		if (TextUtils.isEmpty(rootDir)) {
			rootDir = Environment.getExternalStorageDirectory().getPath();
		}
		return rootDir;
	}

	/** 判断filepath文件夹是否存在 */
	public static boolean hasCachedData(String filePath) {
		String strRootDir = getRootDir();
		strRootDir += AppConfig.DATA_DIR;
		// Checks the folder form of the key, unlike hasCachedPage, which checks the file form.
		String dataDirPath = strRootDir
				+ CacheKeyEncoder.toFolderName(filePath);
		File cachedFile = new File(dataDirPath);
		return cachedFile.exists();
	}

	/** 移除key对应的文字缓存 */
	public static void removeTextCache(String key) {
		// Hashing must match writeTextCache and readTextCache so the same key maps to the same
		// file.
		key = HashUtils.md5(key);
		String rootPath = getRootDir() + AppConfig.TEXT_CACHE_DIR;
		File f = new File(rootPath + key + ".txt");
		if (f.exists()) {
			f.delete();
		}
	}

	public static void removeCachedData(String filePath) {
		String strRootDir = getRootDir();
		strRootDir += AppConfig.DATA_DIR;
		String dataDirPath = strRootDir
				+ CacheKeyEncoder.toFileName(filePath);
		File cachedFile = new File(dataDirPath);
		if (cachedFile.exists()) {
			cachedFile.delete();
		}
	}

	public static String readTextCache(String key) {
		key = HashUtils.md5(key);
		String cachePath = getRootDir() + AppConfig.TEXT_CACHE_DIR;
		String fullPath = cachePath + key + ".txt";
		FileInputStream inputStream = null;
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		// Stays null when the file is missing or reading fails, so null means no cached text.
		String result = null;
		try {
			File f = new File(fullPath);
			inputStream = new FileInputStream(f);
			// Copies in 1024-byte chunks until read returns -1 at end of file.
			byte[] b = new byte[1024];
			int n;
			while ((n = inputStream.read(b)) != -1) {
				outputStream.write(b, 0, n);
			}
			byte[] data = outputStream.toByteArray();
			if (data == null) {
				return null;
			}
			result = new String(data);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (inputStream != null) {
					inputStream.close();
				}
				outputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	public static File getCacheFile(String key) {
		String dirPath = getRootDir() + AppConfig.FILE_CACHE_DIR;
		File cacheDir = new File(dirPath);
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
		// The key is appended as given, without hashing or encoding, so it must already be a valid
		// file name.
		return new File(dirPath + key);
	}

	/** 寻找key对应的所有文件 */
	public static List<String> listCachedFiles(String key) {
		String strRootDir = getRootDir();
		strRootDir += AppConfig.DATA_DIR;
		String dataDirPath = strRootDir
				+ CacheKeyEncoder.toFolderName(key);
		File dataDir = new File(dataDirPath);
		if (!dataDir.exists()) {
			// A missing folder gives null, while a folder with no plain files gives an empty list,
			// so callers can tell the two apart.
			return null;
		}
		List<String> list = new ArrayList<String>();
		File[] fileList = dataDir.listFiles();
		if (fileList != null) {
			for (int i = 0; i < fileList.length; i++) {
				if (fileList[i].isFile()) {
					list.add(fileList[i].getName());
				}
			}
		}
		return list;
	}

	/** 寻找html文件名称 */
	public static String findHtmlFile(String key) {
		String strRootDir = getRootDir();
		strRootDir += AppConfig.DATA_DIR;
		String dataDirPath = strRootDir
				+ CacheKeyEncoder.toFolderName(key);
		File dataDir = new File(dataDirPath);
		if (!dataDir.exists()) {
			return "";
		}
		File[] fileList = dataDir.listFiles();
		if (fileList != null) {
			for (int i = 0; i < fileList.length; i++) {
				// Returns the first .html name in listing order, which File.listFiles leaves
				// unspecified; empty string when there is none.
				if (fileList[i].isFile()
						&& fileList[i].getName().endsWith(".html")) {
					return fileList[i].getName();
				}
			}
		}
		return "";
	}

	public static File getDataFile(String key) {
		String dirPath = getRootDir() + AppConfig.DATA_DIR;
		File cacheDir = new File(dirPath);
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
		return new File(dirPath + CacheKeyEncoder.toFileName(key));
	}

	public static String getDataPath(String key) {
		// Unlike the other lookups, the key is used raw here, not passed through CacheKeyEncoder.
		return getRootDir() + AppConfig.DATA_DIR + key;
	}

	public static String getPrivacyUrl(Context context) {
		int privacyUp = UserStorage.getPrivacyVersion(context);
		String url = "file://" + getDataPath("iweekly_privacy_" + privacyUp)
				+ "/iweekly_privacy_" + privacyUp + "/privacy.html";
		return url;
	}

	public static String getAgreementUrl(Context context) {
		int privacyUp = UserStorage.getPrivacyVersion(context);
		String url = "file://" + getDataPath("iweekly_privacy_" + privacyUp)
				+ "/iweekly_privacy_" + privacyUp + "/agreement.html";
		return url;
	}

	public static void writeTextCache(String key, String value) {
		// An empty key or value writes nothing, so an empty string is never cached.
		if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value) || value == null) {
			return;
		}
		String dirPath;
		boolean append = false;
		// Normal keys are hashed and their file overwritten; the crash key keeps its plain name
		// and opens in append mode, so each write adds to one file.
		if (!key.equals("crash")) {
			key = HashUtils.md5(key);
			dirPath = getRootDir() + AppConfig.TEXT_CACHE_DIR;
		} else {
			append = true;
			dirPath = getRootDir() + AppConfig.TEXT_CACHE_DIR + "crash/";
		}
		File cacheDir = new File(dirPath);
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
		final String fullPath = dirPath + key + ".txt";
		File f = new File(fullPath);
		FileOutputStream outputStream = null;
		OutputStreamWriter writer = null;
		try {
			if (!f.exists()) {
				f.createNewFile();
			}
			outputStream = new FileOutputStream(f, append);
			writer = new OutputStreamWriter(outputStream, ENCODING);
			writer.write(value);
			writer.flush();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (outputStream != null) {
					outputStream.close();
				}
				if (writer != null) {
					writer.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/** 判断filepath文件是否存在 */
	public static boolean hasCachedPage(String filePath) {
		String strRootDir = getRootDir();
		strRootDir += AppConfig.DATA_DIR;
		String dataDirPath = strRootDir
				+ CacheKeyEncoder.toFileName(filePath);
		File cachedFile = new File(dataDirPath);
		return cachedFile.exists();
	}

	public static boolean hasTextCache(String key) {
		// Same MD5 naming as readTextCache, so true means the file that method opens exists.
		key = HashUtils.md5(key);
		String cachePath = getRootDir() + AppConfig.TEXT_CACHE_DIR;
		String fullPath = cachePath + key + ".txt";
		File f = new File(fullPath);
		return f.exists();
	}

	/** 递归删除文件夹或文件 */
	public static void deleteRecursively(File file) {
		// Children are deleted first because File.delete cannot remove a non-empty directory; a
		// path that is neither file nor directory, such as a missing one, is left alone.
		if (file.isFile()) {
			file.delete();
			return;
		} else if (file.isDirectory()) {
			File[] files = file.listFiles();
			if (files == null || files.length == 0) {
				file.delete();
				return;
			} else {
				for (int i = 0; i < files.length; i++) {
					deleteRecursively(files[i]);
				}
				file.delete();
			}
		}
	}
}
