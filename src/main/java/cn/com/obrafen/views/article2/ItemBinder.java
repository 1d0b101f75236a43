/*
 * Fills a page of article item views from a configuration map that groups views by field key
 * ("image", "title", "date" and so on); each view carries an index within the page. bindItems
 * stores the list, page and page size in fields and then runs one private binder per key. Each
 * binder maps a view to article page * pageSize + index and skips views whose index lies past the
 * end of the list. Presentation options come from view tags, such as the placeholder image, read
 * and unread title colours, date format and language, and selected backgrounds. Click views and
 * fav views get listeners that hold a reference back to this binder.
 */
package cn.com.obrafen.views.article2;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.obrafen.CommonArticleActivity;
import cn.com.obrafen.db.FavoriteDatabase;
import cn.com.obrafen.model.AdvList;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.util.ConfigUtil;
import cn.com.obrafen.views.AppResources;
import cn.com.obrafen.views.AppResources.IdRes;
import cn.com.obrafen.views.config.LayoutData.IndexedView;
import cn.com.obrafen.views.index.adapter.ArticleAdapter;
import cn.com.obrafen.views.video.ViewImageHelper;
import cn.com.drararel.SlateApplication;
import cn.com.drararel.util.TimeUtils;
import cn.com.drararel.util.UserStorage;
import cn.com.drararel.util.ValueUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 文章item页面数据绑定器
 * 
 */
public class ItemBinder extends ArticleViewBase {

    // 数据绑定map
    private HashMap<String, List<IndexedView>> bindingMap;

    /**
     * Adapter that loads pictures and supplies the hasMore flag; bindItems does nothing while it
     * is null.
     */
    private ArticleAdapter imageLoader;

    // 需要额外绑定点击事件的view
    private List<IndexedView> clickViews;

    // 需要绑定的文章列表
    private List<ArticleItem> articles;

    // 当前页数
    private int page;

    // 每页显示多少篇文章
    private int pageSize;

    /**
     * Passes a null view map and a null click list to the base class, because this class keeps its
     * own bindingMap and clickViews; vs is forwarded as the base class's left/right views.
     */
    public ItemBinder(Context context, HashMap<String, List<IndexedView>> bindingMap, List<IndexedView> clickViews,
            List<View> vs, ArticleAdapter imageLoader) {
        super(context, null, null, vs);
        this.bindingMap = bindingMap;
        this.clickViews = clickViews;
        this.imageLoader = imageLoader;
    }

    // 空实现
    private void bindNoop() {
    }

    /**
     * Chooses the select_bg or unselect_bg tag image depending on whether the favorites database
     * marks this article as a favorite for the current user id. When the matching tag is missing
     * or is not a String, the background is left as it was.
     */
    void updateSelectBackground(View view, ArticleItem item) {
        if (FavoriteDatabase.getInstance(context).isFavorite(item.getArticleId(), UserStorage.getUid(context))) {
            if (view.getTag(AppResources.IdRes.select_bg) instanceof String) {// 设置选中的背景图
                ViewImageHelper.setImage(view, view.getTag(AppResources.IdRes.select_bg).toString());
            }
        } else {
            if (view.getTag(AppResources.IdRes.unselect_bg) instanceof String) {
                // 设置未选中的背景图
                ViewImageHelper.setImage(view, view.getTag(AppResources.IdRes.unselect_bg).toString());
            }
        }
    }

    /**
     * 执行item绑定
     * 
     */
    public void bindItems(List<ArticleItem> articles, int page, int pageSize, CommonArticleActivity.OpenType openType) {
        // Returns before touching any view when there is no binding, no article or no image
        // loader, so the views keep their previous content.
        if (bindingMap == null || bindingMap.isEmpty() || !ValueUtils.listNotEmpty(articles) || imageLoader == null) {
            return;
        }
        // Stored in fields because every private binder reads them instead of taking parameters,
        // so they must be set before the binders run.
        this.articles = articles;
        this.page = page;
        this.pageSize = pageSize;

        // bindFrameContent runs first so that frames past the end of the list are hidden.
        // bindTitleBar and bindTitleBarDate share the "title_bar" views: the first skips views
        // with a date_format tag, and the second formats only those.
        bindFrameContent();
        bindTitleBar();
        bindImage();
        bindTitle();
        bindTitleBarDate();
        bindDesc();
        bindNoop();
        bindVideoImage();
        bindOutline();
        bindTag();
        bindDate();
        bindFav();
        bindSubTitle();
        bindCreateUser();
        bindModifyUser();
        bindCommonViews();
        if (ValueUtils.listNotEmpty(clickViews)) {
            for (IndexedView iv : clickViews) {
                // Example: page 2, pageSize 4 and view index 1 map to article 9. Views past the
                // end of the list get no new listener, so any older listener stays.
                int index = page * pageSize + iv.getIndex();
                if (articles.size() > index) {
                    bindClick(iv.getView(), articles.get(index), openType);
                }

            }
        }

    }

