/*
 * Shows one uploaded image with a delete button and forwards taps to an ImageActionCallback,
 * passing itself so the receiver can tell which item was touched. Both constructors inflate the
 * layout and wire the click listeners. setData stores the UploadImage and loads its preview with
 * Glide, centre-cropped with rounded corners.
 */
package cn.com.obrafen.iweekly.ai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.obrafen.iweekly.ai.AiResource;
import cn.com.obrafen.iweekly.ai.network.bean.UploadImageBean;

import com.bumptech.glide.Glide;

import cn.com.obrafen.util.DensityUtil;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class SelectImageItem extends ConstraintLayout implements View.OnClickListener {

    public ImageView imageView;
    public ImageView deleteButton;

    /**
     * Null until setData runs, so getData returns null for a freshly built item.
     */
    public UploadImageBean.UploadImage data;
    public ImageActionCallback callback;

    public UploadImageBean.UploadImage getData() {
        return data;
    }

    public SelectImageItem(@NonNull Context context) {
        super(context);
        inflate();
    }

    public SelectImageItem(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        inflate();

    }

    /**
     * Final because the constructors call it; imageView and deleteButton are only set once it has
     * run.
     */
    public final void inflate() {
        View.inflate(getContext(), AiResource.Layout.iweekly_ai_view_select_item, this);
        imageView = findViewById(AiResource.Id.image);
        imageView.setOnClickListener(this);
        deleteButton = findViewById(AiResource.Id.image_del_btn);
        deleteButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored while no callback is set.
        if (v ==deleteButton && callback != null) {
            callback.onDeleteClick(this);
        } else if (v == imageView && callback != null) {
            callback.onImageClick(this);
        }
    }

    public void setCallback(ImageActionCallback callback) {
        this.callback = callback;
    }

    /**
     * A null argument throws when its preview is read; the corner radius is 10 dp converted to
     * pixels for the current screen density.
     */
    public void setData(UploadImageBean.UploadImage data){
        this.data  = data;
        Glide.with(getContext()).load(data.getPreview())
                .transform(new CenterCrop(), new RoundedCorners(DensityUtil.dip2px(getContext(), 10.0F))).into(imageView);
    }

    public interface ImageActionCallback {
        void onImageClick(SelectImageItem selectImageItem);

        void onDeleteClick(SelectImageItem selectImageItem);
    }
}
