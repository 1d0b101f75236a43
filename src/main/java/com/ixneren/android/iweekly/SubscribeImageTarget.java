/*
 * Glide target that puts a loaded bitmap into the subscribe_img view of one list row's ViewHolder.
 */
package com.ixneren.android.iweekly;

import android.graphics.Bitmap;

import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zhy.adapter.abslistview.ViewHolder;

class SubscribeImageTarget extends SimpleTarget<Bitmap> {

    final SubscriptionItemAdapter adapter ;

    final ViewHolder holder ;

    SubscribeImageTarget(SubscriptionItemAdapter adapter,ViewHolder holder) {
        this.adapter = adapter ;

        this.holder = holder ;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> animation) {
        // The bitmap is set unscaled; nothing is shown until the load succeeds.
        holder.setImageBitmap(R.id.subscribe_img, resource);

    }
}
