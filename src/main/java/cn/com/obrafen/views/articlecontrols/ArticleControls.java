/*
 * Handles taps on an article screen's toolbar and reading-settings controls, and keeps their look
 * in step with the stored text level. The views map, passed through to ArticleViewBase, holds the
 * controls under string keys, and lookups check for the key first and return early when it is
 * absent. onViewClick reads a string tag from the tapped view and dispatches to a handler that
 * calls into the hosting activity; the font and spacing handlers then repaint their buttons from
 * ConfigUtil.getTextLevel. The settings panel is shown and hidden with a slide-and-fade
 * AnimationSet whose listener sets the panel GONE once it has slid out.
 */
package cn.com.obrafen.views.articlecontrols;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import cn.com.obrafen.CommonArticleActivity;
import cn.com.obrafen.CommonArticleActivity.OpenType;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.util.ConfigUtil;
import cn.com.obrafen.views.AppResources.IdRes;
import cn.com.obrafen.views.ArticleActivity;
import cn.com.obrafen.views.PushArticleActivity;
import cn.com.obrafen.views.article2.ArticleViewBase;
import cn.com.obrafen.views.video.ViewImageHelper;
import cn.com.ralrinix.helper.CardActions;

import java.util.HashMap;
import java.util.List;

public class ArticleControls extends ArticleViewBase {
  /**
   * Takes precedence over the map's nav_bar entry in getNavBar whenever it is non-null; it starts
   * out null.
   */
  private View cachedNavBar = null;

  public ArticleControls(Context context, HashMap<String, View> views,
      List<View> imgList, List<View> existImgList) {
    super(context, views, imgList, existImgList);
  }

  /**
   * Casts the context to CommonArticleActivity and passes its page index as a decimal string
   * (index 3 becomes "3") to CardActions.openCardDetail.
   */
  private void showPageNumber() {
    int pageIndex = ((CommonArticleActivity) context).getPageIndex();
    CardActions.openCardDetail(context, pageIndex + "", true);
  }

  /**
   * Only views tagged with a String under IdRes.click act as controls; a missing or non-String tag
   * makes the tap a no-op, which also keeps the toString below from running on null.
   */
  @Override
  protected void onViewClick(View view, ArticleItem articleItem, OpenType openType) {
    if (!(view.getTag(IdRes.click) instanceof String)) {
      return;
    }

    // Taps are handled only when the host is an ArticleActivity or PushArticleActivity, because
    // the handlers below cast the context to activity types.
    if (!(context instanceof ArticleActivity)
        && !(context instanceof PushArticleActivity)) {
      return;
    }

    // The tag picks the handler by exact, case-sensitive match; an unrecognised value falls
    // through every branch and nothing happens.
    String clickVal = view.getTag(IdRes.click).toString();
    if (clickVal.equals("back")) {
      onBack();
    } else if (clickVal.equals("fav")) {
      onFav();
    } else if (clickVal.equals("share_img")) {
      onShare();
    } else if (clickVal.equals("font_img")) {
      onFontToggle();
    } else if (clickVal.equals("font_minus")) {
      onFontMinus(view);
    } else if (clickVal.equals("font_plus")) {
      onFontPlus(view);
    } else if (clickVal.equals("spacing_minus")) {
      onSpacingMinus(view);
    } else if (clickVal.equals("spacing_plus")) {
      onSpacingPlus(view);
    } else if (clickVal.equals("article_card")) {
      showPageNumber();
    }
  }

