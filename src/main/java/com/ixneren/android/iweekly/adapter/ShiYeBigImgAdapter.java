/*
 * Pager adapter that shows one page per article image, plus a final grid page. Image pages show
 * the item's description and date. Panoramic items load into a VrPanoramaView through Universal
 * Image Loader, and others load into an ImageView through a Glide bitmap target. The grid page
 * groups the adapter's own copy of the articles by date in a three-column RecyclerView with a span
 * lookup and a scroll listener. refresh posts a load-more task to the current thread's message
 * loop.
 */
package com.ixneren.android.iweekly.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import androidx.viewpager.widget.PagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.obrafen.model.ArticleItem;

import com.google.vr.sdk.widgets.pano.VrPanoramaView;
import com.ixneren.android.iweekly.R;
import com.ixneren.android.iweekly.ShiYeBigImgActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 视野大图的PageAdapter
 */
public class ShiYeBigImgAdapter extends PagerAdapter {
    /**
     * items keeps the caller's list while articles receives a separate element-by-element copy.
     * The list must be non-null because it is iterated here.
     */
    public ShiYeBigImgAdapter(List<ArticleItem> list, Context context,
                              String desc, int type) {
        items = list;
        for (ArticleItem item : list) {
            articles.add(item);
        }
        this.context = context;
        this.title = desc;
        this.type = type;
    }

    List<ArticleItem> articles = new ArrayList<>();
    private List<ArticleItem> items;
    Context context;
    String title;
    int type;
    /**
     * Replaced with a new instance each time the grid page is created.
     */
    ShiYeAdapter gridAdapter;
    private SimpleDateFormat dateFormat = null;

    @Override
    public int getCount() {
        // One extra page follows the images; with 4 items there are 5 pages, indexes 0 to 3 for
        // images and 4 for the grid.
        return items.size() + 1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The returned page view is also the key object that isViewFromObject compares against.
        View v = createPage(position);
        container.addView(v);
        return v;

    }



    public View createPage(int index) {
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.shiye_item_bigimg, null);
        RecyclerView gridView = (RecyclerView) relativeLayout.findViewById(R.id.dialog_shiye_list);
        TextView textView = (TextView) relativeLayout.findViewById(R.id.dialog_shiye_describe);
        TextView time = (TextView) relativeLayout.findViewById(R.id.dialog_shiye_date);
        VrPanoramaView vrView =(VrPanoramaView) relativeLayout.findViewById(R.id.vrPanoramaView);
        final ImageView img = (ImageView) relativeLayout.findViewById(R.id.shiye_item_Img);
        //判断是否最后一张GridView还是图片
        if (index == items.size()) {
            // Three columns; the span each entry takes comes from ShiYeSpanSizeLookup.
            int gridSpanCount = 3;
            final GridLayoutManager gridLayoutManager = new GridLayoutManager(context, gridSpanCount);
            gridView.setLayoutManager(gridLayoutManager);
            // The context must be a ShiYeBigImgActivity, or this cast throws ClassCastException.
            gridAdapter = new ShiYeAdapter((ShiYeBigImgActivity) context);
            gridView.setHasFixedSize(true);
            gridView.setAdapter(gridAdapter);
            gridLayoutManager.setSpanSizeLookup(new ShiYeSpanSizeLookup(this));
            // Groups the copy held in articles, not the caller's list.
            gridAdapter.groupByDate(articles);
            gridView.addOnScrollListener(new ShiYeScrollListener(this, gridLayoutManager));
            gridView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
            time.setVisibility(View.GONE);
            img.setVisibility(View.GONE);
            vrView.setVisibility(View.GONE);
            gridAdapter.notifyDataSetChanged();
        } else {
            //图片页
            final ArticleItem item = items.get(index);
            // A null item produces an empty placeholder View in place of the inflated page.
            if (item == null) {
                return new View(context);
            }
            textView.setVisibility(View.VISIBLE);
            time.setVisibility(View.VISIBLE);
            textView.setText(item.getDesc());
            // Inputtime is taken as epoch seconds; Long.valueOf throws NumberFormatException on
            // empty or non-numeric text.
            Date date = new Date(Long.valueOf(item.getInputtime()) * 1000);
            dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
            time.setText(dateFormat.format(date));
            // Only an isPanoramic value of exactly 1 selects the panorama path, and that branch
            // leaves both views at their layout visibility. The load listener receives both the VR
            // view and the plain image view.
            if(item.getIsPanoramic() == 1){//全景图
                vrView.setTouchTrackingEnabled(true);
                vrView.setFullscreenButtonEnabled(false); //关闭全屏按钮
                vrView.setInfoButtonEnabled(false); //关闭左上角信息按钮
                vrView.setStereoModeButtonEnabled(false); //关闭右上角眼镜按钮
                com.nostra13.universalimageloader.core.ImageLoader.getInstance().loadImage(item.getPicList().get(0).getUrl(),new ShiYePanoLoadListener(this,vrView,img));
            }else{//不是全景图
                vrView.setVisibility(View.GONE);//隐藏全景视图
                img.setVisibility(View.VISIBLE);//显示图片视图
                ShiYeBigImgTarget imgTarget = new ShiYeBigImgTarget(this, img);
                // Loads the first picture's URL as a bitmap into the custom target, which holds
                // the page's ImageView.
                com.bumptech.glide.Glide.with(context).asBitmap().load(item.getPicList().get(0).getUrl()).into(imgTarget);
            }

        }
        return relativeLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page view that instantiateItem added and returned.
        container.removeView((View) object);
    }


    /**
     * Re-encodes the bitmap as JPEG at quality 40 and decodes it back, which keeps the pixel size
     * but drops any alpha channel. decodeStream may return null if decoding fails.
     */
    final Bitmap compressBitmap(Bitmap originBitmap, int maxWidth, int maxHeight) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        originBitmap.compress(Bitmap.CompressFormat.JPEG, 40, baos);
        InputStream is = new ByteArrayInputStream(baos.toByteArray());
        return BitmapFactory.decodeStream(is, null, null);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are matched by identity because instantiateItem returns the view itself.
        return view == object;
    }

    /**
     * Handler() binds to the calling thread's Looper, so refresh must be called on a thread that
     * has one, such as the main thread.
     */
    final void refresh() {
        new Handler().post(new LoadMoreArticlesRunnable(this));
    }


}
