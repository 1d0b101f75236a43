package com.ixneren.android.iweekly.ui.weight;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pinch-zoom image view of the gallery (com.ixneren.android.iweekly.zoom.ZoomImageView)
 * under the name its layout uses; setClickListener takes the click of a tap.
 */
public class ZoomImageView extends com.ixneren.android.iweekly.zoom.ZoomImageView {

    public ZoomImageView(Context context) {
        super(context);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setClickListener(OnClickListener listener) {
        setOnClickListener(listener);
    }
}
