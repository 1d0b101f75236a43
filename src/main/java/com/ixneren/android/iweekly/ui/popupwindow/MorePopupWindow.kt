/*
 * Shows a bottom menu over MainActivity for search, favorites, web pages, a camera permission
 * request, cache clearing, a push toggle and a copyable service email. onViewCreated routes every
 * item to the single onClick, which branches on the clicked view id. The push switch keeps its
 * state in pushEnabled, which refreshPushState recomputes from the stored preference and the
 * activity's permission check on each tap of the switch and each time the window regains focus.
 */
package com.ixneren.android.iweekly.ui.popupwindow

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.Gravity
import android.view.View
import com.ixneren.android.iweekly.analytics.Analytics
import com.ixneren.android.iweekly.cache.DataCleaner
import com.ixneren.android.iweekly.MyApplication
import com.ixneren.android.iweekly.R
import com.ixneren.android.iweekly.common.ext.showToast
import com.ixneren.android.iweekly.databinding.PopMoreBinding
import com.ixneren.android.iweekly.ui.activity.CollectActivity
import com.ixneren.android.iweekly.ui.activity.MainActivity
import com.ixneren.android.iweekly.ui.activity.SearchActivity
import com.ixneren.android.iweekly.account.AccountManager
import com.ixneren.android.iweekly.config.ApiConfig
import com.ixneren.android.iweekly.navigation.ArticleNavigator
import razerdp.basepopup.BasePopupWindow
import com.ixneren.android.iweekly.util.ActivityLauncher
import com.ixneren.android.iweekly.util.ApiParamHelper
import com.ixneren.android.iweekly.util.PreferenceStore

