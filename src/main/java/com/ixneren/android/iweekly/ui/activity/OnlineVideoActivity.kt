/*
 * Plays a video from the "vPath" intent extra in a VideoView with a MediaController for the
 * playback controls. The path first goes through the object from MyApplication.getProxy, and the
 * URL returned by getProxyUrl is what the view plays. The close button stops playback and finishes
 * the activity.
 */
package com.ixneren.android.iweekly.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.MediaController
import android.widget.VideoView
import com.ixneren.android.iweekly.MyApplication
import com.ixneren.android.iweekly.R
import com.ixneren.android.iweekly.base.BaseActivity
import com.ixneren.android.iweekly.base.BaseViewModel
import com.ixneren.android.iweekly.statusbar.StatusBarHelper

class OnlineVideoActivity : BaseActivity<BaseViewModel>(),View.OnClickListener {
    var videoPath = ""
    override fun initData() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_online_video
    }

    override fun onClick(v: View?) {
        findViewById<VideoView>(R.id.surface_view).stopPlayback()
        finish()
    }

    @SuppressLint("ResourceAsColor")
    override fun initViews(savedInstanceState: Bundle?) {
        StatusBarHelper.setColor(this, getColor(R.color.black))
        // A missing extra becomes the literal string "null" through toString, not a Kotlin null.
        videoPath = intent.getStringExtra("vPath").toString()
        findViewById<ImageView>(R.id.close_btn).setOnClickListener(this)
        //使用MediaController给视频提供一些快进，快退，暂停，重放等功能
        val mMediaController = MediaController(this)
        mMediaController.show(5000)
        findViewById<VideoView>(R.id.surface_view).setMediaController(mMediaController)
        findViewById<VideoView>(R.id.surface_view).requestFocus()
        // Returning false leaves the error unhandled, so VideoView's default error handling still
        // runs.
        findViewById<VideoView>(R.id.surface_view).setOnErrorListener{
            mp, what, extra -> false
        }

        val proxy = MyApplication.getProxy(this)
        val cachePath = proxy.getProxyUrl(videoPath)
        findViewById<VideoView>(R.id.surface_view).setVideoPath(cachePath)
        findViewById<VideoView>(R.id.surface_view).start()
    }
}
