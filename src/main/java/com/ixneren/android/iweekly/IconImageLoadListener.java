package com.ixneren.android.iweekly;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Only the override that receives a Bitmap acts, passing it to the holder for R.id.origin_icon.
 * The other three do nothing.
 */
class IconImageLoadListener implements b.k.a.b.f.a_2 {
  final SubscriptionListAdapter adapter;
  final com.zhy.adapter.recyclerview.base.ViewHolder holder;

  IconImageLoadListener(SubscriptionListAdapter adapter, com.zhy.adapter.recyclerview.base.ViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public void a(String imageUri, View view) {
  }

  @Override
  public void a(String imageUri, View view, Bitmap loadedImage) {
    holder.setImageBitmap(R.id.origin_icon, loadedImage);
  }

  @Override
  public void a(String imageUri, View view, b.k.a.b.a.b_2 failReason) {
  }

  @Override
  public void b(String imageUri, View view) {
  }
}
