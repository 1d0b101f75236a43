/*
 * ViewPager2 adapter with one page per URL, loading each image into the page's image view with
 * Glide. Tapping an image finishes the hosting activity when the context is an Activity.
 */
package cn.com.obrafen.iweekly.ai.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.obrafen.iweekly.ai.AiResource;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * ViewPager2 图片预览页面
 */
public class ImagePagerAdapter extends RecyclerView.Adapter<ImagePagerAdapter.ImageViewHolder> {

    /**
     * The list is kept by reference, so the adapter reads the caller's list directly.
     */
    public Context context;
    public List<String> imageUrls;

    public ImagePagerAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero pages.
        return imageUrls == null ? 0 : imageUrls.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ImagePagerAdapter.ImageViewHolder holder, int position) {
        String imageUrl = imageUrls.get(position);
        // Glide ties the load to this context's lifecycle. A recycled page gets a new load into
        // the same view.
        Glide.with(context).load(imageUrl).into(holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
    }

    @NonNull
    @Override
    public ImagePagerAdapter.ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's.
        View view = LayoutInflater.from(context).inflate(AiResource.Layout.iweekly_ai_item_image_preview, parent, false);
        return new ImageViewHolder(view);
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(AiResource.Id.photoViewPreview);
        }
    }
}
