/*
 * Shows a list of pictures as RecyclerView cells and loads each URL through the application's
 * shared imageLoader. onCreateViewHolder looks up the image and video views and records the
 * image's default right margin. onBindViewHolder restores that margin on every cell except the
 * last. When a listener has been registered, each bound cell gets an ItemClickListener that
 * reports its view and position.
 */
package com.ixneren.android.iweekly.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.views.widget.FullScreenVideoView;
import cn.com.drararel.SlateApplication;

import com.ixneren.android.iweekly.R;

import java.util.ArrayList;
import java.util.List;

public class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.PictureViewHolder> {
    /**
     * Package-private so ItemClickListener can call it; null until setOnItemClickListener is
     * called.
     */
    OnItemClickListener itemClickListener;


    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }

    private Context context;
    /**
     * The constructor replaces this initial list, and getItemCount calls size on it, so the list
     * passed in must be non-null.
     */
    private List<ArticleItem.Picture> pictures = new ArrayList<ArticleItem.Picture>();


    public PictureAdapter(Context context, List<ArticleItem.Picture> pictures) {
        this.context = context;
        this.pictures = pictures;

    }

    @Override
    public int getItemCount() {
        return pictures.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.itemClickListener =listener;
    }


    @Override
    public PictureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the layout attributes of the root view, but not those
        // of the image inside it.
        View view = LayoutInflater.from(context).inflate(R.layout.index_picture_item, null);
        PictureViewHolder registedViewHolder = new PictureViewHolder(view);
        registedViewHolder.image = (ImageView) view.findViewById(R.id.shiye_picture_item);
        registedViewHolder.video = (FullScreenVideoView) view.findViewById(R.id.shiye_video_item);
        // Captured once per holder so that a recycled cell that was last can get its layout margin
        // back.
        registedViewHolder.defaultRightMargin = ((ViewGroup.MarginLayoutParams) registedViewHolder.image.getLayoutParams()).rightMargin;
        return registedViewHolder;
    }


    @Override
    public void onBindViewHolder(PictureViewHolder holder, int position) {
        ArticleItem.Picture picture = pictures.get(position);

        // The URL is stored as the image's tag and then read back as the display URI.
        holder.image.setTag(picture.getUrl());
        SlateApplication.imageLoader.displayImage((String) holder.image.getTag(), holder.image);


        // Only the last cell gets the extra right margin; the others get the layout's own. The cast
        // requires the image's parent to give margin layout params.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.image.getLayoutParams();
        // With five pictures, only position 4 takes the dp12_textsize dimension as its margin.
        if (position == pictures.size() - 1) {
            params.rightMargin = context.getResources().getDimensionPixelSize(R.dimen.dp12_textsize);
        } else {
            params.rightMargin = holder.defaultRightMargin;
        }

        // Checked at bind time, so cells bound before a listener is set get no click handler until
        // they are rebound.
        if (itemClickListener !=null){
            holder.itemView.setOnClickListener(new ItemClickListener(this, holder, position));
        }
    }

    public class PictureViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public FullScreenVideoView video;
        int defaultRightMargin;

        public PictureViewHolder(View itemView) {
            super(itemView);
        }
    }

}
