/*
 * ViewPager adapter that shows one zoomable image per article. instantiateItem builds a
 * ZoomImageView for the position and starts a Glide bitmap load of the article's first picture
 * into an ImageTarget bound to that view. It then adds the view to the container and returns it as
 * the page key. Because the page object is the view itself, isViewFromObject compares by identity
 * and destroyItem only removes the view again.
 */
package com.ixneren.android.iweekly.adapter;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import cn.com.obrafen.model.ArticleItem;

import com.ixneren.android.iweekly.zoom.CSTImageView;
import com.ixneren.android.iweekly.zoom.ZoomImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class MyArticleGalleryAdapter extends PagerAdapter {
    private List<ArticleItem> articles;
    private List<ArticleItem> items = new ArrayList();
    private Context context;
    private SimpleDateFormat dateFormat = null;


    /**
     * Keeps the passed list as the page source and also copies its entries into items. getCount
     * and page building read only the passed list, so later changes to that list change the page
     * count.
     */
    public MyArticleGalleryAdapter(List<ArticleItem> articles, Context context) {
        this.articles = articles;
        for (ArticleItem item : articles) {
            this.items.add(item);
        }
        this.context = context;
    }


    @Override
    public int getCount() {
        return this.articles.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = createPageView(position);
        container.addView(view);
        return view;
    }


    public View createPageView(int position) {
        ZoomImageView imageView = new ZoomImageView(context);
        imageView.setCusScaleType(CSTImageView.AlignFlag.INSIDE.getValue());

        ArticleItem item = articles.get(position);
        ImageTarget target = new ImageTarget(this, imageView);
        // The load is asynchronous, so the view is returned empty and filled once ImageTarget
        // receives the bitmap. Each article must have at least one picture, because index 0 is
        // read directly.
        com.bumptech.glide.Glide.with(context).asBitmap().load(item.getPicList().get(0).getUrl()).into(target);

        return imageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


}
