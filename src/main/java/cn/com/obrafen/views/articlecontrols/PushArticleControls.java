/*
 * Adapts ArticleControls to PushArticleActivity: back and share go to that activity instead of
 * ArticleActivity, and each refreshControls call ends by hiding the font button, favourite and
 * article card through setViewsVisibility(true, true), leaving share_img as it was.
 */
package cn.com.obrafen.views.articlecontrols;

import android.content.Context;
import android.view.View;

import cn.com.obrafen.views.PushArticleActivity;

import java.util.HashMap;
import java.util.List;

public class PushArticleControls extends ArticleControls {

  public PushArticleControls(Context context, HashMap<String, View> views,
      List<View> imgList, List<View> existImgList) {
    super(context, views, imgList, existImgList);
  }

  @Override
  protected void onBack() {
    ((PushArticleActivity) context).goBack();
  }

  @Override
  public void refreshControls() {
    super.refreshControls();
    setViewsVisibility(true, true);
  }

  @Override
  protected void onShare() {
    ((PushArticleActivity) context).share();
  };
}
