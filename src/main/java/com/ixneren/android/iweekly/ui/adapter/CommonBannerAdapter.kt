/*
 * Binds a list of Article objects into banner pages of five kinds: flat or panoramic article
 * images, article GIFs, advert images, advert GIFs and advert videos. The delegate set in init
 * picks the kind per item, and convert then fills the layout registered for that kind. An item
 * with a non-empty advId is an advert and is judged by its first sourceH entry, while any other
 * item is judged by its first picture. Video pages drive the host fragment when it is a
 * ShiYeFragment: starting playback sets hasLoaded and pauses the banner, and completion or error
 * clears hasLoaded and advances the banner. Taps on panoramic images go out through
 * BannerClickListener.
 */
package com.ixneren.android.iweekly.ui.adapter

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.vr.sdk.widgets.pano.VrPanoramaEventListener
import com.google.vr.sdk.widgets.pano.VrPanoramaView
import com.google.vr.sdk.widgets.video.VrVideoEventListener
import com.google.vr.sdk.widgets.video.VrVideoView
import com.ixneren.android.iweekly.MyApplication
import com.ixneren.android.iweekly.R
import com.ixneren.android.iweekly.bean.Article
import cn.com.obrafen.util.DensityUtil
import com.ixneren.android.iweekly.ui.activity.VrVideoActivity
import com.ixneren.android.iweekly.ui.fragment.ShiYeFragment
import com.ixneren.android.iweekly.ui.weight.FullScreenVideoView
import java.io.IOException
import com.ixneren.android.iweekly.media.VideoVolumeHelper