class MorePopupWindow(private val activity: MainActivity) : BasePopupWindow(activity),
    View.OnClickListener {

    /**
     * Last computed push state; onClick reads it to decide whether a tap turns push on or off.
     */
    private var pushEnabled: Boolean = true //标记

    lateinit var binding: PopMoreBinding
    init {
        setOutSideDismiss(true)
        setOutSideTouchable(true)
        setPopupGravity(Gravity.BOTTOM)

        // The binding wraps the inflated view that becomes the content, so its fields are the same
        // views the popup shows.
        binding = PopMoreBinding.bind(createPopupById(R.layout.pop_more))

        setContentView(binding.root)


    }

    /**
     * An empty or missing stored address hides the row instead of showing a bare label.
     */
    fun showServiceEmail() {
        val email = PreferenceStore.getString(
            "contact_service_email",
            ""
        )
        if (!email.isNullOrEmpty()) {
            binding.serviceEmail.text = "客服邮箱：$email"
            binding.serviceEmail.visibility = View.VISIBLE
        } else {
            binding.serviceEmail.visibility = View.GONE
        }
    }

    fun refreshPushState() {
        // Because && stops at a false left side, the permission request runs only when the
        // preference is true; both must hold for the open icon.
        pushEnabled = PreferenceStore.getBoolean(
            "isPush",
            true
        ) && activity.requestNotificationPermission(
            101
        )
        if (pushEnabled) {
            binding.ivPush.setImageResource(R.drawable.ic_push_open)
        } else {
            binding.ivPush.setImageResource(R.drawable.ic_push_close)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.search_layout -> {
                ActivityLauncher.startActivity<SearchActivity>(activity)
            }
            R.id.scan_layout -> {
                // Request code 1 identifies this camera request when the result returns to the
                // activity; the popup stays open meanwhile.
                activity.requestPermissions(
                    arrayOf(Manifest.permission.CAMERA),
                    1
                )
            }
            R.id.favorite_layout -> {
                ActivityLauncher.startActivity<CollectActivity>(activity)
                // Only this item dismisses the popup; the other actions leave it showing behind
                // the screen they open.
                dismiss()

            }
            // Image, WebView and disk caches are cleared and the app folder under external storage
            // is deleted, then column tags are fetched again so the main screen has data after the
            // wipe.
            R.id.clear_layout -> {
                //清除缓存
                DataCleaner.clearImageCache(activity)
                DataCleaner.clearWebViewCache(activity)
                DataCleaner.clearDiskCache(activity)
                DataCleaner.deleteFolder(Environment.getExternalStorageDirectory().path + "/iweekly")
                activity.fetchColumnTags()
                Analytics.trackClearCache()

            }
            R.id.privacy_statement_layout -> {
                ArticleNavigator.openWebPage(
                    activity,
                    ApiConfig.privacyUrl,
                    "隐私政策"
                )

            }
            R.id.user_agreement_layout -> {
                ArticleNavigator.openWebPage(
                    activity,
                    ApiConfig.agreementUrl,
                    "用户协议"
                )

            }
            R.id.rl_periodical_sub -> {  //刊物订阅

                Analytics.trackPeriodicalSub()
                ArticleNavigator.openWebPage(
                    activity,
                    ApiConfig.periodicalSubUrl(),
                    "刊物订阅"
                )

            }
            R.id.rl_logout_account -> {//注销账户
                ArticleNavigator.openWebPage(
                    activity,
                    ApiConfig.accountCancelUrl(),
                    "注销账户"
                )
            }

            R.id.iv_push -> {
                // Turning push on sets pushEnabled only if the permission check with code 103
                // passes, while turning it off is immediate. refreshPushState then recomputes the
                // flag and icon from the preference and the permission, so its result is what the
                // user finally sees.
                if (!pushEnabled) {
                    AccountManager.enablePush(activity.applicationContext)
                    if (activity.requestNotificationPermission(103)) {
                        pushEnabled = true
                    }
                } else {
                    AccountManager.disablePush(activity.applicationContext)
                    pushEnabled = false
                }
                refreshPushState()
                Analytics.trackPushSwitch()
            }

            R.id.service_email -> {
                val email = PreferenceStore.getString(
                    "contact_service_email",
                    ""
                )
                // EXTRA_EMAIL takes a string array, hence the one-element array.
                val receiver = arrayOf(email)// 服务邮箱
                (activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager).setPrimaryClip(android.content.ClipData.newPlainText("email", email))
                "复制成功".showToast(activity)
                //跳转邮件应用
                val intent_email = Intent(Intent.ACTION_SENDTO)
                // ACTION_SENDTO with a mailto: URI limits the choice to apps that handle email.
                intent_email.setData(Uri.parse("mailto:"))
                intent_email.putExtra(Intent.EXTRA_EMAIL, receiver) // 定义邮件的发送给哪些人
                intent_email.putExtra(Intent.EXTRA_SUBJECT, "iweekly") // 定义邮件的标题
                try {
                    activity.startActivity(intent_email)
                } catch (e: android.content.ActivityNotFoundException) {
                    // No email app installed; the address has already been copied.
                }
            }

        }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        Analytics.trackPopupShow()

        binding.searchLayout.setOnClickListener(this@MorePopupWindow)
        binding.scanLayout.setOnClickListener (this@MorePopupWindow)
        binding.favoriteLayout.setOnClickListener(this@MorePopupWindow)
        binding.clearLayout.setOnClickListener (this@MorePopupWindow)
        binding.privacyStatementLayout.setOnClickListener (this@MorePopupWindow)
        binding.userAgreementLayout.setOnClickListener(this@MorePopupWindow)
        binding.rlPeriodicalSub.setOnClickListener(this@MorePopupWindow)
        binding.rlLogoutAccount.setOnClickListener(this@MorePopupWindow)
        binding.ivPush.setOnClickListener(this@MorePopupWindow)

        //显示APP版本号
        binding.appVersion.text = MyApplication.appVersion
        // One distribution channel value hides the subscription entry; its click listener stays
        // attached but cannot be reached.
        if (MyApplication.channel == "huawei") {

            binding.rlPeriodicalSub.visibility = android.view.View.GONE
        }
        binding.serviceEmail.setOnClickListener(this@MorePopupWindow)
        // The email row is filled when the view is created, not on every later show.
        showServiceEmail()

    }

    override fun onWindowFocusChanged(view: View?, visible: Boolean) {
        super.onWindowFocusChanged(view, visible)
        // Refreshing when focus returns picks up permission changes made in a system dialog or in
        // settings while the popup was covered.
        if (visible) {
            refreshPushState()
        }
    }


}
