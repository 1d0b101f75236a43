package cn.com.obrafen.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.drararel.SlateApplication;

/**
 * Picture of the older article templates that loads itself from a URL (setUrl) through the
 * image loader; it starts at the given size.
 */
public class LoadingImage extends ImageView {

    public LoadingImage(Context context, int width, int height) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(width, height));
    }

    public void setUrl(String url) {
        SlateApplication.imageLoader.displayImage(url, this);
    }
}
