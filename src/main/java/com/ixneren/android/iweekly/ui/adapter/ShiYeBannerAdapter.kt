/*
 * Shows a banner carousel of articles and ads as rounded images, GIFs, panoramas, flat videos or
 * 360° videos. The delegate set up in init picks a view type for each Article from its ad fields
 * or its first picture, and convert fills the layout registered for that type. Videos take control
 * of the carousel: when playback starts, the ShiYeFragment host gets hasLoaded set and pauseBanner
 * called. When a video completes or fails, onVideoCompletion clears hasLoaded and calls
 * advanceBanner. Panorama bitmaps are fetched with a blocking Glide call on a new thread per bind,
 * and clicks are passed back through OnImageClickListener.
 */
package com.ixneren.android.iweekly.ui.adapter

import android.content.Context
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.RelativeLayout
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
import com.ixneren.android.iweekly.ui.weight.CusHorizontalScrollView
import com.ixneren.android.iweekly.ui.weight.FullScreenVideoView
import com.ixneren.android.iweekly.media.VideoVolumeHelper
import com.ixneren.android.iweekly.util.ActivityLauncher
import java.io.IOException
import kotlin.jvm.JvmName

/**
 * Multi-type adapter over the articles list. The fragment is only used when it is a ShiYeFragment,
 * to pause or advance the carousel around video playback.
 */
