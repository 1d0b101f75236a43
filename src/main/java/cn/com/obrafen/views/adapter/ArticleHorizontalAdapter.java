/*
 * Feeds a horizontal RecyclerView of articles from the list passed in. onCreateViewHolder inflates
 * a row and caches its views in ArticleViewHolder. onBindViewHolder shows the first picture either
 * as a GIF or as an image over a placeholder, styles the title by read state, and attaches an
 * ArticleClickListener. Clicks come back to openArticle, which may block navigation depending on
 * the article flag, the app pay mode and the stored login status.
 */
package cn.com.obrafen.views.adapter;

import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.obrafen.CommonArticleActivity;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.util.EntryNavigator;
import cn.com.obrafen.views.AppResources;
import cn.com.obrafen.views.video.ViewImageHelper;
import cn.com.obrafen.widget.GifView;
import cn.com.drararel.SlateApplication;
import cn.com.drararel.util.UserStorage;
import cn.com.drararel.util.ValueUtils;

import java.util.ArrayList;
import java.util.List;

public class ArticleHorizontalAdapter extends RecyclerView.Adapter<ArticleHorizontalAdapter.ArticleViewHolder> {

    private List<ArticleItem> articles = new ArrayList<ArticleItem>();

    private Context context;

    public ArticleHorizontalAdapter(Context context, List<ArticleItem> items) {
        this.context = context;
        // The caller's list is kept by reference, so later changes the caller makes to it show up
        // in getItemCount and binding once the adapter is notified.
        this.articles = items;
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    @Override
    public void onBindViewHolder(ArticleViewHolder holder, int position) {
        final ArticleItem article = articles.get(position);

        // picUrl stays empty when there are no pictures, so the endsWith test fails and bindImage
        // runs, which then shows only the placeholder.
        String picUrl = "";
        List<ArticleItem.Picture> pictures = article.getPicList();
        if (ValueUtils.listNotEmpty(pictures)) {
            picUrl = pictures.get(0).getUrl();
        }
        // Only a URL ending exactly in lowercase ".gif" goes to the GifView; for example "a.GIF"
        // is bound as an ordinary image.
        if (picUrl.endsWith(".gif")) {
            bindGif(holder.gif, picUrl);
        } else {
            bindImage(holder.image, article);
        }

        bindTitle(holder.title, article);

        holder.frame.setOnClickListener(new ArticleClickListener(this, article));
    }

    @Override
    public ArticleViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(context).inflate(AppResources.LayoutRes.item_horizontal_article, null);
        ArticleViewHolder holder = new ArticleViewHolder(view);
        // The views are looked up once per holder here, so each later bind reuses them instead of
        // searching the layout again.
        holder.frame = (LinearLayout) view.findViewById(AppResources.IdRes.item_horizontal_frame);
        holder.image = (ImageView) view.findViewById(AppResources.IdRes.item_horizontal_image);
        holder.title = (TextView) view.findViewById(AppResources.IdRes.item_horizontal_text);
        holder.gif = (GifView) view.findViewById(AppResources.IdRes.item_horizontal_gif);
        
        return holder;
    }
    
    final void openArticle(ArticleItem item) {
        // When the article flag is 1 and pay mode is 1, navigation goes ahead only if the stored
        // login status is exactly "1"; otherwise the click does nothing. Any other flag or mode
        // navigates directly.
        if (item.getIsTekan() == 1 && SlateApplication.payMode == 1) {
            if (!TextUtils.equals("1", UserStorage.getLoginStatus(context))) {
                return;
            }
        }
        // The navigator takes an array, so the single article is wrapped in a one-element array.
        EntryNavigator.navigate(context, new ArticleItem[]{item});
    }

    public class ArticleViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout frame;
        public ImageView image;
        public TextView title, subtitle;
        public GifView gif;

        public ArticleViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Colors come from String tags on the TextView, and a read or unread color tag applies only
     * when it starts with "#". If the matching font tag is set and the article has position style
     * 3 with API tag "cat_15", the group display color replaces it, with bold off when read and on
     * when unread.
     */
    protected void bindTitle(TextView title, ArticleItem article) {
        title.setText(article.getTitle());
        TextPaint tp = title.getPaint();
        if (ViewImageHelper.isRead(article)) {
            // 文章已阅读
            if (title.getTag(AppResources.IdRes.title_readed_color) instanceof String) {
                String readTitleColor = title.getTag(AppResources.IdRes.title_readed_color).toString();
                if (readTitleColor.startsWith("#")) {
                    title.setTextColor(Color.parseColor(readTitleColor));
                }
            }
            if (title.getTag(AppResources.IdRes.title_readed_font) instanceof String) {
                if (article.getPosition().getStyle() == 3
                        && TextUtils.equals(article.getApiTag(), "cat_15")) {
                    title.setTextColor(Color.parseColor(article.getGroupdisplaycolor()));
                    tp.setFakeBoldText(false);
                }
            }
        } else {
            // 文章未阅读
            if (title.getTag(AppResources.IdRes.title_default_color) instanceof String) {
                String title_default_color = title.getTag(
                        AppResources.IdRes.title_default_color).toString();
                if (title_default_color.startsWith("#")) {
                    title.setTextColor(Color.parseColor(title_default_color));
                }
            }
            if (title.getTag(AppResources.IdRes.title_default_font) instanceof String) {
                if (article.getPosition().getStyle() == 3
                        && TextUtils.equals(article.getApiTag(), "cat_15")) {
                    title.setTextColor(Color.parseColor(article.getGroupdisplaycolor()));
                    tp.setFakeBoldText(true);
                }
            }
        }
    }

    private void bindImage(ImageView img, ArticleItem article) {
        // Shows the String placeholder tag centered, then loads the article's first picture when it
        // has one.
        if (img.getTag(AppResources.IdRes.img_placeholder) instanceof String) {
            // The CENTER scale type is applied only when a placeholder tag exists, and it is not
            // reset before the article picture is set.
            img.setScaleType(ImageView.ScaleType.CENTER);
            ViewImageHelper.setImage(img,
                    img.getTag(AppResources.IdRes.img_placeholder).toString());
        }
        List<ArticleItem.Picture> pictures = article.getPicList();
        if (ValueUtils.listNotEmpty(pictures)) {
            ViewImageHelper.setImage(img, pictures.get(0).getUrl());
        }
    }
    
    private void bindGif(GifView gif, String url) {
        ViewImageHelper.setImage(gif, url);
    }
}
