package cn.com.obrafen.views.article2;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.obrafen.CommonArticleActivity;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.util.EntryNavigator;
import cn.com.obrafen.views.index.adapter.ArticleAdapter;
import cn.com.obrafen.views.video.ViewImageHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the binders of the older article templates. A template's views are named by their
 * "name" attribute (title, desc, date, image ...); each bind step fills the view of that name
 * from the article, if the template has one. The click views open the article; the second views
 * are the extra views that follow the text colour of the template.
 */
public class ArticleViewBase {

    protected Context context;
    /** The template's views by name. */
    protected HashMap<String, View> views;
    /** Views that open the article when tapped. */
    protected List<View> clickViews;
    /** Views whose texts are refreshed with the others (refreshTextViews). */
    protected List<View> secondViews;
    /** Values the column passes to its templates ("extra_1", "extra_2" ...), and its tag path. */
    protected Map<String, String> extras = new HashMap<String, String>();
    protected String tagName = "";

    public ArticleViewBase(Context context, HashMap<String, View> views, List<View> clickViews,
                           List<View> secondViews) {
        this.context = context;
        this.views = views != null ? views : new HashMap<String, View>();
        this.clickViews = clickViews != null ? clickViews : new ArrayList<View>();
        this.secondViews = secondViews != null ? secondViews : new ArrayList<View>();
    }

    /** Looks the named views up again after the template was rebuilt; the base keeps its map. */
    protected void initViews() {
    }

    /** Binds the controls that take no article; the base has none. */
    protected void bindData(ArticleItem item, CommonArticleActivity.OpenType openType) {
    }

