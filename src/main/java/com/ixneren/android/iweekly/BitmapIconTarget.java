package com.ixneren.android.iweekly;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.com.obrafen.model.ArticleItem;

class BitmapIconTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
    final ShiYePageChangeListener listener;
    final ArticleItem item;
    final ImageView imageView;

    BitmapIconTarget(ShiYePageChangeListener listener, ArticleItem item, ImageView imageView){
        this.listener = listener;
        this.item = item;
        this.imageView = imageView;

    }
    @Override
    public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> animation) {
        // The target size defaults to 61 by 61 times view.density when either dimension is empty;
        // otherwise both strings must parse as numbers. Width and height scale separately, so the
        // aspect ratio can change. With density 2, a 61 by 30 bitmap becomes 122 by 122 (scaleW 2.0,
        // scaleH about 4.07).
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        double dw;
        double dh;
        if(TextUtils.isEmpty(item.getAdvSource().getVideoIconWidth()) || TextUtils.isEmpty(item.getAdvSource().getVideoIconHeight())){
            dw = (double) (61) * listener.view.density;
            dh = (double) (61) * listener.view.density;
        } else{
            dw = Double.valueOf(item.getAdvSource().getVideoIconWidth()) * listener.view.density;
            dh = Double.valueOf(item.getAdvSource().getVideoIconHeight()) * listener.view.density;
        }
        float scaleW = (float) dw / width;
        float scaleH = (float) dh / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleW, scaleH);
        Bitmap scaleBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        imageView.setImageBitmap(scaleBitmap);
    }
}
