package com.ixneren.android.iweekly;

import android.graphics.Bitmap;

import b.d.a.g.a.c_2;
import b.d.a.g.b.j;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * Hands the loaded bitmap to holder for subscribe_img. The animation argument is unused.
 */
class SubscribeImageTarget extends j<Bitmap> {

    final SubscriptionItemAdapter adapter ;

    final ViewHolder holder ;

    SubscribeImageTarget(SubscriptionItemAdapter adapter,ViewHolder holder) {
        this.adapter = adapter ;

        this.holder = holder ;
    }

    @Override
    public void a(Bitmap resource, c_2 animation) {
        holder.setImageBitmap(R.id.subscribe_img, resource);

    }
}
