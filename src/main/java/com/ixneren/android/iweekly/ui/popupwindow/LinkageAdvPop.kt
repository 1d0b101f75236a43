/*
 * Shows a full-screen advertisement popup that plays a video, a panorama or a still image for one
 * Adver, chosen from its fields. onViewCreated reports exposure, picks the media, then sets up the
 * caption, the auto-close countdown and the skip button. Every user action cancels the countdown
 * before dismissing. clickState is shared between the handlers and onCreateDismissAnimator: the
 * countdown leaves it at 1, user actions set it to 2, and only a type "6" ad closed with state 1
 * gets the scale animation. Every media choice reads adver.sourceH[0], so that list must not be
 * empty.
 */
package com.ixneren.android.iweekly.ui.popupwindow

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import com.ixneren.android.iweekly.analytics.Analytics
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.ScaleConfig
import com.bumptech.glide.Glide
import com.google.vr.sdk.widgets.pano.VrPanoramaEventListener
import com.google.vr.sdk.widgets.pano.VrPanoramaView
import com.ixneren.android.iweekly.MyApplication
import com.ixneren.android.iweekly.R
import com.ixneren.android.iweekly.bean.Adver
import com.ixneren.android.iweekly.util.AdTracker
import com.ixneren.android.iweekly.navigation.ArticleNavigator
import razerdp.basepopup.BasePopupWindow

class LinkageAdvPop(context: Context, adv: Adver) : BasePopupWindow(context) {
    var adver = adv   // 广告项目
    /**
     * Created by startAutoClose; each manual close path cancels it so onFinish cannot call dismiss
     * again or reset clickState to 1 after the user has acted.
     */
    private var countDownTimer: CountDownTimer? = null
    var appContext = context
    private var clickState = 1  // 跳转标识, 1 自动关闭; 2 手动关闭

    /**
     * Touches outside do not dismiss; the popup closes only through its own buttons, the countdown
     * or a tap on the content.
     */
    init {
        setOutSideDismiss(false)
        setOutSideTouchable(true)
        setPopupGravity(17)
        setHeight(-1)
        setOverlayNavigationBar(true)
        setOverlayNavigationBarMode(0x20000000)
        setOverlayStatusbar(true)
        setOverlayStatusbarMode(0x20000000)

        setContentView(createPopupById(R.layout.pop_linkageadv))

    }

    @SuppressLint("Range")
    override fun onCreateDismissAnimator(): Animator? {
        // Returning null closes the popup without animation; the animator, which scales X from 0.9
        // and Y from 0.56 up to full size over 2000 ms, is used only when a type "6" ad closes
        // through the countdown.
        if (adver.printAdsType == "6" && clickState == 1) {
            return AnimationHelper.asAnimator()
                .withScale(
                    ScaleConfig()
                        .from(Direction.TOP)
                        .from(Direction.BOTTOM)
                        .to(Direction.CENTER)
                        .duration(2000L)
                        .scaleX(0.9f, 1f)
                        .sclaeY(0.56f, 1f)
                )
                .toDismiss()
        }

        return null
    }

    // 初始化跳过按钮
    fun initJumpButton() {
        // 跳过按钮配置
        if (adver.jumpButton == "0") {
            // A jumpButton value of "0" hides the button; any other value, including an empty one,
            // shows it.
            contentView.findViewById<TextView>(R.id.tv_jump).visibility = View.GONE
        }else {
            contentView.findViewById<TextView>(R.id.tv_jump).visibility = View.VISIBLE
            // Unlike the countdown skip label, this button reports a click to platform monitoring
            // before dismissing.
            contentView.findViewById<TextView>(R.id.tv_jump).setOnClickListener{
                clickState = 2
                countDownTimer?.cancel()
                AdTracker.reportClick(adver.platformMonitoring)
                dismiss()
            }
        }
    }

