/*
 * Concrete header that builds its layout through ArticleHost and takes the pager from that host's
 * HeadBinder, passing selections, data and dot building to the binder. After data is set, a page
 * is selected, scrolling settles or the activity resumes, it posts a VideoCheckTask to run half a
 * second later. That task checks the page for a video and restarts auto-scroll.
 */
package cn.com.obrafen.views.index.head;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.viewpager.widget.ViewPager;

import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.views.ViewsMainActivity;
import cn.com.obrafen.views.article2.ArticleHost;
import cn.com.obrafen.views.article2.HeadBinder;
import cn.com.obrafen.views.config.LayoutData;
import cn.com.obrafen.widget.LoopPagerAdapter;
import cn.com.drararel.util.ValueUtils;

import java.util.HashMap;
import java.util.List;

public class IndexViewHead extends BaseIndexHeadView {
    private Handler handler = new Handler();
    private ArticleHost articleHost;
    private HeadBinder headBinder;

    public IndexViewHead(Context context, LayoutData template) {
        super(context, template);
    }

    /**
     * True only if the article's first picture has a video link and the wrapped adapter's focus
     * views hold a VideoView under "video"; any missing step gives false. The focus views belong
     * to the adapter's primary page, not necessarily to this position.
     */
    final boolean isVideoAt(int position){
        if (dataList == null || dataList.size() <= position)return false;
        ArticleItem articleItem=dataList.get(position);
        if(!ValueUtils.listNotEmpty(articleItem.getPicList()))return false;
        if(TextUtils.isEmpty(articleItem.getPicList().get(0).getVideolink()))return false;
        if(viewPager==null)return false;
        if(!(viewPager.getAdapter() instanceof LoopPagerAdapter))return false;
        LoopPagerAdapter loopPagerAdapter= (LoopPagerAdapter) viewPager.getAdapter();
        if(!(loopPagerAdapter.getWrappedAdapter() instanceof IndexHeadPagerAdapter))return false;
        IndexHeadPagerAdapter adapter= (IndexHeadPagerAdapter) loopPagerAdapter.getWrappedAdapter();
        HashMap<String, View> views= adapter.getFocusViews();
        if(views==null)return false;
        if(!ValueUtils.mapContains(views,"video"))return false;
        if(!(views.get("video") instanceof VideoView))return false;
        return true;
    }

    private void scheduleVideoCheck(int position) {
        // Each call posts a new task without removing earlier ones, so events close together can
        // queue several checks.
        handler.postDelayed(new VideoCheckTask(this, position), 500);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
        // The settling state is reached when a swipe or programmatic move is finishing.
        if (state == ViewPager.SCROLL_STATE_SETTLING) {
            scheduleVideoCheck(viewPager.getCurrentItem());
        }
    }

    @Override
    protected void initViews() {
        articleHost=new ArticleHost(context,null);
        // This runs from the base constructor, before this class's field initializers, so the
        // template needs content data here, and articleHost and headBinder keep these values only
        // because they have no initializers.
        addView(articleHost.createView(template.getContent().getData(), null, template.getDescription()));
        headBinder= articleHost.getHeadBinder();
        this.viewPager = headBinder.getHeadViewPager();
    }

    public boolean isCurrentVideo() {
        boolean isVideo=isVideoAt(viewPager.getCurrentItem());
        return isVideo;
    }

    @Override
    protected void setDataToGallery(List<ArticleItem> dataList) {
        super.setDataToGallery(dataList);
        headBinder.animateHead(dataList);
        // Checks the first page once data is in place, since the carousel starts at position 0.
        scheduleVideoCheck(0);
    }


    @Override
    protected void onArticleSelected(ArticleItem item) {
        headBinder.bindHeadItem(item);
    }


    @Override
    protected void onDataBound(List<ArticleItem> dataList, List<ImageView> dotViews) {
        headBinder.addDots(dataList,dotViews);
    }

    @Override
    public void onPageSelected(int arg0) {
        super.onPageSelected(arg0);
        headBinder.animateHeadProgress(dataList,arg0);
        scheduleVideoCheck(arg0);
    }

    public void onActivityStateChanged(ViewsMainActivity.ActivityState state) {
        if(state== ViewsMainActivity.ActivityState.PAUSE){
            Log.e("stop**************","66666666");
        }else if(state==ViewsMainActivity.ActivityState.RESUME){
            // On resume the current page is checked again, which also restarts auto-scroll through
            // the task; pause only logs.
            scheduleVideoCheck(viewPager.getCurrentItem());
        }
    }

}
