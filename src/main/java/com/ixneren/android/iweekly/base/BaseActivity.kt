/*
 * Base activity that ties a screen to a view model and applies standard window setup. onCreate
 * draws edge to edge, locks portrait, inflates the layout through the overridden setContentView
 * (which also styles the system bars), then initPage creates the view model, subscribes to its UI
 * events and calls initViews and initData in that order. Message and loading events from the view
 * model both drive one loading dialog through LoadingDialogHelper.
 */
package com.ixneren.android.iweekly.base

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider

import com.ixneren.android.iweekly.MyApplication
import com.ixneren.android.iweekly.R

import com.ixneren.android.iweekly.common.ext.LoadingDialogHelper
import com.ixneren.android.iweekly.common.ext.getVmClazz

import com.ixneren.android.iweekly.helper.ActivityHelper

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONObject

import com.ixneren.android.iweekly.statusbar.StatusBarHelper

import com.danikula.videocache.HttpProxyCacheServer

abstract class BaseActivity<VM : BaseViewModel> : AppCompatActivity() {

    lateinit var mViewModel: VM
    /**
     * Views found by id are kept here; when findViewById returns null, the return inside getOrPut
     * exits before anything is stored, so missing ids are looked up again next time.
     */
    private val viewCache = mutableMapOf<Int, View>()


    fun showLoading(message: String = "") {
        LoadingDialogHelper.showActivityLoading(this, message)
    }

    open fun clearViewCache() { viewCache.clear() }

    open fun getCachedView(id: Int): View? {
        return viewCache.getOrPut(id) { findViewById<View>(id) ?: return null }
    }

    /**
     * 统一观察多个 ViewModel 的事件
     */
    fun observeViewModels(vararg viewModels: BaseViewModel) {
        // Each given view model gets the same two observers as observeViewModelEvents, bound to
        // this activity's lifecycle.
        viewModels.forEach { vm ->
            vm.uiEvents.messageEvent.observe(this) { message ->  showLoading(message) }
            vm.uiEvents.loadingEvent.observe(this) { isLoading -> if (isLoading) showLoading() else hideLoading()
            }
        }
    }

    abstract fun initViews(savedInstanceState: Bundle?)

    abstract fun initData()

    abstract fun getLayoutId(): Int

    open fun getBackgroundColor(): Int {
        return resources.getColor(R.color.white)
    }

    // 创建 ViewModel
    fun createViewModel(): VM {
        // ViewModelProvider(this) scopes the instance to this activity, so a recreated activity
        // gets the same view model.
        return ViewModelProvider(this)[getVmClazz(this)]
    }


    // 隐藏加载框
    fun hideLoading() {
        LoadingDialogHelper.dismissActivityLoading(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Content draws behind the status and navigation bars, so layouts must handle insets.
        WindowCompat. setDecorFitsSystemWindows(getWindow(), false)

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // This calls the override below, so bar styling and getBackgroundColor run before
        // initPage.
        setContentView(getLayoutId())

        ActivityHelper.setup(this)
        // This must follow setContentView because initViews looks up views in the inflated layout;
        // inside, mViewModel is a lateinit and must be set before observeViewModelEvents reads it.
        initPage(savedInstanceState);
    }

    /**
     * 页面初始化（各步骤之间有顺序依赖，按顺序执行）
     */
    fun initPage(savedInstanceState: Bundle?) {
        // 1. 初始化 ViewModel
        mViewModel = createViewModel()
        // 2. 观察 ViewModel 事件
        observeViewModelEvents()
        // 3. 初始化视图
        initViews(savedInstanceState)
        // 4. 加载数据
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses any dialog this activity still shows so it is not left on a destroyed window.
        hideLoading();
    }

    /**
     * 获取 MyApplication 提供的代理对象。
     */
    open val proxy: HttpProxyCacheServer
        get() = MyApplication.getProxy(applicationContext)

    fun setFullscreenFlags(activity: Activity?) {
        // A null activity or window changes nothing.
        activity?.window?.let { window ->
            // 设置窗口为全屏
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )

            // 设置系统 UI 可见性
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    )

            // 允许内容延伸到刘海区域
            val layoutParams = window.attributes
            // Cutout mode exists from API 28 (P) on; older versions skip it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                layoutParams.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            // Assigning the attributes back makes the window apply the changed cutout mode.
            window.attributes = layoutParams

        }
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        val window = window
        // 设置导航栏为浅色外观（暗色图标）
        val insetsController = WindowCompat.getInsetsController(window, window.decorView)!!
        // True means a light bar, so the system draws dark icons on it.
        insetsController.isAppearanceLightNavigationBars = true // 暗色图标
        // 设置状态栏为浅色外观（暗色图标）
        insetsController.isAppearanceLightStatusBars = true
        StatusBarHelper.setColor(this,getBackgroundColor())
    }


    fun observeViewModelEvents() {
        mViewModel.uiEvents.messageEvent.observe(this) { message -> showLoading(message) }
        // messageEvent opens the dialog with the message text; loadingEvent true opens it and false
        // dismisses it.
        mViewModel.uiEvents.loadingEvent.observe(this) { isLoading -> if (isLoading) showLoading() else hideLoading()  }
    }

    /**
     * 构建json格式的RequestBody
     */
    fun buildJsonBody(map: HashMap<*,*>?): RequestBody {
        // The map is serialized through JSONObject and sent as application/json.
        return RequestBody.create(MediaType.parse("application/json"),JSONObject(map).toString())
    }

}
