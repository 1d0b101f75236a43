package com.ixneren.android.iweekly.zoom;

import android.view.MotionEvent;

/**
 * 触屏事件拦截接口
 */
public interface TouchInterceptor {

    /**
     * 判断是否拦截当前事件
     * 
     * @param ev 触屏事件
     * @return 是否拦截事件
     */
    boolean shouldInterceptTouch(MotionEvent ev);
}