  /**
   * Leaves the view untouched unless font_img is an ImageView; hiding uses GONE, so the button
   * gives up its layout space rather than just turning invisible.
   */
  public void setFontImageHidden(boolean hide) {
    if (!views.containsKey("font_img")) {
      return;
    }
    View view = views.get("font_img");

    if (!(view instanceof ImageView)) {
      return;
    }

    if (hide) {
      view.setVisibility(View.GONE);
    } else {
      view.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Asks the host to lower the text size, then repaints the spacing buttons so minus shows its
   * selected background once the level is 1.
   */
  protected void onSpacingMinus(View v) {
    ((CommonArticleActivity) context).changeTextSize(false);
    refreshSpacingButtons();
  }

  protected void onBack() {
    ((ArticleActivity) context).goBack();
  }

  /**
   * With a settings panel present the font button toggles it with a 300 ms animation; without one
   * the host's own toggleFontSize is used.
   */
  protected void onFontToggle() {
    if (hasSettings()) {
      if (isSettingsVisible()) {
        hideSettings(300);
      } else {
        showSettings(300);
      }
    } else {
      ((CommonArticleActivity) context).toggleFontSize();
    }
  }

  /**
   * Returns null when the cached view is null and the map has no nav_bar entry.
   */
  public View getNavBar() {
    if (cachedNavBar != null) {
      return cachedNavBar;
    }
    if (!views.containsKey("nav_bar")) {
      return null;
    }
    return views.get("nav_bar");
  }

  /**
   * Hides the card with GONE and no animation; unlike setFontImageHidden it does not check the
   * view's type.
   */
  public void hideArticleCard() {
    if (!views.containsKey("article_card")) {
      return;
    }
    View v = views.get("article_card");

    v.setVisibility(View.GONE);
  }

  public boolean hasSettings() {
    return views.containsKey("settings");
  }

  /**
   * INVISIBLE, GONE or a missing panel all count as not visible. During a hide animation the panel
   * stays VISIBLE until HideOnEndListener sets it GONE, so this returns true until the animation
   * ends.
   */
  public boolean isSettingsVisible() {
    if (!views.containsKey("settings")) {
      return false;
    }
    return views.get("settings").getVisibility() == View.VISIBLE;
  }

  /**
   * Runs the base class's initViews and bindData(null, null) first, then repaints font and spacing
   * buttons from the stored text level; PushArticleControls extends this by hiding some controls
   * afterwards.
   */
  public void refreshControls() {
    initViews();
    bindData(null, null);
    refreshFontButtons();
    refreshSpacingButtons();
  }

  protected void onShare() {
    ((ArticleActivity) context).share();
  };

  protected void onSpacingPlus(View v) {
    ((CommonArticleActivity) context).changeTextSize(true);
    refreshSpacingButtons();
  }

  /**
   * Plus gets its select_bg image at level 5 and minus at level 1; any other level, for example 3,
   * gives both unselect_bg. A button whose tag is not a String keeps its current background.
   */
  protected void refreshSpacingButtons() {
    int spacingSize = ConfigUtil.getTextLevel(context);

    if (views.containsKey("spacing_plus")) {
      View v = views.get("spacing_plus");
      if (spacingSize == 5) {
        if (v.getTag(IdRes.select_bg) instanceof String) {
          ViewImageHelper.setBackground(v, (String) v.getTag(IdRes.select_bg));
        }
      } else {
        if (v.getTag(IdRes.unselect_bg) instanceof String) {
          ViewImageHelper.setBackground(v, (String) v.getTag(IdRes.unselect_bg));
        }
      }
    }

    if (views.containsKey("spacing_minus")) {
      View v = views.get("spacing_minus");
      if (spacingSize == 1) {
        if (v.getTag(IdRes.select_bg) instanceof String) {
          ViewImageHelper.setBackground(v, (String) v.getTag(IdRes.select_bg));
        }
      } else {
        if (v.getTag(IdRes.unselect_bg) instanceof String) {
          ViewImageHelper.setBackground(v, (String) v.getTag(IdRes.unselect_bg));
        }
      }
    }
  }

  /**
   * The panel is made VISIBLE before the animation starts so its slide down from one panel height
   * above and its fade in are drawn; st is the duration in milliseconds for both.
   */
  public void showSettings(int st) {
    if (!views.containsKey("settings")) {
      return;
    }
    View v = views.get("settings");
    v.setVisibility(View.VISIBLE);
    Animation animation = createSettingsAnimation(v, st, true);
    v.startAnimation(animation);
  }

  protected void onFontPlus(View v) {
    ((ArticleActivity) context).changeFontSize(true);
    refreshFontButtons();
  }

  /**
   * Same rule as refreshSpacingButtons, applied to font_plus and font_minus against the same
   * ConfigUtil text level.
   */
  protected void refreshFontButtons() {
    int fontSize = ConfigUtil.getTextLevel(context);
    if (views.containsKey("font_plus")) {
      View v = views.get("font_plus");
      if (fontSize == 5) {
        if (v.getTag(IdRes.select_bg) instanceof String) {
          ViewImageHelper.setBackground(v, (String) v.getTag(IdRes.select_bg));
        }
      } else {
        if (v.getTag(IdRes.unselect_bg) instanceof String) {
          ViewImageHelper.setBackground(v, (String) v.getTag(IdRes.unselect_bg));
        }
      }
    }

    if (views.containsKey("font_minus")) {
      View v = views.get("font_minus");
      if (fontSize == 1) {
        if (v.getTag(IdRes.select_bg) instanceof String) {
          ViewImageHelper.setBackground(v, (String) v.getTag(IdRes.select_bg));
        }
      } else {
        if (v.getTag(IdRes.unselect_bg) instanceof String) {
          ViewImageHelper.setBackground(v, (String) v.getTag(IdRes.unselect_bg));
        }
      }
    }
  }

  /**
   * Swaps the ImageView's image rather than its background, using select_bg when fav is true and
   * unselect_bg otherwise; a missing or non-String tag leaves the image as it is.
   */
  public void setFavState(boolean fav) {
    if (!views.containsKey("fav")) {
      return;
    }
    View v = views.get("fav");
    if (!(v instanceof ImageView)) {
      return;
    }

    if (fav) {
      if (v.getTag(IdRes.select_bg) instanceof String) {
        ViewImageHelper.setImage(v, v.getTag(IdRes.select_bg).toString());
      }
    } else {
      if (v.getTag(IdRes.unselect_bg) instanceof String) {
        ViewImageHelper.setImage(v, v.getTag(IdRes.unselect_bg).toString());
      }
    }
  }

  private void onFav() {};

  /**
   * font_img, fav and article_card are always affected, and share_img joins them only when control
   * is false; fullScreen true sets them GONE, false VISIBLE. For example (true, true), as
   * PushArticleControls passes, hides those three and leaves share_img as it was.
   */
  public void setViewsVisibility(boolean fullScreen, boolean control) {
    for (String key : views.keySet()) {
      boolean b = "font_img".equals(key) || "fav".equals(key)
          || "article_card".equals(key);
      if (!control) {
        b = b || "share_img".equals(key);
      }
      if (!b) {
        continue;
      }
      View v = views.get(key);
      // instanceof is false for null, so a key mapped to null is skipped instead of throwing.
      if (!(v instanceof View)) {
        continue;
      }
      if (fullScreen) {
        v.setVisibility(View.GONE);
      } else {
        v.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * The outgoing animation starts only if the panel is VISIBLE; visibility itself changes later,
   * when HideOnEndListener sets GONE at the animation's end.
   */
  public void hideSettings(int st) {
    if (!views.containsKey("settings")) {
      return;
    }
    View v = views.get("settings");
    if (v.getVisibility() == View.VISIBLE) {
      Animation animation = createSettingsAnimation(v, st, false);
      v.startAnimation(animation);
    }
  }

  protected void onFontMinus(View v) {
    ((ArticleActivity) context).changeFontSize(false);
    refreshFontButtons();
  }

  /**
   * AnimationSet(false) lets each child keep its own interpolator. With a layout height of 120 px,
   * showing moves from -120 to 0 while alpha goes 0 to 1, and hiding moves from 0 to -120 while
   * alpha goes 1 to 0.
   */
  private AnimationSet createSettingsAnimation(View v, int st, boolean visible) {
    AnimationSet animationSet = new AnimationSet(false);
    int height = v.getLayoutParams().height;
    int startHeight = visible ? -height : 0;
    int endHeight = visible ? 0 : -height;
    float startAlpha = visible ? 0.0F : 1.0F;
    float endAlpha = visible ? 1.0F : 0.0F;
    TranslateAnimation translateAnimation = new TranslateAnimation(0.0F, 0.0F,
        startHeight, endHeight);
    AlphaAnimation alphaAnimation = new AlphaAnimation(startAlpha, endAlpha);
    translateAnimation.setDuration((long) st);
    // setFillAfter keeps the final offset and alpha applied after the animation ends instead of
    // reverting to the untransformed view.
    translateAnimation.setFillAfter(true);
    alphaAnimation.setDuration((long) st);
    alphaAnimation.setFillAfter(true);
    animationSet.addAnimation(translateAnimation);
    animationSet.addAnimation(alphaAnimation);
    // The listener receives visible as its hideAfterEnd flag and sets GONE only for the hide
    // direction, so the VISIBLE set by showSettings is kept.
    animationSet.setAnimationListener(new HideOnEndListener(this, visible, v));
    return animationSet;
  }
}
