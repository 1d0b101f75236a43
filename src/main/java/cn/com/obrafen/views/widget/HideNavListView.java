package cn.com.obrafen.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import cn.com.obrafen.views.index.IndexView;
import cn.com.obrafen.widget.CheckFooterListView;
import cn.com.drararel.SlateApplication;

/**
 * 根据目录的显示状态设置列表是否可以下拉
 */
public class HideNavListView extends CheckFooterListView {

    public HideNavListView(Context context) {
    	this(context, null);
    }
    
    public HideNavListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // For nav type 0, pull is always allowed. Otherwise it is allowed only while the nav is
        // fully shown, with navTop equal to navHeight. The flag is set before super handles this
        // event.
        if (SlateApplication.config.getNavType() == 0) {
            setShowPull(true);
        } else {
            setShowPull(IndexView.navTop == IndexView.navHeight);
        }
        return super.onTouchEvent(ev);
    }
}
