/*
 * Glide target that resizes a loaded bitmap and shows it in the given image view. The size comes
 * from the article's share-icon width and height, or defaults to 61 by 61 density units when
 * either is empty.
 */
package com.ixneren.android.iweekly;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.com.obrafen.model.ArticleItem;

class ShareIconBitmapTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
  final ShiYeFragmentView2 fragment;
  final ArticleItem item;
  final ImageView imageView;

  ShareIconBitmapTarget(ShiYeFragmentView2 fragment, ArticleItem item, ImageView headImg) {
    this.fragment = fragment;
    this.item = item;
    this.imageView = headImg;
  }

  @Override
  public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> c2) {
    float scaleWidth;
    float scaleHeight;
    int bitmapWidth = bitmap.getWidth();
    int bitmapHeight = bitmap.getHeight();
    // The item must have an ad source. Both sizes must be non-empty to be used, and Double.valueOf
    // throws NumberFormatException on non-numeric text.
    if (!TextUtils.isEmpty(item.getAdvSource().getShareIconWidth()) &&
        !TextUtils.isEmpty(item.getAdvSource().getShareIconHeight())) {
      // Scale is target pixels over source pixels. For example, width "30", density 2.0 and a 120
      // px wide bitmap give 60 / 120 = 0.5.
      scaleWidth = (float) (Double.valueOf(item.getAdvSource().getShareIconWidth()) *
          fragment.density) / (float) bitmapWidth;
      scaleHeight = (float) (Double.valueOf(item.getAdvSource().getShareIconHeight()) *
          fragment.density) / (float) bitmapHeight;
    } else {
      // For example, at density 3.0 a 183 px bitmap gets 183 / 183 = 1.0, so it stays the same
      // size.
      scaleWidth = (61 * fragment.density) / (float) bitmapWidth;
      scaleHeight = (61 * fragment.density) / (float) bitmapHeight;
    }
    //计算出这次要缩放的比例
    Matrix matrix = new Matrix();
    // 产生缩放后的Bitmap对象
    matrix.postScale(scaleWidth, scaleHeight);
    // The last argument enables filtering while scaling.
    Bitmap resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix,
        true);
    imageView.setImageBitmap(resizeBitmap);
  }
}
