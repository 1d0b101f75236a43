/*
 * Converts between byte arrays and standard Base64 text with "=" padding. encode packs each three
 * input bytes into a 24-bit value and emits four 6-bit alphabet characters, padding a final group
 * of one or two bytes. decode streams four-character groups through decodeTo into a byte buffer,
 * and charToValue maps each character back to its 6-bit value.
 */
package cn.com.obrafen.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * A Base64 Encoder/Decoder.
 *
 */
public class Base64 {

  /**
   * Encode the byte data to base 64 string.
   *
   */
  public static String encode(byte[] data) {
    // The "=" at index 64 is never picked by index, because every index is masked to the range 0
    // to 63.
    final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/="
        .toCharArray();

    int start = 0;
    int len = data.length;
    StringBuffer buf = new StringBuffer(data.length * 3 / 2);
    int end = len - 3;
    int i = start;
    int n = 0;

    while (i <= end) {
      int d = ((((int) data[i]) & 0x0ff) << 16)
          | ((((int) data[i + 1]) & 0x0ff) << 8) | (((int) data[i + 2]) & 0x0ff);

      buf.append(ALPHABET[(d >> 18) & 0x3f]);
      buf.append(ALPHABET[(d >> 12) & 0x3f]);
      buf.append(ALPHABET[(d >> 6) & 0x3f]);
      buf.append(ALPHABET[d & 0x3f]);

      i += 3;

      if (n++ >= 14) {
        n = 0;
      }
    }
    // Two leftover bytes: for example, "Ma" (0x4D, 0x61) packs to 0x4D6100, which gives indices
    // 19, 22 and 4 and so the output "TWE=".
    if (i == start + len - 2) {
      int d = ((((int) data[i]) & 0x0ff) << 16)
          | ((((int) data[i + 1]) & 255) << 8);

      buf.append(ALPHABET[(d >> 18) & 0x3f]);
      buf.append(ALPHABET[(d >> 12) & 0x3f]);
      buf.append(ALPHABET[(d >> 6) & 0x3f]);
      buf.append("=");
    } else if (i == start + len - 1) {
      // One leftover byte yields two characters followed by "==".
      int d = (((int) data[i]) & 0x0ff) << 16;

      buf.append(ALPHABET[(d >> 18) & 0x3f]);
      buf.append(ALPHABET[(d >> 12) & 0x3f]);
      buf.append("==");
    }
    return buf.toString();
  }

  /* code to value */
  private static int charToValue(char code) {
    if ((code >= 'A') && (code <= 'Z')) {
      return 0 + (code - 'A');

    } else if ((code >= 'a') && (code <= 'z')) {
      return 26 + (code - 'a');
    } else if ((code >= '0') && (code <= '9')) {
      return 52 + (code - '0');
    } else if (code == '+') {
      return 62;
    } else if (code == '/') {
      return 63;
    } else if (code == '=') { // padding
      return 0;
    } else {
      // Any character outside the alphabet and "=" stops decoding with a RuntimeException.
      throw new RuntimeException("unexpected code: " + code);
    }

  }

  /**
   * Decode the string to byte array by using base64 algorithm.
   *
   */
  public static byte[] decode(String str) {
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    try {
      decodeTo(str, bos);
    } catch (IOException e) {
      // An IOException is rethrown as a RuntimeException without a message.
      throw new RuntimeException();
    }
    byte[] decodedBytes = bos.toByteArray();
    try {
      bos.close();
      bos = null;
    } catch (IOException ex) {
      System.err.println("Error while decoding BASE64: " + ex.toString());
    }
    return decodedBytes;
  }

  private static void decodeTo(String s, OutputStream out) throws IOException {
    int index = 0;
    int len = s.length();

    while (true) {
      // skip whitespace and control characters
      while (index < len && s.charAt(index) <= ' ') {
        // Whitespace and control characters are skipped only between four-character groups, not
        // inside one.
        index++;
      }

      if (index == len) {
        return;
      }

      // four characters carry three bytes
      int value = (charToValue(s.charAt(index)) << 18)
          + (charToValue(s.charAt(index + 1)) << 12)
          + (charToValue(s.charAt(index + 2)) << 6)
          + charToValue(s.charAt(index + 3));

      // A final group shorter than four characters makes charAt throw
      // StringIndexOutOfBoundsException before any of its bytes are written.
      out.write((value >> 16) & 0xff);
      // An "=" in the third position means the group held one byte, and in the fourth position,
      // two. For example, "TWE=" writes 0x4D and 0x61, then returns and ignores anything after it.
      if (s.charAt(index + 2) == '=') {
        return;
      }
      out.write((value >> 8) & 0xff);
      if (s.charAt(index + 3) == '=') {
        return;
      }
      out.write(value & 0xff);

      index += 4;
    }
  }

}
