/*
 * Concrete fragment layer over BaseVMFragment that sends loading show and dismiss calls to
 * LoadingDialogHelper's fragment variants and keeps its own view cache.
 */
package com.ixneren.android.iweekly.base

import android.view.View

import com.ixneren.android.iweekly.common.ext.LoadingDialogHelper

abstract class BaseFragment<VM : BaseViewModel> : BaseVMFragment<VM>() {

    private val viewCache = mutableMapOf<Int, View>()

    override fun clearViewCache() { viewCache.clear() }

    override fun getCachedView(id: Int): View? {
        return viewCache.getOrPut(id) { view?.findViewById<View>(id) ?: return null }
    }

    override fun showLoading(message: String) {
        // The message argument is not passed on; every call shows the same fragment dialog.
        LoadingDialogHelper.showFragmentLoading(this)
    }

    override fun hideLoading() {
        LoadingDialogHelper.dismissFragmentLoading(this)
    }

    abstract override fun getLayoutId(): Int

    abstract override fun initView()

    abstract override fun initData()

    override fun lazyLoad() {
        // 默认空实现
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Emptied here because the cached views belong to the view hierarchy that was just
        // destroyed.
        clearViewCache()
    }
}
