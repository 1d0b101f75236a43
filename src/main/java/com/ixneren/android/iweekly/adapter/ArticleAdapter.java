/*
 * Feeds a RecyclerView from a list of ArticleItem entries and shows each one as either an ad row
 * or an article row. getItemViewType chooses the type from the item, onCreateViewHolder inflates
 * the matching layout for that type, and onBindViewHolder sizes the row, loads the first picture
 * and attaches a click listener. The row heights, screen width, subscribe columns and context are
 * shared fields. updateData replaces them all and then calls notifyDataSetChanged, so every row is
 * bound again with the new values. Each item that is bound must have at least one picture, because
 * both branches read getPicList().get(0).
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
import cn.com.drararel.SlateApplication;

import com.ixneren.android.iweekly.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ArticleAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null, in which case getItemCount reports zero and no rows are bound.
     */
    private ArrayList<ArticleItem> articles;
    /**
     * Each article's sourceId is matched against these columns to build the origin label, so the
     * list must be non-null whenever article rows are bound.
     */
    private ArrayList<SubscribeOrderList.SubscribeColumn> subscribeColumns;
    /**
     * Height in pixels that is written into every article row's layout params on each bind.
     */
    private int articleHeight;
    /**
     * Width of the article image area; its height is derived from it in the ratio 608:1080.
     */
    private int screenWidth;
    /**
     * Used for the Glide loads and for ad impression tracking.
     */
    Context context;
    private  int advHeight;//广告高度
    /**
     * The ordinals serve as the RecyclerView view-type ints (ADV is 0, ARTICLE is 1); both
     * getItemViewType and onCreateViewHolder use ordinal(), so reordering the constants keeps them
     * consistent.
     */
    public enum ItemType{
        ADV,ARTICLE;
    }

    public ArticleAdapter(ArrayList<ArticleItem> articles,int articleHeight,int screenWidth,int advHeight,ArrayList<SubscribeOrderList.SubscribeColumn> subscribeColumns,Context context) {
        this.articles = articles;
        this.context=context;
        this.subscribeColumns=subscribeColumns;
        this.screenWidth=screenWidth;
        this.articleHeight=articleHeight;
        this.advHeight=advHeight;
    }

    @Override
    public int getItemCount() {
        return articles==null ? 0 : articles.size();
    }
    @Override
    public int getItemViewType(int position) {
        // Any non-null ad source marks the item as an ad, whatever that source contains.
        if(articles.get(position).getAdvSource()!=null){
            return ItemType.ADV.ordinal();
        }else {
            return ItemType.ARTICLE.ordinal();
        }
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ArticleViewHolder) {
            ArticleViewHolder holderItem = (ArticleViewHolder) (holder);

            // Rows are recycled, so the height is set again on every bind; this makes a reused row
            // pick up the current articleHeight after updateData.
            ViewGroup.LayoutParams params = holderItem.itemView.getLayoutParams();
            params.height=articleHeight;
            holderItem.itemView.setLayoutParams(params);


            ArticleItem imageData = articles.get(position);
            final GifView gifView = holderItem.videoGif;
            final ImageView imageView = holderItem.videoImage;
            String sourceId=imageData.getSourceId();
            //设置图层大小
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                    screenWidth, screenWidth*608/1080);//第一个参数是宽，第二个参数是高。
            // Multiplying before dividing keeps precision, where 608/1080 alone would truncate to
            // zero; for example, a width of 720 gives 720*608/1080 = 405 (405.33 truncated).
            holderItem.imgLayout.setLayoutParams(param);
            // The loop does not stop at the first match, so a later matching column overrides an
            // earlier one. Text and colour are reset first and set only on a match. sourceId must
            // not be null.
            holderItem.originView.setText("");
            holderItem.originView.setTextColor(Color.BLACK);
            for(int j=0;j<subscribeColumns.size();j++){
                // An empty sourceId never matches any column, so the label stays blank and black.
                if(!sourceId.equals("") && subscribeColumns.get(j).getOriginsubscribe().equals(sourceId)){
                    holderItem.originView.setText("#"+subscribeColumns.get(j).getCnName());
                    String sourceTxtColor=subscribeColumns.get(j).getSourceTxtColor();
                    if(!TextUtils.isEmpty(sourceTxtColor)){
                       String colorstrs[]=sourceTxtColor.split(",");
                        // The colour string must hold at least three comma-separated decimal
                        // parts, such as "255,0,0" for red; text that is not numeric makes
                        // Integer.valueOf throw NumberFormatException, and fewer than three parts
                        // throws an index exception.
                        holderItem.originView.setTextColor(Color.rgb(Integer.valueOf(colorstrs[0]),Integer.valueOf(colorstrs[1])
                                ,Integer.valueOf(colorstrs[2])));
                    }else {
                        holderItem.originView.setTextColor(Color.BLACK);
                    }
                }
            }
            // Only the first picture's URL decides the path, and the ".gif" suffix test is
            // case-sensitive; a URL with anything after ".gif" is loaded through Glide instead.
            if(imageData.getPicList().get(0).getUrl().endsWith(".gif")){// 第一张图是gif图
                // A Handler created here binds to the looper of the binding thread, so the GIF
                // load runs after this bind call returns.
                new Handler().post(new GifLoadTask2(this,gifView,imageData));
                // Both visibilities are set explicitly because a recycled holder may still show
                // whichever view its previous item used.
                holderItem.videoImage.setVisibility(View.GONE);
                holderItem.videoGif.setVisibility(View.VISIBLE);
            }else{
                ThumbnailBitmapTarget object = new ThumbnailBitmapTarget(this,imageView);
                com.bumptech.glide.Glide.with(context).asBitmap().load(imageData.getPicList().get(0).getUrl()).into(object);
                holderItem.videoImage.setVisibility(View.VISIBLE);
                holderItem.videoGif.setVisibility(View.GONE);
            }
            holderItem.titleView.setText(imageData.getTitle());
            // inputtime is parsed as an int count of seconds since the epoch; text that is not
            // numeric throws NumberFormatException.
            if(!TextUtils.isEmpty(imageData.getInputtime())){
                holderItem.publishTimeView.setText(formatTimeAgo(Integer.valueOf(imageData.getInputtime())));
            }else {
                holderItem.publishTimeView.setText("");
            }


            // A new listener is set on each bind, replacing the old one, so a recycled row opens
            // its current item.
            holderItem.itemView.setOnClickListener(new ArticleClickListener3(this,imageData));

        }else if(holder instanceof AdvViewHolder){//广告条目
            AdvViewHolder holderItem = (AdvViewHolder) (holder);

            ViewGroup.LayoutParams params = holderItem.itemView.getLayoutParams();
            // Ad rows use advHeight rather than articleHeight and are resized on each bind for the
            // same reuse reason.
            params.height=advHeight;
            holderItem.itemView.setLayoutParams(params);
            // INVISIBLE hides the line but keeps its space in the layout.
            holderItem.lineLayout.setVisibility(View.INVISIBLE);
            ArticleItem advData = articles.get(position);

            final GifView gifView = holderItem.videoGif;
            final ImageView imageView = holderItem.videoImage;
            //设置图层大小
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                    SlateApplication.screenWidth-108, (SlateApplication.screenWidth-108)*608/1080);//第一个参数是宽，第二个参数是高。
            // The width comes from SlateApplication.screenWidth minus 108, not from the
            // screenWidth field; for example, 1080 gives 972 by 972*608/1080 = 547.
            holderItem.advLayout.setLayoutParams(param);
            if(advData.getPicList().get(0).getUrl().endsWith(".gif")){// 第一张图是gif图
                new Handler().post(new GifReloadTask(this,gifView,advData));
                holderItem.videoImage.setVisibility(View.GONE);
                holderItem.videoGif.setVisibility(View.VISIBLE);
            }else{

                PreviewBitmapTarget object = new PreviewBitmapTarget(this,imageView);
                com.bumptech.glide.Glide.with(context).asBitmap().load(advData.getPicList().get(0).getUrl()).into(object);
                holderItem.videoImage.setVisibility(View.VISIBLE);
                holderItem.videoGif.setVisibility(View.GONE);
            }

            holderItem.itemView.setOnClickListener(new ArticleRecordClickListener(this,advData));

            // Runs on every bind, so an ad row that scrolls back into view and is bound again is
            // reported again.
            AdvTracker.trackImpressionList(advData,context);

        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {

        if (position == ItemType.ADV.ordinal()) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adv_item, viewGroup, false);
            return new AdvViewHolder(view);
        }else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cat_video_recycleview_item, viewGroup, false);
            return new ArticleViewHolder(view);
        }
    }
    /**
     * Replaces every shared field before notifyDataSetChanged, so the full rebind reads only the
     * new values.
     */
    public void updateData(ArrayList<ArticleItem> articles,int articleHeight,int screenWidth,int advHeight,ArrayList<SubscribeOrderList.SubscribeColumn> subscribeColumns,Context context) {
        this.subscribeColumns=subscribeColumns;
        this.articles = articles;
        this.articleHeight=articleHeight;
        this.screenWidth=screenWidth;
        this.context=context;
        this.advHeight=advHeight;
        notifyDataSetChanged();
    }
    //格式化时间戳
    private String formatTimeAgo(long time){
        // A zero timestamp is shown as "unknown" (未知).
        if (time==0){
            return "未知";
        }
        // Whole days elapsed, truncated by integer division; for example, 100000 seconds ago gives
        // 1.
        long result=(System.currentTimeMillis()/1000-time)/(3600*24);
        // For a future timestamp the result is whole hours ahead; 5400 seconds ahead shows 1 小时后,
        // and anything under an hour ahead shows 0.
        if(System.currentTimeMillis()/1000-time<0){
            result=(time-System.currentTimeMillis()/1000)/(3600);
            return result+"小时后";
        }else if(result>=1){
            SimpleDateFormat formatter = new SimpleDateFormat ("yyyy年MM月dd日");
            Date curDate = new Date(time*1000);
            return formatter.format(curDate);
        }else if((System.currentTimeMillis()/1000-time)/(3600)==0){
            return (System.currentTimeMillis()/1000-time)/(60)+"分钟前";
        }else {
            return (System.currentTimeMillis()/1000-time)/(3600)+"小时前";
        }

    }
    /**
     * Looks up the article row's child views once, when the holder is created, so binding does no
     * findViewById calls.
     */
    public static class ArticleViewHolder extends RecyclerView.ViewHolder {

        ImageView videoImage;
        GifView videoGif;
        TextView titleView;
        TextView originView;
        TextView publishTimeView;
        RelativeLayout imgLayout;
        public ArticleViewHolder(View itemView) {
            super(itemView);
            videoImage = (ImageView) itemView.findViewById(R.id.video_imge);
            videoGif = (GifView) itemView.findViewById(R.id.video_gif);
            titleView = (TextView) itemView.findViewById(R.id.video_title);
            originView = (TextView) itemView.findViewById(R.id.video_origin);
            publishTimeView = (TextView) itemView.findViewById(R.id.video_publish_time);
            imgLayout = (RelativeLayout) itemView.findViewById(R.id.img_layout);
        }
    }
    /**
     * Looks up the ad row's child views once; the ad and article layouts use the same ids
     * video_imge and video_gif.
     */
    public static class AdvViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout advLayout;
        ImageView videoImage;
        RelativeLayout lineLayout;
        GifView videoGif;
        public AdvViewHolder(View itemView) {
            super(itemView);
            advLayout= (RelativeLayout) itemView.findViewById(R.id.adv_layout);
            lineLayout= (RelativeLayout) itemView.findViewById(R.id.line_layout);
            videoImage = (ImageView) itemView.findViewById(R.id.video_imge);
            videoGif = (GifView) itemView.findViewById(R.id.video_gif);
        }
    }

    /**
     * Encodes the bitmap as JPEG at quality 50 and decodes the bytes again, which returns a new
     * lossy bitmap with no alpha channel; decodeStream returns null if decoding fails.
     */
    final Bitmap recompress(Bitmap bitmap,int width,int height){
        ByteArrayOutputStream baos=new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG,50, baos);
        ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
        Bitmap compressedBitmap = BitmapFactory.decodeStream(bais,null,null);
        return  compressedBitmap;
    }

}
