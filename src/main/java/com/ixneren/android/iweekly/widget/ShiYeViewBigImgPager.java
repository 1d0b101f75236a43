/*
 * A circular pager of ArticleItem pages that can mirror its touches and page changes onto a linked
 * pager of the same type. When clickEnabled is set, it also reports short taps to a listener.
 * Forwarded calls run with the linked pager locked, so that pager does not send them back.
 * createAdapter() builds the adapter from the size, scale type and useBig settings, so those
 * setters only affect adapters created after they are called.
 */
package com.ixneren.android.iweekly.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import cn.com.obrafen.adapter.MyPagerAdapter;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.widget.CircularViewPager;

import com.ixneren.android.iweekly.adapter.MyGalleryBigImgPagerAdapter;

import java.util.List;

public class ShiYeViewBigImgPager extends CircularViewPager<ArticleItem> {

    private int width = 0;
    private int height = 0;
    private int scaleType = 0;
    private boolean useBig = false;
    public boolean clickEnabled = false;//不使用默认的handPager点击效果
    private int downX = 0;// 记录down动作的x坐标
    private long downTime = 0;// 记录down动作的时间
    private ShiYeViewBigImgPager linkedPager;

    public MyGalleryBigImgPagerAdapter adapter;


    private OnBigImgClickListener clickListener;
    /**
     * True only while another pager is forwarding to this one. It stops a second hop, so two
     * pagers linked to each other do not loop.
     */
    private boolean locked;

    /**
     * Delegates to the two-argument constructor with no attributes.
     */
    public ShiYeViewBigImgPager(Context context) {
        this(context, null);
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (linkedPager != null && !locked) {
            linkedPager.setLocked(true);
            linkedPager.onInterceptTouchEvent(ev);
            linkedPager.setLocked(false);
        }
        // With clickEnabled this pager intercepts every event, so child pages never get touches
        // and onTouchEvent() sees the whole gesture for tap detection.
        return clickEnabled ? true : super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (linkedPager != null && !locked) {
            linkedPager.setLocked(true);
            linkedPager.onTouchEvent(ev);
            linkedPager.setLocked(false);
        }
        if (clickEnabled) {
            // 判断点击
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = (int) ev.getX();
                    downTime = System.currentTimeMillis();
                    break;
                // Example: down at x=100 and up at x=120 after 300 ms is under both limits, so
                // onClick() fires. A 40 px drag or a 600 ms press does not.
                case MotionEvent.ACTION_UP:
                    // 如果按下和抬起的距离较小，并且从下到抬起的时间较短，则认为是一步点击事件
                    if ((System.currentTimeMillis() - downTime < 500)
                            && Math.abs(downX - ev.getX()) < 30) {
                        if (clickListener != null)
                            clickListener.onClick();
                    }
                    break;
            }
        }
        // The event always reaches the superclass, so paging still works alongside tap detection.
        return super.onTouchEvent(ev);
    }

    public void setClickListener(OnBigImgClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (linkedPager != null && !locked) {
            linkedPager.setLocked(true);
            linkedPager.setCurrentItem(item, smoothScroll);
            linkedPager.setLocked(false);
        }
        super.setCurrentItem(item, smoothScroll);
    }

    public interface OnBigImgClickListener {
        void onClick();
    }

    public void setScaleType(int type) {
        scaleType = type;
    }

    public void setSize(int w, int h) {
        width = w;
        height = h;
    }

    public void setUseBig(boolean use) {
        useBig = use;
    }

    /**
     * The link goes one way only; for two-way mirroring, each pager must be given the other.
     */
    public void setViewPager(ShiYeViewBigImgPager pager) {
        linkedPager = pager;
    }

    public ShiYeViewBigImgPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public MyPagerAdapter<ArticleItem> createAdapter(Context context, List<ArticleItem> list) {
        adapter = new MyGalleryBigImgPagerAdapter(context, list, scaleType,
                width, height, useBig);

        adapter.setBigImgPager(this);
        adapter.loadFlag = clickEnabled;

        return adapter;
    }

    @Override
    public void setCurrentItem(int item) {
        // Same guard as the two-argument form, so a linked pair moves together without recursion.
        if (linkedPager != null && !locked) {
            linkedPager.setLocked(true);
            linkedPager.setCurrentItem(item);
            linkedPager.setLocked(false);
        }
        super.setCurrentItem(item);
    }

}