    // 初始化广告文字相关配置
    fun initAdvWord() {
        // 字幕配置
        if (!TextUtils.isEmpty(adver.isWord) && adver.isWord == "1") {
            // Captions appear only when isWord is exactly "1"; text color and shadow color are
            // each applied only when their string is non-empty.
            contentView.findViewById<TextView>(R.id.tv_adv).visibility = View.VISIBLE
            if (!TextUtils.isEmpty(adver.wordColor)) {
                contentView.findViewById<TextView>(R.id.tv_adv).setTextColor(
                    Color.parseColor(adver.wordColor)
                )
            }
            if (!TextUtils.isEmpty(adver.wordBgcolor)) {
                val wordBgcolorStr = StringBuilder(adver.wordBgcolor)
                // Inserting after the first character turns a #RRGGBB string into #AARRGGBB with
                // alpha 4d; for example "#000000" becomes "#4d000000", giving a semi-transparent
                // shadow.
                wordBgcolorStr.insert(1, "4d")
                contentView.findViewById<TextView>(R.id.tv_adv).setShadowLayer(
                    2f, 0f, 1f, Color.parseColor(wordBgcolorStr.toString())
                )
            }
        } else {
            contentView.findViewById<TextView>(R.id.tv_adv).visibility = View.GONE

        }
    }

