/*
 * Binds Articles into large image rows that show either a flat picture or a panorama. When
 * is_panoramic is "1", the ImageView is hidden and the first picture loads as a Bitmap into
 * VrPanoramaView through BitmapLoadTarget. Other articles load it into the ImageView with a
 * placeholder. The panorama's Glide target is kept in the view's tag, and each bind clears any
 * earlier target first so a recycled row does not receive a bitmap requested for another item.
 * Rows with an empty articleid have both images and both texts emptied.
 */
package com.ixneren.android.iweekly.ui.adapter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.vr.sdk.widgets.pano.VrPanoramaEventListener
import com.google.vr.sdk.widgets.pano.VrPanoramaView
import com.ixneren.android.iweekly.R
import com.ixneren.android.iweekly.bean.Article
import com.ixneren.android.iweekly.ui.activity.ShiyeBigImgActivity

class ShiYeBigImgAdapter(
    shiyeBigImgActivity: ShiyeBigImgActivity,
    arrayListOf: ArrayList<Any>
) : BaseQuickAdapter<Article, BaseViewHolder>(R.layout.shiye_bigimg_item_layout) {

    override fun convert(holder: BaseViewHolder, item: Article) {
        // Items with an empty articleid are not bound to content; their row is emptied instead.
        if (item.articleid.isNotEmpty()) {
            val bigImg = holder.itemView.findViewById<ImageView>(R.id.shiye_item_Img)
            val vrPanoramaView = holder.itemView.findViewById<VrPanoramaView>(R.id.vrPanoramaView)
            (vrPanoramaView.tag as? BitmapLoadTarget)?.let { Glide.with(context).clear(it) }

            holder.itemView.findViewById<TextView>(R.id.tv_date).text = item.title
            holder.itemView.findViewById<TextView>(R.id.tv_desc).text = item.desc

            // Only the exact string "1" takes the panorama path. "0", an empty string or any other
            // value falls through to the flat image.
            if (item.is_panoramic == "1") {
                bigImg.visibility = View.GONE
                vrPanoramaView.visibility = View.VISIBLE

                // With touch tracking and the fullscreen, info and stereo buttons turned off, the
                // row shows the panorama without any of the view's own controls.
                vrPanoramaView.setTouchTrackingEnabled(false)
                vrPanoramaView.setFullscreenButtonEnabled(false)
                vrPanoramaView.setInfoButtonEnabled(false)
                vrPanoramaView.setStereoModeButtonEnabled(false)
                vrPanoramaView.setEventListener(PanoramaEventListener())
                val options = VrPanoramaView.Options()
                // TYPE_MONO tells the view the bitmap is a single image rather than a stereo pair.
                options.inputType = VrPanoramaView.Options.TYPE_MONO
                // into() returns the BitmapLoadTarget it was given. Storing it in the tag is what
                // lets the next bind of this view find and clear it.
                vrPanoramaView.tag = Glide.with(context).asBitmap().load(
                    item.picture[0].url
                )
                    .into(BitmapLoadTarget(vrPanoramaView, options))
            } else {
                bigImg.visibility = View.VISIBLE
                vrPanoramaView.visibility = View.GONE

                Glide.with(context)
                    .load(item.picture[0].url)
                    .placeholder(R.drawable.iweekly_default)
                    .into(bigImg)
            }
        } else {
            val bigImg = holder.itemView.findViewById<ImageView>(R.id.shiye_item_Img)
            val vrPanoramaView = holder.itemView.findViewById<VrPanoramaView>(R.id.vrPanoramaView)
            (vrPanoramaView.tag as? BitmapLoadTarget)?.let { Glide.with(context).clear(it) }
            vrPanoramaView.visibility = View.GONE
            bigImg.visibility = View.VISIBLE
            // Clearing through Glide cancels any flat-image load still in flight for this view
            // before the drawable is set to null.
            Glide.with(context).clear(bigImg)
            bigImg.setImageDrawable(null)
            holder.itemView.findViewById<TextView>(R.id.tv_date).text = ""
            holder.itemView.findViewById<TextView>(R.id.tv_desc).text = ""
        }
    }

    /**
     * onLoadError and onLoadSuccess only defer to the base class, and onClick is empty, so taps on
     * the panorama are not acted on here.
     */
    class PanoramaEventListener : VrPanoramaEventListener() {
        override fun onLoadError(errorMessage: String?) {
            super.onLoadError(errorMessage)
        }

        override fun onLoadSuccess() {
            super.onLoadSuccess()
        }

        override fun onClick() {

        }
    }

    class BitmapLoadTarget(
        private val view: VrPanoramaView,
        private val options: VrPanoramaView.Options
    ) : CustomTarget<Bitmap>() {
        /**
         * Each decoded bitmap is handed straight to the panorama view with the options built at
         * bind time.
         */
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            view.loadImageFromBitmap(resource, options)
        }

        /**
         * Nothing is undone when Glide clears this target, so the panorama view is not reset here.
         */
        override fun onLoadCleared(placeholder: Drawable?) {

        }
    }
}
