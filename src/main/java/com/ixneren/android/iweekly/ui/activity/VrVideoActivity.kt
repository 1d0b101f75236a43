/*
 * Plays the video named by the "url" extra in a VrVideoView with touch tracking on and the
 * fullscreen, info and stereo-mode buttons hidden. Input format and type are both set to 1 before
 * loading. The close button finishes the screen.
 */
package com.ixneren.android.iweekly.ui.activity

import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import com.google.vr.sdk.widgets.video.VrVideoEventListener
import com.google.vr.sdk.widgets.video.VrVideoView
import com.ixneren.android.iweekly.R
import com.ixneren.android.iweekly.base.BaseActivity
import com.ixneren.android.iweekly.base.BaseViewModel
import com.ixneren.android.iweekly.common.ext.showToast
import kotlinx.android.synthetic.main.activity_vr_video.*
import java.io.IOException

class VrVideoActivity : BaseActivity<BaseViewModel>() {

    override fun initData() {}

    override fun initViews(savedInstanceState: Bundle?) {

        // This is null when the extra is absent, and it is passed to Uri.parse unchanged.
        val path : String? = intent.getStringExtra("url")


        findViewById<ImageView>(R.id.close_btn).setOnClickListener {
            finish()
        }

        vrVideoView.setTouchTrackingEnabled(true)
        vrVideoView.setFullscreenButtonEnabled(false)
        vrVideoView.setInfoButtonEnabled(false)
        vrVideoView.setStereoModeButtonEnabled(false)

        // The options must be set before loadVideo, which takes them together with the URI.
        val options = VrVideoView.Options()
        options.inputFormat = 1
        options.inputType = 1

        // Each override only calls super, so click, completion and load-success events keep the
        // default handling.
        vrVideoView.setEventListener(object : VrVideoEventListener() {
            override fun onClick() {
                super.onClick()
            }

            override fun onCompletion() {
                super.onCompletion()
            }

            override fun onLoadSuccess() {
                super.onLoadSuccess()
            }
        })
        // Only IOException is caught; the user is told and the screen closes.
        try {
            vrVideoView.loadVideo(Uri.parse(path),options)
        }catch (e: IOException){
            e.printStackTrace()
            "Unable to load video".showToast(this)
            finish()
        }

    }

    override fun getLayoutId() = R.layout.activity_vr_video


}
