/*
 * Toggles an atlas view's bottom layout on each item tap, flipping the view's shared loaded flag
 * and animating translationY linearly over 200 ms.
 */
package cn.com.obrafen.views.article;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import cn.com.obrafen.adapter.MyPagerAdapter;
import com.ixneren.android.iweekly.util.ViewUtils;

class AtlasItemClickListener implements MyPagerAdapter.OnItemClickListener {
	final BaseAtlasView view;

	AtlasItemClickListener(BaseAtlasView atlasView) {
		view = atlasView;
	}

	@Override
	public void onItemClick(View itemView, int position) {
		// This is the second entry of the measured size. With atlasHeight 800 and 120 here, the
		// layout moves between 680 (shown) and 800 (pushed off the bottom).
		int bottomHeight = ViewUtils.getViewSize(view.bottomLayout)[1];
		if (view.loaded) {
			view.loaded = false;
			ObjectAnimator oa = ObjectAnimator.ofFloat(view.bottomLayout,
					"translationY", view.atlasHeight - bottomHeight,
					view.atlasHeight);
			oa.setDuration(200);
			oa.setInterpolator(new LinearInterpolator());
			oa.start();
		} else {
			view.loaded = true;
			ObjectAnimator oa = ObjectAnimator.ofFloat(view.bottomLayout,
					"translationY", view.atlasHeight, view.atlasHeight
							- bottomHeight);
			oa.setDuration(200);
			oa.setInterpolator(new LinearInterpolator());
			oa.start();
		}
	}

}
