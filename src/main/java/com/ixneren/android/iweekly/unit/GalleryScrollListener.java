/*
 * Declares three callbacks that each take the current position; scrolling also receives a progress
 * value.
 */
package com.ixneren.android.iweekly.unit;

public interface GalleryScrollListener {

    // 滚动时需要去destory的比较远的cell
    public void destoryItem(int currentPosition);

    public void scrolling(int progress, int currentPosition);

    public void scrollEnd(int currentPosition);
}
