/*
 * A full-screen launch screen that blocks back presses, resets two audio flags, and on a first
 * start shows a privacy consent dialog. The dialog uses server text fetched through the view
 * model, or default strings. Once the user agrees, or on any later start, initApp sets up account,
 * sharing, cache, device and analytics and loads an ad. The ad result picks one of three jumps: to
 * AdvActivity, to MainActivity with the ad, or to MainActivity alone. Each jump runs after one
 * second and finishes the splash.
 */
package com.ixneren.android.iweekly.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.ixneren.android.iweekly.R
import com.ixneren.android.iweekly.base.BaseActivity
import com.ixneren.android.iweekly.bean.AdvResponse
import com.ixneren.android.iweekly.bean.Adver
import com.ixneren.android.iweekly.common.ext.showToast
import com.ixneren.android.iweekly.net.parseState
import com.ixneren.android.iweekly.ui.viewmodel.SplashViewmodel
import com.ixneren.android.iweekly.util.AppBootstrap
import com.ixneren.android.iweekly.util.DeviceHelper
import com.ixneren.android.iweekly.cache.DataCleaner
import com.ixneren.android.iweekly.util.ApiParamHelper
import com.ixneren.android.iweekly.util.PreferenceStore
import com.ixneren.android.iweekly.utils.ShareUtil
import com.ixneren.android.iweekly.util.getExtra
import com.ixneren.android.iweekly.util.withExtras
import com.ixneren.android.iweekly.util.WindowHelper
import com.ixneren.android.iweekly.analytics.Analytics
import com.ixneren.android.iweekly.adv.AdvManager
import com.ixneren.android.iweekly.account.AccountManager
import com.ixneren.android.iweekly.util.AdTracker
import com.ixneren.android.iweekly.helper.ShareHelper
import java.util.Timer
import java.util.TimerTask
import kotlin.system.exitProcess

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity<SplashViewmodel>() {

    override fun initData() {
        // Reached only after checkPrivacy calls requestPrivacy. On success the dialog uses the
        // fetched title and content; on failure a toast is shown and the dialog uses the default
        // title and content.
        mViewModel.privacyState.observe(this) { state ->
            parseState(state, {
                // Title and content come from the privacy message in the successful response.
                showPrivacyDialog(it.privacy.message.title, it.privacy.message.content)
            }, {
                it.errorMsg.showToast(this)
                showPrivacyDialog(
                    getString(R.string.tv_privacy_title),
                    getString(R.string.tv_privacy_content)
                )
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowHelper.fullScreen(window)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The callback is enabled and tied to this activity's lifecycle. The empty handler
        // swallows every back press, so the user leaves only through the dialogs or a timed jump.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // 空实现，屏蔽返回
            }
        })

        WindowHelper.setLightStatusBar(this, false)
        WindowHelper.setStatusBarColor(this, R.color.white)
        // Both audio flags are reset to false on every launch, before the early return below, so
        // even a splash that finishes at once clears them.
        PreferenceStore.put("isShowAudioPlay", false)
        PreferenceStore.put("hideAudio", false)
        // When not task root, the screen finishes and returns early only when the intent is
        // ACTION_MAIN with CATEGORY_LAUNCHER; other intents continue to the consent check.
        if (!isTaskRoot) {
            //如果不是任务栈的源Activity或者从桌面进入的程序，先把结束掉
            val intent = intent
            if (intent != null) {
                val action = intent.action
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                    && Intent.ACTION_MAIN == action
                ) {
                    // Returning here skips both the consent check and initApp for this instance.
                    finish()
                    return
                }
            }
        }
        // The default is false, so a fresh install or a user who never agreed goes to
        // checkPrivacy. The flag is set true only by the agree listeners. Later starts call
        // initApp(false), which skips Analytics.start.
        if (!PreferenceStore.getBoolean("isFirstStartApp", false)) {
            //第一次安装
            checkPrivacy()
        } else {
            initApp(false)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_splash

    @SuppressLint("CheckResult")
    private fun loadAdver() {
        // The first adver with advType "1" that AdTracker accepts wins. For example, with [type
        // "2", valid type "1" with printAdsType "6"], the second one goes to
        // scheduleMainWithAdvJump. Null data, an empty list or no match falls through to
        // scheduleMainJump.
        AdvManager.getInstance().load(object : AdvManager.AdvCallback {
            override fun onAdvLoaded(data: AdvResponse?) {
                data?.let {
                    data.adver.forEach { adver ->
                        if (adver.advType == "1" && AdTracker.isValid(adver)) {
                            //当前应该展示的广告
                            if (adver.printAdsType == "6") {
                                scheduleMainWithAdvJump(adver)
                            } else {
                                scheduleAdvJump(adver)
                            }
                            // forEach is inline, so this returns from onAdvLoaded itself. Only one
                            // jump is ever scheduled per callback.
                            return
                        }
                    }
                }
                scheduleMainJump()
            }
        })
    }

    /**
     * 初始化app
     */
    private fun initApp(agreed: Boolean) {
        AccountManager.initAccount(this)
        ShareUtil.register(this)
        loadAdver()
        DataCleaner.clearCache()
        AppBootstrap.init(applicationContext)
        DeviceHelper.initDevice()
        // The agreed flag only gates Analytics.start. Analytics.init runs in both cases, after
        // start when agreed is true.
        if (agreed) {
            Analytics.start()
        }
        Analytics.init()
    }

    /**
     * 检查隐私协议状态
     */
    private fun checkPrivacy() {
        // When the helper reports agreement, the server text is requested and the dialog appears
        // later from the privacyState observer in initData. Otherwise the default strings are
        // shown at once.
        if (ApiParamHelper.isPrivacyAgreed(this)) {
            // 请求隐私协议内容
            mViewModel.requestPrivacy()
        } else {
            // 使用默认数据给用户弹出弹窗
            showPrivacyDialog(
                getString(R.string.tv_privacy_title),
                getString(R.string.tv_privacy_content)
            )
        }
    }

    private fun showPrivacyDialog(title: String, content: String) {
        // Listeners are attached through safe calls, so if createDialog returns null, neither
        // initApp nor exit is ever reached.
        val dialog = ShareHelper.createDialog(
            this,
            title, content,
            getString(R.string.tv_noAgree),
            getString(R.string.tv_agree)
        )
        // The flag is persisted first so later launches go straight to initApp(false). Then the
        // view model is notified and initApp(true) also starts analytics.
        dialog?.setOnAgreeListener {
            PreferenceStore.put("isFirstStartApp", true)
            mViewModel.onAgreed()
            initApp(true)
            dialog.dismiss()
        }
        // Rejecting does not exit yet. It replaces the first dialog with a second one whose reject
        // button is labelled with tv_exit.
        dialog?.setOnRejectListener {
            dialog.dismiss()
            val exitDialog = ShareHelper.createDialog(
                this,
                getString(R.string.tv_privacy_title),
                getString(R.string.tv_privacy_content2),
                getString(R.string.tv_exit),
                getString(R.string.tv_agree)
            )
            exitDialog?.setOnRejectListener {
                // This ends the whole process with status 0, not just this activity.
                exitProcess(0)
            }
            // Agreeing here runs the same steps as the first dialog's agree listener.
            exitDialog?.setOnAgreeListener {
                PreferenceStore.put("isFirstStartApp", true)
                mViewModel.onAgreed()
                initApp(true)
                exitDialog.dismiss()
            }
        }
    }

    /**
     * 广告跳转逻辑
     */
    private fun scheduleAdvJump(adver: Adver) {
        // java.util.Timer runs the task on its own background thread after 1000 ms. A zero
        // transition animation plus finish() means back from the next screen does not return here.
        Timer().schedule(object : TimerTask() {
            override fun run() {
                startActivity(
                    Intent(this@SplashActivity, AdvActivity::class.java).withExtras(
                        "adv" to AdTracker.encode(adver)
                    )
                )
                overridePendingTransition(0, 0)
                finish()
            }
        }, 1000L)
    }

    private fun scheduleMainJump() {
        Timer().schedule(object : TimerTask() {
            override fun run() {
                // The launching intent's "na_tag" is forwarded to MainActivity, with "" as the
                // default when it is absent.
                val naTag = intent.getExtra("na_tag", "") as String
                startActivity(Intent(this@SplashActivity, MainActivity::class.java).withExtras(
                    "na_tag" to naTag
                ))
                overridePendingTransition(0, 0)
                finish()
            }
        }, 1000L)
    }

    private fun scheduleMainWithAdvJump(adver: Adver) {
        Timer().schedule(object : TimerTask() {
            override fun run() {
                val naTag = intent.getExtra("na_tag", "") as String
                // This jump sends both the encoded ad and the forwarded "na_tag" to MainActivity
                // instead of opening AdvActivity.
                startActivity(Intent(this@SplashActivity, MainActivity::class.java).withExtras(
                    "adv" to AdTracker.encode(adver),
                    "na_tag" to naTag
                ))
                overridePendingTransition(0, 0)
                finish()
            }
        }, 1000L)
    }
}
