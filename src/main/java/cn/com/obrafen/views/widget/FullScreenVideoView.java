/*
 * A VideoView with no added behaviour; the one-argument constructor delegates to the two-argument
 * one with null attributes.
 */
package cn.com.obrafen.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class FullScreenVideoView extends VideoView {
    public FullScreenVideoView(Context context){
        this(context, null);
    }

	public FullScreenVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
