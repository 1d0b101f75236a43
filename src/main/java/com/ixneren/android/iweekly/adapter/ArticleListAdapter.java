/*
 * RecyclerView adapter that lays out a mixed list of articles and ads from one ArticleItem list.
 * getItemViewType marks an item as an ad when it has an ad source, and onCreateViewHolder inflates
 * the matching layout. onBindViewHolder sizes the row from the pixel sizes passed in, loads the
 * first picture as a GIF or a bitmap and fills in the texts. Article rows also get a colored
 * origin label looked up in the subscribe columns and a relative publish time from
 * formatPublishTime. Row clicks go to listener objects that read the package-visible context, and
 * updateData swaps all inputs and redraws.
 */
package com.ixneren.android.iweekly.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.model.SubscribeOrderList;
import cn.com.obrafen.util.AdvTracker;
import cn.com.obrafen.widget.GifView;

import com.ixneren.android.iweekly.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ArticleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<ArticleItem> articles;
    private ArrayList<SubscribeOrderList.SubscribeColumn> subscribeColumns;
    /**
     * Width in pixels of an article's image block; its height is derived as width × 608 / 1080.
     */
    private int articleWidth;
    private int advWidth;
    /**
     * Package-visible so the click listeners can pass it on; updateData replaces it.
     */
    Context context;
    /**
     * Row height in pixels for article rows; ad rows use twice this value.
     */
    private int itemHeight;

    public ArticleListAdapter(ArrayList<ArticleItem> articles,int itemHeight, int articleWidth, int advWidth , ArrayList<SubscribeOrderList.SubscribeColumn> subscribeColumns, Context context) {
        this.articles = articles;
        this.context = context;
        this.subscribeColumns = subscribeColumns;
        this.itemHeight = itemHeight;
        this.advWidth = advWidth;
        this.articleWidth = articleWidth;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before data arrives.
        return articles == null ? 0 : articles.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any item with a non-null ad source is an ad row; the enum ordinal serves as the view
        // type, and onCreateViewHolder compares against it.
        if (articles.get(position).getAdvSource() != null) {
            return ItemType.ADV.ordinal();
        }
        return ItemType.ARTICLE.ordinal();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof AdvViewHolder) {
            AdvViewHolder holder = (AdvViewHolder) viewHolder;
            ViewGroup.LayoutParams layoutParams = holder.itemView
                    .getLayoutParams();
            // Ad rows are twice the article row height, e.g. itemHeight 300 gives 600.
            layoutParams.height = 2 * (itemHeight);
            holder.itemView.setLayoutParams(layoutParams);
            final ArticleItem article = articles.get(position);
            GifView gifView = holder.advGif;
            ImageView imageView = holder.advImage;
            // The image area keeps a 1080:608 ratio with integer division, e.g. advWidth 540 gives
            // a height of 304.
            holder.advLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                    advWidth, advWidth * 608 / 1080));
            // The first picture picks the loader, so the picture list must not be empty; a URL
            // ending in .gif is posted through a Handler on this thread so it loads after binding
            // returns, and anything else goes through Glide as a bitmap.
            if (article.getPicList().get(0).getUrl().endsWith(".gif")) {
                new Handler().post(new TopicGifLoader(this,gifView,article));
                // Both views are set on each bind because holders are recycled and may still show
                // the other kind from an earlier item.
                holder.advImage.setVisibility(View.GONE);
                holder.advGif.setVisibility(View.VISIBLE);
            } else {

                ImageTarget imageTarget = new ImageTarget(this,imageView);

                com.bumptech.glide.Glide.with(context).asBitmap().load(article.getPicList().get(0).getUrl()).into(
                        imageTarget);

                holder.advImage.setVisibility(View.VISIBLE);
                 holder.advGif.setVisibility(View.GONE);
            }

            // An impression is tracked on every bind, so scrolling an ad back into view reports it
            // again.
            holder.itemView.setOnClickListener(new ArticleClickListener2(this, article));
            // 广告统计
            AdvTracker.trackImpressionList(article, context);
        } else if (viewHolder instanceof ArticleViewHolder) {
            ArticleViewHolder holder = (ArticleViewHolder) viewHolder;
            ViewGroup.LayoutParams layoutParams = holder.itemView
                    .getLayoutParams();
            layoutParams.height = itemHeight;
            holder.itemView.setLayoutParams(layoutParams);

           holder.leftLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                   articleWidth, articleWidth * 608 / 1080));



            final ArticleItem article = articles.get(position);
            GifView gifView = holder.gifView;

            ImageView imageView = holder.imageView;
            // The sourceId keys the lookup below and must not be null, since equals is called on
            // it.
            String ss=article.getSourceId();
            // Cleared first so a recycled holder does not keep the origin label of an earlier
            // article.
            holder.originView.setText("");

            // Looks for the subscribe column whose originsubscribe equals the article's sourceId.
            // There is no break, so the last match wins, and with no match originView stays
            // empty.
            if(subscribeColumns !=null && subscribeColumns.size()>0){
                for (int i=0;i<subscribeColumns.size();i++){

                    if(!ss.equals("")){
                        if(subscribeColumns.get(i).getOriginsubscribe().equals(ss)){
                           holder.originView.setText("#" + subscribeColumns.get(i).getCnName());
                            String textColor = subscribeColumns.get(i).getSourceTxtColor();
                            System.out.println("栏目： " + subscribeColumns.get(i).getCnName() + "颜色： " +textColor);
                            if(!TextUtils.isEmpty(textColor)){
                                // The color is read as comma-separated decimal r,g,b, e.g.
                                // "255,0,0" gives red; fewer than three parts or non-numeric parts
                                // make this line throw.
                                String array[] = textColor.split(",");
                                holder.originView.setTextColor(Color.rgb(Integer.valueOf(array[0]), Integer.valueOf(array[1]), Integer.valueOf(array[2])));
                            }else{
                                holder.originView.setTextColor(Color.BLACK);
                            }
                        }
                    }
                }

            }

            if (article.getPicList().get(0).getUrl().endsWith(".gif")) {

                new Handler().post(new ArticleGifLoader(this, gifView, article));
                holder.imageView.setVisibility(View.GONE);
                holder.gifView.setVisibility(View.VISIBLE);
            } else {

                ImageTarget articleBitmapTarget = new ImageTarget(this,imageView);

                com.bumptech.glide.Glide.with(context).asBitmap().load(article.getPicList().get(0).getUrl()).into(
                        articleBitmapTarget);

                holder.imageView.setVisibility(View.VISIBLE);
                holder.gifView.setVisibility(View.GONE);
            }
            // Audio takes precedence: with any audio the sound icon shows even when a video link
            // exists, and a video link counts only when it is not the empty string.
            if (article.getAudioList().size() != 0) {
                holder.soundVideoIcon.setImageResource(R.drawable.icon_sound_new);
                holder.soundVideoIcon.setVisibility(View.VISIBLE);
            } else if (!"".equals(article.getPicList().get(0).getVideolink())) {
                holder.soundVideoIcon.setImageResource(R.drawable.icon_video_new);
                holder.soundVideoIcon.setVisibility(View.VISIBLE);
            } else {
                holder.soundVideoIcon.setVisibility(View.GONE);
            }

            holder.descView.setText(article.getDesc());
            holder.titleView.setText(article.getTitle());
            // inputtime is a decimal string of seconds; an empty string blanks the time view, and
            // otherwise it must parse as an int.
            if (!"".equals(article.getInputtime())) {
                holder.timeView.setText(formatPublishTime(Integer.valueOf(article.getInputtime())));
            } else {
                holder.timeView.setText("");
            }

            // A new listener per bind ties the click to the article now in this holder.
            holder.itemView.setOnClickListener(new ArticleItemClickListener(this, article));
        }
    }

    /**
     * 文章列表与广告的viewtype
     */
    private enum ItemType {
        ADV, ARTICLE
    }

    /**
     * Holds the ad row views, looked up once at creation: the sized container plus an ImageView
     * and a GifView, only one of which binding shows.
     */
    public static class AdvViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout advLayout;
        ImageView advImage;
        GifView advGif;

        public AdvViewHolder(View itemView) {
            super(itemView);
            advLayout = (RelativeLayout) itemView.findViewById(R.id.adv_layout);
            advImage = (ImageView) itemView.findViewById(R.id.video_imge);
            advGif = (GifView) itemView.findViewById(R.id.video_gif);
        }
    }

    /**
     * Caches the article row's child views so that binding does no findViewById lookups.
     */
    public static class ArticleViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout leftLayout;
        ImageView soundVideoIcon;
        TextView originView;
        ImageView imageView;
        GifView gifView;
        TextView titleView;
        TextView descView;
        TextView timeView;

        public ArticleViewHolder(View itemView) {
            super(itemView);
            leftLayout= (RelativeLayout) itemView.findViewById(R.id.left_layout);
            imageView = (ImageView) itemView.findViewById(R.id.article_imge);
            soundVideoIcon = (ImageView) itemView.findViewById(R.id.sound_video_icon);
            gifView = (GifView) itemView.findViewById(R.id.article_gif);
            titleView = (TextView) itemView.findViewById(R.id.article_title);
            originView = (TextView) itemView.findViewById(R.id.article_origin);
            descView = (TextView) itemView.findViewById(R.id.article_desc);
            timeView = (TextView) itemView.findViewById(R.id.article_publish_time);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The ADV ordinal picks the ad layout; any other type gets the article layout.
        if (viewType == ItemType.ADV.ordinal()) {
            View item = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adv_item, viewGroup, false);
            return new AdvViewHolder(item);
        }
        View item = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cat_recycleview_item, viewGroup, false);
        return new ArticleViewHolder(item);
    }

    /**
     * Replaces every input, then notifyDataSetChanged rebinds all rows, so new sizes and columns
     * reach rows already on screen.
     */
    public void updateData(ArrayList<ArticleItem> articles, int itemHeight, int articleWidth, int advWidth,ArrayList<SubscribeOrderList.SubscribeColumn> subscribeColumns, Context context) {
        this.subscribeColumns = subscribeColumns;
        this.articles = articles;
        this.context = context;
        this.itemHeight = itemHeight;
        this.advWidth = advWidth;
        this.articleWidth = articleWidth;
        notifyDataSetChanged();
    }



    /**
     * 格式化文章列表中文章的发布时间
     *
     * @param timeStamp 文章发布时间long值
     * @return 格式化后的时间值（n小时前 / n分钟前 n年n月n日）
     */
    private String formatPublishTime(long timeStamp) {

        // A zero stamp shows 未知 instead of the epoch date.
        if (timeStamp == 0) {
            return "未知";
        }

        long day, hour;
        // Works in seconds: the stamp is compared with the current time divided by 1000.
        day = (System.currentTimeMillis() / 1000 - timeStamp) / (24 * 60 * 60);
        // Future stamps report whole hours ahead, e.g. 7200 s ahead gives 2小时后, and anything under
        // an hour ahead gives 0小时后.
        if (System.currentTimeMillis() / 1000 - timeStamp < 0) {
            hour = (timeStamp - System.currentTimeMillis() / 1000) / (60 * 60);
            return hour + "小时后";
        }
        // A stamp at least 86400 s old shows its calendar date, scaled back to milliseconds for
        // Date.
        if (day >= 1) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
            return sdf.format(new Date(timeStamp * 1000));
        } else {
            // Under a day old: 300 s ago gives hour 0 and so 5分钟前, and 7500 s ago gives 2小时前.
            hour = (System.currentTimeMillis() / 1000 - timeStamp) / (60 * 60);
            if (hour == 0)
                return (System.currentTimeMillis() / 1000 - timeStamp) / 60 + "分钟前";
            else
                return (System.currentTimeMillis() / 1000 - timeStamp) / (60 * 60) + "小时前";
        }
    }

    /**
     * Re-encodes the image as JPEG at quality 40 and decodes those bytes into a new bitmap, so the
     * result carries the JPEG loss while the input bitmap is left as it was.
     */
    final Bitmap compressBitmap(Bitmap image, int width ,int height){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        image.compress(Bitmap.CompressFormat.JPEG, 40, baos);

        Bitmap decodedBitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, null);
        return decodedBitmap;
    }
}
