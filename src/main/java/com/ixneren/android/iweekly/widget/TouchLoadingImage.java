package com.ixneren.android.iweekly.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import cn.com.drararel.SlateApplication;

import com.ixneren.android.iweekly.zoom.ZoomImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Zoomable image of the gallery pages: loads its URL through the image loader, aligned by the
 * given flags, and hides the page's loading image once the picture is in.
 */
public class TouchLoadingImage extends ZoomImageView {

    /** Whether the loaded picture is kept in the memory and disk caches. */
    public boolean useCache;
    private final ImageView loadingView;
    private String url;

    /**
     * @param mode  CSTImageView.AlignFlag values
     * @param gap   width of the page
     * @param size  width of the picture
     */
    public TouchLoadingImage(Context context, int mode, int gap, int size, ImageView loadingView) {
        super(context);
        this.loadingView = loadingView;
        setCusScaleType(mode);
        setMinimumWidth(Math.max(gap, size));
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(useCache).cacheOnDisk(useCache).build();
        SlateApplication.imageLoader.displayImage(url, this, options, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
            }
        });
    }
}