    /**
     * 绑定点击事件
     * 
     */
    void bindClick(View v, ArticleItem item, CommonArticleActivity.OpenType openType) {
        // A new listener is created on each bind and replaces the one the view had before.
        v.setOnClickListener(new ItemViewClickListener(this, v, item, openType));
    }

    /**
     * 绑定图片
     *
     */
    private void bindImage() {
        if (!bindingMap.containsKey("image"))
            return;
        List<IndexedView> imageList = bindingMap.get("image");
        if (!ValueUtils.listNotEmpty(imageList))
            return;
        for (IndexedView iv : imageList) {
            int index = page * pageSize + iv.getIndex();
            if (articles.size() <= index)
                continue;
            ArticleItem item = articles.get(index);
            View view = iv.getView();
            if (!(view instanceof ImageView))
                continue;
            ImageView imageView = (ImageView) view;
            // Resets the view first, to a centered placeholder or an empty bitmap, so no earlier
            // picture remains while the new one loads.
            if (imageView.getTag(IdRes.img_placeholder) instanceof String) {// 设置默认背景图
                imageView.setScaleType(ImageView.ScaleType.CENTER);
                ViewImageHelper.setImage(imageView, imageView.getTag(IdRes.img_placeholder).toString());
            } else
                imageView.setImageBitmap(null);
            // Pictures are requested only when the adapter's hasMore() is false; otherwise the
            // view keeps the reset state from above.
            if (!imageLoader.hasMore()) {
                // Advertising items that have an AdvSource load its URL directly through the
                // application image loader and skip the adapter.
                if (item.isAdv() != 0) {
                    AdvList.AdvSource advSource = item.getAdvSource();
                    if (advSource != null) {
                        SlateApplication.imageLoader.displayImage(advSource.getUrl(), imageView);
                        continue;
                    }
                }
                // isThumb becomes true only when an img_use String tag exists and differs from
                // "thumb"; with no tag it stays false. Example: a tag of "large" gives true, and a
                // tag of "thumb" gives false.
                boolean isThumb = false;
                if (imageView.getTag(IdRes.img_use) instanceof String) {
                    isThumb = !TextUtils.equals("thumb", imageView.getTag(IdRes.img_use).toString());
                }
                imageLoader.loadPicture(item, imageView, isThumb);
            }
        }

    }

    private void bindTitle() {
        if (!bindingMap.containsKey("title"))
            return;
        List<IndexedView> tvList = bindingMap.get("title");
        if (!ValueUtils.listNotEmpty(tvList))
            return;
        for (IndexedView iv : tvList) {
            int index = page * pageSize + iv.getIndex();
            if (articles.size() <= index)
                continue;
            ArticleItem item = articles.get(index);
            View view = iv.getView();
            if (!(view instanceof TextView))
                continue;
            TextView tv = (TextView) view;
            tv.setText(item.getTitle());
            // The colour comes from the read or default tag, depending on ViewImageHelper.isRead.
            // Only strings starting with "#" are parsed, and without a usable tag the current
            // colour stays.
            if (ViewImageHelper.isRead(item)) {
                if (tv.getTag(IdRes.title_readed_color) instanceof String) {// 读过
                    String readedColor = tv.getTag(IdRes.title_readed_color).toString();
                    if (readedColor.startsWith("#"))// 颜色合法
                        tv.setTextColor(Color.parseColor(readedColor));
                }

            } else {// 未读
                if (tv.getTag(IdRes.title_default_color) instanceof String) {
                    String defaultColor = tv.getTag(IdRes.title_default_color).toString();
                    if (defaultColor.startsWith("#"))// 颜色合法
                        tv.setTextColor(Color.parseColor(defaultColor));
                }
            }

        }
    }

    /**
     * Sets plain subtitle text; views that are not TextViews are skipped without error.
     */
    private void bindSubTitle() {
        if (!bindingMap.containsKey("sub_title"))
            return;
        List<IndexedView> tvList = bindingMap.get("sub_title");
        if (!ValueUtils.listNotEmpty(tvList))
            return;
        for (IndexedView iv : tvList) {
            int index = page * pageSize + iv.getIndex();
            if (articles.size() <= index)
                continue;
            ArticleItem item = articles.get(index);
            View view = iv.getView();
            if (!(view instanceof TextView))
                continue;
            TextView tv = (TextView) view;
            tv.setText(item.getSubtitle());
        }
    }

