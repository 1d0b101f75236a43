package com.ixneren.android.iweekly.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

/**
 * Only the callback that carries a Bitmap acts, setting it on the ImageView given here, not on the
 * view parameter. The other callbacks do nothing.
 */
class ImageLoadListener implements b.k.a.b.f.a_2 {
    final ImageView imageView;
    final ArticleAdapter2 adapter;

    @Override
    public void a(final String s, final View view) {
    }

    @Override
    public void a(final String s, final View view, final b.k.a.b.a.b_2 failReason) {
    }

    /**
     * Shows the loaded bitmap on the ad cell's image.
     */
    @Override
    public void a(final String s, final View view, final Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    @Override
    public void b(final String s, final View view) {
    }

    ImageLoadListener(final ArticleAdapter2 articleAdapter2, final ImageView imageView) {
        this.adapter = articleAdapter2;
        this.imageView = imageView;
    }
}
