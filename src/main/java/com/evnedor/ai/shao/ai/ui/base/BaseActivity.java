/*
 * A base activity that adds each instance to a shared ActivityStack in onCreate, removes it in
 * finish, and forwards pause and resume events to that stack. It lays content out edge to edge:
 * onCreate stops the decor from fitting system windows, and setContentView makes the status and
 * navigation bars transparent with dark icons. It then tints the status bar area with
 * getBackgroundColor, which subclasses may override. One loading popup is built lazily, shared by
 * showLoading and dismissLoading, and cleared when it is dismissed.
 */
package com.evnedor.ai.shao.ai.ui.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.FragmentActivity;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;

import com.ixneren.android.iweekly.resources.AppResources;

import com.lxj.xpopup.XPopup;

import cn.com.obrafen.util.ActivityStack;

import com.lxj.xpopup.interfaces.SimpleCallback;

import com.ixneren.android.iweekly.statusbar.StatusBarHelper;

/**
 * Activity的基类
 *
 */
public class BaseActivity extends FragmentActivity
{
	/**
	 * Activity本身
	 */
	public Context context;
	
	/**
	 * 加载动画
	 */
	public BasePopupView loadingPopup;
	
	/**
	 * 返回上一层的页面
	 *
	 * @param view 触发的按钮
	 */
	public void ReturnPreviousPage(View view)
	{
		// Takes a View so it can be bound as a click handler; it runs the activity's default back
		// handling.
		super.onBackPressed();
	}
	
	/**
	 * 用于沉浸式状态栏正对区域的颜色，默认采用白色背景色,适用于每个Activity展现差异大的情况
	 */
	public int getBackgroundColor()
	{
		return getResources().getColor(AppResources.color.white); // 默认使用白色背景
	}
	
	/**
	 * 关闭加载
	 */
	public void dismissLoading()
	{
		if (loadingPopup != null)
		{
			// Does nothing when no popup is live; dismissing leads to onDismiss, which clears the
			// field.
			loadingPopup.dismiss();
		}
	}
	
	@Override
	public void finish()
	{
		// 将该Activity移除出列表
		ActivityStack.getInstance().removeActivity(this);
		// The activity is taken off the shared stack before the framework finish runs.
		super.finish();
	}
	
	
	/**
	 * 显示加载动画
	 */
	public void showLoading()
	{
		if (loadingPopup == null)
		{
			// Built once and reused until dismissed. Destroy-on-dismiss, together with clearing
			// the field in onDismiss, means the next call builds a fresh popup.
			loadingPopup = new XPopup.Builder(this).setPopupCallback(new SimpleCallback()
			{
				/**
				 * 加载动画关闭的时候，也将loadingPopup 变量本身置为null，稍后再次显示时重新构建加载动画
				 *
				 * @param popupView 需要关闭的加载动画
				 */
				@Override
				public void onDismiss(BasePopupView popupView)
				{
					super.onDismiss(popupView);
					loadingPopup = null;
				}
			}).isDestroyOnDismiss(true)
					.asLoading(null, LoadingPopupView.Style.ProgressBar); // 默认采用Loading效果
		}
		
		loadingPopup.show();
	}
	
	/**
	 * 展示短暂的Toast消息
	 *
	 * @param message 需要展示的内容
	 */
	public void showToast(String message)
	{
		// Uses the context field, which is only set in onCreate.
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	public void showToastRes(int message)
	{
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}


	
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Stored so that helpers such as showToast and showToastRes have a Context.
		context = this;
		// 将当前Activity存入列表进行记录
		ActivityStack.getInstance().push(this);
		// Lets content draw behind the system bars; setContentView then makes those bars
		// transparent.
		WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
	}
	
	
	@Override
	public void onPause()
	{
		super.onPause();
		// Forwarded so the shared stack sees this pause; onResume forwards the matching resume.
		ActivityStack.getInstance().onActivityPaused();
	}
	
	
	@Override
	public void onResume()
	{
		super.onResume();
		ActivityStack.getInstance().onActivityResumed();
	}


	@Override
	public void setContentView(int layoutResID)
	{
		super.setContentView(layoutResID);
		// Transparent bars let the content drawn behind them show, since onCreate turned off decor
		// fitting.
		getWindow().setStatusBarColor(Color.TRANSPARENT);
		getWindow().setNavigationBarColor(Color.TRANSPARENT);
		WindowInsetsControllerCompat windowInsetsController =
				WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
		windowInsetsController.setAppearanceLightNavigationBars(true);
		windowInsetsController.setAppearanceLightStatusBars(true);
		// Calls the overridable getBackgroundColor, so a subclass's color is applied each time
		// content is set.
		StatusBarHelper.setColor(this, getBackgroundColor());
	}
}
