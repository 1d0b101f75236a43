package cn.com.obrafen.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pull-to-refresh list whose pull is checked against its head view (setParam, setScrollView).
 */
public class CheckScrollListview extends PullToRefreshListView {

    public CheckScrollListview(Context context) {
        this(context, null);
    }

    public CheckScrollListview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