class CommonBannerAdapter(context: Context, private val fragment: Fragment, private var article: ArrayList<Article>) :
    BaseDelegateMultiAdapter<Article, BaseViewHolder>(article) {
    private var width = 0
    private var height = 0
    /**
     * View-type ids returned by the delegate. imageViewType and pictureViewType describe article
     * pictures, and the other three describe adverts.
     */
    private val imageViewType = 1
    private val pictureViewType = 2
    private val videoViewType = 3
    private val advViewType = 4
    private val gifViewType = 5
    /**
     * Public, so callers may assign it directly or through setOnImageClickListener. A null value
     * means panorama taps are dropped.
     */
    var imageClickListener: BannerClickListener? = null
    val extraViewType = 101
    var scrollViewMap: HashMap<String, HorizontalScrollView>? = null

    init {
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<Article>() {
            // Adverts need at least one sourceH entry and other items at least one picture, or the
            // index 0 lookups throw. For example, advId "a1" with an empty videolink and url
            // "x.gif" returns gifViewType (5). The extension checks are case-sensitive, so "x.GIF"
            // falls to the else branch.
            override fun getItemType(data: List<Article>, position: Int): Int {
                when {
                    data[position].adver.advId.isNotEmpty() -> when {
                        // A non-empty video link wins over whatever the url ends with.
                        data[position].adver.sourceH[0].videolink.isNotEmpty() -> return videoViewType

                        // The jpg, jpeg and png case and the else case both give advViewType, so
                        // only a gif ending changes the advert type.
                        data[position].adver.sourceH[0].url.endsWith("jpg") ||
                                data[position].adver.sourceH[0].url.endsWith("jpeg") ||
                                data[position].adver.sourceH[0].url.endsWith("png") -> return advViewType

                        data[position].adver.sourceH[0].url.endsWith("gif") -> return gifViewType

                        else -> return advViewType
                    }
                    // As with adverts, only a gif ending is treated differently. Any other
                    // extension, such as webp, gives imageViewType.
                    data[position].picture[0].url.endsWith("jpg") ||
                            data[position].picture[0].url.endsWith("png") ||
                            data[position].picture[0].url.endsWith("jpeg") -> return imageViewType

                    data[position].picture[0].url.endsWith("gif") -> return pictureViewType

                    else -> return imageViewType
                }
            }
        })
        // pictureViewType and gifViewType share banner_gif_item_layout. Both of them bind into
        // iv_item_pic.
        getMultiTypeDelegate()
            ?.addItemType(imageViewType, R.layout.common_banner_image_item_layout)
            ?.addItemType(advViewType, R.layout.banner_adv_image_item_layout)
            ?.addItemType(gifViewType, R.layout.banner_gif_item_layout)
            ?.addItemType(videoViewType, R.layout.banner_video_item_layout)
            ?.addItemType(pictureViewType, R.layout.banner_gif_item_layout)

        scrollViewMap = HashMap()
    }

    override fun convert(holder: BaseViewHolder, item: Article) {
        // All five lookups run for every type. Views missing from the current layout come back
        // null, so each branch must touch only the views its own layout holds.
        val iv_placeholder = holder.itemView.findViewById<ImageView>(R.id.iv_placeholder)
        // Here itemView is the iv_item_pic ImageView, not holder.itemView.
        val itemView = holder.itemView.findViewById<ImageView>(R.id.iv_item_pic)
        val mVideoView = holder.itemView.findViewById<FullScreenVideoView>(R.id.item_videoView)
        val mVrVideoView = holder.itemView.findViewById<VrVideoView>(R.id.item_vrVideoView)
        val itemVrView = holder.itemView.findViewById<VrPanoramaView>(R.id.iv_vr_pic)
        when {
            holder.itemViewType == videoViewType -> {
                val muteButton = holder.itemView.findViewById<ImageView>(R.id.iv_video_mute)
                // Only "1" selects the VR video view. Any other value, including an empty one,
                // plays through FullScreenVideoView.
                if (item.adver.isPanoramic == "1") {
                    mVrVideoView.visibility = View.VISIBLE
                    mVideoView.visibility = View.GONE
                    // Touch panning and the widget's own buttons are switched off, so the view
                    // shows the video alone.
                    mVrVideoView.setTouchTrackingEnabled(false)
                    mVrVideoView.setFullscreenButtonEnabled(false)
                    mVrVideoView.setInfoButtonEnabled(false)
                    mVrVideoView.setStereoModeButtonEnabled(false)
                    val options = VrVideoView.Options()
                    // TYPE_MONO treats the source as a single monoscopic frame rather than a
                    // stereo pair.
                    options.inputType = VrVideoView.Options.TYPE_MONO
                    options.inputFormat = VrVideoView.Options.FORMAT_DEFAULT
                    mVrVideoView.setEventListener(object : VrVideoEventListener() {
                        override fun onLoadSuccess() {
                            super.onLoadSuccess()

                        }

                        // Completion and load errors take the same path: the video counts as no
                        // longer loaded and the banner moves on.
                        override fun onCompletion() {
                            super.onCompletion()
                            if (fragment is ShiYeFragment) {
                                fragment.hasLoaded = false
                                fragment.advanceBanner()
                            }
                        }

                        override fun onLoadError(errorMessage: String?) {
                            super.onLoadError(errorMessage)
                            if (fragment is ShiYeFragment) {
                                fragment.hasLoaded = false
                                fragment.advanceBanner()
                            }
                        }

                        // The intent carries no extras, so this item's link is not passed to
                        // VrVideoActivity from here.
                        override fun onClick() {
                            super.onClick()
                            val fullscreenIntent =
                                Intent(context, VrVideoActivity::class.java)
                            context.startActivity(fullscreenIntent)
                        }
                    })
                    // A load failure is printed, and playVideo and the banner pause are then
                    // skipped.
                    try {
                        mVrVideoView.loadVideo(Uri.parse(item.adver.sourceH[0].videolink), options)

                        mVrVideoView.playVideo()
                        if (fragment is ShiYeFragment) {
                            // Marks the video as playing and holds the banner on this page.
                            // onCompletion and onLoadError above undo both.
                            fragment.hasLoaded = true
                            fragment.pauseBanner()
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                } else {
                    // The advert's still image covers the video view until the first frame
                    // renders, at which point the info listener hides it.
                    iv_placeholder.visibility = View.VISIBLE
                    Glide.with(context).load(item.adver.sourceH[0].url).into(iv_placeholder)
                    mVrVideoView.visibility = View.GONE
                    mVideoView.visibility = View.VISIBLE
                    // The link goes through MyApplication's proxy, and the view plays the URL it
                    // returns.
                    mVideoView.setVideoPath(MyApplication.getProxy(context).getProxyUrl(item.adver.sourceH[0].videolink))
                    mVideoView.start()

                    // Runs once the player is prepared. It sets crop scaling when the video size
                    // is known and installs the listener that hides the placeholder.
                    mVideoView.setOnPreparedListener { mediaPlayer: MediaPlayer ->
                        mediaPlayer.setOnVideoSizeChangedListener { mp, _, _ ->
                            mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
                            // hide the placeholder once the first video frame is rendered
                            mVideoView.setOnInfoListener { _, what, _ ->
                                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                                    iv_placeholder.visibility = View.GONE
                                }
                                // Returning true marks every info event as handled.
                                true
                            }
                        }
                        // Playback always starts silent, whatever this item's sound state was.
                        mediaPlayer.setVolume(0.0f, 0.0f)
                        mediaPlayer.start()
                        // With looping off, playback ends and the completion listener can advance
                        // the banner.
                        mediaPlayer.isLooping = false
                    }
                    // The banner is paused as soon as playback is requested, before the player has
                    // prepared.
                    if (fragment is ShiYeFragment) {
                        fragment.hasLoaded = true
                        fragment.pauseBanner()
                    }
                    val onCompletion = MediaPlayer.OnCompletionListener {
                        if (fragment is ShiYeFragment) {
                            fragment.hasLoaded = false
                            fragment.advanceBanner()
                            // Only the flat video path resets autoScrolled. The VR listeners above
                            // leave it unchanged.
                            fragment.autoScrolled = false
                        }
                    }
                    mVideoView.setOnCompletionListener(onCompletion)
                    // Returning true suppresses VideoView's default error dialog, and the
                    // completion listener is then not called, so the error advances the same way.
                    mVideoView.setOnErrorListener { mediaPlayer: MediaPlayer, what: Int, extra: Int ->
                        onCompletion.onCompletion(mediaPlayer)
                        true
                    }
                }
                // For each of the link, share and play icons, only "2" shows the icon; any other
                // value hides it.
                if (item.adver.sourceH[0].showLinkIcon == "2")
                    holder.itemView.findViewById<ImageView>(R.id.iv_video_link).visibility = View.VISIBLE
                else
                    holder.itemView.findViewById<ImageView>(R.id.iv_video_link).visibility = View.GONE

                if (item.adver.sourceH[0].showShareIcon == "2")
                    holder.itemView.findViewById<ImageView>(R.id.iv_video_share).visibility = View.VISIBLE
                else
                    holder.itemView.findViewById<ImageView>(R.id.iv_video_share).visibility = View.GONE

                if (item.adver.sourceH[0].showvideoIcon == "2")
                    holder.itemView.findViewById<ImageView>(R.id.iv_video_play).visibility = View.VISIBLE
                else
                    holder.itemView.findViewById<ImageView>(R.id.iv_video_play).visibility = View.GONE
                // Each bound item keeps its own sound state. Each tap flips it: becoming true sets
                // this item's volume to 1, and becoming false sets it to 0.
                var soundOn = false
                // The volume target is chosen per tap from isPanoramic, matching the view shown
                // above. The flat player's volume is set through VideoVolumeHelper.
                muteButton.setOnClickListener {
                    if (!soundOn) {
                        soundOn = true
                        if (item.adver.isPanoramic == "1") mVrVideoView.setVolume(1f) else VideoVolumeHelper.setVolume(1f, mVideoView)
                        muteButton.setImageResource(R.drawable.mute_no)
                    } else {
                        soundOn = false
                        if (item.adver.isPanoramic == "1") mVrVideoView.setVolume(0f) else VideoVolumeHelper.setVolume(0f, mVideoView)
                        muteButton.setImageResource(R.drawable.mute_yes)
                    }
                }
            }
            holder.itemViewType == imageViewType -> {
                // Uses the article's own is_panoramic field, not adver.isPanoramic.
                if (item.is_panoramic == "1") {
                    itemVrView.visibility = View.VISIBLE
                    itemVrView.setTouchTrackingEnabled(false)
                    itemVrView.setFullscreenButtonEnabled(false)
                    itemVrView.setInfoButtonEnabled(false)
                    itemVrView.setStereoModeButtonEnabled(false)
                    itemVrView.setEventListener(object : VrPanoramaEventListener() {
                        override fun onClick() {
                            // Type 1 marks an article panorama. Subtracting headerLayoutCount
                            // turns the adapter position into a data index: position 3 with one
                            // header reports 2.
                            imageClickListener?.onBannerClick(1, holder.adapterPosition - headerLayoutCount)
                        }

                        override fun onLoadError(errorMessage: String?) {
                            super.onLoadError(errorMessage)

                        }

                        override fun onLoadSuccess() {
                            super.onLoadSuccess()

                        }
                    })
                    val options = VrPanoramaView.Options()
                    options.inputType = VrPanoramaView.Options.TYPE_MONO
                    // Glide's submit().get() blocks until the bitmap is ready and cannot be called
                    // on the main thread, so it runs on a new thread. A failed load is only
                    // printed and leaves the panorama empty.
                    Thread {
                        try {
                        val bitmap = Glide.with(context)
                            .asBitmap()
                            .load(item.picture[0].url)
                            .submit()
                            .get()
                        val options = VrPanoramaView.Options()
                        options.inputType = VrPanoramaView.Options.TYPE_MONO
                        itemVrView.loadImageFromBitmap(bitmap, options)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }.start()
                } else {
                    // Hidden explicitly because recycled holders of this type may still show a
                    // panorama from an earlier item.
                    itemVrView.visibility = View.GONE

                    Glide.with(context).load(item.picture[0].url)
                        .placeholder(R.drawable.iweekly_default)
                        .transform(RoundedCorners(DensityUtil.dip2px(context, 8)))
                        .into(itemView)
                }
            }
            holder.itemViewType == pictureViewType -> {
                // CenterCrop runs before RoundedCorners, so the corners are cut from the cropped
                // frame.
                Glide.with(context)
                    .asGif()
                    .load(item.picture[0].url)
                    .placeholder(R.drawable.iweekly_default)
                    .transform(
                        CenterCrop(),
                        RoundedCorners(DensityUtil.dip2px(context, 8)))
                    .into(itemView)
            }
            // Same loading as pictureViewType, but from the advert's first source URL.
            holder.itemViewType == gifViewType -> {
                Glide.with(context)
                    .asGif()
                    .load(item.adver.sourceH[0].url)
                    .placeholder(R.drawable.iweekly_default)
                    .transform(
                        CenterCrop(),
                        RoundedCorners(DensityUtil.dip2px(context, 8)))
                    .into(itemView)
            }
            holder.itemViewType == advViewType -> {
                // Both views have their visibility set in each branch, because a recycled holder
                // may carry the other state.
                if (item.adver.isPanoramic == "1") {
                    holder.itemView.findViewById<ImageView>(R.id.iv_item_adv_pic).visibility = View.GONE
                    holder.itemView.findViewById<VrPanoramaView>(R.id.iv_vr_adv_pic).visibility = View.VISIBLE
                    holder.itemView.findViewById<VrPanoramaView>(R.id.iv_vr_adv_pic).setTouchTrackingEnabled(false)
                    holder.itemView.findViewById<VrPanoramaView>(R.id.iv_vr_adv_pic).setFullscreenButtonEnabled(false)
                    holder.itemView.findViewById<VrPanoramaView>(R.id.iv_vr_adv_pic).setInfoButtonEnabled(false)
                    holder.itemView.findViewById<VrPanoramaView>(R.id.iv_vr_adv_pic).setStereoModeButtonEnabled(false)
                    holder.itemView.findViewById<VrPanoramaView>(R.id.iv_vr_adv_pic).setEventListener(object :
                        VrPanoramaEventListener() {
                        override fun onClick() {
                            // Type 2 marks an advert panorama. The position is computed as in the
                            // article case.
                            imageClickListener?.onBannerClick(2, holder.adapterPosition - headerLayoutCount)
                        }

                        override fun onLoadError(errorMessage: String?) {
                            super.onLoadError(errorMessage)

                        }

                        override fun onLoadSuccess() {
                            super.onLoadSuccess()

                        }
                    })
                    val options = VrPanoramaView.Options()
                    options.inputType = VrPanoramaView.Options.TYPE_MONO
                    // Loads the bitmap off the main thread for the same reason as the article
                    // panorama.
                    Thread {
                        try {
                        val bitmap = Glide.with(context)
                            .asBitmap()
                            .load(item.adver.sourceH[0].url)
                            .submit()
                            .get()
                        val options = VrPanoramaView.Options()
                        options.inputType = VrPanoramaView.Options.TYPE_MONO
                        holder.itemView.findViewById<VrPanoramaView>(R.id.iv_vr_adv_pic).loadImageFromBitmap(bitmap, options)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }.start()
                } else {
                    holder.itemView.findViewById<ImageView>(R.id.iv_item_adv_pic).visibility = View.VISIBLE
                    holder.itemView.findViewById<VrPanoramaView>(R.id.iv_vr_adv_pic).visibility = View.GONE
                    Glide.with(context).load(item.adver.sourceH[0].url)
                        .placeholder(R.drawable.iweekly_default)
                        .transform(RoundedCorners(DensityUtil.dip2px(context, 8)))
                        .into(holder.itemView.findViewById<ImageView>(R.id.iv_item_adv_pic))
                }
                // Link and share icons follow the same "2" means visible rule as on video pages.
                if (item.adver.sourceH[0].showLinkIcon == "2")
                    holder.itemView.findViewById<ImageView>(R.id.iv_adv_item_link).visibility = View.VISIBLE
                else
                    holder.itemView.findViewById<ImageView>(R.id.iv_adv_item_link).visibility = View.GONE

                if (item.adver.sourceH[0].showShareIcon == "2")
                    holder.itemView.findViewById<ImageView>(R.id.iv_adv_item_share).visibility = View.VISIBLE
                else
                    holder.itemView.findViewById<ImageView>(R.id.iv_adv_item_share).visibility = View.GONE

            }
        }
    }

    fun setDimensions(width: Int, height: Int) {
        this.width = width
        this.height = height
    }

    /**
     * Same effect as assigning imageClickListener directly. Java callers see it as
     * setOnImageClickListener1.
     */
    @JvmName("setOnImageClickListener1")
    fun setOnImageClickListener(listener: BannerClickListener?) {
        imageClickListener = listener
    }

    /**
     * type is 1 for an article panorama and 2 for an advert panorama. position is the index into
     * the data list.
     */
    interface BannerClickListener {
        fun onBannerClick(type: Int, position: Int)
    }
}
