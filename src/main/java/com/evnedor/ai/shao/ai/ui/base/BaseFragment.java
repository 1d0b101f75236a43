/*
 * A base fragment that tracks whether it is really visible to the user and notifies one listener
 * when that changes. Attach and detach, start and stop, hidden changes, window attachment of the
 * view, the user-visible hint and the parent's own changes all call updateVisibility. It counts as
 * visible only when the parent is visible (or there is none), the fragment is started and added,
 * not hidden, its rootView is attached to a window, and the hint is set. A nested BaseFragment
 * registers as its parent's visibilityListener on attach, so changes cascade down. rootView is set
 * only by inflateView.
 */
package com.evnedor.ai.shao.ai.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;

import com.lxj.xpopup.XPopup;

import com.ixneren.android.iweekly.listener.FragmentVisibilityListener;

import com.lxj.xpopup.interfaces.SimpleCallback;

import com.ixneren.android.iweekly.utils.LogUtil;

/**
 * 页面基类
 *
 */

public class BaseFragment extends Fragment implements View.OnAttachStateChangeListener,
			FragmentVisibilityListener
{
	/**
	 * 当前Fragment 真实展现的View
	 */
	public View rootView;
	
	/**
	 * 当前Fragment依附的Activity
	 */
	public Activity activity;

	/**
	 * 加载动画
	 */
	public BasePopupView loadingPopup;

	/**
	 * 是否启动
	 */
	public boolean started = false;

	/**
	 * 当前用户是否可见
	 */
	public boolean visible = false;

	/**
	 * 当前Fragment 的上级Fragment，当前Fragment直接依附 {@link androidx.fragment.app.FragmentActivity }时，为null
	 */
	public BaseFragment parentFragment;

	/**
	 * 当前Fragment 的监听
	 */
	public FragmentVisibilityListener visibilityListener;

	/**
	 * 关闭加载
	 */
	public void dismissLoading()
	{
		if (loadingPopup != null)
		{
			loadingPopup.dismiss();
		}
	}
	
	/**
	 * 获取当前Fragment 是否对用户可见
	 *
	 * @return 当前Fragment 是否对用户可见
	 */
	public boolean isVisibleToUser()
	{
		return this.visible;
	}
	
	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);
		// 如果存在逻辑上的父Fragment,代表为嵌套Fragment，
		// 如果存在,则负责利用上级Fragment向当前Fragment分发上级可见性改变的事件
		Fragment parent = getParentFragment();
		// getParentFragment is null for a fragment hosted directly by an activity. A parent that
		// is not a BaseFragment is ignored too, so the fragment is treated as top level.
		if (parent != null && parent instanceof BaseFragment)
		{
			this.parentFragment = (BaseFragment) parent;
			// A parent keeps only one listener, so the most recently attached child replaces any
			// earlier one.
			this.parentFragment.setVisibilityListener(this);
		}
		
		// Before inflateView runs, rootView is null, which makes the computed value false.
		updateVisibility(true);
	}
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		activity = getActivity();
	}
	
	@Override
	public void onDetach()
	{
		// 在Fragment 退出界面时，取消与上级Fragment的关联
		if (this.parentFragment != null)
		{
			this.parentFragment.setVisibilityListener(null);
		}
		super.onDetach();
		updateVisibility(false);
		this.parentFragment = null;
	}
	
	@Override
	public void onHiddenChanged(boolean hidden)
	{
		super.onHiddenChanged(hidden);
		// Requests the opposite of hidden; updateVisibility also checks isHidden itself.
		updateVisibility(!hidden);
		//显示的日志打印判断，仅对顶级Fragment处理。
		//Viewpager+Fragment中，hidden状态是Viewpager内Fragment切换时决定是否显示的，不需要打印
		if (parentFragment == null && !hidden)
			logCurrentFragment();
	}
	
	@Override
	public void onStart()
	{
		super.onStart();
		setStarted(true);
		LogUtil.log("当前启动的页面 --名称为: " +this.getClass().getName());
	}
	
	@Override
	public void onStop()
	{
		super.onStop();
		setStarted(false);
	}

	@Override
	public void onViewAttachedToWindow(View v)
	{
		// Window attachment changes the rootView window-token check, so visibility is recomputed.
		updateVisibility(true);
	}
	
	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		// 监听View的依附状态，有效解决直接隐藏Fragment的问题
		view.addOnAttachStateChangeListener(this);
	}

	@Override
	public void onViewDetachedFromWindow(View v)
	{
		// The listener is removed here, so a later reattachment of the same view no longer calls
		// onViewAttachedToWindow.
		v.removeOnAttachStateChangeListener(this);
		updateVisibility(false);
	}

	/**
	 * 依赖于用户可见性判断当前Fragment是否显示在界面上
	 *
	 * @param isVisibleToUser 当前用户是否可见
	 */
	@Override
	public void onParentVisibilityChanged(boolean isVisibleToUser)
	{
		// The parent's new state is only a trigger. The result is recomputed from the parent's
		// isVisibleToUser plus this fragment's own checks.
		updateVisibility(isVisibleToUser);
	}

	/**
	 * 检测可见性
	 *
	 * @param isVisible 当前是否需要判断可见性
	 */
	public final void updateVisibility(boolean isVisible)
	{
		// The argument is only a trigger: recomputing happens only when it differs from the stored
		// value, and the result comes from the checks below. For example, a request of true while
		// not visible may still compute false, for instance when the fragment is not started.
		if (isVisible != this.visible)
		{
			// 1、当前手否启动
			boolean parentVisible;
			if (this.parentFragment == null)
				// 不存在上级Fragment,则直接使用当前Fragment的开始状态(started)
				parentVisible = started;
			else
				// 存在上级Fragment,则直接使用上级Fragment的当前用户可见性(visible)和当前开始状态(started)
				parentVisible = this.parentFragment.isVisibleToUser() && started;

			// 2、/当前是否被添加，并且没被隐藏，并且已被显示
			boolean isAdded = isAdded() && !isHidden() && rootView != null && rootView.getWindowToken()
					!= null;

			// 3、如果当前fragment是ViewPaper的子页面，代表当前页面从ViewPaper的不可见状态切换到了可见状态的判断
			boolean isUserVisible = getUserVisibleHint();

			// 总结：如果当前Fragment所有条件符合
			//      即 上层Fragment是可见的（或无上层Fragment则自己可见）、自己是可见的、自己对用户是可见的
			//      则代表       当前Fragment全局可见，此时判断当前Fragment与上次记录的可见性是否发生了变化，
			//      如果变化了则分发给子Fragment页面
			boolean visible = parentVisible && isAdded && isUserVisible;
			LogUtil.log(String.format("==> checkVisibility = %s  ( parent = %s, super = %s, hint = %s )",
				visible, parentVisible, isAdded, isUserVisible));
			// Compared again because the computed value can equal the stored one even when the
			// request differed; only a real change notifies.
			if (visible != this.visible)
			{
				this.visible = visible;
				// The field is updated before notifying, because a child's updateVisibility reads
				// this fragment's isVisibleToUser.
				onFragmentVisibilityChanged(visible);
			}
		}
	}

	/**
	 * 依赖于用户可见性
	 *
	 * @param isVisibleToUser 当前用户是否可见
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser)
	{
		super.setUserVisibleHint(isVisibleToUser);
		// super stores the hint first, so getUserVisibleHint inside updateVisibility reads the new
		// value.
		updateVisibility(isVisibleToUser);
	}

	/**
	 * 显示短暂的消息信息
	 *
	 * @param resId 需要展示的内容文字
	 */
	public void showToastRes(int resId)
	{
		// Relies on activity, which is assigned in onCreate.
		Toast.makeText(activity, resId, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 显示短暂的消息信息
	 *
	 * @param msg 需要展示的内容文字
	 */
		public void showToast(String msg)
	{
		Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * 依赖于启动信息
	 *
	 * @param started 是否启动
	 */
	public void setStarted(boolean started)
	{
		this.started = started;
		// The flag is stored before recomputing because both branches of parentVisible read
		// started. With started false, the fragment never computes as visible.
		updateVisibility(started);
	}

	/**
	 * 当可见性发生改变
	 *
	 * @param isVisible 是否可见
	 */
	public void onFragmentVisibilityChanged(boolean isVisible)
	{
		LogUtil.log("==> onFragmentVisibilityChanged = " + isVisible);
		// Goes to the single registered child, which recomputes its own visibility against this
		// fragment's new value.
		if (this.visibilityListener != null)
			this.visibilityListener.onParentVisibilityChanged(isVisible);
		
		// Logs only on becoming visible.
		if (isVisible)
			logCurrentFragment();
	}

	/**
	 * 显示加载动画
	 */
	public void showLoading()
	{
		if (loadingPopup == null)
		{
			// Same lazy-build and reset-on-dismiss cycle as the activity's popup, built on the
			// host activity captured in onCreate.
			loadingPopup = new XPopup.Builder(activity).setPopupCallback(new SimpleCallback()
			{
				@Override
				public void onDismiss(BasePopupView popupView)
				{
					super.onDismiss(popupView);
					loadingPopup = null;
				}
			}).isDestroyOnDismiss(true).asLoading(null, LoadingPopupView.Style.ProgressBar);
		}

		loadingPopup.show();
	}

	/**
	 * 填充布局，并将view变量设置为 rootView
	 *
	 * @param layoutId 需要填充的Layout
	 * @return 布局对应的 View 对象
	 */
	public View inflateView(int layoutId)
	{
		// Inflated with no parent, so the root element's layout params are not resolved against a
		// container. Storing the view in rootView is what lets updateVisibility pass its window
		// check.
		rootView = activity.getLayoutInflater().inflate(layoutId, null);
		return rootView;
	}

	/**
	 * 设置当前Fragment的上下游监听
	 *
	 * @param visibilityListener 上下游监听
	 */
	public void setVisibilityListener(FragmentVisibilityListener visibilityListener)
	{
		// Replaces any earlier listener; null clears it.
		this.visibilityListener = visibilityListener;
	}


	/**
	 * 打印当前Fragment，仅使用本Fragment内调用，不可传入其余Fragment
	 */
	public void logCurrentFragment()
	{
		String name = this.getClass().getSimpleName();
		LogUtil.logTag("界面", "当前Fragment:" + name);
	}
	
}
