/*
 * RecyclerView adapter that shows pictures grouped by day under date headers, sized for three
 * across. groupByDate must run first: it drops ads and items without an update time, buckets the
 * rest by a yyyy-MM-dd key and flattens them into items, with each date string before its group.
 * It also records the header indexes in headerPositions. getItemCount, getItemViewType and
 * onBindViewHolder all read those lists. Tapping a picture hands its position to
 * PositionClickListener, and showDetailDialog opens a full-screen dialog with an item's title,
 * description, link and video markers and either a panorama or a flat image.
 */
package com.ixneren.android.iweekly.adapter;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.util.DateUtil;
import cn.com.obrafen.util.DensityUtil;
import cn.com.drararel.SlateApplication;

import com.google.vr.sdk.widgets.pano.VrPanoramaView;
import com.ixneren.android.iweekly.R;
import com.ixneren.android.iweekly.ShiYeBigImgActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShiYeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The view type of a position comes from headerPositions, not from the class of the item.
     */
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, since that field runs from 1 for Sunday to 7 for
     * Saturday.
     */
    private String[] weekNames = { "Sunday", "Monday", "Tuesday", "Wednesday",
           "Thursday", "Friday", "Saturday" };
    private String[] monthNames = { "一月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月",
            "十月", "十一月", "十二月" };
    /**
     * Shared by getWeekday, which sets its time on each call.
     */
    private Calendar calendar = null;
    private SimpleDateFormat dateFormat = null;

    ShiYeBigImgActivity activity;
    private List<ArticleItem> articles;
    /**
     * Adapter indexes of the date header strings inside items; groupByDate fills it.
     */
    private List<Integer> headerPositions;
    /**
     * Flat list behind the rows: each date string is followed by that day's ArticleItem objects.
     */
    List<Object> items;
    /**
     * Date keys in the order they were first seen, because the HashMap in groupByDate keeps no
     * order.
     */
    private List<String> dates;
    private int itemWidth;
    private int itemHeight;

    public ShiYeAdapter(ShiYeBigImgActivity activity) {
        this.activity = activity;
        articles = new ArrayList<ArticleItem>();
        headerPositions = new ArrayList<>();
        items = new ArrayList<>();
        dates = new ArrayList<>();
        calendar=Calendar.getInstance();
        dateFormat=new SimpleDateFormat("yyyy-MM-dd");

        // Three thumbnails across after 60 dp of margins, with a 4:3 height; e.g. screenWidth 1080
        // with 60 dp converting to 180 px gives 300 wide and 225 high.
        itemWidth = (SlateApplication.screenWidth - DensityUtil.dip2px(activity, 60.0F)) / 3;
        itemHeight = itemWidth * 3 / 4;
    }

    @Override
    public int getItemCount() {
        // Counts headers and pictures together, so it is 0 until groupByDate has run.
        return articles == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isHeaderPosition(position) ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (isHeaderPosition(position)) {
            // Header items are yyyy-MM-dd strings; the character ranges 8–10, 0–4 and 5–7 pick out
            // the day, year and month, so a key of any other shape breaks these substrings.
            String itemVaule = items.get(position).toString();
            HeaderViewHolder holder = (HeaderViewHolder) viewHolder;
            holder.day.setText(itemVaule.substring(8,10));
            holder.month.setText(itemVaule.substring(0,4) + "年" + itemVaule.substring(5,7) + "月");
            holder.week.setText(getWeekday(itemVaule));
        } else {
            ItemViewHolder holder = (ItemViewHolder) viewHolder;
            // Each bind writes the precomputed grid size into the existing layout params.
            holder.picture.getLayoutParams().height = itemHeight;
            holder.picture.getLayoutParams().width = itemWidth;


            // Items at non-header positions are cast to ArticleItem and show their first picture.
            SlateApplication.imageLoader.displayImage(((ArticleItem) items.get(position)).getPicList().get(0).getUrl(), holder.picture);
            //点击活动：查看详情
            holder.picture.setOnClickListener(new PositionClickListener(this ,position));

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        if (viewType == VIEW_TYPE_HEADER) {
            View header = LayoutInflater.from(activity).inflate(R.layout.item_shiye_recycleview_header, null);
            return new HeaderViewHolder(header);
        }

        View item = LayoutInflater.from(activity).inflate(R.layout.item_shiye_recyclerview, null);
        return new ItemViewHolder(item);
    }

    private String getWeekday(String date) {
        int week = 0;
        try {
            // Parses with the same yyyy-MM-dd pattern the keys were built with; a parse failure
            // falls back to week 1, which is Sunday.
            Date dt = dateFormat.parse(date);
            calendar.setTime(dt);
            week = calendar.get(Calendar.DAY_OF_WEEK);
        } catch (ParseException e) {
            week = 1;
            e.printStackTrace();
        }
        return weekNames[week - 1];
    }

    public boolean isHeaderPosition(int position){
        // contains boxes the position and scans every header, so the cost grows with the number of
        // dates.
        if (headerPositions.contains(position)) {
            return true;
        }
        return false;
    }

    public void groupByDate(List<ArticleItem> articleItems) {
        // All four lists are cleared first, so each call rebuilds the rows from scratch instead of
        // appending.
        articles.clear();
        headerPositions.clear();
        items.clear();
        dates.clear();
//        过滤广告和更新时间为空的文章
        for( int i =0 ; i<articleItems.size();i++){
            // Kept only when isAdv() is 0 and updateTime is non-empty; getUpdateTime must not
            // return null.
            if (articleItems.get(i).isAdv() == 0
                    && articleItems.get(i).getUpdateTime().length() >0){
                articles.add(articleItems.get(i));
            }
        }

        int position = 0;
        Map<String, List<ArticleItem>> group = new HashMap<>();
        for (int i=0;i< articles.size();i++){
            ArticleItem a = articles.get(i);
            String itemKey = "";
            // A missing or empty inputtime files the article under today's date.
            if(a.getInputtime()!= null && !a.getInputtime().equals("")){
                itemKey = formatDate(a.getInputtime());
            }else{
                itemKey = DateUtil.formatNow("yyyy-MM-dd");
            }
            // The first sighting of a key starts its group and records the key in dates, so
            // headers follow the order of first appearance.
            if (!group.containsKey(itemKey)) {
                List<ArticleItem> subGroup = new ArrayList<>();
                subGroup.add(a);
                group.put(itemKey, subGroup);
                dates.add(itemKey);
            } else {
                group.get(itemKey).add(a);
            }
        }
        // articles is refilled below in grouped order, so it matches the non-header rows of items.
        articles.clear();
        for (int i=0;i<group.size();i++) {
            items.add(dates.get(i));
            items.addAll(group.get(dates.get(i)));
            articles.addAll(group.get(dates.get(i)));
            headerPositions.add(position);
            // The next header index skips this header plus its group, e.g. groups of 2 and 3 put
            // headers at 0 and 3, and the last item sits at index 6.
            position += group.get(dates.get(i)).size()+1;
        }
    }

    /**
     * Opens a full-screen dialog for the item at an adapter position that must not be a header,
     * since that item is cast to ArticleItem.
     */
    void showDetailDialog( final int position){
        final List<String> linkList = new ArrayList<>();
        final List<String> videoList = new ArrayList<>();
        View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_shiye2, null, false);
        final Dialog enlargeImgDialog = new Dialog(activity, R.style.FullScreenDialog);
        // The back key cancels the dialog, but a touch outside it does not.
        enlargeImgDialog.setCancelable(true);
        enlargeImgDialog.setCanceledOnTouchOutside(false);

        enlargeImgDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        enlargeImgDialog.setContentView(dialogView);
        enlargeImgDialog.show();
        // The later setOnClickListener on this same view replaces this listener.
        dialogView.findViewById(R.id.dialog_shiye_close).setOnClickListener(new DialogDismissListener(this ,enlargeImgDialog));

        final TextView dialog_shiye_date = (TextView) dialogView.findViewById(R.id.dialog_shiye_date);
        final TextView dialog_shiye_describe = (TextView) dialogView.findViewById(R.id.dialog_shiye_describe);
        final ImageView dialog_shiye_share = (ImageView) dialogView.findViewById(R.id.dialog_shiye_share);
        final ImageView dialog_shiye_close = (ImageView) dialogView.findViewById(R.id.dialog_shiye_close);
        final ImageView dialog_shiye_link = (ImageView) dialogView.findViewById(R.id.dialog_shiye_link);
        final ImageView dialog_shiye_video = (ImageView) dialogView.findViewById(R.id.dialog_shiye_video);
        final ImageView dialog_shiye_panoramic = (ImageView) dialogView.findViewById(R.id.dialog_shiye_panoramic);
        final  ImageView shiye_item_Img = (ImageView) dialogView.findViewById(R.id.shiye_item_Img);
        final VrPanoramaView vrPanoramaView = (VrPanoramaView)dialogView.findViewById(R.id.vrPanoramaView);

        ArticleItem article  = (ArticleItem) items.get(position);
        if(article.getIsPanoramic()== 1){
            dialog_shiye_panoramic.setVisibility(View.VISIBLE);
        }else{
            dialog_shiye_panoramic.setVisibility(View.GONE);
        }
        //处理link和video
        for (int j = 0; j < article.getSlateLinkList().size(); j++) {
            String link =article.getSlateLinkList().get(j);
            // Links containing video or mp4 count as videos and are cut to start at the first
            // http; Math.max keeps the whole link when http is absent and indexOf returns -1.
            if (link.contains("video") || link.contains("mp4")) {
                dialog_shiye_video.setVisibility(View.VISIBLE);
                videoList.add(link.substring(Math.max(0, link.indexOf("http")), link.length()));
            } else {
                linkList.add(link);
                dialog_shiye_link.setVisibility(View.VISIBLE);
            }
        }

        // With no video links, the first picture's videolink is used when it is not empty.
        if (videoList.size() == 0) {
            if (!article.getPicList().get(0).getVideolink().equals("")) {
                videoList.add(article.getPicList().get(0).getVideolink());
                dialog_shiye_video.setVisibility(View.VISIBLE);
            }
        }

        // The final visibility follows only the list sizes and overrides what the loop set.
        if (videoList.size() > 0) {
            dialog_shiye_video.setVisibility(View.VISIBLE);
        } else {
            dialog_shiye_video.setVisibility(View.GONE);
        }
        if (linkList.size() > 0) {
            dialog_shiye_link.setVisibility(View.VISIBLE);
        } else {
            dialog_shiye_link.setVisibility(View.GONE);
        }

        // Panoramic items load the picture through Universal Image Loader into RaPanoLoadListener,
        // which gets the VR view and the flat ImageView; other items hide the VR view and load
        // through Glide.
        if(article.getIsPanoramic() == 1){
            vrPanoramaView.setTouchTrackingEnabled(true);
            vrPanoramaView.setFullscreenButtonEnabled(false);
            vrPanoramaView.setInfoButtonEnabled(false);
            vrPanoramaView.setStereoModeButtonEnabled(false);
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().loadImage(article.getPicList().get(0).getUrl(), new RaPanoLoadListener(this,vrPanoramaView,shiye_item_Img));
        }else{
            vrPanoramaView.setVisibility(View.GONE);
            shiye_item_Img.setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(activity).asBitmap().load(article.getPicList().get(0).getUrl()).into(
                    new ResizedBitmapTarget(this, shiye_item_Img));
        }


        // The date TextView is given the article title.
        dialog_shiye_date.setText(article.getTitle());
        dialog_shiye_describe.setText(article.getDesc());
        dialog_shiye_close.setOnClickListener(new DialogDismissClickListener(this ,enlargeImgDialog));
        // The share button gets the adapter position, not the article itself.
        dialog_shiye_share.setOnClickListener(new ArticleOpenListener(this,position));



    }

    /** 以80%的JPEG质量重新压缩图片，width和height未使用
     */
    final Bitmap compressBitmap(Bitmap image, int width ,int height){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        image.compress(Bitmap.CompressFormat.JPEG, 80, baos);

        // Decoding the JPEG bytes yields a new bitmap carrying the compression loss; compress
        // leaves the input bitmap as it was.
        Bitmap decodedBitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, null);
        return decodedBitmap;
    }


    private String formatDate(String timeStamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        long time;

        // A 13-character string is read as milliseconds; any other length is read as seconds and
        // multiplied by 1000. Non-numeric input throws NumberFormatException.
        if (timeStamp.length() == 13) {
            time = Long.parseLong(timeStamp);
        } else {
            time = Long.parseLong(timeStamp) * 1000;
        }

        return sdf.format(new Date(time));
    }


    /**
     * Holds the day, year-month and weekday labels of a date header row.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView day;
        TextView month;
        TextView week;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            day = (TextView) itemView.findViewById(R.id.item_shiye_recycleview_day);
            month = (TextView) itemView.findViewById(R.id.item_shiye_recycleview_month);
            week = (TextView) itemView.findViewById(R.id.item_shiye_recycleview_week);
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView picture;

        public ItemViewHolder(View itemView) {
            super(itemView);
            picture = (ImageView) itemView.findViewById(R.id.item_shiye_recycleview_picture);
        }
    }
}
