package cn.com.obrafen.views.column.book;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * The top menu of the older index: the subscribed columns' tabs in a row that scrolls sideways.
 * The index's top bar takes it into its "top_menu" place (TopBarHandler.setTopMenu).
 */
public class TopMenuHorizontalScrollView extends HorizontalScrollView {

    public TopMenuHorizontalScrollView(Context context) {
        this(context, null);
    }

    public TopMenuHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
    }
}