    protected void setText(String name, String text) {
        View view = views.get(name);
        if (view instanceof TextView) {
            ((TextView) view).setText(text == null ? "" : text);
            view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
    }

    /** Shows the image at url (or the drawable of that name) in the view. */
    protected void display(View view, String url) {
        ViewImageHelper.setImage(view, url);
    }

    protected void bindTitle(ArticleItem item) {
        setText("title", item.getTitle());
    }

    protected void bindTitle(ArticleItem item, Object callback) {
        bindTitle(item);
    }

    protected void bindDesc(ArticleItem item, int position, Object callback) {
        setText("desc", item.getDesc());
    }

    protected void bindDate(ArticleItem item) {
        setText("date", item.getInputtime());
    }

    protected void bindDate(ArticleItem item, int position, Object callback) {
        bindDate(item);
    }

    protected void bindSubTitle(ArticleItem item, Object callback) {
        setText("subtitle", item.getSubtitle());
    }

    protected void bindSubTitle(ArticleItem item, int position, Object callback) {
        bindSubTitle(item, callback);
    }

    protected void bindOutline(ArticleItem item, Object callback) {
        setText("outline", item.getOutline());
    }

    protected void bindOutline(ArticleItem item, int position, Object callback) {
        bindOutline(item, callback);
    }

    protected void bindTag(ArticleItem item) {
        setText("tag", item.getGroupdisplayname());
    }

    protected void bindTag(ArticleItem item, int position, Object callback) {
        bindTag(item);
    }

    protected void bindTagName(ArticleItem item) {
        setText("tag_name", item.getTagName());
    }

    protected void bindColumnName(ArticleItem item, int position, Object callback) {
        setText("column_name", item.getGroupname());
    }

    protected void bindAuthor(ArticleItem item) {
        setText("author", TextUtils.isEmpty(item.getZhuanlanAuthor()) ? item.getCreateuser() : item.getZhuanlanAuthor());
    }

    /** The "title_bar" view shows the article's group in the group's colour. */
    protected void bindTitleBar(ArticleItem item, int position, Object callback) {
        View view = views.get("title_bar");
        if (view instanceof TextView) {
            ((TextView) view).setText(item.getGroupdisplayname());
            String color = item.getGroupdisplaycolor();
            if (color != null && color.startsWith("#")) {
                view.setBackgroundColor(Color.parseColor(color));
            }
        }
    }

    protected void bindImage(ArticleItem item, Object callback) {
        View view = views.get("image");
        if (view != null && item.getPicList() != null && !item.getPicList().isEmpty()) {
            display(view, item.getPicList().get(0).getUrl());
        }
    }

    /** "video_img" marks articles that hold a video. */
    protected void bindVideoImage(ArticleItem item) {
        View view = views.get("video_img");
        if (view != null) {
            boolean video = item.getProperty() != null && item.getProperty().getHasvideo() == 1;
            view.setVisibility(video ? View.VISIBLE : View.GONE);
        }
    }

    protected void bindTopIcon(ArticleItem item) {
        View view = views.get("top_icon");
        if (view != null) {
            view.setVisibility(item.getProperty() != null && item.getProperty().getLevel() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    protected void bindFav(ArticleItem item) {
        View view = views.get("fav");
        if (view != null) {
            view.setVisibility(item.isAdv() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    protected void bindFavorite(ArticleItem item, int position, Object callback) {
        bindFav(item);
    }

    protected void bindFavIcon(ArticleItem item) {
        bindFav(item);
    }

    protected void bindShareIcon(ArticleItem item) {
        View view = views.get("share");
        if (view != null) {
            view.setVisibility(item.isAdv() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    protected void bindCommentCount(ArticleItem item, int position, Object callback) {
    }

    protected void bindExtraViews(ArticleItem item) {
    }

    /** The texts of a head or atlas article: title, description, date. */
    protected void bindArticle(ArticleItem item) {
        bindTitle(item);
        bindDesc(item, 0, null);
        bindDate(item);
    }

    /** "extra_1" shows the column's extra value of that name. */
    protected void bindExtraOne(ArticleItem item, int position, ArticleAdapter callback) {
        setText("extra_1", extras == null ? null : extras.get("extra_1"));
    }

    protected void bindExtraTwo(ArticleItem item, int position, ArticleAdapter callback) {
        setText("extra_2", extras == null ? null : extras.get("extra_2"));
    }

    /** "special" marks the articles of a special topic (those with sub-articles). */
    protected void bindSpecialViews(ArticleItem item, int position, ArticleAdapter callback) {
        View view = views.get("special");
        if (view != null) {
            boolean special = item.getSubArticleLists() != null && !item.getSubArticleLists().isEmpty();
            view.setVisibility(special ? View.VISIBLE : View.GONE);
        }
    }

    /** "position" shows the article's place in the list, counted from 1. */
    protected void bindPositionViews(ArticleItem item, int position, ArticleAdapter callback) {
        setText("position", String.valueOf(position + 1));
    }

    /** "sub_title_0", "sub_title_1" ... show the titles of the article's sub-articles. */
    protected void bindSubArticles(ArticleItem item, int position, ArticleAdapter callback) {
        List<ArticleItem> subs = item.getSubArticleLists();
        for (int i = 0; subs != null && i < subs.size(); i++) {
            setText("sub_title_" + i, subs.get(i).getTitle());
        }
    }

    protected void bindAdapterItem(ArticleItem item, int position, ArticleAdapter adapter) {
    }

    /** A banner ad shows its picture in "adv_image". */
    protected void renderBannerAdv(ArticleItem item) {
        View view = views.get("adv_image");
        if (view != null && item.getAdvSource() != null) {
            view.setVisibility(View.VISIBLE);
            display(view, item.getAdvSource().getUrl());
        }
    }

    /** An H5 article shows its page in "adv_webview". */
    protected void showWebContent(ArticleItem item) {
        View view = views.get("adv_webview");
        if (view instanceof android.webkit.WebView) {
            view.setVisibility(View.VISIBLE);
            String url = item.getAdvSource() != null ? item.getAdvSource().getUrl() : item.getUrl();
            ((android.webkit.WebView) view).loadUrl(url);
        }
    }

    /** Shows the views that every template has whatever the article ("divider", "frame"). */
    protected void bindCommonViews() {
        for (String name : new String[]{"divider", "frame"}) {
            View view = views.get(name);
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    protected void bindSecondViews() {
        for (View view : secondViews) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /** Lays the texts out again after a bind. */
    protected void refreshTextViews() {
        for (View view : views.values()) {
            if (view instanceof TextView) {
                view.requestLayout();
            }
        }
    }

    /** Every click view opens the article (or does what onViewClick makes of it). */
    protected void setClickListeners(final ArticleItem item, final CommonArticleActivity.OpenType openType) {
        for (final View view : clickViews) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onViewClick(view, item, openType);
                }
            });
        }
    }

    protected void bindClick(ArticleItem item, CommonArticleActivity.OpenType openType) {
        setClickListeners(item, openType);
    }

    /** The default click opens the article and reports it displayed. */
    protected void onViewClick(View view, ArticleItem item, CommonArticleActivity.OpenType openType) {
        if (item == null) {
            return;
        }
        EntryNavigator.navigate(context, new ArticleItem[]{item});
        onArticleDisplayed(item);
    }

    protected void onArticleDisplayed(ArticleItem item) {
    }
}
