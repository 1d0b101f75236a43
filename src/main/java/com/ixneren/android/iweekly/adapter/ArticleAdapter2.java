/*
 * Shows a list of ArticleItem objects in a RecyclerView as two kinds of row: items with an
 * advertisement source become ad rows, and all other items become article rows. getItemViewType
 * picks the kind as an ItemType ordinal, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder sets the row height from itemHeight and loads the first picture, either as a
 * GIF through a posted runnable or as a bitmap through Universal Image Loader. It then attaches a
 * click listener that opens the item. update swaps in a new list, new columns, a new height and a
 * new context, and redraws every row.
 */
package com.ixneren.android.iweekly.adapter;

import android.content.Context;
import android.os.Handler;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.model.SubscribeOrderList;
import cn.com.obrafen.widget.GifView;

import com.ixneren.android.iweekly.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ArticleAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<ArticleItem> articles;
    /**
     * Looked up by each article's source id to label its origin; may be null or empty, which
     * leaves every origin label blank.
     */
    private ArrayList<SubscribeOrderList.SubscribeColumn> subscribeColumns;
    /**
     * Height in pixels given to article rows; ad rows get twice this value.
     */
    private int itemHeight;
    /**
     * Package-private because the click listeners read it to start navigation.
     */
    Context context;

    public ArticleAdapter2(ArrayList<ArticleItem> articles, int itemHeight,
                           ArrayList<SubscribeOrderList.SubscribeColumn> subscribeColumns, Context context) {
        this.articles = articles;
        this.context = context;
        this.subscribeColumns = subscribeColumns;
        this.itemHeight = itemHeight;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return articles == null ? 0 : articles.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any non-null advertisement source makes the row an ad, whatever the item's other fields
        // hold.
        if (articles.get(position).getAdvSource() != null) {
            return ItemType.ADV.ordinal();
        } else {
            return ItemType.ARTICLE.ordinal();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AdvViewHolder) {
            AdvViewHolder advViewHolder = (AdvViewHolder) holder;
            ViewGroup.LayoutParams lp = advViewHolder.itemView.getLayoutParams();
            // Ad rows are double height, e.g. an itemHeight of 300 gives 600 pixels.
            lp.height = itemHeight * 2;
            advViewHolder.itemView.setLayoutParams(lp);
            final ArticleItem item = articles.get(position);
            final GifView gifView = advViewHolder.gif;
            final ImageView imageView = advViewHolder.image;
            // Only the first picture decides the branch, so picList must hold at least one entry.
            // The suffix test is case-sensitive, so a URL ending in ".GIF" goes to the image
            // loader.
            if (item.getPicList().get(0).getUrl().endsWith(".gif")) {
                // Posting to a Handler created here runs the GIF load on this thread's message
                // loop after the bind returns.
                new Handler().post(new GifLoadRunnable(this, gifView, item));
                advViewHolder.image.setVisibility(View.GONE);
                advViewHolder.gif.setVisibility(View.VISIBLE);

            } else {
                com.nostra13.universalimageloader.core.ImageLoader.getInstance().loadImage(item.getPicList().get(0).getUrl(), new ImageLoadListener(this, imageView));
                advViewHolder.image.setVisibility(View.VISIBLE);
                advViewHolder.gif.setVisibility(View.GONE);
                // Ad rows with a static image open the item with SearchActivity passed to the
                // navigator.
                advViewHolder.itemView.setOnClickListener(new ArticleClickListener(this, item));


            }
        } else if (holder instanceof ArticleViewHolder) {
            ArticleViewHolder articleViewHolder = (ArticleViewHolder) holder;
            ViewGroup.LayoutParams lp = articleViewHolder.itemView.getLayoutParams();
            lp.height = itemHeight;
            articleViewHolder.itemView.setLayoutParams(lp);
            final ArticleItem item = articles.get(position);
            final GifView gifView = articleViewHolder.gif;

            final ImageView imageView = articleViewHolder.image;
            String subId = item.getSourceId();
            // Holders are recycled, so the label is cleared first; otherwise a row with no
            // matching column would keep the previous row's label.
            articleViewHolder.origin.setText("");
            if (null!=subscribeColumns&&subscribeColumns.size()>0) {
                for (int i = 0; i < subscribeColumns.size(); i++) {
                    // The loop does not break, so when several columns match, the last one sets
                    // the label. An empty source id never matches. subId must be non-null.
                    if (!subId.equals("")&&subscribeColumns.get(i).getOriginsubscribe().equals(subId)) {
                        articleViewHolder.origin.setText("#" + subscribeColumns.get(i).getCnName());
                    }
                }
            }
            if (item.getPicList().get(0).getUrl().endsWith(".gif")) {
                new Handler().post(new GifPlayRunnable(this, gifView, item));
                articleViewHolder.image.setVisibility(View.GONE);
                articleViewHolder.gif.setVisibility(View.VISIBLE);
            } else {
                com.nostra13.universalimageloader.core.ImageLoader.getInstance().loadImage(item.getPicList().get(0).getUrl(), new ImageLoadListener2(this, imageView));
                articleViewHolder.image.setVisibility(View.VISIBLE);
                articleViewHolder.gif.setVisibility(View.GONE);
            }
            // Audio takes precedence: an item with both audio and a video link shows only the
            // sound icon.
            if (item.getAudioList().size() != 0) {
                //音频
                articleViewHolder.soundVideoIcon.setImageResource(R.drawable.icon_sound_new);
                articleViewHolder.soundVideoIcon.setVisibility(View.VISIBLE);
            } else {
                // A non-empty video link on the first picture marks the item as video.
                if (!"".equals(item.getPicList().get(0).getVideolink())) {
                    //视频
                    articleViewHolder.soundVideoIcon.setImageResource(R.drawable.icon_video_new);
                    articleViewHolder.soundVideoIcon.setVisibility(View.VISIBLE);
                } else {
                    articleViewHolder.soundVideoIcon.setVisibility(View.GONE);
                }
            }
            articleViewHolder.desc.setText(item.getDesc());
            articleViewHolder.title.setText(item.getTitle());
            // Inputtime is read as epoch seconds in decimal text; Integer.valueOf throws
            // NumberFormatException for non-numeric text.
            if (!"".equals(item.getInputtime())) {
                articleViewHolder.publishTime.setText(formatTime(Integer.valueOf(item.getInputtime())));
            }
            // Article rows open with MainActivity2 passed to the navigator, unlike the ad rows.
            articleViewHolder.itemView.setOnClickListener(new MainClickListener(this, item));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the ordinal returned by getItemViewType, so both methods must keep using
        // ItemType ordinals.
        if (viewType == ItemType.ADV.ordinal()) {
            return new AdvViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adv_item, parent, false));
        } else {
            return new ArticleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cat_recycleview_item, parent, false));
        }
    }

    /**
     * Holds both an image and a GIF view; onBindViewHolder shows exactly one of them per bind.
     */
    public static class AdvViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        GifView gif;

        public AdvViewHolder(View itemView) {
            super(itemView);
            this.image = (ImageView) itemView.findViewById(R.id.video_imge);
            this.gif = (GifView) itemView.findViewById(R.id.video_gif);
        }
    }

    /**
     * The ordinals serve as RecyclerView view-type ids.
     */
    public enum ItemType {
        ADV, ARTICLE
    }

    /**
     * Replaces all four fields and calls notifyDataSetChanged, so every visible row is rebound
     * with no diffing.
     */
    public void update(ArrayList<ArticleItem> articles, final int itemHeight,
                       ArrayList<SubscribeOrderList.SubscribeColumn> subscribeColumns, Context context) {
        this.subscribeColumns = subscribeColumns;
        this.articles = articles;
        this.context = context;
        this.itemHeight = itemHeight;


        notifyDataSetChanged();
    }

    /**
     * 内容页ViewHolder
     */
    public static class ArticleViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView soundVideoIcon;
        GifView gif;
        TextView title;
        TextView desc;
        TextView publishTime;
        TextView origin;

        public ArticleViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.article_imge);
            soundVideoIcon = (ImageView) itemView.findViewById(R.id.sound_video_icon);
            gif = (GifView) itemView.findViewById(R.id.article_gif);
            title = (TextView) itemView.findViewById(R.id.article_title);
            origin = (TextView) itemView.findViewById(R.id.article_origin);
            desc = (TextView) itemView.findViewById(R.id.article_desc);
            publishTime = (TextView) itemView.findViewById(R.id.article_publish_time);
        }
    }

    /**
     * Takes epoch seconds. Zero returns a fixed placeholder text. A timestamp 24 hours old or
     * older returns a formatted date, and a newer one returns whole hours followed by a suffix.
     * For example, 7,200 seconds ago gives "2" plus the suffix, while 90,000 seconds ago gives the
     * date.
     */
    private String formatTime(long t) {
        if (t == 0)
            return "未知";
        Date date = new Date(t * 1000);
        long c = System.currentTimeMillis() / 1000;
        // Integer division truncates, so 86,399 seconds still gives 0 days and takes the hours
        // branch.
        long passed = (c - t) / 60 / 60 / 24;
        if (passed >= 1) {
            // The pattern uses the device's default locale and time zone.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");

            return formatter.format(date);
        } else {
            return (int) ((c - t) / 60 / 60) + "小时前";
        }
    }
}
