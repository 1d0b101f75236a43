package cn.com.obrafen.views.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * The shade of the older article templates ("gradient" element): a band that goes from clear at
 * its top to half black at its bottom, laid over a picture so that the text on it stays readable.
 */
public class JianBianIndexItem extends View {

    public JianBianIndexItem(Context context) {
        super(context);
        setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{Color.TRANSPARENT, 0x80000000}));
    }
}
