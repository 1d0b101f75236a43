/*
 * Reacts to a tap on a picture in the ShiYe gallery. It shows that picture's title and description
 * in the activity's text views. When the main pager's adapter is a LoopPagerAdapter wrapping a
 * MyGalleryPagerAdapter, it also rebinds the pager content for the chosen position using that
 * adapter's view tags.
 */
package com.ixneren.android.iweekly;

import androidx.viewpager.widget.PagerAdapter;
import android.view.View;

import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.widget.LoopPagerAdapter;

import com.ixneren.android.iweekly.adapter.MyGalleryPagerAdapter;
import com.ixneren.android.iweekly.adapter.PictureAdapter;

import java.util.List;

class ShiYeActivityGalleryListener implements PictureAdapter.OnItemClickListener {
    final ShiYeActivity activity;
    final List pictures;
    final ArticleItem item;

    ShiYeActivityGalleryListener(ShiYeActivity shiYeActivity, List list, ArticleItem articleItem) {
        this.activity = shiYeActivity;
        this.pictures = list;
        this.item = articleItem;
    }

    @Override // com.ixneren.android.iweekly.adapter.PictureAdapter.OnItemClickListener
    public void onItemClick(View view, int position) {
        // pictures is a raw List whose elements are cast to ArticleItem.Picture, and position must
        // be a valid index into it.
        this.activity.entryDescText.setText(((ArticleItem.Picture) this.pictures.get(position)).getDesc());
        this.activity.entryTitleText.setText(((ArticleItem.Picture) this.pictures.get(position)).getTitle());
        PagerAdapter p = this.activity.mainPager.getAdapter();
        // With any other adapter setup only the text views change; bindPicture needs the view tags
        // that only MyGalleryPagerAdapter supplies here.
        if ((p instanceof LoopPagerAdapter) && (((LoopPagerAdapter) p).getWrappedAdapter() instanceof MyGalleryPagerAdapter)) {
            this.activity.bindPicture(this.item, position, ((MyGalleryPagerAdapter) ((LoopPagerAdapter) p).getWrappedAdapter()).getViewTags());
        }
    }
}
