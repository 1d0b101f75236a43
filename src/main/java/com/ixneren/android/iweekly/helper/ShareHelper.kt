/*
 * Builds dialogs on the given activity and sends an article to share targets. createDialog fills a
 * ChoiceDialog's four texts and shows it; the caller then attaches the agree and reject actions.
 * In the share dialog, each row closes the dialog and then runs its platform's action. WeChat
 * shares build a web page message and send it from a worker thread once the thumbnail has been
 * loaded. Weibo shares go through ShareSDK and report the result in a toast, and the last row
 * hands plain text to the system chooser.
 */
package com.ixneren.android.iweekly.helper

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import com.bumptech.glide.Glide
import com.ixneren.android.iweekly.R
import com.ixneren.android.iweekly.config.ApiConfig
import com.ixneren.android.iweekly.databinding.CustomDialogLayoutBinding
import com.ixneren.android.iweekly.databinding.PopShareBinding
import com.ixneren.android.iweekly.ui.activity.MainActivity
import com.ixneren.android.iweekly.ui.popupwindow.MorePopupWindow
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Dialogs that ask the user to choose (the privacy consent of the splash, the share platforms) and
 * the main screen's "more" menu.
 */
object ShareHelper {

    /** A two-button dialog, shown at once; it can only be closed by one of the buttons. */
    class ChoiceDialog(activity: Activity) : Dialog(activity, R.style.dialog_style) {
        /**
         * The layout is inflated when the dialog is constructed, so createDialog can set the texts
         * right after creating it.
         */
        val binding: CustomDialogLayoutBinding = CustomDialogLayoutBinding.inflate(LayoutInflater.from(activity))

        init {
            setContentView(binding.root)
            setCancelable(false)
        }

        /**
         * Each setter replaces that button's click handler. Nothing here dismisses the dialog, so
         * the listener must close it itself.
         */
        fun setOnAgreeListener(listener: () -> Unit) = binding.tvSure.setOnClickListener { listener() }

        fun setOnRejectListener(listener: () -> Unit) = binding.tvCancel.setOnClickListener { listener() }
    }

    @JvmStatic
    fun createDialog(activity: Activity, title: String, message: String, cancel: String, sure: String): ChoiceDialog? {
        // A finishing activity cannot host a new window, so null is returned and callers must
        // check for it before attaching listeners.
        if (activity.isFinishing) return null
        val dialog = ChoiceDialog(activity)
        dialog.binding.tvTitle.text = title
        dialog.binding.tvMessage.text = message
        dialog.binding.tvCancel.text = cancel
        dialog.binding.tvSure.text = sure
        // The dialog is shown before it is returned. Listeners set afterwards still work, because
        // the buttons act only when they are clicked.
        dialog.show()
        return dialog
    }

    /** The main screen's "more" menu. */
    @JvmStatic
    fun share(activity: Activity, main: MainActivity) = MorePopupWindow(main).showPopupWindow()

    /**
     * The share dialog: each platform row hands the article's title, text ([desc] for WeChat,
     * [text] for Weibo), image [pic] and [link] to that platform; the last row is the system's
     * share sheet with [text].
     */
    @JvmStatic
    fun share(activity: Activity, title: String?, desc: String?, link: String?, pic: String?, text: String?) {
        if (activity.isFinishing) return
        val binding = PopShareBinding.inflate(LayoutInflater.from(activity))
        val dialog = Dialog(activity, R.style.dialog_style)
        dialog.setContentView(binding.root)
        // Each row dismisses the dialog before it runs its action, so the dialog is closed even
        // when the action opens another screen.
        fun row(view: View, action: () -> Unit) = view.setOnClickListener { dialog.dismiss(); action() }
        row(binding.weixinLayout) { shareToWeixin(activity, SendMessageToWX.Req.WXSceneSession, title, desc, link, pic) }
        row(binding.vxFriendLayout) { shareToWeixin(activity, SendMessageToWX.Req.WXSceneTimeline, title, desc, link, pic) }
        row(binding.vxCollectLayout) { shareToWeixin(activity, SendMessageToWX.Req.WXSceneFavorite, title, desc, link, pic) }
        row(binding.weiboLayout) { shareToWeibo(activity, title, text, link, pic) }
        row(binding.photoLayout) {
            // Only the title and the text go to the chooser; link and pic are not used by this
            // row.
            val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, text)
            activity.startActivity(Intent.createChooser(intent, title))
        }
        dialog.show()
    }

    /** A web page message to WeChat, with the picture as its thumbnail (loaded off the main thread). */
    private fun shareToWeixin(activity: Activity, scene: Int, title: String?, desc: String?, link: String?, pic: String?) {
        // The title and description are set on the calling thread; the worker thread only adds the
        // thumbnail and sends the message.
        val msg = WXMediaMessage(WXWebpageObject(link))
        msg.title = title
        msg.description = desc
        val app = activity.applicationContext
        // The application context is used so that the worker thread holds no reference to the
        // activity.
        Thread {
            try {
                // Glide's get() blocks until the 150 by 150 bitmap is ready, which is why this
                // runs on a worker thread. If loading fails, the error is printed and the message
                // is sent without a thumbnail.
                msg.setThumbImage(Glide.with(app).asBitmap().load(pic).submit(150, 150).get())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val req = SendMessageToWX.Req()
            // The timestamp makes each transaction string differ from one send to the next.
            req.transaction = "webpage" + System.currentTimeMillis()
            req.message = msg
            req.scene = scene
            WXAPIFactory.createWXAPI(app, ApiConfig.getWxAppId(), true).sendReq(req)
        }.start()
    }

    private fun shareToWeibo(activity: Activity, title: String?, text: String?, link: String?, pic: String?) {
        val params = Platform.ShareParams()
        params.setTitle(title)
        params.setText(text)
        params.setImageUrl(pic)
        params.setUrl(link)
        val weibo = ShareSDK.getPlatform("SinaWeibo")
        weibo.setPlatformActionListener(object : PlatformActionListener {
            // Both outcomes go through toast(), which posts to the UI thread, so the thread of the
            // callback does not matter. A cancel shows nothing.
            override fun onComplete(platform: Platform, action: Int, res: HashMap<String, Any>?) = toast(activity, R.string.Weibo_Share_Success)
            override fun onError(platform: Platform, action: Int, t: Throwable?) = toast(activity, R.string.Weibo_Share_Error)
            override fun onCancel(platform: Platform, action: Int) {}
        })
        weibo.share(params)
    }

    private fun toast(activity: Activity, res: Int) = activity.runOnUiThread { Toast.makeText(activity, res, Toast.LENGTH_SHORT).show() }
}
