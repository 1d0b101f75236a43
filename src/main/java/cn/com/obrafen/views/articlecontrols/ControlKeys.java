/*
 * Key strings for the article control views in the views map. ArticleControls compares against
 * matching string literals rather than these constants, so editing a value here alone changes no
 * lookup there.
 */
package cn.com.obrafen.views.articlecontrols;

public class ControlKeys {
  public static final String backKey = "back";
  public static final String shareImgKey = "share_img";
  public static final String fontImgKey = "font_img";
  public static final String settingsKey = "settings";
  public static final String fontMinusKey = "font_minus";
  public static final String fontPlusKey = "font_plus";
  public static final String spacingMinusKey = "spacing_minus";
  public static final String spacingPlusKey = "spacing_plus";
  public static final String articleCardKey = "article_card";
}
