/*
 * Gives relative layouts a shared progress area that switches between loading, error and hidden,
 * and lets them swap fragments inside the host activity. initViews must run after the subclass's
 * layout is in place, since it finds the progress layout, loading image and error image by id.
 * Until then processLayout is null and the show and hide methods do nothing. Clicks on the
 * progress area go to BaseViewNewClickListener, and subclasses supply onRetry.
 */
package cn.com.obrafen.widget;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.com.obrafen.BaseFragmentActivity;
import cn.com.obrafen.Fragment.BaseFragment;
import cn.com.obrafen.Resources;
import cn.com.obrafen.util.EntryNavigator;
import cn.com.obrafen.model.Entry;

public abstract class BaseViewNew extends RelativeLayout {
	private Context context;
	ImageView errorView;
	private ImageView loadingView;
	private RelativeLayout processLayout;

	public BaseViewNew(Context context) {
		this(context, null);
	}

	public BaseViewNew(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public void initViews() {
		processLayout = (RelativeLayout) findViewById(Resources.Id.process_layout_new);
		loadingView = (ImageView) findViewById(Resources.Id.loading);
		// Glide loads the loading drawable resource into the loading image.
		com.bumptech.glide.Glide.with(context)
				.load(Integer.valueOf(Resources.Drawable2.loading_img))
				.into(loadingView);
		errorView = (ImageView) findViewById(Resources.Id.error);
		processLayout.setOnClickListener(new BaseViewNewClickListener(this));
	}

	protected abstract void onRetry();

	public void showError() {
		if (processLayout == null) {
			return;
		}
		processLayout.setVisibility(View.VISIBLE);
		loadingView.setVisibility(View.GONE);
		errorView.setVisibility(View.VISIBLE);
	}

	public void showLoading() {
		if (processLayout == null) {
			return;
		}
		processLayout.setVisibility(View.VISIBLE);
		loadingView.setVisibility(View.VISIBLE);
		errorView.setVisibility(View.GONE);
	}

	public void hideAll() {
		if (processLayout == null) {
			return;
		}
		processLayout.setVisibility(View.GONE);
		loadingView.setVisibility(View.GONE);
		errorView.setVisibility(View.GONE);
	}

	public void startEntries(Entry[] array, Class<?>... ext) {
		Log.e("BaseView click", "BaseView");
		EntryNavigator.navigate(context, array, ext);
	}

	protected void showFragment(Fragment fragment, String tag, int containId,
			String[] tags) {
		// Fragment swapping needs the support fragment manager, so with any other context nothing
		// changes.
		if (!(context instanceof BaseFragmentActivity)) {
			return;
		}
		setFragmentVisible(fragment, true);
		FragmentManager fm = ((BaseFragmentActivity) context)
				.getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		Fragment oldFragment = fm.findFragmentByTag(tag);
		// A tag not yet in the manager means a first showing, so the fragment is added to the
		// container; otherwise it is shown and a BaseFragment reloads its data.
		if (oldFragment == null) {
			ft.add(containId, fragment, tag);
		} else {
			ft.show(fragment);
			if (fragment instanceof BaseFragment) {
				((BaseFragment) fragment).loadData();
			}
		}

		// remove every other fragment of the group
		for (String str : tags) {
			// The group may list the shown tag too; it is skipped, so with tags {"a","b","c"} and
			// tag "b" only "a" and "c" are removed.
			if (!str.equals(tag)) {
				Fragment deleteFragment = fm.findFragmentByTag(str);
				if (deleteFragment != null) {
					setFragmentVisible(deleteFragment, false);
					ft.remove(deleteFragment);
				}
			}
		}
		try {
			// Committing with state loss allowed lets the swap happen even after the activity
			// saved its state; any exception is only printed.
			ft.commitAllowingStateLoss();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void setFragmentVisible(Fragment fragment, boolean visible) {
		// Only BaseFragment instances hear about visibility changes; other fragments are left
		// alone.
		if (fragment instanceof BaseFragment) {
			((BaseFragment) fragment).onVisibleChanged(visible);
		}
	}
}
