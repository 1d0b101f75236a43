/*
 * Turns strings into lowercase hex MD5 digests of 32 characters, which FileCache uses as file
 * names.
 */
package cn.com.drararel.util;

import java.security.MessageDigest;

/**
 * 加密工具类
 */

public class HashUtils {
	private static final String[] HEX_DIGITS = { "0", "1", "2", "3", "4", "5",
			"6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };

	/**
	 * 转换字节数组为16进制字串
	 * 
	 * @param b
	 *            字节数组
	 * @return 16进制字串
	 */
	public static String toHex(byte[] b) {
		StringBuffer resultSb = new StringBuffer();
		for (int i = 0; i < b.length; i++) {
			resultSb.append(byteToHex(b[i]));
		}
		return resultSb.toString();
	}

	/**
	 * 返回一个byte的16进制字串表示.
	 */
	private static String byteToHex(byte b) {
		// A Java byte is signed, so negatives are shifted into 0 to 255; e.g. -1 becomes 255,
		// split into digits 15 and 15, giving "ff".
		int n = b;
		if (n < 0)
			n = 256 + n;
		int d1 = n / 16;
		int d2 = n % 16;
		return HEX_DIGITS[d1] + HEX_DIGITS[d2];
	}

	/**
	 * MD5加密
	 * 
	 * @param origin
	 *            要加密的字符串
	 * @return 加密后的字符串 
	 */
	public static String md5(String origin) {
		String resultString = null;
		try {
			// new String throws on null, which is caught, so null input returns null; if the
			// digest step fails, the copy of origin is returned unchanged. getBytes uses the
			// platform default charset.
			resultString = new String(origin);
			MessageDigest md = MessageDigest.getInstance("MD5");
			resultString = toHex(md.digest(resultString.getBytes()));
		} catch (Exception e) {
		}
		return resultString;
	}
}
