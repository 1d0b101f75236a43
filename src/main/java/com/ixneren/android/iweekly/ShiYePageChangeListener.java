/*
 * Reacts to page changes in a pager whose positions can exceed the article count, so each lookup
 * takes position modulo displayArticles.size(). A drag stops the auto-scroll handler, and the idle
 * state schedules it again. On each selection it pauses the video of the page being left, starts
 * the new page's video, records the index and sets the description text. For ad items it then
 * builds link, video and share icons placed from ad-supplied margins and wires the fixed icons.
 * For regular articles it centres the horizontal scroll view and hides every icon.
 */
package com.ixneren.android.iweekly;

import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.util.AdvTracker;
import com.ixneren.android.iweekly.util.ViewUtils;
import cn.com.obrafen.views.widget.FullScreenVideoView;
import cn.com.drararel.SlateApplication;

import java.util.ArrayList;
import java.util.List;

class ShiYePageChangeListener implements ViewPager.OnPageChangeListener {
    final ShiYeFragmentView2 view;

    ShiYePageChangeListener(ShiYeFragmentView2 view) {
        this.view = view;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Auto-scroll resumes only when the pager settles to idle after a drag, not while the
        // swipe is still in progress.
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            view.stopHandler();
        } else if (state == ViewPager.SCROLL_STATE_IDLE) {
            view.scheduleAutoScroll();
        }
    }

    @Override
    public void onPageSelected(int position) {
        // With 4 articles, pager position 9 maps to article 1. pageIndex still holds the previous
        // position at this point, so currentVideo belongs to the page being left.
        FullScreenVideoView currentVideo = view.pagerAdapter.videoViews.get(this.view.pageIndex % view.displayArticles.size());
        FullScreenVideoView nextVideo = view.pagerAdapter.videoViews.get(position % view.displayArticles.size());

        // A video is paused only if it is actually playing, and a null entry is skipped, so
        // isVideoPlaying changes only when a video exists.
        if (currentVideo != null && currentVideo.isPlaying()) {
            currentVideo.pause();
            view.isVideoPlaying = false;
        }
        if (nextVideo != null) {
            nextVideo.start();
            view.isVideoPlaying = true;
            nextVideo.setOnCompletionListener(new ShiYeCompletionListener(this));
        }

        // Set after the video switch, so the next selection sees this position as the page being
        // left.
        view.pageIndex = position;
        view.pagerAdapter.setCurrentPosition(position);
        // Ad items always show their description. Other items show it only when it is non-empty;
        // otherwise it is hidden.
        if (view.displayArticles.get(position % view.displayArticles.size()).getAdvSource() != null) {
            view.descOrTitle.setVisibility(View.VISIBLE);
            view.descOrTitle.setText(view.displayArticles.get(position % view.displayArticles.size()).getDesc());
        } else if (!TextUtils.isEmpty(view.displayArticles.get(position % view.displayArticles.size()).getDesc())) {
            view.descOrTitle.setText(view.displayArticles.get(position % view.displayArticles.size()).getDesc());
            view.descOrTitle.setVisibility(View.VISIBLE);
        } else {
            view.descOrTitle.setVisibility(View.GONE);
        }
        // Icons built for the previous page are removed first, so they do not accumulate across
        // selections.
        view.iconRangeLayout.removeAllViews();

        ArticleItem item = view.displayArticles.get(position % view.displayArticles.size());
        if (item.getAdvSource() != null) {
            view.iconRangeLayout.setVisibility(View.VISIBLE);
            List<String> linkLists = new ArrayList<>();
            List<String> videoLinks = new ArrayList<>();
            String link;
            for (int i = 0; i < item.getSlateLinkList().size(); i++) {
                link = item.getSlateLinkList().get(i);
                if (link.contains("video")) {
                    if (link.contains("http")) {
                        videoLinks.add(link.substring(link.indexOf("http"), link.length()));
                    }
                } else if (link.contains("http") || link.contains("special")) {
                    linkLists.add(link);
                }
            }

            ImageView linkIcon;
            // A custom icon is built only when both margins are present and non-negative. A
            // missing or negative margin falls back to the fixed linkIcon. No plain links, or
            // showLinkIcon other than "2", hides the fixed icon.
            if (linkLists.size() > 0 && "2".equals(item.getAdvSource().getShowLinkIcon())) {
                if (!TextUtils.isEmpty(item.getAdvSource().getLinkIconMarginLeft()) && !TextUtils.isEmpty(item.getAdvSource().getLinkIconMarginTop())) {
                    // Margins are parsed with Double.valueOf, so a non-numeric value throws
                    // NumberFormatException.
                    if (!(Double.valueOf(item.getAdvSource().getLinkIconMarginLeft()) >= 0) || !(Double.valueOf(item.getAdvSource().getLinkIconMarginTop()) >= 0)) {
                        view.linkIcon.setVisibility(View.VISIBLE);
                    } else {
                        linkIcon = new ImageView(view.getActivity());
                        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        // Left margins are per-mille of displayWidth and top margins per 1160 of
                        // imageHeight, truncated to int before multiplying. Example: displayWidth
                        // 1080 with margin "250.7" gives 1080*250/1000 = 270 px.
                        layoutParams1.setMargins(view.displayWidth * Double.valueOf(item.getAdvSource().getLinkIconMarginLeft()).intValue() / 1000, view.imageHeight * Double.valueOf(item.getAdvSource().getLinkIconMarginTop()).intValue() / 1160, 0, 0);
                        linkIcon.setLayoutParams(layoutParams1);
                        // The literal string "null" means no icon URL and selects the bundled
                        // drawable. Otherwise Glide loads the URL as a bitmap into the target.
                        if (!"null".equals(item.getAdvSource().getLinkIconUrl())) {
                            AdvIconTarget target = new AdvIconTarget(this, item, linkIcon);
                            com.bumptech.glide.Glide.with(SlateApplication.context).asBitmap().load(item.getAdvSource().getLinkIconUrl()).into(target);
                        } else {
                            linkIcon.setImageResource(R.drawable.btn_vision_link);
                        }
                        linkIcon.setOnClickListener(new ArticleItemClickListener(this, linkLists, item));
                        view.iconRangeLayout.addView(linkIcon);
                    }
                } else {
                    view.linkIcon.setVisibility(View.VISIBLE);
                }
            } else {
                view.linkIcon.setVisibility(View.GONE);
            }

            // The video icon follows the same rules as the link icon, using videoLinks and the
            // video margins. The new icon's click gets the trimmed video URLs.
            if (videoLinks.size() > 0 && "2".equals(item.getAdvSource().getShowvideoIcon())) {
                if (!TextUtils.isEmpty(item.getAdvSource().getVideoIconMarginLeft()) && !TextUtils.isEmpty(item.getAdvSource().getVideoIconMarginTop())) {
                    if (!(Double.valueOf(item.getAdvSource().getVideoIconMarginLeft()) >= 0) || !(Double.valueOf(item.getAdvSource().getVideoIconMarginTop()) >= 0)) {
                        view.videoIcon.setVisibility(View.VISIBLE);
                    } else {
                        // The linkIcon variable is reused here to hold the new video icon view.
                        linkIcon = new ImageView(view.getActivity());
                        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams1.setMargins(view.displayWidth * Double.valueOf(item.getAdvSource().getVideoIconMarginLeft()).intValue() / 1000, view.imageHeight * Double.valueOf(item.getAdvSource().getVideoIconMarginTop()).intValue() / 1160, 0, 0);
                        linkIcon.setLayoutParams(layoutParams1);
                        if (!"null".equals(item.getAdvSource().getVideoIconUrl())) {
                            BitmapIconTarget target = new BitmapIconTarget(this, item, linkIcon);
                            com.bumptech.glide.Glide.with(SlateApplication.context).asBitmap().load(item.getAdvSource().getVideoIconUrl()).into(target);
                        } else {
                            linkIcon.setImageResource(R.drawable.btn_vision_video);
                        }
                        linkIcon.setOnClickListener(new VideoPathClickListener(this, videoLinks));
                        view.iconRangeLayout.addView(linkIcon);
                    }
                } else {
                    view.videoIcon.setVisibility(View.VISIBLE);
                }
            } else {
                view.videoIcon.setVisibility(View.GONE);
            }

            // The share icon depends only on showShareIcon and not on any link list. When it is
            // not "2", the fixed share icon's visibility is left as it was.
            if ("2".equals(item.getAdvSource().getShowShareIcon())) {
                if (!TextUtils.isEmpty(item.getAdvSource().getShareIconMarginLeft()) && !TextUtils.isEmpty(item.getAdvSource().getShareIconMarginTop())) {
                    if (!(Double.valueOf(item.getAdvSource().getShareIconMarginLeft()) >= 0) || !(Double.valueOf(item.getAdvSource().getShareIconMarginTop()) >= 0)) {
                        view.linkShareIcon.setVisibility(View.VISIBLE);
                    } else {
                        linkIcon = new ImageView(view.getActivity());
                        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams1.setMargins(view.displayWidth * Double.valueOf(item.getAdvSource().getShareIconMarginLeft()).intValue() / 1000, view.imageHeight * Double.valueOf(item.getAdvSource().getShareIconMarginTop()).intValue() / 1160, 0, 0);
                        linkIcon.setLayoutParams(layoutParams1);
                        if (!"null".equals(item.getAdvSource().getShareIconUrl())) {
                            ShareIconTarget target = new ShareIconTarget(this, item, linkIcon);
                            com.bumptech.glide.Glide.with(SlateApplication.context).asBitmap().load(item.getAdvSource().getShareIconUrl()).into(target);
                        } else {
                            linkIcon.setImageResource(R.drawable.btn_vision_share);
                        }
                        linkIcon.setOnClickListener(new ArticleClickListener2(this, item));
                        view.iconRangeLayout.addView(linkIcon);
                    }
                } else {
                    view.linkShareIcon.setVisibility(View.VISIBLE);
                }
            }

            // These handlers are reset on every ad selection, visible or not, so they always refer
            // to the current item and its link lists.
            view.linkShareIcon.setOnClickListener(new ArticleDetailClickListener(this, item));
            view.linkIcon.setOnClickListener(new ArticleClickListener3(this, linkLists, item));
            view.videoIcon.setOnClickListener(new VideoOpenClickListener(this, videoLinks));
            // The impression call runs on every selection of an ad page, including repeat visits.
            AdvTracker.trackImpressionList(item, view.getActivity());
        } else {
            // For a regular article with a registered scroll view, the offset is half of the first
            // value from ViewUtils.getViewSize minus the screen width. For example, 1800 and 1080
            // give 360. The offset is stored in scrollOffset and scrolled to horizontally.
            if (view.pagerAdapter.scrollViews.containsKey(item.getArticleId())) {
                view.scrollOffset = (ViewUtils.getViewSize(view.pagerAdapter.scrollViews.get(item.getArticleId()))[0] - SlateApplication.screenWidth) / 2;
                view.pagerAdapter.scrollViews.get(item.getArticleId()).scrollTo(view.scrollOffset, 0);
            }
            // currentArticle is updated only for non-ad pages, so while an ad page is shown it
            // still refers to the last regular article.
            view.currentArticle = view.displayArticles.get(position % view.displayArticles.size());
            view.videoIcon.setVisibility(View.GONE);
            view.linkIcon.setVisibility(View.GONE);
            view.linkShareIcon.setVisibility(View.GONE);
            view.iconRangeLayout.setVisibility(View.GONE);
        }
    }
}
