package com.ixneren.android.iweekly.ui.weight

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.bumptech.glide.Glide
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import java.io.File
import java.io.FileOutputStream

/**
 * PictureSelector's compress engine: each picked image is decoded by Glide at most 1080 pixels a
 * side and written as JPEG (quality 80) to the cache folder. An image that fails keeps its source.
 */
class ImageCompressEngine : CompressFileEngine {

    override fun onStartCompress(context: Context, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener?) {
        val main = Handler(Looper.getMainLooper())
        Thread {
            for (uri in source) {
                val result = try {
                    val bitmap = Glide.with(context.applicationContext).asBitmap().load(uri).submit(1080, 1080).get()
                    val out = File(context.cacheDir, "compress_" + System.nanoTime() + ".jpg")
                    FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
                    out.absolutePath
                } catch (e: Exception) {
                    null
                }
                main.post { call?.onCallback(uri.toString(), result) }
            }
        }.start()
    }
}
