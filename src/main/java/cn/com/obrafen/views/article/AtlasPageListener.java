/*
 * Keeps an atlas view in step with the selected page. It binds the page's head item and progress,
 * and lights the matching indicator dot. It shows the bottom layout on the first page only,
 * sharing the view's loaded flag with AtlasItemClickListener.
 */
package cn.com.obrafen.views.article;

import android.animation.ObjectAnimator;
import android.view.animation.LinearInterpolator;

import cn.com.obrafen.listener.PageChangeListener;
import com.ixneren.android.iweekly.util.ViewUtils;
import cn.com.obrafen.views.AppResources;

class AtlasPageListener implements PageChangeListener {
	final BaseAtlasView view;

	AtlasPageListener(BaseAtlasView atlasView) {
		view = atlasView;
	}

	@Override
	public void onPageSelected(int position) {
		// Only a position below the list size is handled. A null list or a larger position leaves
		// everything unchanged.
		if (view.pageUrlList != null
				&& view.pageUrlList.size() >= position + 1) {
			view.atlasHelper.bindHeadItem(view.pageUrlList.get(position),
					view.article);
			view.atlasHelper.updateHeadProgress(view.pageUrlList, position);
			for (int i = 0; i < view.imageViews.size(); i++) {
				if (i == position % view.pageUrlList.size()) {
					view.imageViews.get(i)
							.setImageResource(AppResources.DrawableRes.dot_active);
				} else {
					view.imageViews.get(i)
							.setImageResource(AppResources.DrawableRes.dot);
				}
			}
			int bottomHeight = ViewUtils.getViewSize(view.bottomLayout)[1];
			// The loaded flag stops repeat animations: 0→1 hides the layout, 1→2 runs nothing, and
			// a return to 0 shows it again.
			if (position == 0 && !view.loaded) {
				view.loaded = true;
				ObjectAnimator oa = ObjectAnimator.ofFloat(view.bottomLayout,
						"translationY", view.atlasHeight, view.atlasHeight
								- bottomHeight);
				oa.setDuration(200);
				oa.setInterpolator(new LinearInterpolator());
				oa.start();
			} else if (position != 0 && view.loaded) {
				view.loaded = false;
				ObjectAnimator oa = ObjectAnimator.ofFloat(view.bottomLayout,
						"translationY", view.atlasHeight - bottomHeight,
						view.atlasHeight);
				oa.setDuration(200);
				oa.setInterpolator(new LinearInterpolator());
				oa.start();
			}
		}
	}

	@Override
	public void onPageScrollStateChanged(int position) {

	}

}
