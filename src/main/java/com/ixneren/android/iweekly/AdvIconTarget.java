/*
 * Glide target that, once an icon bitmap has loaded, resizes it and shows it in the given
 * ImageView. The target size comes from the article's ad source width and height strings, or 61
 * per side if either is empty. That size is then multiplied by the holder view's aspectRatio.
 */
package com.ixneren.android.iweekly;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;

import cn.com.obrafen.model.ArticleItem;

class AdvIconTarget extends SimpleTarget<Bitmap> {
    final ShiYePageChangeListener holder;
    final ArticleItem article;
    final ImageView imageView;

    AdvIconTarget(ShiYePageChangeListener holder, ArticleItem article, ImageView imageView) {
        this.holder = holder;
        this.article = article;
        this.imageView = imageView;
    }

    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
        // 得到Bitmap本身的宽高
        int w = resource.getWidth();
        int h = resource.getHeight();
        double sw, sh;
        // 计算出这次要缩放的比例
        if (!TextUtils.isEmpty(article.getAdvSource().getLinkIconWidth()) && !TextUtils.isEmpty(article.getAdvSource().getLinkIconHeight())) {
            // Each size string is parsed as a double and scaled. For example, "40" with
            // aspectRatio 1.5 gives 60.0. A non-numeric string makes Double.valueOf throw
            // NumberFormatException.
            sw = Double.valueOf(article.getAdvSource().getLinkIconWidth()) * holder.view.aspectRatio;
            sh = Double.valueOf(article.getAdvSource().getLinkIconHeight()) * holder.view.aspectRatio;
        } else {
            // The 61 default is used when either dimension is missing, so one given value alone is
            // discarded.
            sw = 61.0 * holder.view.aspectRatio;
            sh = 61.0 * holder.view.aspectRatio;
        }
        // Each factor maps the loaded size onto the target size. For example, a bitmap 120 pixels
        // wide with sw 60.0 gives scaleW 0.5, which halves the width.
        float scaleW = (float)sw / w;
        float scaleH = (float)sh / h;
        // 产生缩放后的Bitmap对象
        Matrix matrix = new Matrix();
        matrix.postScale(scaleW, scaleH);// 使用后乘
        // With the matrix, the new bitmap is about w*scaleW by h*scaleH pixels. The final true
        // turns on filtering while scaling.
        Bitmap bitmapResizer = Bitmap.createBitmap(resource, 0, 0, w, h, matrix, true);
        imageView.setImageBitmap(bitmapResizer);
    }
}
