package com.ixneren.android.iweekly;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;
import cn.com.obrafen.model.ArticleItem;

/**
 * Scales a loaded bitmap to the share icon size given by the ad source and shows it. Sizes are
 * multiplied by the screen density.
 */
class ShareIconTarget extends SimpleTarget<Bitmap> {

    final ShiYePageChangeListener adapter ;

    final ArticleItem item ;

    final ImageView imageView ;

    ShareIconTarget(ShiYePageChangeListener adapter,ArticleItem item,ImageView imageView) {
        this.adapter = adapter ;

        this.item = item ;

        this.imageView = imageView ;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
        int bitmapHeight = resource.getHeight();
        int bitmapWidth = resource.getWidth();
        double width = 0;
        double height = 0;
        // Both width and height must be non-empty. Otherwise 61 x 61 is used, e.g. 122 x 122 when
        // density is 2.
        if (!TextUtils.isEmpty(item.getAdvSource().getShareIconWidth())
                && !TextUtils.isEmpty(item.getAdvSource()
                .getShareIconHeight())) {
            // Double.valueOf throws NumberFormatException on non-numeric text.
            width = Double.valueOf(item.getAdvSource()
                    .getShareIconWidth())
                    * adapter.view.density;
            height = Double.valueOf(item.getAdvSource()
                    .getShareIconHeight())
                    * adapter.view.density;

        } else {
            width = 61.0 * adapter.view.density;
            height = 61.0 * adapter.view.density;
        }
        // The two scales are independent, so the aspect ratio is not kept. A 200x100 bitmap scaled
        // to 122x122 gives 0.61 and 1.22.
        float scaleWidth = ((float) width) / bitmapWidth;
        float scaleHeight = ((float) height) / bitmapHeight;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // Filtering smooths the scaled result.
        Bitmap newbmp = Bitmap.createBitmap(resource, 0, 0, bitmapWidth,
                bitmapHeight, matrix, true);
        imageView.setImageBitmap(newbmp);

    }
}