    private void bindDesc() {
        if (!bindingMap.containsKey("desc"))
            return;
        List<IndexedView> tvList = bindingMap.get("desc");
        if (!ValueUtils.listNotEmpty(tvList))
            return;
        for (IndexedView iv : tvList) {
            int index = page * pageSize + iv.getIndex();
            if (articles.size() <= index)
                continue;
            ArticleItem item = articles.get(index);
            View view = iv.getView();
            if (!(view instanceof TextView))
                continue;
            TextView tv = (TextView) view;
            tv.setText(item.getDesc());
        }
    }

    private void bindOutline() {
        if (!bindingMap.containsKey("outline"))
            return;
        List<IndexedView> tvList = bindingMap.get("outline");
        if (!ValueUtils.listNotEmpty(tvList))
            return;
        for (IndexedView iv : tvList) {
            int index = page * pageSize + iv.getIndex();
            if (articles.size() <= index)
                continue;
            ArticleItem item = articles.get(index);
            View view = iv.getView();
            if (!(view instanceof TextView))
                continue;
            TextView tv = (TextView) view;
            tv.setText(item.getOutline());
        }
    }

    private void bindTag() {
        if (!bindingMap.containsKey("tag"))
            return;
        List<IndexedView> tvList = bindingMap.get("tag");
        if (!ValueUtils.listNotEmpty(tvList))
            return;
        for (IndexedView iv : tvList) {
            int index = page * pageSize + iv.getIndex();
            if (articles.size() <= index)
                continue;
            ArticleItem item = articles.get(index);
            View view = iv.getView();
            if (!(view instanceof TextView))
                continue;
            TextView tv = (TextView) view;
            // A null tag shows as empty text; otherwise its toString() value is shown.
            tv.setText(item.getTag() == null ? "" : item.getTag().toString());
        }
    }

    private void bindDate() {
        if (!bindingMap.containsKey("date"))
            return;
        List<IndexedView> tvList = bindingMap.get("date");
        if (!ValueUtils.listNotEmpty(tvList))
            return;
        for (IndexedView iv : tvList) {
            int index = page * pageSize + iv.getIndex();
            if (articles.size() <= index)
                continue;
            ArticleItem item = articles.get(index);
            View view = iv.getView();
            if (!(view instanceof TextView))
                continue;
            // Views without a String date_format tag are skipped and keep their old text.
            if (!(view.getTag(IdRes.date_format) instanceof String))
                continue;
            TextView tv = (TextView) view;
            // The language falls back to an empty string when no date_format_language tag is set.
            String language = "";
            if (view.getTag(IdRes.date_format_language) != null) {
                language = view.getTag(IdRes.date_format_language).toString();
            }
            // The input time is parsed as seconds and multiplied by 1000 to get milliseconds; for
            // example "1500000000" becomes 1500000000000.
            tv.setText(TimeUtils.formatDate(ValueUtils.parseLong(item.getInputtime()) * 1000L,
                    view.getTag(IdRes.date_format).toString(), language));
        }
    }

