/*
 * Image-loading callback for a subscription row that puts the downloaded icon into the row's
 * origin_icon view once loading finishes. Start, failure and cancellation do nothing, so the view
 * keeps what it showed before.
 */
package com.ixneren.android.iweekly;

import android.graphics.Bitmap;
import android.view.View;

class IconImageLoadListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
  final SubscriptionListAdapter adapter;
  final com.zhy.adapter.abslistview.ViewHolder holder;

  IconImageLoadListener(SubscriptionListAdapter adapter, com.zhy.adapter.abslistview.ViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public void onLoadingStarted(String imageUri, View view) {
  }

  @Override
  public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    // The bitmap goes to the holder captured at bind time; the view argument from the loader is
    // not used.
    holder.setImageBitmap(R.id.origin_icon, loadedImage);
  }

  @Override
  public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
  }

  @Override
  public void onLoadingCancelled(String imageUri, View view) {
  }
}
