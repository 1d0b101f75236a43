package com.ixneren.android.iweekly.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

/**
 * Same behaviour as ImageLoadListener, used for article cells. Only the callback with a Bitmap
 * sets the image.
 */
class ImageLoadListener2 implements b.k.a.b.f.a_2 {
    final ImageView imageView;
    final ArticleAdapter2 adapter;

    @Override
    public void a(final String s, final View view) {
    }

    @Override
    public void a(final String s, final View view, final b.k.a.b.a.b_2 failReason) {
    }

    @Override
    public void a(final String s, final View view, final Bitmap bitmap) {
        // Targets the ImageView captured here, not the view parameter.
        imageView.setImageBitmap(bitmap);
    }

    @Override
    public void b(final String s, final View view) {
    }

    ImageLoadListener2(final ArticleAdapter2 articleAdapter2, final ImageView imageView) {
        this.adapter = articleAdapter2;
        this.imageView = imageView;
    }
}
