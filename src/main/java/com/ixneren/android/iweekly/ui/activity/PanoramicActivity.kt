/*
 * Shows one 360-degree image in a VrPanoramaView. Glide loads the "url" intent extra as a Bitmap,
 * and a CustomTarget passes that bitmap to the view with mono input options. Touch tracking and
 * the view's fullscreen, info and stereo buttons are turned off, and the close button finishes the
 * activity. onPause, onResume and onDestroy forward to pauseRendering, resumeRendering and
 * shutdown, so the view's rendering follows the activity lifecycle.
 */
package com.ixneren.android.iweekly.ui.activity

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.vr.sdk.widgets.pano.VrPanoramaEventListener
import com.google.vr.sdk.widgets.pano.VrPanoramaView
import com.ixneren.android.iweekly.R
import com.ixneren.android.iweekly.base.BaseActivity
import com.ixneren.android.iweekly.base.BaseViewModel

class PanoramicActivity : BaseActivity<BaseViewModel>(), View.OnClickListener {
    override fun initData() {
    }

    override fun getLayoutId(): Int = R.layout.activity_panoramic
    override fun onClick(v: View?) {
        finish()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        val imgPath = intent.getStringExtra("url")
        findViewById<ImageView>(R.id.close_btn).setOnClickListener(this)

        findViewById<VrPanoramaView>(R.id.vrPanoramaView).setTouchTrackingEnabled(false)//禁用触摸跟踪

        findViewById<VrPanoramaView>(R.id.vrPanoramaView).setFullscreenButtonEnabled(false)
        findViewById<VrPanoramaView>(R.id.vrPanoramaView).setInfoButtonEnabled(false)

        findViewById<VrPanoramaView>(R.id.vrPanoramaView).setStereoModeButtonEnabled(false)//防止系统尝试进入立体视觉模式
        // Both load callbacks only call super, and the click callback does nothing, so a failed
        // load is not reported to the user.
        findViewById<VrPanoramaView>(R.id.vrPanoramaView).setEventListener(object : VrPanoramaEventListener() {

            //载入资源
            override fun onLoadSuccess() {
                super.onLoadSuccess()
            }

            //加载资源异常处理
            override fun onLoadError(errorMessage: String?) {
                super.onLoadError(errorMessage)
            }

            //单击图片
            override fun onClick() {

            }
        })

        // 创建360度全景图options
        val options = VrPanoramaView.Options()
        // TYPE_MONO makes the view treat the bitmap as one image, not an over-and-under stereo
        // pair.
        options.inputType = VrPanoramaView.Options.TYPE_MONO//没有立体视觉

        // The target keeps no reference to the bitmap after handing it to the view, so
        // onLoadCleared has nothing to release.
        val target = object : CustomTarget<Bitmap>() {
            //目标图片
            override fun onResourceReady(resource: Bitmap, glideAnimation: Transition<in Bitmap>?) {
                findViewById<VrPanoramaView>(R.id.vrPanoramaView).loadImageFromBitmap(resource, options)
            }
            override fun onLoadCleared(placeholder: Drawable?) {}
        }

        // Glide.with(this) ties the request to this activity's lifecycle, so a load still pending
        // when the activity is destroyed does not reach the target.
        val value = Glide.with(this).asBitmap()
        value.load(imgPath)
                .into(target);

    }

    override fun onPause() {
        // Rendering is paused before super.onPause and resumed only after super.onResume, so the
        // view never renders while the activity is not in the foreground.
        findViewById<VrPanoramaView>(R.id.vrPanoramaView).pauseRendering()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        findViewById<VrPanoramaView>(R.id.vrPanoramaView).resumeRendering()
    }

    override fun onDestroy() {
        // shutdown runs before super.onDestroy and frees the view's rendering resources; the view
        // must not be used after this.
        findViewById<VrPanoramaView>(R.id.vrPanoramaView).shutdown()
        super.onDestroy()
    }
}
