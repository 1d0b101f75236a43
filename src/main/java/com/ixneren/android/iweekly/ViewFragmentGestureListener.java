/*
 * Lets an upward fling open the ShiYe section of ViewFragment while it is not expanded, then shows
 * MainActivity's home button.
 */
package com.ixneren.android.iweekly;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import cn.com.obrafen.util.DensityUtil;

class ViewFragmentGestureListener extends GestureDetector.SimpleOnGestureListener {
        final ViewFragment fragment;
        
        ViewFragmentGestureListener(ViewFragment fragment) {
                this.fragment = fragment;
        }
        
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // While the fragment is expanded, flings are passed on unhandled.
                if (fragment.expanded) {
                        return false;
                } else {
                        // 上滑
                        if (e1.getY() - e2.getY() > DensityUtil.dip2px(fragment.getActivity(), 100.0F)) {
                                // Start Y minus end Y must exceed 100 dp; at 3 px per dp, moving
                                // from 1200 to 800 gives 400 > 300 and toggles. The host must be a
                                // MainActivity for the cast that follows.
                                fragment.toggleShiYe();
								((MainActivity)fragment.getActivity()).homeButton.setVisibility(View.VISIBLE);
                                return true;
                        }
                }
                return false;
        }
}