    /**
     * Handles the "title_bar" views that carry a date_format tag, showing the formatted input time
     * only when the article shows its title bar. Visibility is set on every title_bar view, with
     * or without the tag.
     */
    private void bindTitleBarDate() {
        if (!bindingMap.containsKey("title_bar"))
            return;
        List<IndexedView> bar = bindingMap.get("title_bar");
        if (!ValueUtils.listNotEmpty(bar)) {
            return;
        }
        for (IndexedView iv : bar) {
            int index = page * pageSize + iv.getIndex();
            if (articles.size() <= index)
                continue;
            ArticleItem item = articles.get(index);
            View view = iv.getView();
            view.setVisibility(item.isShowTitleBar() ? View.VISIBLE : View.GONE);
            if (view.getTag(IdRes.date_format) instanceof String) {
                TextView tv = null;
                // A tagged view that is not a TextView only gets its visibility set above.
                if (view instanceof TextView)
                    tv = (TextView) view;
                if (tv == null)
                    continue;
                if (item.isShowTitleBar()) {
                    tv.setVisibility(View.VISIBLE);
                    // Unlike bindDate, this uses the two-argument formatDate without a language
                    // tag.
                    tv.setText(TimeUtils.formatDate(ValueUtils.parseLong(item.getInputtime()) * 1000L,
                            view.getTag(IdRes.date_format).toString()));
                } else {
                    tv.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * For "title_bar" views without a date_format tag, sets the background colour and the text
     * from ConfigUtil's group maps, keyed by the article's group name. Group names missing from
     * those maps leave the colour and text unchanged.
     */
    private void bindTitleBar() {
        if (!bindingMap.containsKey("title_bar"))
            return;
        List<IndexedView> bar = bindingMap.get("title_bar");
        if (!ValueUtils.listNotEmpty(bar)) {
            return;
        }
        for (IndexedView iv : bar) {
            int index = page * pageSize + iv.getIndex();
            if (articles.size() <= index)
                continue;
            ArticleItem item = articles.get(index);
            View view = iv.getView();
            view.setVisibility(item.isShowTitleBar() ? View.VISIBLE : View.GONE);
            if (view.getTag(IdRes.date_format) instanceof String)
                continue;
            if (ValueUtils.mapContains(ConfigUtil.groupColors, item.getGroupname()))
                view.setBackgroundColor(ConfigUtil.groupColors.get(item.getGroupname()));
            // Only TextViews get the group name as text; other views get the background colour
            // alone.
            if (view instanceof TextView)
                if (ValueUtils.mapContains(ConfigUtil.groupNames, item.getGroupname())) {
                    TextView tv = (TextView) view;
                    tv.setText(ConfigUtil.groupNames.get(item.getGroupname()));
                }
        }
    }

    /**
     * Shows the article's creator text in each mapped TextView, using the same index rule and
     * skips as the other text binders.
     */
    private void bindCreateUser() {
        if (!bindingMap.containsKey("create_user"))
            return;
        List<IndexedView> tvList = bindingMap.get("create_user");
        if (!ValueUtils.listNotEmpty(tvList))
            return;
        for (IndexedView iv : tvList) {
            int index = page * pageSize + iv.getIndex();
            if (articles.size() <= index)
                continue;
            ArticleItem item = articles.get(index);
            View view = iv.getView();
            if (!(view instanceof TextView))
                continue;
            TextView tv = (TextView) view;
            tv.setText(item.getCreateuser());
        }
    }

    /**
     * Shows the article's modifier text in each mapped TextView; non-TextViews and indexes past
     * the end of the list are skipped.
     */
    private void bindModifyUser() {
        if (!bindingMap.containsKey("modify_user"))
            return;
        List<IndexedView> tvList = bindingMap.get("modify_user");
        if (!ValueUtils.listNotEmpty(tvList))
            return;
        for (IndexedView iv : tvList) {
            int index = page * pageSize + iv.getIndex();
            if (articles.size() <= index)
                continue;
            ArticleItem item = articles.get(index);
            View view = iv.getView();
            if (!(view instanceof TextView))
                continue;
            TextView tv = (TextView) view;
            tv.setText(item.getModifyuser());
        }
    }

    /**
     * Fav views only get a click listener tied to their article; their look is not changed here.
     */
    private void bindFav() {
        if (!bindingMap.containsKey("fav"))
            return;
        List<IndexedView> favViews = bindingMap.get("fav");
        if (!ValueUtils.listNotEmpty(favViews))
            return;
        for (IndexedView iv : favViews) {
            int index = page * pageSize + iv.getIndex();
            if (articles.size() <= index)
                continue;
            ArticleItem item = articles.get(index);
            iv.getView().setOnClickListener(new FavClickListener(this, item));
        }
    }

    /**
     * Unlike the other binders, views past the end of the list are not skipped but made INVISIBLE,
     * so they keep their space in the layout; all others become VISIBLE.
     */
    private void bindFrameContent() {
        if (!bindingMap.containsKey("frame_content"))
            return;
        List<IndexedView> frames = bindingMap.get("frame_content");
        if (!ValueUtils.listNotEmpty(frames))
            return;
        for (IndexedView iv : frames) {
            int index = page * pageSize + iv.getIndex();
            View v = iv.getView();
            v.setVisibility(articles.size() <= index ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * The video marker is VISIBLE only when the article property's type equals 3, and GONE
     * otherwise, including on views reused from other articles.
     */
    private void bindVideoImage() {
        if (!bindingMap.containsKey("video_img"))
            return;
        List<IndexedView> frames = bindingMap.get("video_img");
        if (!ValueUtils.listNotEmpty(frames))
            return;
        for (IndexedView iv : frames) {
            int index = page * pageSize + iv.getIndex();
            if (articles.size() <= index)
                continue;
            ArticleItem item = articles.get(index);
            View v = iv.getView();
            v.setVisibility(item.getProperty().getType() == 3 ? View.VISIBLE : View.GONE);
        }
    }
}
