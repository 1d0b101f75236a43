// Stand-in for Muzei's GLTextureView (com.google.android.apps.muzei.render), a TextureView with
// its own GL render thread, which no Maven repository serves. Here it is a plain TextureView.
package com.google.android.apps.muzei.render;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class GLTextureView extends TextureView {
    public GLTextureView(Context context) {
        super(context);
    }

    public GLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
