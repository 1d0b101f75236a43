/*
 * Full-screen gallery over the shared MainActivity.articleList, opened at the POSITION extra. The
 * outer pager shows one TileGalleryDetailView per article. Each time the adapter marks a page
 * primary, the activity records it as current, passes its inner pager to the outer pager, and
 * refreshes the page label and link button. Title, description and pageCount come from
 * updateArticleInfo, and loadPageLink reads that pageCount for its total. Finishing returns the
 * current position as CURRENT_POSITION.
 */
package com.ixneren.android.iweekly;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.obrafen.BaseActivity;
import cn.com.obrafen.CommonApplication;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.share.ShareLauncher;
import cn.com.drararel.util.ValueUtils;

import com.ixneren.android.iweekly.util.SlateLinkHelper;
import com.ixneren.android.iweekly.widget.TileGalleryDetailView;
import com.ixneren.android.iweekly.widget.TileGalleryPager;

public class TileGalleryDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The page the adapter last made primary. It is null until then, and sharing does nothing
     * while it is null.
     */
    private TileGalleryDetailView currentDetailView;

    private TextView titleView;
    private TextView contentView;
    private ImageView linkView;
    private View navBar;
    private TextView pageView;
    private View backButton;
    private View shareButton;
    private TileGalleryPager pager;
    private View bottomFrame;

    private Context context;

    /**
     * Tracks whether description, navBar and bottomFrame are shown. It starts true, so an initial
     * SHOW request returns at once.
     */
    private boolean controlsVisible = true;

    /**
     * Index of the current article in MainActivity.articleList, set from the intent and then by
     * setPrimaryItem.
     */
    private int currentPosition;
    /**
     * Count of the current article's page URLs, used as the total in the page label.
     */
    private int pageCount;

    private String columnName;

    public enum ControlsVisibility {SHOW, GONE, TOGGLE}

    private void readIntentExtras() {
        // Without extras, currentPosition stays 0.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            currentPosition = bundle.getInt("POSITION");
            columnName = ValueUtils.nullToEmpty(bundle.getString("COLUMN_NAME"));
        }
        CommonApplication.releaseMemory();
    }

    private void initViews() {
        pager = (TileGalleryPager) findViewById(R.id.gallery_detail_viewpager);

        navBar = findViewById(R.id.gallery_detail_navbar);
        titleView = (TextView) findViewById(R.id.gallery_detail_title);
        contentView = (TextView) findViewById(R.id.gallery_detail_content);

        backButton = findViewById(R.id.gallery_detail_back);
        shareButton = findViewById(R.id.gallery_detail_share);
        pageView = (TextView) findViewById(R.id.gallery_detail_page);
        linkView = (ImageView) findViewById(R.id.gallery_detail_link);

        bottomFrame = findViewById(R.id.gallery_detail_bottom_frame);
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        // If listNotEmpty fails, the pager gets no adapter or page listener, and only the back and
        // share handlers are set.
        if (!ValueUtils.listNotEmpty(MainActivity.articleList)) {
            return;
        }
        // Keeps one page on each side alive, and destroyItem releases memory for pages dropped
        // beyond that.
        pager.setOffscreenPageLimit(1);
        pager.setOnPageChangeListener(new TileGalleryPageChangeListener(this));

        pager.setAdapter(new GalleryPagerAdapter());
        // Jumps without animation to the requested article, then fills its text directly.
        pager.setCurrentItem(currentPosition, false);
        updateArticleInfo(currentPosition);
    }

    final void updateArticleInfo(int i) {
        // Out-of-range indexes are ignored, leaving the previous text and pageCount in place.
        if (MainActivity.articleList.size() > i) {
            ArticleItem item = MainActivity.articleList.get(i);
            contentView.scrollTo(0, 0);
            contentView.setText(item.getDesc());
            titleView.setText(columnName + " · " + item.getTitle());
            pageCount = item.getPageUrlList().size();
        }
    }

    private void loadPageLink(int index) {
        // The label is 1-based: index 0 with pageCount 5 shows "1 of 5".
        pageView.setText((index + 1) + " of " + pageCount);
        // index is the page within the article, while currentPosition selects the article itself.
        if (MainActivity.articleList.size() > currentPosition) {
            ArticleItem item = MainActivity.articleList.get(currentPosition);
            if (item.getPageUrlList().size() > index) {
                String uri = item.getPageUrlList().get(index).getUri();
                // The page's URI is stored as the item's slate link before the link button is
                // bound to it.
                item.setSlateLink(uri);
                SlateLinkHelper.bindLinkButton(this, uri, item, linkView);
            }
        }
    }

    @Override
    public void finish() {
        Intent data = new Intent();
        // The pager's item is preferred. When onCreate finishes early, initViews never ran, pager
        // is null and the intent position is returned.
        data.putExtra("CURRENT_POSITION", pager != null ? pager.getCurrentItem() : currentPosition);
        setResult(RESULT_OK, data);
        super.finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gallery_detail_back:
                // Back and share react only while navBar is visible, so taps while the controls
                // are hidden do nothing.
                if (navBar.getVisibility() == View.VISIBLE) {
                    finish();
                }
                return;
            case R.id.gallery_detail_share:
                if (navBar.getVisibility() == View.VISIBLE) {
                    if (!(currentDetailView == null || currentDetailView.getItem() == null)) {
                        int position = currentDetailView.getCurrentPosition();
                        // Shares only when the inner page index is within the item's page URL
                        // list.
                        if (currentDetailView.getItem().getPageUrlList().size() > position) {
                            ShareLauncher.share(this, currentDetailView.getItem().convertToShare(position));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    @SuppressLint("UseSparseArrays")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.tile_gallery_detail_activity);

        // When checkRestart returns true, the activity finishes before reading extras or building
        // views.
        if (checkRestart(SplashActivity.class)) {
            finish();
            return;
        }
        readIntentExtras();
        initViews();
    }

    @Override
    public String getActivityName() {
        return TileGalleryDetailActivity.class.getName();
    }

    // Shows, hides or toggles the description, navigation bar and bottom frame.
    public void setControlsVisibility(ControlsVisibility visibility) {
        // SHOW and GONE return early if already in that state, while TOGGLE always flips. navBar
        // becomes INVISIBLE and keeps its space, while the description and bottom frame collapse
        // to GONE.
        if (visibility == ControlsVisibility.SHOW) {
            if (controlsVisible) {
                return;
            }
            contentView.setVisibility(View.VISIBLE);
            navBar.setVisibility(View.VISIBLE);
            bottomFrame.setVisibility(View.VISIBLE);
            controlsVisible = true;
        } else if (visibility == ControlsVisibility.GONE) {
            if (!controlsVisible) {
                return;
            }
            contentView.setVisibility(View.GONE);
            navBar.setVisibility(View.INVISIBLE);
            bottomFrame.setVisibility(View.GONE);
            controlsVisible = false;
        } else {
            if (controlsVisible) {
                contentView.setVisibility(View.GONE);
                navBar.setVisibility(View.INVISIBLE);
                bottomFrame.setVisibility(View.GONE);
            } else {
                contentView.setVisibility(View.VISIBLE);
                navBar.setVisibility(View.VISIBLE);
                bottomFrame.setVisibility(View.VISIBLE);
            }
            controlsVisible = !controlsVisible;
        }
    }

    /**
     * Pages are built on demand from MainActivity.articleList, so the count and positions follow
     * that shared list.
     */
    private class GalleryPagerAdapter extends PagerAdapter {
        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            TileGalleryDetailView detailView = new TileGalleryDetailView(context,
                    MainActivity.articleList.get(position));
            container.addView(detailView);
            return detailView;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // ViewPager may call this repeatedly for the same page, and each call rewires the
            // inner pager and refreshes the label and link.
            currentPosition = position;
            if (object instanceof TileGalleryDetailView) {
                currentDetailView = (TileGalleryDetailView) object;
                pager.setAtlasViewPager(currentDetailView.getItemPager());
                loadPageLink(currentDetailView.getCurrentPosition());
            }
        }

        @Override
        public void destroyItem(final ViewGroup container, final int position, final Object object) {
            container.removeView((View) object);
            // Each removed page triggers CommonApplication.releaseMemory.
            CommonApplication.releaseMemory();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the added view itself, so identity comparison matches page
            // to key.
            return view == o;
        }

        @Override
        public int getCount() {
            return MainActivity.articleList.size();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void reLoadData() {

    }
}
