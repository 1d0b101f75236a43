/*
 * Starts OnlineVideoActivity for an ad page of the ShiYe pager, passing the first collected video
 * link as the "vpath" extra.
 */
package com.ixneren.android.iweekly;

import android.content.Intent;
import android.view.View;

import cn.com.obrafen.OnlineVideoActivity;

import java.util.List;

class VideoLinkClickListener2 implements View.OnClickListener {
    final ShiYePageChangeListener2 holder;
    final List links;

    VideoLinkClickListener2(ShiYePageChangeListener2 shiYePageChangeListener2, List list) {
        this.holder = shiYePageChangeListener2;
        this.links = list;
    }

    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.holder.view.getActivity(), OnlineVideoActivity.class);
        // Links from ShiYePageChangeListener2 already start at "http", so indexOf returns 0 and
        // the substring is the whole link. The list must not be empty.
        intent.putExtra("vpath", ((String) this.links.get(0)).substring(((String) this.links.get(0)).indexOf("http"), ((String) this.links.get(0)).length()));
        this.holder.view.getActivity().startActivity(intent);
    }
}