    fun playVideo(videoPath: String) {

        // The VideoView is given the URL returned by the application's proxy rather than videoPath
        // itself.
        val proxyUrl = MyApplication.getProxy(appContext).getProxyUrl(videoPath)

        contentView.findViewById<VideoView>(R.id.pop_videoView).setVideoPath(proxyUrl)
        // Playback starts as soon as the player is prepared; the size listener re-fits the
        // VideoView each time the player reports new video dimensions.
        contentView.findViewById<VideoView>(R.id.pop_videoView)
            .setOnPreparedListener { player ->
                player.setOnVideoSizeChangedListener { player, width, height ->
                    AdTracker.fitVideoSize(
                        contentView.findViewById<VideoView>(R.id.pop_videoView),
                        player.videoWidth,
                        player.videoHeight
                    )
                }
                player.start()
            }
        // Returning true marks the error as handled, so VideoView shows no error dialog and calls
        // no completion listener; the popup stays open until the countdown or a user action closes
        // it.
        contentView.findViewById<VideoView>(R.id.pop_videoView)
            .setOnErrorListener { mediaPlayer, what, extra ->
                true
            }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // 监控发送
        AdTracker.reportExposure(adver.platformMonitoring)

        // Type "6" ads always play sourceH[0].url as video; other ads are checked in order: a
        // non-empty videolink, a url ending in "mp4", a panorama flag of "1", and otherwise a
        // still image.
        if (adver.printAdsType == "6") {
            Analytics.trackVideoAdShow(adver.advId)
            contentView.findViewById<ImageView>(R.id.iv_adv_pic).visibility = View.GONE
            playVideo(adver.sourceH[0].url)
        } else {
            Analytics.recordShow(adver.advId)

            if (adver.sourceH[0].videolink.length > 0) {   // 网络视频
                contentView.findViewById<ImageView>(R.id.iv_adv_pic).visibility = View.GONE
                playVideo(adver.sourceH[0].videolink)
            } else if(adver.sourceH[0].url.endsWith("mp4")) {
                contentView.findViewById<ImageView>(R.id.iv_adv_pic).visibility = View.GONE
                playVideo(adver.sourceH[0].url)
            } else if (adver.isPanoramic == "1") {       // 全景图广告
                contentView.findViewById<ImageView>(R.id.iv_adv_pic).visibility = View.GONE
                contentView.findViewById<VrPanoramaView>(R.id.iv_vr_adv_pic).visibility = View.VISIBLE
                contentView.findViewById<VrPanoramaView>(R.id.iv_vr_adv_pic).setTouchTrackingEnabled(false)
                contentView.findViewById<VrPanoramaView>(R.id.iv_vr_adv_pic).setFullscreenButtonEnabled(false)
                contentView.findViewById<VrPanoramaView>(R.id.iv_vr_adv_pic).setInfoButtonEnabled(false)
                contentView.findViewById<VrPanoramaView>(R.id.iv_vr_adv_pic).setStereoModeButtonEnabled(false)
                // Only the click callback adds work; load success and load failure keep the base
                // behavior.
                contentView.findViewById<VrPanoramaView>(R.id.iv_vr_adv_pic).setEventListener(object : VrPanoramaEventListener() {
                    override fun onLoadSuccess() {
                        super.onLoadSuccess()
                    }

                    override fun onLoadError(errorMessage: String?) {
                        super.onLoadError(errorMessage)
                    }

                    override fun onClick() {
                        clickState = 2
                        countDownTimer?.cancel()
                        AdTracker.reportClick(adver.platformMonitoring)
                        ArticleNavigator.openLink(appContext, adver.sourceH[0].link)
                        dismiss()

                    }
                })
                val options = VrPanoramaView.Options()
                options.inputType = VrPanoramaView.Options.TYPE_MONO

                // Glide's blocking get() must not run on the main thread, so the bitmap is fetched
                // on a new thread; a failed download returns silently and leaves the panorama
                // empty.
                Thread {
                    // 类型为 Bitmap 的全景图
                    val bitmap = try { Glide.with(appContext)
                        .asBitmap()
                        .load(adver.sourceH[0].url)
                        .submit()
                        .get() } catch (e: Exception) { return@Thread }

                    // 加载步骤
                    val amo05VrOptions = VrPanoramaView.Options()
                    amo05VrOptions.inputType = VrPanoramaView.Options.TYPE_MONO
                    contentView.findViewById<VrPanoramaView>(R.id.iv_vr_adv_pic).loadImageFromBitmap(bitmap, amo05VrOptions)

                }.start()
            } else {
                contentView.findViewById<VrPanoramaView>(R.id.iv_vr_adv_pic).visibility = View.GONE
                contentView.findViewById<ImageView>(R.id.iv_adv_pic).visibility = View.VISIBLE
                Glide.with(appContext)
                    .load(adver.sourceH[0].url)
                    .placeholder(R.drawable.iweekly_default)
                    .centerCrop()
                    .into(contentView.findViewById<ImageView>(R.id.iv_adv_pic))
            }
        }

        // Caption setup, countdown and skip button run after the media branch for every ad type.
        initAdvWord()
        startAutoClose()
        initJumpButton()

        // 跳过广告
        contentView.findViewById<TextView>(R.id.adv_activity_skip).setOnClickListener(){
            // The countdown label doubles as a skip control; it closes the popup without reporting
            // a click or opening the link.
            clickState = 2
            countDownTimer?.cancel()
            dismiss()
        }


        // 跳转
        contentView.setOnClickListener() {
            // Any tap on the content area counts as an ad click: it reports to monitoring, opens
            // sourceH[0].link, dismisses without the scale animation, and records the click under
            // the video or the plain counter according to type.
            clickState = 2
            countDownTimer?.cancel()
            AdTracker.reportClick(adver.platformMonitoring)
            ArticleNavigator.openLink(appContext, adver.sourceH[0].link)
            dismiss()
            if (adver.printAdsType == "6") {
                Analytics.trackVideoAdClick(adver.advId)
            } else {
                Analytics.recordClick(adver.advId)
            }

        }

    }

    fun startAutoClose() {
        // autoClose holds seconds as a string; "5" becomes 5000 ms, counted down in 1000 ms steps.
        // A non-numeric value makes toLong throw.
        val autoClose = adver.autoClose.toLong() * 1000
        countDownTimer = object : CountDownTimer(autoClose, 1000) {

            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {

                // Integer division floors the remaining time, so 3500 ms left shows "3s 跳过".
                contentView.findViewById<TextView>(R.id.adv_activity_skip)
                    .text = (millisUntilFinished / 1000).toString() + "s 跳过"
            }

            override fun onFinish() {
                // Setting 1 marks this as an automatic close so that onCreateDismissAnimator can
                // apply the scale animation.
                clickState = 1
                dismiss()
            }
        }

        countDownTimer?.start()
    }


}
