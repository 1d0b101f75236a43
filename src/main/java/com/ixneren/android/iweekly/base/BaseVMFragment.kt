/*
 * Fragment base that binds a view model and a layout. onAttach stores the host activity,
 * onCreateView inflates getLayoutId, and onViewCreated creates the view model, runs initView and
 * initData, subscribes to the view model's UI events, then calls afterInit. Each onResume may also
 * call lazyLoad.
 */
package com.ixneren.android.iweekly.base

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider

import com.ixneren.android.iweekly.multistatepage.MultiStateContainer

import com.ixneren.android.iweekly.common.ext.getVmClazz

abstract class BaseVMFragment<VM : BaseViewModel> : Fragment() {

    lateinit var mViewModel: VM
    val handler = Handler()

    lateinit var mActivity: AppCompatActivity

    lateinit var multiState: MultiStateContainer


    private val viewCache = mutableMapOf<Int, View>()

    open fun clearViewCache() { viewCache.clear() }

    open fun getCachedView(id: Int): View? {
        return viewCache.getOrPut(id) { view?.findViewById<View>(id) ?: return null }
    }

    private var needLoad = true // onResume 中触发 lazyLoad 后置为 false，onDestroyView 时重置为 true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host is not an AppCompatActivity.
        this.mActivity = context as AppCompatActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false)
    }

    abstract fun initView()

    abstract fun initData()

    abstract fun getLayoutId(): Int

    private fun createViewModel(): VM {
        // Scoped to the fragment, not its view, so the same view model survives view recreation.
        return ViewModelProvider(this).get(getVmClazz(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel = createViewModel()
        initView()
        initData()
        // Observers use viewLifecycleOwner, so they are dropped when the view is destroyed and
        // added again on the next onViewCreated.
        observeViewModelEvents()
        afterInit();
    }

    open fun afterInit() {
        // 子类可重写
    }

    abstract fun showLoading(message: String = "")

    // 抽象方法：子类必须实现懒加载逻辑
    abstract fun lazyLoad()

    abstract fun hideLoading()

    fun observeViewModelEvents() {
        mViewModel.uiEvents.messageEvent.observe(viewLifecycleOwner) { message ->  showLoading(message) }
        mViewModel.uiEvents.loadingEvent.observe(viewLifecycleOwner) { isLoading -> if (isLoading) showLoading() else hideLoading() }
    }

    override fun onResume() {
        super.onResume()
        loadDataIfNeeded() // 确保每次可见都加载
    }

    private fun loadDataIfNeeded() {
        // During a fragment's onResume the state still reads STARTED, because it moves to RESUMED
        // only after onResume returns, so this check passes on each resume.
        if (lifecycle.currentState == Lifecycle.State.STARTED) {
            lazyLoad()
            needLoad = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        needLoad = true

        clearViewCache()
    }
}