class ShiYeBannerAdapter(
    context: Context,
    private val fragment: Fragment,
    private var articles: ArrayList<Article>
) :
    BaseDelegateMultiAdapter<Article, BaseViewHolder>(articles) {
    /**
     * View-type ids returned by getItemType. Each is mapped to a layout in init, and convert
     * switches on them.
     */
    private val typeImage = 1
    private val typeVideo = 3
    private val typeAdvImage = 4
    private val typeAdvGif = 5
    private val typeGif = 2
    val placeholderType = 101
    private var itemWidth = 0
    private var itemHeight = 0
    /**
     * Flipped by toggleMute and reset to false when a video starts silent.
     */
    var isMuted = false
    /**
     * Receives banner taps from panoramic rows: code 1 for an article panorama and code 2 for an
     * ad panorama. The position excludes header rows.
     */
    var imageClickListener: OnImageClickListener? = null
    /**
     * Holds the horizontal scroll view of each flat article image, keyed by articleid, so other
     * code can reach it. A second row with the same articleid replaces the earlier entry.
     */
    var scrollViewMap: HashMap<String, HorizontalScrollView>? = HashMap<String, HorizontalScrollView>()

    init {
        // 根据不同的 viewType 返回对应的布局
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<Article>() {
            // Ads are any row whose adver.advId is non-empty. Among ads, a non-empty videolink
            // wins over the URL suffix. Suffix checks are case-sensitive, and any unmatched suffix
            // falls back to an image type. Examples: an ad whose url ends in "x.gif" with no
            // videolink gives typeAdvGif (5); an article picture ending in "p.GIF" or "p.webp"
            // gives typeImage (1). Both branches read element 0 of sourceH or picture, so an empty
            // list throws IndexOutOfBoundsException.
            override fun getItemType(data: List<Article>, position: Int): Int {
                return if (data[position].adver.advId.isNotEmpty()) {
                    if (data[position].adver.sourceH[0].videolink.isNotEmpty()) {
                        typeVideo
                    } else if (data[position].adver.sourceH[0].url.endsWith("jpg") || data[position].adver.sourceH[0].url.endsWith(
                            "jpeg"
                        ) || data[position].adver.sourceH[0].url.endsWith("png")
                    ) {
                        typeAdvImage
                    } else if (data[position].adver.sourceH[0].url.endsWith("gif")) {
                        typeAdvGif
                    } else typeAdvImage
                } else {
                    if (data[position].picture[0].url.endsWith("jpg") || data[position].picture[0].url.endsWith(
                            "png"
                        ) || data[position].picture[0].url.endsWith("jpeg")
                    ) {
                        typeImage
                    } else if (data[position].picture[0].url.endsWith("gif")) {
                        typeGif
                    } else typeImage
                }
            }
        })
        // Article GIFs and ad GIFs share banner_gif_item_layout, so both are filled through the
        // same iv_item_pic view.
        getMultiTypeDelegate()?.addItemType(typeImage, R.layout.banner_image_item_layout)
            ?.addItemType(typeAdvImage, R.layout.banner_adv_image_item_layout)
            ?.addItemType(typeAdvGif, R.layout.banner_gif_item_layout)
            ?.addItemType(typeVideo, R.layout.banner_video_item_layout)
            ?.addItemType(typeGif, R.layout.banner_gif_item_layout)
    }

    /**
     * Called from the prepared listener of a flat video. From convert, placeholder is the item
     * container, whose size drives adjustVideoLayout, and coverImage is the cover ImageView, which
     * is hidden on the first rendered frame. The size listener is registered before start so that
     * the size reported during playback reaches adjustVideoLayout.
     */
    private fun startVideo(videoView: FullScreenVideoView, placeholder: View, muteIcon: ImageView, linkIcon: View, coverImage: ImageView, mediaPlayer: MediaPlayer) {
        mediaPlayer.setOnVideoSizeChangedListener { mp, width, height ->
            adjustVideoLayout(videoView, placeholder, muteIcon, linkIcon, coverImage, mp, width, height)
        }

        // Playback always starts silent, and isMuted and the icon are reset to match. Looping is
        // off so that the completion listener fires and the banner moves on.
        mediaPlayer.setVolume(0f, 0f) // 初始静音
        isMuted = false
        muteIcon.setImageResource(R.drawable.mute_yes)
        mediaPlayer.start()
        mediaPlayer.isLooping = false
    }

    /**
     * Sizes the video inside the container, keeping its aspect ratio. Example: a 1080x600
     * container with 1920x1080 video gives widthScale 1.78 < heightScale 1.8, so the height stays
     * 600 and the width becomes 1066. With 720x1280 video, widthScale is 0.67 and heightScale is
     * 2.13, so the height stays 600 and the width becomes 337. If the scales are equal, the
     * container size is kept.
     */
    private fun adjustVideoLayout(videoView: FullScreenVideoView, placeholder: View, muteIcon: ImageView, linkIcon: View, coverImage: ImageView, mediaPlayer: MediaPlayer, videoWidth: Int, videoHeight: Int) {
        // This scaling mode fills the surface while keeping the aspect ratio and cropping the
        // overflow. The info listener is attached only here, once a video size is known, so the
        // cover stays visible until then.
        mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
        videoView.setOnInfoListener { mp, what, extra -> onVideoInfo(coverImage, mp, what, extra) }

        // The sizes come from the view passed as placeholder, which convert supplies as the item
        // container, not the screen.
        val screenWidth = placeholder.width
        val screenHeight = placeholder.height

        val videoRatio = videoWidth.toFloat() / videoHeight
        val widthScale = videoWidth.toFloat() / screenWidth
        val heightScale = videoHeight.toFloat() / screenHeight

        var newWidth = screenWidth
        var newHeight = screenHeight
        if (widthScale > heightScale) {
            // 横屏或相对更宽的视频：宽度适配
            newHeight = (screenWidth / videoRatio).toInt()
        } else if (widthScale < heightScale) {
            // 相对更高的视频：高度适配
            newWidth = (screenHeight * videoRatio).toInt()
        }


        val lp = videoView.layoutParams
        lp.width = newWidth
        lp.height = newHeight
        videoView.layoutParams = lp
        // The mute icon is pinned to the top-end corner of the resized video, and the link layout
        // to its bottom-end corner, so both follow the video's new bounds. Both casts require the
        // icons to sit in a RelativeLayout and throw ClassCastException otherwise.
        val muteLp = muteIcon.layoutParams as RelativeLayout.LayoutParams
        muteLp.addRule(RelativeLayout.ALIGN_END, R.id.item_videoView)
        muteLp.addRule(RelativeLayout.ALIGN_TOP, R.id.item_videoView)
        muteIcon.layoutParams = muteLp

        val linkLp = linkIcon.layoutParams as RelativeLayout.LayoutParams
        linkLp.addRule(RelativeLayout.ALIGN_END, R.id.item_videoView)
        linkLp.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.item_videoView)
        linkIcon.layoutParams = linkLp
    }

    /**
     * Only MEDIA_INFO_VIDEO_RENDERING_START hides the cover. Returning true reports every info
     * event as handled.
     */
    private fun onVideoInfo(coverImage: ImageView, mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            coverImage.visibility = View.GONE
        }
        return true
    }


    /**
     * Acts only when the host is a ShiYeFragment. hasLoaded is cleared before advanceBanner runs,
     * undoing the true set when playback began, and autoScrolled is reset afterwards.
     */
    private fun onVideoCompletion(mp: MediaPlayer?) {
        val hGFragment = fragment
        if (hGFragment is ShiYeFragment) {
            hGFragment.hasLoaded = false
            hGFragment.advanceBanner()
            hGFragment.autoScrolled = false
        }
    }

    /**
     * Returning true marks the error as handled. VideoView then shows no error dialog and does not
     * call the completion listener, so the banner is advanced from here.
     */
    private fun onVideoError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        // 处理错误
        onVideoCompletion(mp)
        return true
    }

    /**
     * startVideo leaves isMuted false with the volume at 0. The first tap therefore passes 1f to
     * VideoVolumeHelper and shows mute_no, and the next tap passes 0f and shows mute_yes again.
     */
    private fun toggleMute(videoView: FullScreenVideoView, muteIcon: ImageView, linkIcon: View) {

        if (!isMuted) {
            isMuted = true
            VideoVolumeHelper.setVolume(1f, videoView)
            muteIcon.setImageResource(R.drawable.mute_no)
        } else {
            isMuted = false
            VideoVolumeHelper.setVolume(0f, videoView)
            muteIcon.setImageResource(R.drawable.mute_yes)
        }
    }

    /**
     * Glide's submit().get() blocks until the bitmap is decoded and must not run on the main
     * thread, so this method is only called from the thread started in convert. Any failure in
     * loading or handing the bitmap to the panorama view is caught and printed.
     */
    private fun loadPanoramaImage(item: Article, imageView: VrPanoramaView) {
        try {
            val bitmap = Glide.with(context)
                .asBitmap()
                .load(item.picture[0].url)
                .submit().get()

            val options = VrPanoramaView.Options()
            options.inputType = VrPanoramaView.Options.TYPE_MONO
            imageView.loadImageFromBitmap(bitmap, options)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Same as loadPanoramaImage, but reads the ad's first sourceH url and finds iv_vr_adv_pic
     * through the holder.
     */
    private fun loadAdvPanoramaImage(item: Article, holder: BaseViewHolder) {
        try {
            val bitmap = Glide.with(context)
                .asBitmap()
                .load(item.adver.sourceH[0].url)
                .submit().get()

            val options = VrPanoramaView.Options()
            options.inputType = VrPanoramaView.Options.TYPE_MONO
            holder.itemView.findViewById<VrPanoramaView>(R.id.iv_vr_adv_pic).loadImageFromBitmap(bitmap, options)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Not every layout holds all of these ids. Lookups that find nothing give null, held as
     * platform types, and each branch dereferences only the views it works with. Holders are
     * recycled, so each branch sets visibility in both directions; otherwise a row reused from a
     * panoramic item would keep the VR view shown.
     */
    override fun convert(holder: BaseViewHolder, item: Article) {

        val itemContainer = holder.itemView.findViewById<View>(R.id.item_container)
        val placeholder = holder.itemView.findViewById<ImageView>(R.id.iv_placeholder)
        val imageView = holder.itemView.findViewById<ImageView>(R.id.iv_item_pic)
        val videoView = holder.itemView.findViewById<FullScreenVideoView>(R.id.item_videoView)
        val vrVideoView = holder.itemView.findViewById<VrVideoView>(R.id.item_vrVideoView)
        val vrPanoramaView = holder.itemView.findViewById<VrPanoramaView>(R.id.iv_vr_pic)
        val scrollView = holder.itemView.findViewById<CusHorizontalScrollView>(R.id.sc_banner_image)
        when (holder.itemViewType) {
            typeImage -> {
                // Only the exact string "1" selects the panorama path. Touch tracking and the VR
                // buttons are turned off so the view acts as a still tile whose only interaction
                // is the click callback.
                if (item.is_panoramic == "1"){
                    scrollView.visibility = View.GONE
                    vrPanoramaView.visibility = View.VISIBLE
                    vrPanoramaView.setTouchTrackingEnabled(false)
                    vrPanoramaView.setFullscreenButtonEnabled(false)
                    vrPanoramaView.setInfoButtonEnabled(false)
                    vrPanoramaView.setStereoModeButtonEnabled(false)

                    vrPanoramaView.setEventListener(object: VrPanoramaEventListener(){
                        override fun onClick() {
                            imageClickListener?.onBannerClick(1, holder.layoutPosition - headerLayoutCount)
                        }

                        override fun onLoadSuccess() {
                            super.onLoadSuccess()
                        }

                        override fun onLoadError(errorMessage: String?) {
                            super.onLoadError(errorMessage)
                        }
                    })
                    val options = VrPanoramaView.Options()
                    options.inputType = VrPanoramaView.Options.TYPE_MONO
                    // A new thread is started on each bind of a panoramic row because the Glide
                    // get() inside must run off the main thread.
                    val thread = Thread {
                        loadPanoramaImage(item, vrPanoramaView)
                    }
                    thread.start()


                }else{
                    scrollView.visibility = View.VISIBLE
                    vrPanoramaView.visibility = View.GONE
                    // The touch listener consumes everything except down and up, so finger drags
                    // don't scroll the image; the scroll view is reached through scrollViewMap
                    // instead.
                    holder.itemView.findViewById<CusHorizontalScrollView>(R.id.sc_banner_image).setOnTouchListener(
                        ScrollTouchListener()
                    )
                    // The 8 dp radius is converted to pixels before being passed to
                    // RoundedCorners. The iweekly_default drawable shows until the image arrives.
                    Glide.with(context)
                        .load(
                            item.picture[0].url
                        )
                        .placeholder(R.drawable.iweekly_default) // 占位图
                        .transform(
                            RoundedCorners(DensityUtil.dip2px(
                                context,
                                8
                            )
                                .toInt())
                        )
                        .into(imageView)
                    scrollViewMap!![item.articleid] = holder.itemView.findViewById(R.id.sc_banner_image)!!
                }
            }

            // CenterCrop runs before RoundedCorners so the corners are cut from the cropped
            // bounds; in the reverse order, the crop could trim the rounded corners away.
            typeGif -> {
                Glide.with(context)
                    .asGif() // 指定加载 GIF
                    .load(item.picture[0].url)
                    .placeholder(R.drawable.iweekly_default) // 占位图
                    .transform(
                        CenterCrop(),
                        RoundedCorners(
                            DensityUtil.dip2px(
                                context,
                                8
                            ).toInt()
                        )
                    )
                    .into(imageView)
            }

            typeAdvGif -> {
                Glide.with(context)
                    .asGif() // 指定加载 GIF
                    .load(item.adver.sourceH[0].url)
                    .placeholder(R.drawable.iweekly_default) // 占位图
                    .transform(
                        CenterCrop(),
                        RoundedCorners(
                            DensityUtil.dip2px(
                                context,
                                8
                            ).toInt()
                        )
                    )
                    .into(imageView)
            }

            typeAdvImage -> {
                // The ad's carouselBgcolor fills the row behind the image, and white is used when
                // no color is given. A string Color.parseColor cannot read throws
                // IllegalArgumentException.
                if (itemContainer != null && item.adver.carouselBgcolor.isNotEmpty()) {
                    itemContainer.setBackgroundColor(Color.parseColor(item.adver.carouselBgcolor))
                } else {
                    itemContainer.setBackgroundColor(Color.WHITE)
                }
                // Mirrors the article panorama path, with click code 2 and the ad's first sourceH
                // entry as the source.
                if (item.adver.isPanoramic == "1"){
                    holder.itemView.findViewById<ImageView>(R.id.iv_item_adv_pic).visibility = View.GONE
                    holder.itemView.findViewById<VrPanoramaView>(R.id.iv_vr_adv_pic).visibility = View.VISIBLE
                    holder.itemView.findViewById<VrPanoramaView>(R.id.iv_vr_adv_pic).setTouchTrackingEnabled(false)
                    holder.itemView.findViewById<VrPanoramaView>(R.id.iv_vr_adv_pic).setFullscreenButtonEnabled(false)
                    holder.itemView.findViewById<VrPanoramaView>(R.id.iv_vr_adv_pic).setInfoButtonEnabled(false)
                    holder.itemView.findViewById<VrPanoramaView>(R.id.iv_vr_adv_pic).setStereoModeButtonEnabled(false)

                    holder.itemView.findViewById<VrPanoramaView>(R.id.iv_vr_adv_pic).setEventListener(object: VrPanoramaEventListener(){
                        override fun onClick() {
                            imageClickListener?.onBannerClick(2, holder.layoutPosition - headerLayoutCount)
                        }

                        override fun onLoadSuccess() {
                            super.onLoadSuccess()
                        }

                        override fun onLoadError(errorMessage: String?) {
                            super.onLoadError(errorMessage)
                        }
                    })
                    val options = VrPanoramaView.Options()
                    options.inputType = VrPanoramaView.Options.TYPE_MONO
                    val thread = Thread {
                        loadAdvPanoramaImage(item, holder)
                    }
                    thread.start()


                }else {
                    holder.itemView.findViewById<ImageView>(R.id.iv_item_adv_pic).visibility = View.VISIBLE
                    holder.itemView.findViewById<VrPanoramaView>(R.id.iv_vr_adv_pic).visibility = View.GONE
                    Glide.with(context)
                        .load(
                            item.adver.sourceH[0].url
                        )
                        .placeholder(R.drawable.iweekly_default) // 占位图
                        .transform(
                            RoundedCorners(
                                DensityUtil.dip2px(
                                    context,
                                    8
                                ).toInt()
                            )
                        )
                        .into(holder.itemView.findViewById<ImageView>(R.id.iv_item_adv_pic))
                }
                // The link and share icons are shown only when their flag is exactly "2"; any
                // other value, including empty, hides them.
                if (item.adver.sourceH[0].showLinkIcon == "2") {
                    holder.itemView.findViewById<ImageView>(R.id.iv_adv_item_link)
                        .visibility = View.VISIBLE
                } else {
                    holder.itemView.findViewById<ImageView>(R.id.iv_adv_item_link)
                        .visibility = View.GONE
                }
                if (item.adver.sourceH[0].showShareIcon == "2") {
                    holder.itemView.findViewById<ImageView>(R.id.iv_adv_item_share)
                        .visibility = View.VISIBLE
                } else {
                    holder.itemView.findViewById<ImageView>(R.id.iv_adv_item_share)
                        .visibility = View.GONE
                }
            }


            // Handles only ad videos, because getItemType returns typeVideo only for ads with a
            // videolink. Without a carouselBgcolor, the row falls back to the gray_888 color
            // resource rather than white.
            typeVideo -> {
                // 设置背景颜色
                if (itemContainer != null && item.adver.carouselBgcolor.isNotEmpty()) {
                    itemContainer.setBackgroundColor(Color.parseColor(item.adver.carouselBgcolor))
                } else {
                    itemContainer.setBackgroundResource(R.color.gray_888)
                }

                // 设置静音
                val muteIcon = holder.itemView.findViewById<ImageView>(R.id.iv_video_mute)
                val linkIcon = holder.itemView.findViewById<View>(R.id.iv_link_layout)

                // The 360° path plays through VrVideoView with its controls turned off. A tap
                // opens VrVideoActivity, and completion advances the carousel. Unlike
                // onVideoCompletion, completion here does not reset autoScrolled.
                if (item.adver.isPanoramic == "1"){
                    vrVideoView.visibility = View.VISIBLE
                    videoView.visibility = View.GONE
                    vrVideoView.setTouchTrackingEnabled(false)
                    vrVideoView.setFullscreenButtonEnabled(false)
                    vrVideoView.setInfoButtonEnabled(false)
                    vrVideoView.setStereoModeButtonEnabled(false)
                    val options = VrVideoView.Options()
                    options.inputType = VrVideoView.Options.TYPE_MONO
                    options.inputFormat = VrVideoView.Options.FORMAT_DEFAULT

                    vrVideoView.setEventListener(object: VrVideoEventListener(){
                        override fun onLoadSuccess() {
                            super.onLoadSuccess()
                        }

                        override fun onClick() {
                            super.onClick()
                            ActivityLauncher.startActivity<VrVideoActivity>(context)
                        }

                        override fun onCompletion() {
                            super.onCompletion()
                            val hGFragment = fragment
                            if (hGFragment is ShiYeFragment) {
                                hGFragment.hasLoaded = false
                                hGFragment.advanceBanner()
                            }
                        }
                    })
                    // The mute icon is pinned to the VR video view, the same way adjustVideoLayout
                    // pins it to the flat video. Its click still toggles the volume of the flat
                    // videoView.
                    val muteLp = muteIcon.layoutParams as RelativeLayout.LayoutParams
                    muteLp.addRule(RelativeLayout.ALIGN_END, R.id.item_vrVideoView)
                    muteLp.addRule(RelativeLayout.ALIGN_TOP, R.id.item_vrVideoView)
                    muteIcon.layoutParams = muteLp
                    // Only IOException from loadVideo is caught; playVideo and the pause are then
                    // skipped.
                    try {
                        vrVideoView.loadVideo(Uri.parse(item.adver.sourceH[0].videolink), options)
                        vrVideoView.playVideo()
                        // The carousel is paused only after loadVideo and playVideo return without
                        // an IOException.
                        if (fragment is ShiYeFragment) {
                            val hGFragment = fragment
                            hGFragment.hasLoaded = true
                            hGFragment.pauseBanner()
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }else {
                    // The ad's url image is shown as a cover over the video area. onVideoInfo
                    // hides it once the first frame renders.
                    placeholder.visibility = View.VISIBLE
                    Glide.with(context)
                        .load(
                            item.adver.sourceH[0].url
                        )
                        .into(placeholder)
                    // 配置VideoView并自适应屏幕
                    vrVideoView.visibility = View.GONE
                    videoView.visibility = View.VISIBLE
                    // The video path is the URL the application proxy returns for videolink, not
                    // the link itself.
                    val proxy = MyApplication.getProxy(context)
                    val proxyUrl: String = proxy.getProxyUrl(item.adver.sourceH[0].videolink)
                    videoView.setVideoPath(proxyUrl)
                    videoView.start()
                    // Here the item container is the sizing reference and the cover image is the
                    // view to hide, which matches the parameter order of startVideo.
                    videoView.setOnPreparedListener { mediaPlayer ->
                        startVideo(videoView, itemContainer, muteIcon, linkIcon, placeholder, mediaPlayer)
                    }
                    // The carousel is paused as soon as playback is requested. It resumes through
                    // onVideoCompletion or onVideoError, which both clear hasLoaded and advance
                    // the banner.
                    if (fragment is ShiYeFragment) {
                        val hGFragment = fragment
                        hGFragment.hasLoaded = true
                        hGFragment.pauseBanner()
                    }
                    videoView.setOnCompletionListener { mediaPlayer -> onVideoCompletion(mediaPlayer) }
                    videoView.setOnErrorListener { mediaPlayer, what, extra ->
                        onVideoError(
                            mediaPlayer,
                            what,
                            extra
                        )
                    }
                }
                // 设置跳转按钮可见性
                if (item.adver.sourceH[0].showLinkIcon == "2") {
                    holder.itemView.findViewById<ImageView>(R.id.iv_video_link)
                        .visibility = View.VISIBLE
                } else {
                    holder.itemView.findViewById<ImageView>(R.id.iv_video_link)
                        .visibility = View.GONE
                }

                if (item.adver.sourceH[0].showShareIcon == "2") {
                    holder.itemView.findViewById<ImageView>(R.id.iv_video_share)
                        .visibility = View.VISIBLE
                } else {
                    holder.itemView.findViewById<ImageView>(R.id.iv_video_share)
                        .visibility = View.GONE
                }

                // The play icon follows the same rule: it is visible only when showvideoIcon is
                // "2".
                if (item.adver.sourceH[0].showvideoIcon == "2") {
                    holder.itemView.findViewById<ImageView>(R.id.iv_video_play)
                        .visibility = View.VISIBLE
                } else {
                    holder.itemView.findViewById<ImageView>(R.id.iv_video_play)
                        .visibility = View.GONE
                }

                // The click toggles the volume of the flat videoView through toggleMute, whichever
                // video view this row shows.
                muteIcon.setOnClickListener {
                    toggleMute(videoView, muteIcon, linkIcon)
                }

            }
        }
    }

    /**
     * Returning false for down and up lets those events reach the view's own handling. Every other
     * action, such as a move, returns true and is consumed here, so the view's onTouchEvent never
     * sees it.
     */
    class ScrollTouchListener : View.OnTouchListener {

        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            // 按下和抬起不拦截，其余事件直接消费
            return when (event?.action) {
                MotionEvent.ACTION_DOWN -> false

                MotionEvent.ACTION_UP -> false

                else -> true
            }
        }
    }

    /**
     * Only stores the given sizes in itemWidth and itemHeight.
     */
    fun setItemSize(width: Int, height: Int) {
        this.itemWidth = width
        this.itemHeight = height

    }

    /**
     * Implemented by the host to handle banner taps. code tells an article panorama (1) from an ad
     * panorama (2), and position is the data index after header rows are subtracted.
     */
    interface OnImageClickListener {
        fun onBannerClick(code:Int,position: Int)
    }

    /**
     * Java callers see this method as setOnImageClickListener1. It has the same effect as
     * assigning imageClickListener directly.
     */
    @JvmName("setOnImageClickListener1")
    fun setOnImageClickListener(listener: OnImageClickListener?) {
        this.imageClickListener = listener
    }
}
