package com.ixneren.android.iweekly.util

import android.content.Context

/**
 * Screen measures.
 */
object ViewUtils {
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /** The view's x and y on the screen. */
    @JvmStatic
    fun getLocationOnScreen(view: android.view.View): IntArray = IntArray(2).also { view.getLocationOnScreen(it) }

    /** The view's width and height; a view not laid out yet is measured first. */
    @JvmStatic
    fun getViewSize(view: android.view.View): IntArray {
        if (view.width == 0 && view.height == 0) {
            val unspecified = android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED)
            view.measure(unspecified, unspecified)
            return intArrayOf(view.measuredWidth, view.measuredHeight)
        }
        return intArrayOf(view.width, view.height)
    }

    /** Scale type of a template image by its XML name ("centerCrop", "fitXY" ...); unknown names leave it. */
    @JvmStatic
    fun setScaleType(view: android.widget.ImageView, name: String) {
        android.widget.ImageView.ScaleType.values()
            .firstOrNull { it.name.replace("_", "").equals(name, ignoreCase = true) }
            ?.let { view.scaleType = it }
    }
}
