/*
 * Shows a list of image paths or URLs as full-screen pages, one page per item bound in convert.
 * Items ending in ".gif" are loaded by Glide into a ZoomImageView. Other items are downloaded by
 * Glide as a file and handed to a SubsamplingScaleImageView through showImage, which chooses the
 * starting view from the image's decoded size. Taps on either view come back to this adapter's
 * onClick, which passes them on to the listener given to setClickListener.
 */
package com.ixneren.android.iweekly.ui.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.ixneren.android.iweekly.R;
import com.ixneren.android.iweekly.ui.weight.ZoomImageView;

import java.io.File;
import java.util.Collection;
import java.util.List;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

/***********************************************************************

 文件名：ArticleGalleryAdapter
 类 名：ArticleGalleryAdapter
 功能描述：文章全屏查看图片使用的适配器

 **********************************************************************/
public class ArticleGalleryAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements View.OnClickListener {
    /**
     * Used for every Glide request and for looking up the window size; set once in the
     * constructor.
     */
    public Context context;
    /**
     * Receives taps forwarded by onClick; while it is null, taps are dropped.
     */
    public View.OnClickListener clickListener;

    public ArticleGalleryAdapter(Context context, @Nullable List<String> data) {
        super(R.layout.article_gallery_item_layout, data);
        this.context = context;
    }

    @Override
    public void convert( @NonNull BaseViewHolder helper, String item) {
        // Both views sit in the same item layout, and exactly one is made visible per item, so a
        // recycled holder never keeps showing the other view from an earlier page.
        SubsamplingScaleImageView imageView = helper.getView(R.id.iv_pic);
        ZoomImageView gifImageView = helper.getView(R.id.iv_pic_gif);
        // 如果是gif 图片的话，使用glide 展示
        if (item.endsWith(".gif")) {
            gifImageView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            Glide.with(context).load(item).into(gifImageView);
            gifImageView.setClickListener(this);
        } else {
            gifImageView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            // 全屏查看模式增加适配以兼容超长图
            showImage(context,item, imageView);
            // Made clickable explicitly so the view delivers taps to onClick.
            imageView.setClickable(true);
            imageView.setOnClickListener(this);
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * Resets zoom and scale settings first because the view may be recycled from another page,
     * then downloads the image to a file and sets it once it is ready.
     */
    public final void showImage(Context context,String imagePath, SubsamplingScaleImageView imageView) {
        imageView.setQuickScaleEnabled(true);
        imageView.setMaxScale(15F);
        imageView.setZoomEnabled(true);
        imageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE);
        imageView.resetScaleAndCenter();
        // The pending Glide target is kept as a view tag keyed by R.id.iv_pic. Clearing it before
        // a new load stops an earlier, slower load from replacing this image after the holder is
        // reused.
        Object previous = imageView.getTag(R.id.iv_pic);
        if (previous instanceof SimpleTarget) {
            Glide.with(context).clear((SimpleTarget<?>) previous);
        }
        SimpleTarget<File> target = Glide.with(context)
                .asFile()
                .load(imagePath)
                .into(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(
                            @NonNull File resource, @Nullable Transition<? super File> transition) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // Bounds-only decoding fills outWidth and outHeight without allocating
                        // pixels.
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(resource.getAbsolutePath(),options);
                        int width = options.outWidth;
                        int height = options.outHeight;
                        options.inJustDecodeBounds = false;
                        // 获取屏幕的宽高，与图片高度比较
                        WindowManager wm = ContextCompat.getSystemService(context, WindowManager.class);
                        int screenWidth = wm.getDefaultDisplay().getWidth();
                        int screenHeight = wm.getDefaultDisplay().getHeight();
                        // An image counts as long when it is at least as tall as the screen and
                        // its height is at least three times its width under integer division. For
                        // example, 1000x3000 gives 3 and qualifies, while 1000x2999 gives 2 and
                        // does not.
                        if (height >= screenHeight && (height / width) >= 3) {
                            imageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE);
                            PointF vCenterStart = new PointF(0, 0);
                            // Long images open at scale 0.5 and orientation 0, centred on source
                            // point (0,0).
                            imageView.setImage(ImageSource.uri(Uri.fromFile(resource)), new ImageViewState(0.5f, vCenterStart, 0));
                        } else {
                            imageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE);
                            imageView.setImage(ImageSource.uri(Uri.fromFile(resource)));
                            // Other images open fitted inside the view, and a double-tap zooms to
                            // the centre without animation.
                            imageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER_IMMEDIATE);
                        }
                    }
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                    }
                });
        // Stored so the next showImage call on this same view can cancel this load.
        imageView.setTag(R.id.iv_pic, target);
    }


    public void setClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Taps are forwarded only when a listener has been set.
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

    /**
     * Passes straight through to the base adapter.
     */
    @Override
    public void setList(@Nullable Collection<? extends String> newData) {
        super.setList(newData);
    }
}
