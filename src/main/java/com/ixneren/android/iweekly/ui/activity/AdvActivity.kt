/*
 * Runs a full-screen ad read from the JSON "adv" intent extra, choosing a layout by printAdsType:
 * "1" a single video, GIF, image, panorama or local HTML page; "2" and "3" three materials in a
 * vertical or horizontal ViewPager2; "4" a horizontal pager whose adapter also gets a
 * top/mid/bottom list, with its inner page changes sent to PageSelectedListener; "5" a stack of
 * videos. Exposures and clicks go to AdTracker, and every exit goes through openLink, which opens
 * MainActivity and finishes. skipTimer drives the skip label, and remainingMillis carries its time
 * across cancel and restart, so leaving the middle page freezes the countdown rather than
 * resetting it.
 */
package com.ixneren.android.iweekly.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.google.vr.sdk.widgets.pano.VrPanoramaEventListener
import com.google.vr.sdk.widgets.pano.VrPanoramaView
import com.google.vr.sdk.widgets.video.VrVideoEventListener
import com.google.vr.sdk.widgets.video.VrVideoView
import com.ixneren.android.iweekly.R
import com.ixneren.android.iweekly.base.BaseActivity
import com.ixneren.android.iweekly.base.BaseViewModel
import com.ixneren.android.iweekly.bean.Adver
import com.ixneren.android.iweekly.bean.Top
import com.ixneren.android.iweekly.databinding.ActivityAdvBinding
import com.ixneren.android.iweekly.ui.adapter.AdvMultipleAdapter
import java.io.IOException
import com.ixneren.android.iweekly.util.withExtras
import com.ixneren.android.iweekly.util.ViewUtils
import com.ixneren.android.iweekly.analytics.Analytics
import com.ixneren.android.iweekly.util.AdTracker
import com.ixneren.android.iweekly.util.PackageFolders
import com.ixneren.android.iweekly.util.PageFiles
import com.ixneren.android.iweekly.util.WindowHelper

class AdvActivity: BaseActivity<BaseViewModel>() {
    /**
     * Assigned in the setContentView override below; any access before that throws because it is
     * lateinit.
     */
    private lateinit var binding : ActivityAdvBinding
    private var skipTimer : CountDownTimer? = null  // 跳过倒计时
    /**
     * Last millisUntilFinished seen by whichever timer ticked; startCountdown restarts from it,
     * and onResume treats 0 as nothing to resume.
     */
    private var remainingMillis:Long=0
    /**
     * Only read and written through getSavedMillis and setSavedMillis at the end of the class.
     */
    private var savedMillis = 0L
    private var started = false
    /**
     * Empty default until initViews parses the intent extra; every branch of showAdv and every
     * click handler reads from this object.
     */
    private var adver = Adver()
    /**
     * Memo of findViewById results keyed by view id, emptied by clearViewCache.
     */
    private val viewCache = LinkedHashMap<Int, View?>()

