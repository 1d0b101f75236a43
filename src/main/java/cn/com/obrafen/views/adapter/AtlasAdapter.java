package cn.com.obrafen.views.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import cn.com.obrafen.adapter.MyPagerAdapter;
import cn.com.obrafen.model.ArticleItem.PhonePageList;
import cn.com.obrafen.views.config.ShareData;
import cn.com.obrafen.views.video.ViewImageHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of an atlas (a picture-set article): one picture per page, fitted to the screen. A tap
 * on a page goes to the item click listener (the atlas view shows or hides its text bar).
 */
public class AtlasAdapter extends PagerAdapter {

    private final Context context;
    /** The atlas template, which decides how a page shows its picture. */
    private final ShareData dataSource;
    private final List<PhonePageList> pages = new ArrayList<PhonePageList>();
    MyPagerAdapter.OnItemClickListener itemClickListener;
    private int currentPosition;

    public AtlasAdapter(Context context, ShareData dataSource) {
        this.context = context;
        this.dataSource = dataSource;
    }

    public void setData(List<PhonePageList> list) {
        pages.clear();
        pages.addAll(list);
        notifyDataSetChanged();
    }

    public void setItemClickListener(MyPagerAdapter.OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView page = new ImageView(context);
        page.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ViewImageHelper.setImage(page, pages.get(position).getUri());
        page.setOnClickListener(new AtlasClickListener(this, position));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        currentPosition = position;
    }
}
