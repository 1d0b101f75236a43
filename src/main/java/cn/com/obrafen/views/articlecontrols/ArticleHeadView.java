/*
 * Fills an article's header area from the views map: title, description and image from a
 * PhonePageList item, a row of page-indicator dots, and a progress bar slid across the screen
 * width as header pages change. Each setter looks its view up by key and returns quietly when the
 * key is missing or the view has another type. bindHeadItem binds the text and the article, while
 * bindHeadImage loads the picture separately. The progress methods share lastDotProgress, the
 * offset the previous update reached, so each animation starts where the last one stopped.
 */
package cn.com.obrafen.views.articlecontrols;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.model.ArticleItem.PhonePageList;
import cn.com.obrafen.views.AppResources.DimenRes;
import cn.com.obrafen.views.AppResources.DrawableRes;
import cn.com.obrafen.views.AppResources.IdRes;
import cn.com.obrafen.views.article2.ArticleViewBase;
import cn.com.obrafen.views.video.AnimHelper;
import cn.com.obrafen.views.video.ViewImageHelper;
import cn.com.obrafen.widget.AtlasViewPager;
import cn.com.obrafen.widget.LoadingImage;
import cn.com.drararel.SlateApplication;
import cn.com.drararel.util.ValueUtils;

import java.util.HashMap;
import java.util.List;

public class ArticleHeadView extends ArticleViewBase {

  private int headProgress;
  /**
   * Start offset for the next progress animation; it begins at 0, so the first update animates
   * from the left edge.
   */
  private int lastDotProgress;


  public ArticleHeadView(Context context,
      HashMap<String, View> views, List<View> imgList,
      List<View> existImgList) {
    super(context, views, imgList, existImgList);
  }

  /**
   * An ImageView gets an optional placeholder and is loaded through the app's shared image loader,
   * while a LoadingImage is just handed the URL via setUrl.
   */
  private void setHeadImage(String val) {
    if (!ValueUtils.mapContains(views, "image")) {
      return;
    }
    View view = views.get("image");
    if (view instanceof ImageView) {
      loadImageView(val, (ImageView) view);
    } else if (view instanceof LoadingImage) {
      loadLoadingImage(val, (LoadingImage) view);
    }
  }

  private void setHeadTitle(String val) {
    if (!views.containsKey("title")) {
      return;
    }
    View view = views.get("title");

    if (!(view instanceof TextView)) {
      return;
    }

    ((TextView) view).setText(val);
  }

  public void bindHeadItem(PhonePageList headItem, ArticleItem info) {
    setHeadTitle(headItem.getTitle());
    setDescText(headItem.getDesc());
    bindArticle(info);
  }

  public void bindHeadImage(PhonePageList headItem) {
    setHeadImage(headItem.getUri());
  }

  /**
   * With a String img_placeholder tag, that image is shown with CENTER scaling before displayImage
   * is called; without the tag the loader is called directly.
   */
  private void loadImageView(String val, ImageView imageView) {
    if (imageView.getTag(IdRes.img_placeholder) instanceof String) {
      imageView.setScaleType(ScaleType.CENTER);
      ViewImageHelper.setImage(imageView,
          imageView.getTag(IdRes.img_placeholder).toString());
    }
    SlateApplication.imageLoader.displayImage(val, imageView);
  }

  private void loadLoadingImage(String val, LoadingImage loadImage) {
    loadImage.setUrl(val);
  }

  /**
   * Never returns null: a missing or wrongly typed entry yields a fresh AtlasViewPager attached to
   * no layout, whereas getAtlasLayout returns null in the same cases.
   */
  public AtlasViewPager getAtlasViewPager() {
    if (!views.containsKey(AtlasViewKeys.atlasViewPagerKey)) {
      return new AtlasViewPager(context);
    }
    AtlasViewPager pager;
    View view = views.get(AtlasViewKeys.atlasViewPagerKey);
    if (!(view instanceof AtlasViewPager)) {
      pager = new AtlasViewPager(context);
    } else {
      pager = (AtlasViewPager) view;
    }
    return pager;
  }

  public RelativeLayout getAtlasLayout() {
    if (!views.containsKey(AtlasViewKeys.atlasRelativeLayoutKey)) {
      return null;
    }
    RelativeLayout layout = null;
    View view = views.get(AtlasViewKeys.atlasRelativeLayoutKey);
    if (view instanceof RelativeLayout) {
      layout = (RelativeLayout) view;
    }
    return layout;
  }
  
  private void setDescText(String val) {
    if (!views.containsKey("desc")) {
      return;
    }
    View v = views.get("desc");

    if (!(v instanceof TextView)) {
      return;
    }

    ((TextView) v).setText(val);
  }

  /**
   * Rebuilds the indicator from scratch: the wrapper is emptied, then one dot per image is added,
   * the first drawn active. Size comes from an Integer dot_size tag, else the atlas_dot_size
   * dimension; the margin of 5 is in raw pixels, and all dots share one LayoutParams. New dots are
   * appended to the caller's list without clearing it, so a reused list keeps its earlier dots
   * ahead of them.
   */
  public void buildDots(List<PhonePageList> imgList, List<ImageView> dots) {
    if (!views.containsKey("head_dot")) {
      return;
    }

    View hd = views.get("head_dot");

    if (!(hd instanceof LinearLayout)) {
      return;
    }

    LinearLayout dotsWrapper = (LinearLayout) hd;
    dotsWrapper.removeAllViews();

    int dotSize;

    if (dotsWrapper.getTag(IdRes.dot_size) instanceof Integer) {
      dotSize = (Integer) dotsWrapper.getTag(IdRes.dot_size);
    } else {
      dotSize = context.getResources().getDimensionPixelOffset(
          DimenRes.atlas_dot_size);
    }

    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dotSize,
        dotSize);
    lp.leftMargin = 5;
    for (int i = 0; i < imgList.size(); i++) {
      ImageView dot = new ImageView(context);
      if (i == 0) {
        dot.setImageResource(DrawableRes.dot_active);
      } else {
        dot.setImageResource(DrawableRes.dot);
      }
      dotsWrapper.addView(dot, lp);

      dots.add(dot);
    }
  }

  /**
   * Acts only for a single-image header, moving the bar from 0 to the full screen width, the same
   * end point updateHeadProgress reaches on the last page (index size-1 gives
   * screenWidth*size/size).
   */
  public void resetHeadProgress(List<PhonePageList> imgList) {
    if (!ValueUtils.mapContains(views, "head_anim")) {
      return;
    }
    View view = views.get("head_anim");
    if (imgList.size() == 1) {
      AnimHelper.translate(view, 0, SlateApplication.screenWidth);
    }
  }

  /**
   * The offset is the share of pages reached times the screen width: with screenWidth 1080 and 4
   * images, index 1 gives 1080*2/4 = 540, animated from the previous offset. A missing bar or an
   * empty list leaves the bar and both stored offsets unchanged.
   */
  public void updateHeadProgress(List<PhonePageList> imgList, int index) {
    if (!ValueUtils.mapContains(views, "head_anim")) {
      return;
    }

    View view = views.get("head_anim");

    if (!ValueUtils.listNotEmpty(imgList)) {
      return;
    }

    int progress = (index + 1);

    headProgress = Math.round(SlateApplication.screenWidth * progress
        / imgList.size());

    AnimHelper.translate(view, lastDotProgress, headProgress);

    lastDotProgress = headProgress;
  }

}