    /**
     * Ignores layoutResID and always installs the inflated view binding's root, so the binding and
     * the visible views are the same objects.
     */
    override fun setContentView(layoutResID: Int) {
        binding = ActivityAdvBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Returns the cached view when present, otherwise looks it up and caches it; a failed lookup
     * returns null without caching, so it is retried next time.
     */
    override fun getCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id) ?: return null
            viewCache[id] = view
        }
        return view
    }

    override fun initData() {

    }

    override fun initViews(savedInstanceState: Bundle?) {
        // 屏蔽返回键
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            // Swallowing every back press means the user can only leave through openLink, by the
            // skip label, a click or the timer running out.
            override fun handleOnBackPressed() {}
        })
        // Without extras adver stays at its default and nothing is shown or recorded, but the skip
        // label below is still wired.
        if (intent != null && intent.extras != null) {
            val stringExtra = intent.getStringExtra("adv")
            // The "adv" extra carries the ad as JSON; it is turned into an Adver before showAdv
            // reads it, and the impression is recorded after the views are set up.
            adver = AdTracker.fromJson(stringExtra.toString(), Adver::class.java)
            showAdv()
            Analytics.recordShow(adver.advId)
        }
        // Tapping the countdown label leaves with an empty link, so openLink records no click for
        // it.
        binding.advActivitySkip.setOnClickListener {
            openLink("")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_adv
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowHelper.setupWindow(window)
    }

    /**
     * Cancelling first stops a pending onFinish from calling openLink on an activity that is
     * already being destroyed.
     */
    override fun onDestroy() {
        cancelTimer()
        super.onDestroy()
    }


    /**
     * Only types "1" and "5" pause the countdown here; for the pager types the timer keeps running
     * while the activity is paused.
     */
    override fun onPause() {
        super.onPause()
        if (adver.printAdsType == "5" || adver.printAdsType=="1") {
            cancelTimer()
        }

    }

    override fun onResume() {
        super.onResume()
        if (adver.printAdsType=="5" || adver.printAdsType=="1") {
            // A zero remainingMillis means no tick ever happened, so nothing is restarted;
            // otherwise the countdown resumes from the last tick, e.g. 3200 ms left at pause gives
            // a 3200 ms timer.
            if (remainingMillis != 0L) {
                startCountdown()
            }

        }
    }

    /**
     * Cancelling leaves remainingMillis untouched, which is what lets startCountdown resume from
     * the same point later.
     */
    fun cancelTimer() {
        skipTimer?.cancel()
    }

   /**
    * Builds the layout for adver.printAdsType, wires exposure and click reporting, then for every
    * type starts the countdown, the jump button and the text overlay; sourceH must hold at least
    * one entry, since every branch reads sourceH[0].
    */
   @SuppressLint("CheckResult", "ClickableViewAccessibility")
   fun showAdv() {
       if (adver.printAdsType=="1") {
           // 单图片/单视频
           AdTracker.reportExposure(adver.platformMonitoring)
           // Type 1 uses only the advCommon layout, so the pager and video-stack layouts and all
           // four arrows are hidden.
           binding.advCommon.root.visibility = View.VISIBLE
           binding.advOne.root.visibility = View.GONE
           binding.advTwo.root.visibility = View.GONE
           binding.jiantou1.visibility = View.GONE
           binding.jiantou2.visibility = View.GONE
           binding.jiantou3.visibility = View.GONE
           binding.jiantou4.visibility = View.GONE
           // The media kind is chosen by URL suffix with a case-sensitive endsWith, so "AD.MP4"
           // fails every check and falls through to the local web-page branch.
           if (adver.sourceH[0].url.endsWith(".mp4")) {
               if (adver.isPanoramic =="1") {
                   // The VR player is created at runtime and added to the advVrVideo container
                   // below, filling it through the MATCH_PARENT params.
                   val videoView = VrVideoView(this)
                   var layoutParams = RelativeLayout.LayoutParams(
                       RelativeLayout.LayoutParams.MATCH_PARENT,
                       RelativeLayout.LayoutParams.MATCH_PARENT
                   )
                   // Touch tracking and the widget's fullscreen, info and stereo buttons are
                   // switched off, leaving taps to the listener's onClick.
                   videoView.setTouchTrackingEnabled(false)
                   videoView.setFullscreenButtonEnabled(false)
                   videoView.setInfoButtonEnabled(false)
                   videoView.setStereoModeButtonEnabled(false)
                   videoView.setEventListener(object : VrVideoEventListener() {
                       override fun onClick() {
                           super.onClick()
                           AdTracker.reportClick(adver.platformMonitoring)
                           openLink(adver.sourceH[0].link)

                       }
                   })

                   var options = VrVideoView.Options().apply {
                       inputType = VrVideoView.Options.TYPE_MONO // 单目视频
                       inputFormat = VrVideoView.Options.FORMAT_DEFAULT
                   }
                   videoView.setEventListener(object : VrVideoEventListener() {
                       override fun onClick() {
                           super.onClick()
                           AdTracker.reportClick(adver.platformMonitoring)
                           openLink(adver.sourceH[0].link)
                       }

                       override fun onLoadError(errorMessage: String) {
                           super.onLoadError(errorMessage)
                       }

                       override fun onLoadSuccess() {
                           super.onLoadSuccess()

                       }
                   })

                   // loadVideo can throw IOException; it is only logged, and the view is still
                   // added to the container.
                   try {
                       videoView.loadVideo(Uri.parse(adver.sourceH[0].url), options)
                       videoView.visibility = View.VISIBLE
                   } catch (e: IOException) {
                       e.printStackTrace()
                   }
                   binding.advCommon.advVrVideo.addView(videoView, layoutParams)

               } else {
                   // Flat videos play in the layout's VideoView, fed with the URL returned by
                   // proxy.getProxyUrl rather than the raw source URL.
                   binding.advCommon.advVideoview.visibility = View.VISIBLE
                   val proxyUrl = proxy.getProxyUrl(adver.sourceH[0].url)
                   binding.advCommon.advVideoview.setVideoPath(proxyUrl)

                   // Each size change resizes the view through adjustVideoSize; looping is off, so
                   // the video plays once while the countdown runs.
                   binding.advCommon.advVideoview.setOnPreparedListener { mp ->
                       mp.setOnVideoSizeChangedListener { mediaPlayer, width, height ->
                           // 实现视频适配逻辑
                           adjustVideoSize(mediaPlayer, width, height)
                       }

                       mp.start()
                       mp.isLooping = false
                   }

                   binding.advCommon.advVideoview.start()
                   binding.advCommon.advVideoview.visibility = View.VISIBLE
                   binding.advCommon.advVideoview.isFocusable = true
                   binding.advCommon.advVideoview.isFocusableInTouchMode = true
               } 
               // Any touch reports a click and opens the ad link; returning false leaves the event
               // unconsumed.
               binding.advCommon.advVideoview.setOnTouchListener { _, motionEvent ->
                   AdTracker.reportClick(adver.platformMonitoring)
                   openLink(adver.sourceH[0].link)
                   false
               }


               // 返回 true 表示错误已被处理
               binding.advCommon.advVideoview.setOnErrorListener { _, _, _ ->
                   true
               }



           } else if (adver.sourceH[0].url.endsWith(".gif")) {
               // GIFs are decoded as animations through Glide's asGif into the same ImageView that
               // static images use.
               binding.advCommon.advImage.visibility = View.VISIBLE
               // 使用 Glide 加载 GIF
               val imageUrl = adver.sourceH[0].url
               Glide.with(this)
                   .asGif()
                   .load(imageUrl)
                   .into(binding.advCommon.advImage)

               binding.advCommon.advImage.setOnClickListener {
                   AdTracker.reportClick(adver.platformMonitoring)
                   openLink(adver.sourceH[0].link)
               }

           } else if (adver.sourceH[0].url.endsWith(".png") || adver.sourceH[0].url.endsWith(".jpg") || adver.sourceH[0].url.endsWith(
                   ".jpeg")
           ) {
               // 图片
               if (adver.isPanoramic =="1") {
                   // Panoramic images use a runtime VrPanoramaView placed in the advPanorama
                   // container, configured like the VR video above.
                   val vrView = VrPanoramaView(this)
                   var layoutParams = RelativeLayout.LayoutParams(
                       RelativeLayout.LayoutParams.MATCH_PARENT,
                       RelativeLayout.LayoutParams.MATCH_PARENT
                   )
                   vrView.setTouchTrackingEnabled(false)
                   vrView.setFullscreenButtonEnabled(false)
                   vrView.setInfoButtonEnabled(false)
                   vrView.setStereoModeButtonEnabled(false)
                   vrView.setEventListener(object : VrPanoramaEventListener() {
                       override fun onClick() {
                           super.onClick()
                           AdTracker.reportClick(adver.platformMonitoring)
                           openLink(adver.sourceH[0].link)
                       }
                   })

                   // Glide's submit().get() blocks until the bitmap is ready, so it runs on a
                   // plain background thread, and loadImageFromBitmap is posted back to the UI
                   // thread; any failure is only logged and the view stays empty.
                   Thread {
                       try {
                           val imageUrl =adver.sourceH[0].url
                           val bitmap = Glide.with(this)
                               .asBitmap()
                               .load(imageUrl)
                               .submit()
                               .get()  // 获取 Bitmap

                           val panoramaOptions = VrPanoramaView.Options()
                           panoramaOptions.inputType = VrPanoramaView.Options.TYPE_MONO // 根据需求设置
                           runOnUiThread {
                               vrView.loadImageFromBitmap(bitmap, panoramaOptions)
                               vrView.visibility = View.VISIBLE
                           }
                       } catch (e: Exception) {
                           e.printStackTrace()
                       }
                   }.start()
                   // The view is added at once, before its bitmap arrives from the background
                   // thread.
                   binding.advCommon.advPanorama.addView(vrView, layoutParams)
               } else {
                   binding.advCommon.advImage.visibility = View.VISIBLE
                   val imageUrl =adver.sourceH[0].url
                   Glide.with(this)
                       .load(imageUrl)
                       .into(binding.advCommon.advImage)
               }

               // Set for both panoramic and flat images; in the panoramic case advImage was not
               // made visible in this branch.
               binding.advCommon.advImage.setOnClickListener {
                   AdTracker.reportClick(adver.platformMonitoring)
                   openLink(adver.sourceH[0].link)
               }


           } else {
               // 网页
               val stringLink = PackageFolders.getPackageFolderName(adver.sourceH[0].url)
               val basUrl = "file://" + PageFiles.getFolderPath(stringLink) + "/"
               val filePath =
                   PageFiles.getFileName(adver.sourceH[0].url).toString()
               val filedata = PageFiles.getFolderPath(stringLink) + "/" + filePath
               // The HTML text is read from the page's folder plus its file name and passed to the
               // WebView as data, not loaded by URL.
               val data = PageFiles.readFile(filedata)
               binding.advCommon.advWebview.loadDataWithBaseURL(basUrl, data, "text/html", "utf-8", null)

               // Every navigation the page tries, such as a tapped link, is taken as an ad click
               // and sends the user to the configured link instead of the URL the page asked for.
               binding.advCommon.advWebview.webViewClient = object : WebViewClient() {
                   override fun shouldOverrideUrlLoading(
                       view: WebView,
                       url: String
                   ): Boolean {

                       AdTracker.reportClick(adver.platformMonitoring)
                       openLink(adver.sourceH[0].link)
                       // Returning true stops the WebView from loading the requested URL itself.
                       return true
                   }

               }
           }
       } else if (adver.printAdsType== "2") {
           // 垂直滚动
           // 广告数据源
           val list = ArrayList<Top>()
           // Type 2 needs non-empty top, mid and bottom lists; the order puts mid at index 1, the
           // page the pager opens on.
           val a = adver.sourceH[0].mulMaterial.top[0]
           val b = adver.sourceH[0].mulMaterial.mid[0]
           val c = adver.sourceH[0].mulMaterial.bottom[0]
           list.add(a)
           list.add(b)
           list.add(c)
           showMaterialLayout(1, list)
       } else if (adver.printAdsType == "3") {
           // 水平滚动
           val list = ArrayList<Top>()

           // Type 3 uses left, mid and right, again with mid at index 1, and is shown horizontally
           // via tag 2.
           val a = adver.sourceH[0].mulMaterial.left[0]
           val b = adver.sourceH[0].mulMaterial.mid[0]
           val c = adver.sourceH[0].mulMaterial.right[0]

           list.add(a)
           list.add(b)
           list.add(c)

           showMaterialLayout(2, list)
       } else if (adver.printAdsType=="4") {
           //多素材轮播也样

           binding.advCommon.root.visibility = View.GONE
           // Type 4 shows all four arrows at first, since it opens on the middle page where every
           // direction is possible.
           binding.advOne.root.visibility = View.VISIBLE
           binding.advTwo.root.visibility = View.GONE
           binding.jiantou1.visibility = View.VISIBLE
           binding.jiantou2.visibility = View.VISIBLE
           binding.jiantou3.visibility = View.VISIBLE
           binding.jiantou4.visibility = View.VISIBLE
           // 广告数据源

           val list = ArrayList<Top>()
           // horizontallist is left, mid, right and list is top, mid, bottom; the mid item is in
           // both, so the middle position of each pager shows the same material.
           val horizontallist = ArrayList<Top>()
           val a = adver.sourceH[0].mulMaterial.left[0]
           val b = adver.sourceH[0].mulMaterial.right[0]

           val c = adver.sourceH[0].mulMaterial.top[0]
           val d = adver.sourceH[0].mulMaterial.mid[0]
           val e = adver.sourceH[0].mulMaterial.bottom[0]

           horizontallist.add(a)
           horizontallist.add(d)
           horizontallist.add(b)
           list.add(c)
           list.add(d)
           list.add(e)


           // The adapter takes both lists; the vertical list's page changes come back through the
           // listener set at the end of this branch.
           val adapter = AdvMultipleAdapter(
               horizontallist ,
               list
           )
           binding.advOne.advViewpager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
           binding.advOne.advViewpager.adapter = adapter
           binding.advOne.advViewpager.setCurrentItem(1, false) // 默认显示中间项

           // Positions index horizontallist, so a tap on page 1 reports and opens the mid item.
           adapter.setOnItemClickListener{ _, _, position ->
               AdTracker.reportClick(horizontallist[position].platformMonitoring)
               openLink(horizontallist[position].link)

           }

           // 监听页面切换
           binding.advOne.advViewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
               override fun onPageSelected(position: Int) {
                   adapter.setPagerVisible(position)
                   // jiantou1 and jiantou2 hide at the first and last horizontal page; with three
                   // items, position 2 hides jiantou2 and position 0 hides jiantou1.
                   binding.jiantou2.visibility =
                       if (position == horizontallist.size - 1) View.GONE else View.VISIBLE
                   binding.jiantou1.visibility = if (position == 0) View.GONE else View.VISIBLE
                   // Only the middle page runs the countdown and shows the skip label; the side
                   // pages cancel it, and returning restarts from remainingMillis instead of
                   // autoClose.
                   when (position) {
                       0 -> {
                           binding.jiantou3.visibility = View.GONE
                           binding.jiantou4.visibility = View.GONE
                           cancelTimer()
                           binding.advActivitySkip.visibility = View.GONE
                           AdTracker.reportExposure(a.platformMonitoring)
                       }

                       1 -> {
                           binding.jiantou3.visibility = View.VISIBLE
                           binding.jiantou4.visibility = View.VISIBLE
                           startCountdown()
                           binding.advActivitySkip.visibility = View.VISIBLE
                           AdTracker.reportExposure(d.platformMonitoring)
                       }

                       else -> {
                           binding.jiantou3.visibility = View.GONE
                           binding.jiantou4.visibility = View.GONE
                           cancelTimer()
                           binding.advActivitySkip.visibility = View.GONE
                           AdTracker.reportExposure(b.platformMonitoring)
                       }

                   }

                   // tvJump is rebound on every page change so the jump button always opens the
                   // material on screen.
                   bindIndicatorClick(position, horizontallist)
               }
           })

           // The pager opens on page 1, so the mid material's exposure is reported here directly.
           AdTracker.reportExposure(d.platformMonitoring)
           // Posted so it runs after setupSkipButton, which showAdv calls later and which also
           // sets tvJump's listener; the posted binding to the middle item wins.
           binding.advOne.advViewpager.post { bindIndicatorClick(1, horizontallist) }

           // c, d and e are the top, mid and bottom items, matching the order of list.
           adapter.assignPageChangeListener(PageSelectedListener(list, this, c, d, e) )
       } else if (adver.printAdsType == "5") {
           //视频组合
           binding.advCommon.root.visibility = View.GONE
           // Type 5 uses only the advTwo video stack, so the other layouts and all arrows are
           // hidden.
           binding.advOne.root.visibility = View.GONE
           binding.advTwo.root.visibility = View.VISIBLE
           binding.jiantou1.visibility = View.GONE
           binding.jiantou2.visibility = View.GONE
           binding.jiantou3.visibility = View.GONE
           binding.jiantou4.visibility = View.GONE



           // The middle video is optional; with an empty mid list its row and view are hidden and
           // never get a path.
           if (adver.sourceH[0].mulMaterial.mid.size > 0) {
               binding.advTwo.llVideo2.visibility = View.VISIBLE
               binding.advTwo.videoView2.visibility = View.VISIBLE
               val mid = adver.sourceH[0].mulMaterial.mid[0]
               AdTracker.reportExposure(mid.platformMonitoring)
               val proxyUrl0 = proxy.getProxyUrl(mid.url)
               binding.advTwo.videoView2.setVideoPath(proxyUrl0)
               binding.advTwo.videoView2.start()

               // The middle video is muted and loops; size changes are handled by
               // adjustVideoSize2.
               binding.advTwo.videoView2.setOnPreparedListener { mp ->
                   mp.setOnVideoSizeChangedListener { mediaPlayer, width, height ->
                       // 实现视频适配逻辑
                       adjustVideoSize2(mediaPlayer, width, height)
                   }

                   mp.setVolume(0f, 0f)
                   mp.start()
                   mp.isLooping = true
               }

               binding.advTwo.llVideo2.setOnClickListener {
                   AdTracker.reportClick(mid.platformMonitoring)
                   openLink(mid.link)
               }
           } else {
               binding.advTwo.llVideo2.visibility = View.GONE
               binding.advTwo.videoView2.visibility = View.GONE
           }

           // Unlike mid, top and bottom are required; an empty list throws on index 0.
           val top = adver.sourceH[0].mulMaterial.top[0]
           val bottom = adver.sourceH[0].mulMaterial.bottom[0]

           AdTracker.reportExposure(top.platformMonitoring)
           AdTracker.reportExposure(bottom.platformMonitoring)

           val preLoadManager = proxy
           val proxyUrl =preLoadManager.getProxyUrl(top.url)
           binding.advTwo.videoView1.setVideoPath(proxyUrl)
           binding.advTwo.videoView1.start()


           val proxyUrl2 =preLoadManager.getProxyUrl(bottom.url)
           binding.advTwo.videoView3.setVideoPath(proxyUrl2)
           binding.advTwo.videoView3.start()
           // The top video is muted and loops, like the middle one.
           binding.advTwo.videoView1.setOnPreparedListener { mp ->
               mp.setOnVideoSizeChangedListener { mediaPlayer, width, height ->
                   // 实现视频适配逻辑
                   adjustVideoSize3(mediaPlayer, width, height)
               }

               mp.setVolume(0f, 0f)
               mp.start()
               mp.isLooping = true
           }

           binding.advTwo.llVideo1.setOnClickListener {
               AdTracker.reportClick(top.platformMonitoring)
               openLink(top.link)
           }

           // The bottom video also loops, but setVolume is never called for it, so it keeps the
           // player's default volume.
           binding.advTwo.videoView3.setOnPreparedListener { mp ->
               mp.setOnVideoSizeChangedListener { mediaPlayer, width, height ->
                   // 实现视频适配逻辑
                   adjustVideoSize4(mediaPlayer, width, height)
               }

               mp.start()
               mp.isLooping = true
           }

           binding.advTwo.llVideo3.setOnClickListener {
               AdTracker.reportClick(bottom.platformMonitoring)
               openLink(bottom.link)
           }


       }

       // Runs after every branch, so each type starts a fresh countdown from autoClose.
       startCountdownTimer()
       setupSkipButton()
       setupWordOverlay()
   }

    /**
     * Points tvJump at list[index]; indices other than 0, 1 and 2 match no case, so the button
     * then does nothing when tapped.
     */
    fun bindIndicatorClick(index:Int,  list: ArrayList<Top>) {
        binding.tvJump.setOnClickListener {
            when(index) {
                0 -> {
                    AdTracker.reportClick(list[index].platformMonitoring)
                    openLink(list[index].link)
                }
                1 -> {
                    AdTracker.reportClick(list[index].platformMonitoring)
                    openLink(list[index].link)
                }
                2 -> {
                    AdTracker.reportClick(list[index].platformMonitoring)
                    openLink(list[index].link)
                }
            }
        }
      }

    /**
     * Sizes advVideoview to fit the space left after the navigation and status bars, keeping the
     * video's aspect ratio, and centres it with margins.
     */
    private fun adjustVideoSize(mp: MediaPlayer, videoWidth: Int, videoHeight: Int) {
        mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
        // 获取导航栏和状态栏的高度
        val navbarHeight = binding.root.navigationBarHeight
        val statusbarHeight = binding.root.statusBarHeight

        // 获取屏幕的宽高
        val screenReality = ViewUtils.getScreenWidth(this)
        // The bar heights are removed so the video fits the visible area only, e.g. 2340 screen
        // minus 130 and 210 gives 2000.
        val screenRealHeight =  ViewUtils.getScreenHeight(this)-navbarHeight- statusbarHeight
        var finallyHeight = screenRealHeight
        var finallyWidth = screenReality
        // 获取视频的原始宽高比
        val videoScale = videoWidth.toFloat() / videoHeight.toFloat()
        val videoScale2 = videoWidth.toFloat() / screenReality.toFloat()
        val videoScale3 = videoHeight.toFloat() / screenRealHeight.toFloat()

        // On a 1080 × 2000 area, a 1920 × 1080 video is wider than tall, so width stays 1080 and
        // height becomes 1080 / 1.78 = 607; a 720 × 1280 video also lands here because 720 / 1080
        // = 0.67 exceeds 1280 / 2000 = 0.64, giving 1080 × 1920.
        if (videoWidth > videoHeight || videoScale2>videoScale3 ) {
            finallyHeight = (screenReality / videoScale).toInt()
            finallyWidth = screenReality
        } else if (videoScale2 < videoScale3) {
            finallyHeight = screenRealHeight
            finallyWidth = (screenRealHeight * videoScale).toInt()
        }

        // 设置视频尺寸
        val layoutParams = binding.advCommon.advVideoview.layoutParams as RelativeLayout.LayoutParams // 强制转换为 RelativeLayout.LayoutParams
        layoutParams.width = finallyWidth
        layoutParams.height = finallyHeight
        // 设置居中对齐
        if (screenRealHeight - finallyHeight > 0) {
            val margin = (screenRealHeight - finallyHeight) / 2
            layoutParams.topMargin = margin
        }
        if (screenReality - finallyWidth > 0) {
            val margin = (screenReality - finallyWidth) / 2
            layoutParams.leftMargin = margin
        }



        // 应用修改
        binding.advCommon.advVideoview.layoutParams = layoutParams

    }

    /**
     * Sizing is left to AdTracker.fitVideoSize, using the player's own videoWidth and videoHeight;
     * the two sibling methods below do the same for videoView1 and videoView3.
     */
    private fun adjustVideoSize2(mp: MediaPlayer, videoWidth: Int, videoHeight: Int) {

        AdTracker.fitVideoSize(binding.advTwo.videoView2,mp.videoWidth,mp.videoHeight)

    }

    private fun adjustVideoSize3(mp: MediaPlayer, videoWidth: Int, videoHeight: Int) {

        AdTracker.fitVideoSize(binding.advTwo.videoView1,mp.videoWidth,mp.videoHeight)

    }


    private fun adjustVideoSize4(mp: MediaPlayer, videoWidth: Int, videoHeight: Int) {
        AdTracker.fitVideoSize(binding.advTwo.videoView3,mp.videoWidth,mp.videoHeight)
    }

    /**
     * autoClose is parsed as whole seconds; a value that does not parse gives 0, and a zero-length
     * CountDownTimer finishes at once, which leaves via openLink("").
     */
    private fun startCountdownTimer() {
        val videoLength = try {
            (adver.autoClose.toLong())
        } catch (e:Exception) {
            e.printStackTrace()
            0L
        }
        // With autoClose "5" this is a 5000 ms timer ticking each second, and every tick stores
        // its time in remainingMillis for later resumes.
        skipTimer = object : CountDownTimer(videoLength * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                remainingMillis = millisUntilFinished
                // Integer division truncates, so 4999 ms shows "4s 跳过".
                binding.advActivitySkip.text = (millisUntilFinished / 1000).toString()+"s 跳过"
            }

            // Running out leaves with an empty link, so no click is recorded.
            override fun onFinish() {
                openLink("")
            }
        }.start()
    }

    /**
     * jumpButton "0" hides tvJump; any other value shows it and wires it to the top-level ad link,
     * which the pager types later replace through bindIndicatorClick.
     */
    private fun setupSkipButton() {
        if(adver.jumpButton=="0") {
            binding.tvJump.visibility =View.GONE

        } else {
            binding.tvJump.visibility = View.VISIBLE
            binding.tvJump.setOnClickListener {
                AdTracker.reportClick(adver.platformMonitoring)
                openLink(adver.sourceH[0].link)
            }
        }
    }


    /**
     * Only isWord "1" shows tvAdv; any other value, empty included, hides it.
     */
    private fun setupWordOverlay() {
        // 文字叠层
        if(!TextUtils.isEmpty(adver.isWord) && adver.isWord=="1") {

                binding.tvAdv.visibility = View.VISIBLE
                // 设置文字颜色
                if (!TextUtils.isEmpty(adver.wordColor)) {
                    val wordColor: String = adver.wordColor
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse, so wordColor must be a valid colour like "#FFFFFF".
                    binding.tvAdv.setTextColor(Color.parseColor(wordColor))
                }
                // 设置文字阴影颜色：在 # 后插入 30% 透明度（4d）
                if (!TextUtils.isEmpty(adver.wordBgcolor)) {
                    // Expects "#RRGGBB": "#FF0000" becomes "#4dFF0000", an ARGB value parseColor
                    // accepts; an input that already has alpha would grow to ten digits and fail
                    // to parse.
                    val wordbgColor: String = adver.wordBgcolor
                    // 创建一个可变的 StringBuilder
                    val sb = StringBuilder(wordbgColor)

                    // 插入字符
                    sb.insert(1, "4d")

                    // 获取修改后的字符串
                    val result = sb.toString()
                    // Shadow of radius 2 offset 1 pixel downward behind the text.
                    binding.tvAdv.setShadowLayer(2.0f, 0.0f, 1.0f, Color.parseColor(result))
                }
        } else {
            binding.tvAdv.visibility = View.GONE
        }
    }


    /**
     * Shows three materials in advOne's pager, vertically for tag 1 and horizontally for any other
     * tag; list must hold at least three items, because page 1 is read straight away and positions
     * 0 to 2 are handled.
     */
    fun showMaterialLayout(tag: Int,
         list: ArrayList<Top>) {
        // 显示并填充素材布局
        binding.advCommon.root.visibility = View.GONE
        binding.advOne.root.visibility = View.VISIBLE
        binding.advTwo.root.visibility = View.GONE

       // Tag 1 uses the up and down arrows jiantou3 and jiantou4, tag 2 the side arrows jiantou1
       // and jiantou2; the pair not used stays hidden.
       when(tag) {
            1 -> {
                binding.jiantou1.visibility = View.GONE
                binding.jiantou2.visibility = View.GONE
                binding.jiantou3.visibility = View.VISIBLE
                binding.jiantou4.visibility = View.VISIBLE
            }
            2 -> {
                binding.jiantou1.visibility = View.VISIBLE
                binding.jiantou2.visibility = View.VISIBLE
                binding.jiantou3.visibility = View.GONE
                binding.jiantou4.visibility = View.GONE
            }
        }

        // The second list is empty, so the adapter has only the one level of pages here.
        val adapter = AdvMultipleAdapter(
            list,
            ArrayList()
        )

        // A tapped page reports and opens the material at that position.
        adapter.setOnItemClickListener{ _, _, position ->
            AdTracker.reportClick(list[position].platformMonitoring)
            openLink(list[position].link)

        }

        binding.advOne.advViewpager.orientation = when(tag) {
            1 -> {
                ViewPager2.ORIENTATION_VERTICAL
            }
            else -> {
                ViewPager2.ORIENTATION_HORIZONTAL
            }
        }
        binding.advOne.advViewpager.adapter = adapter
        binding.advOne.advViewpager.setCurrentItem(1, false) // 默认显示中间项

        // 监听页面切换
        binding.advOne.advViewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {

                // 处理切换逻辑
                when (position) {

                    // As in type 4, only the middle page runs the countdown; the outer pages
                    // cancel it and hide the skip label, and each page reports its own exposure
                    // when selected.
                    0 -> {
                        cancelTimer()
                        binding.advActivitySkip.visibility = View.GONE
                        AdTracker.reportExposure(list[position].platformMonitoring)

                    }
                    1 -> {
                        startCountdown()
                        binding.advActivitySkip.visibility = View.VISIBLE
                        AdTracker.reportExposure(list[position].platformMonitoring)


                    }
                    2 -> {
                        cancelTimer()
                        binding.advActivitySkip.visibility = View.GONE
                        AdTracker.reportExposure(list[position].platformMonitoring)

                    }
                }

                // The arrow pointing past an end hides there: with three items, position 0 hides
                // the first arrow of the pair and position 2 hides the second.
                when(tag) {
                    1 -> {
                        binding.jiantou3.visibility = if (position == 0) View.GONE else View.VISIBLE
                        binding.jiantou4.visibility = if (position == list.size-1) View.GONE else View.VISIBLE
                    }
                    2 -> {
                        binding.jiantou1.visibility = if (position == 0) View.GONE else View.VISIBLE
                        binding.jiantou2.visibility = if (position == list.size-1) View.GONE else View.VISIBLE
                    }
                }

                // tvJump follows the page on screen, as in the type 4 branch.
                bindIndicatorClick(position, list)


            }
        })
        // The pager opens on page 1, so its exposure is reported here directly.
        AdTracker.reportExposure(list[1].platformMonitoring)
        // Posted so it runs after showAdv's later call to setupSkipButton, which would otherwise
        // leave tvJump pointing at the top-level link.
        binding.advOne.advViewpager.post { bindIndicatorClick(1, list) }



    }

    // 开始自动跳过倒计时
    fun startCountdown() {
        // Restarts from the last tick rather than autoClose, so leaving the middle page and coming
        // back continues where it stopped; if remainingMillis is still 0 the timer finishes at
        // once and leaves through openLink("").
        val retime =  remainingMillis
        skipTimer = object : CountDownTimer(retime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                remainingMillis = millisUntilFinished
                binding.advActivitySkip.text = ((millisUntilFinished / 1000).toString())+"s 跳过"
            }

            override fun onFinish() {
                openLink("")
            }
        }.start()
    }

    /**
     * Single exit for the screen: a non-empty link is passed on to MainActivity under "link",
     * while skip and timeout pass "".
     */
    fun openLink(link:String) {
        startActivity(Intent(this, MainActivity::class.java).withExtras("link" to link))
        // Cancelling stops a running timer from firing onFinish, and so a second openLink, after
        // this one.
        cancelTimer()
        overridePendingTransition(0, 0)  // 设置无动画
        finish()
        // Only real links count as clicks, so skipping or timing out records nothing.
        if (link.isNotEmpty()) {
            //跳转的时候记录埋点信息
            Analytics.recordClick(adver.advId)
        }

    }


     /**
      * Lets PageSelectedListener reach the arrows, the pager and the skip label.
      */
     fun getBinding(): ActivityAdvBinding {
         return binding
     }

    fun isStarted() :Boolean {
        return started
    }

    fun setStarted(n: Boolean) {
        started = n
    }
    fun getSavedMillis(): Long {
        return savedMillis
    }
    fun setSavedMillis(tims:Long){
        savedMillis = tims
    }
}
