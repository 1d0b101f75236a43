/*
 * Decodes image files, streams and raw resources into bitmaps, scaled down toward a requested size
 * and optionally rotated. File paths go through decodeFileWithRotation, which first reads only the
 * bounds, then picks an inSampleSize with calculateSampleSize, then decodes.
 * decodeWithExifRotation takes the rotation from the file's EXIF orientation, while decodeFile
 * asks for none. Streams are read fully into memory so the same bytes can be decoded twice: once
 * for bounds and once for pixels.
 */
package cn.com.obrafen.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class BitmapLoader {

	/**
	 * Tells decodeFileWithRotation to skip the rotation step. A rotation of 0, by contrast, still
	 * goes through the matrix copy.
	 */
	public static final int NO_ROTATION = -1;

	private static Options decodeBounds(String localPath) {
		Options opts = new Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(localPath, opts);
		return opts;
	}

	public static Bitmap decodeWithExifRotation(String localPath, int width,
			int height) {
		ExifInterface exif = null;
		try {
			exif = new ExifInterface(localPath);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// A missing EXIF tag or an unreadable file gives -1, which maps to 0 degrees, as does any
		// orientation other than the three rotations.
		int rotation = exif != null ? exif.getAttributeInt(
				ExifInterface.TAG_ORIENTATION, -1) : -1;
		// go to rotate
		if (rotation == ExifInterface.ORIENTATION_ROTATE_90) {
			rotation = 90;
		} else if (rotation == ExifInterface.ORIENTATION_ROTATE_180) {
			rotation = 180;
		} else if (rotation == ExifInterface.ORIENTATION_ROTATE_270) {
			rotation = 270;
		} else {
			rotation = 0;
		}
		return decodeFileWithRotation(localPath, width, height, rotation);
	}

	public static Bitmap decodeFile(String localPath, int width, int height) {
		return decodeFileWithRotation(localPath, width, height,
				NO_ROTATION);
	}

	public static Bitmap decodeFileWithRotation(String localPath, int width,
			int height, int rotation) {
		Bitmap b = null;
		try {
			// A missing file returns null before any decoding starts.
			if (!new File(localPath).exists()) {
				return null;
			}
			Options opts = decodeBounds(localPath);
			if (opts != null) {
				int scale = 1;
				// A zero width or height keeps the full size, with a sample size of 1.
				if (width != 0 && height != 0) {
					scale = calculateSampleSize(opts, width, height);
				}
				opts.inSampleSize = scale;
				opts.inPurgeable = true;
				opts.inJustDecodeBounds = false;
			}
			b = BitmapFactory.decodeFile(localPath, opts);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// rotate only when a rotation and a target size are given
		if (b != null && rotation != NO_ROTATION && width > 0
				&& height > 0) {
			Matrix m = new Matrix();
			m.setRotate(rotation);
			// Passing true for filter smooths the rotated copy.
			b = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), m,
					true);
		}
		return b;
	}

	public static Bitmap decodeStream(InputStream is, int reqW, int reqH)
			throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// The stream is consumed and closed here, and its bytes are then decoded twice from
		// memory, the first time for bounds only.
		byte[] cache = readStreamBytes(is);
		BitmapFactory.decodeByteArray(cache, 0, cache.length, options);
		options.inSampleSize = calculateSampleSize(options, reqW, reqH);
		if ("image/jpeg".equals(options.outMimeType)) {
			// JPEG has no alpha channel, so RGB_565 uses 2 bytes per pixel instead of the 4 bytes
			// of the default ARGB_8888.
			options.inPreferredConfig = Bitmap.Config.RGB_565;
		}
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeByteArray(cache, 0, cache.length, options);
	}

	private static byte[] readStreamBytes(InputStream inputStream)
			throws IOException {
		ByteArrayOutputStream swapStream = new ByteArrayOutputStream();
		byte[] buff = new byte[1024];
		int rc = 0;
		while ((rc = inputStream.read(buff)) != -1) {
			swapStream.write(buff, 0, rc);
		}
		swapStream.close();
		inputStream.close();
		return swapStream.toByteArray();
	}

	private static int calculateSampleSize(Options opts, int reqW, int reqH) {
		// An image no larger than the request on both sides keeps a sample size of 1.
		int sampleSize = 1;
		int h = opts.outHeight;
		int w = opts.outWidth;
		// keep the decoded pixel count within twice the requested area
		 if (h > reqH || w > reqW) {
		 int heightRatio = Math.round((float) h / (float) reqH);
		 int widthRatio = Math.round((float) w / (float) reqW);
		
		 // Starts from the smaller rounded ratio, then grows it in the loop. For example, a
		 // 1000x1000 image requested at 600x100 gives ratios of 2 and 10, so it starts at 2. Then
		 // 1,000,000/4 = 250,000 exceeds 120,000, so the sample size grows to 3, which gives
		 // 111,111.
		 sampleSize = heightRatio < widthRatio ? heightRatio :
		 widthRatio;
		
		 float totalPixels = w * h;
		 float maxW = reqW * reqH*2;
		
		 while (totalPixels / (sampleSize * sampleSize) > maxW) {
		 sampleSize++;
		 }
		 }
		return sampleSize;
	}

    /**
     * Decodes a raw resource as an RGB_565 bitmap.
     */
    public static Bitmap decodeResource(Context mActivity, int drawableRes) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The resource is decoded at full size, and RGB_565 drops any alpha channel it has.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inPurgeable = true;
        options.inInputShareable = true;
        InputStream is = mActivity.getResources().openRawResource(drawableRes);
        try {
            return BitmapFactory.decodeStream(is, null, options);
        } finally {
            try {
                // The stream is closed even when decoding throws.
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
