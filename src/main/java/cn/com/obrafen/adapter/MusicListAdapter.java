package cn.com.obrafen.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.obrafen.Resources;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.widget.GifView;
import cn.com.drararel.SlateApplication;

import java.util.List;

/**
 * Binds a list of articles to music rows showing cover, title, description, file size and a
 * playing marker. Each row's views are cached in a MusicViewHolder kept as the row's tag. A
 * separate playingFlags list, matched to items by position, decides which rows show the playing
 * marker.
 */
public class MusicListAdapter extends BaseAdapter {


    /**
     * Holds the row's views, found once when the row is inflated.
     */
    public static class MusicViewHolder {
        public ImageView cover;
        public TextView title;
        public TextView desc;
        public TextView duration;
        public GifView playingIcon;
        public ImageView redLine;
    }

    private Context context;
    private LayoutInflater inflater;
    private List<ArticleItem> items;
    /**
     * Matched to items by index. A value of 1 marks that row as playing. It may be null or shorter
     * than items.
     */
    private List<Integer> playingFlags;

    public MusicListAdapter(Context context, List<ArticleItem> items, List<Integer> playingFlags) {
        this.context = context;
        this.items = items;
        this.playingFlags = playingFlags;
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ArticleItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ArticleItem item = items.get(position);
        MusicViewHolder holder;
        // Views are looked up only when a new row is inflated; recycled rows come back with the
        // holder stored by setTag, and every row is bound below.
        if (convertView == null) {
            convertView = inflater.inflate(Resources.Layout.item_music, null);
            holder = new MusicViewHolder();

            holder.cover = (ImageView) convertView.findViewById(Resources.Id.music_item_cover);
            holder.title = (TextView) convertView.findViewById(Resources.Id.music_item_title);
            holder.desc = (TextView) convertView.findViewById(Resources.Id.music_item_dec);
            holder.duration = (TextView) convertView.findViewById(Resources.Id.music_item_duration);
            holder.playingIcon = (GifView) convertView.findViewById(Resources.Id.music_item_playing);
            holder.redLine = (ImageView) convertView.findViewById(Resources.Id.play_red_line);
            convertView.setTag(holder);
        } else {
            holder = (MusicViewHolder) convertView.getTag();
        }

        // Only the first thumbnail is shown. A null or empty thumbnail list skips the image load.
        if (item.getThumbList() != null && item.getThumbList().size() > 0) {
            loadThumbnail(item.getThumbList().get(0).getUrl(), holder.cover);
        }

        // A null title or description, like a missing thumbnail or audio below, leaves that view
        // as it was.
        if (item.getTitle() != null) {
            holder.title.setText(item.getTitle());
        }

        if (item.getDesc() != null) {
            holder.desc.setText(item.getDesc());
        }


        // The size check lets a null or shorter flags list treat the remaining rows as not
        // playing. This branch runs on every bind, so a recycled row always has its marker reset.
        if (playingFlags != null && playingFlags.size() > position && playingFlags.get(position) == 1) {
            holder.redLine.setVisibility(View.VISIBLE);
            holder.playingIcon.setVisibility(View.VISIBLE);

            // The playing icon's animation comes from a raw resource set on each bind of a playing
            // row.
            holder.playingIcon.setMovieResource(Resources.Raw.music_playing);

        } else {
            // INVISIBLE hides the marker but keeps its space, so row layout doesn't shift between
            // playing and idle rows.
            holder.redLine.setVisibility(View.INVISIBLE);
            holder.playingIcon.setVisibility(View.INVISIBLE);
        }

        if (item.getAudioList() != null && item.getAudioList().size() > 0) {
            // 1048576 is 1024 × 1024, so the first audio file's size is shown in mebibytes with an
            // "M" suffix.
            holder.duration.setText(item.getAudioList().get(0).getSize() / 1048576 + "M");
        }

        return convertView;
    }

    /**
     * A null or empty URL is skipped. Otherwise the shared image loader puts the image into
     * target.
     */
    private void loadThumbnail(String src, ImageView target) {
        if (TextUtils.isEmpty(src))
            return;
        SlateApplication.imageLoader.displayImage(src, target);
    }
}
