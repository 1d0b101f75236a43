/*
 * Receives a bitmap loaded through Glide and shows it in one image view, scaled to the
 * advertisement's link-icon size. The target size comes from the item's advertisement link-icon
 * width and height strings, or 61 by 61 when either is empty, each multiplied by the view's
 * aspectRatio.
 */
package com.ixneren.android.iweekly;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.com.obrafen.model.ArticleItem;

class AdvIconBitmapTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
    final ShiYeFragmentView2 view;
    final ArticleItem item;
    final ImageView imageView;


    AdvIconBitmapTarget(ShiYeFragmentView2 v, ArticleItem i, ImageView iv) {
        view = v;
        item = i;
        imageView = iv;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> animation) {
        // 计算缩放比例
        Bitmap resizeBmp=null;
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        double layoutWidth, layoutHeight;
        // Both strings must be non-empty to be used; they are parsed with Double.valueOf, so a
        // non-numeric value throws NumberFormatException.
        if(!TextUtils.isEmpty(item.getAdvSource().getLinkIconWidth())&&!TextUtils.isEmpty(item.getAdvSource().getLinkIconHeight())){
             layoutWidth = Double
                    .valueOf(item.getAdvSource().getLinkIconWidth())
                    * view.aspectRatio;
             layoutHeight = Double
                    .valueOf(item.getAdvSource().getLinkIconHeight())
                    * view.aspectRatio;
        }
        else{
            layoutWidth = 61 * view.aspectRatio;
            layoutHeight = 61  * view.aspectRatio;
        }
        // Width and height are scaled separately, so the bitmap's proportions are not kept: a
        // 122x61 bitmap with a 61x61 target gives scales 0.5 and 1.0.
        float scaleWidth = (float) layoutWidth / bitmapWidth;
        float scaleHeight = (float) layoutHeight / bitmapHeight;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
        imageView.setImageBitmap(resizeBmp);
    }
}
