/*
 * Binds a carousel of Article items to five banner layouts: plain or panoramic article images,
 * article GIFs, and ad images, GIFs or videos. The delegate set in the constructor picks each
 * item's view type, onCreateDefViewHolder inflates the matching binding into a holder, and convert
 * calls that holder's bind. State shared across holders lives on the adapter: the muted flag
 * flipped by any video's mute icon, scrollViewMap from article id to image scroll view, and the
 * click listener. When the owning fragment is a BigBannerFragment, video holders pause its
 * auto-scroll while a video plays and advance it when playback ends or fails.
 */
package com.ixneren.android.iweekly.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.vr.sdk.widgets.pano.VrPanoramaEventListener;
import com.google.vr.sdk.widgets.pano.VrPanoramaView;
import com.google.vr.sdk.widgets.video.VrVideoEventListener;
import com.google.vr.sdk.widgets.video.VrVideoView;
import com.ixneren.android.iweekly.MyApplication;
import com.ixneren.android.iweekly.R;
import com.ixneren.android.iweekly.bean.Article;
import com.ixneren.android.iweekly.databinding.BannerAdvImageItemLayoutBinding;
import com.ixneren.android.iweekly.databinding.BannerGifItemLayoutBinding;
import com.ixneren.android.iweekly.databinding.BannerImageItemLayoutBinding;
import com.ixneren.android.iweekly.databinding.BannerVideoItemLayoutBinding;
import com.ixneren.android.iweekly.ui.activity.VrVideoActivity;
import com.ixneren.android.iweekly.ui.fragment.BigBannerFragment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;

import com.ixneren.android.iweekly.media.VideoVolumeHelper;

import com.ixneren.android.iweekly.util.ActivityLauncher;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import cn.com.obrafen.util.DensityUtil;

public class BigBannerAdapter extends BaseDelegateMultiAdapter<Article, BaseViewHolder> {

    /**
     * View type ids returned by the delegate and switched on in onCreateDefViewHolder; any other
     * id falls back to the plain image layout.
     */
    public static final int TYPE_BIG_BANNER_IMAGE = 1;

    public static final int TYPE_BIG_BANNER_GIF = 2;

    /**
     * Chosen ahead of the GIF and image ad types whenever the first ad source has a video link,
     * even if its URL also ends in gif.
     */
    public static final int TYPE_BIG_BANNER_ADV_VIDEO = 3;

    public static final int TYPE_BIG_BANNER_ADV_IMAGE = 4;

    public static final int TYPE_BIG_BANNER_ADV_GIF = 5;

    /**
     * Starts false and is shared by every video holder of this adapter; each click on a mute icon
     * flips it and sets that holder's video volume and icon from the old value.
     */
    public boolean muted = false;

    public final Context context;

    public final Fragment fragment;

    /**
     * Filled only by non-panoramic image binds, keyed by article id; a later bind for the same id
     * replaces the earlier scroll view.
     */
    public HashMap<String, HorizontalScrollView> scrollViewMap;

    public interface OnBannerClickListener {
        void onBannerClick(int type, int position);
    }

    /**
     * May be null; only the two panoramic views call it, so plain images, GIFs and videos never
     * report clicks through it.
     */
    public OnBannerClickListener clickListener;

    /**
     * The type delegate is registered here so that view types can be resolved before the first
     * item is laid out.
     */
    public BigBannerAdapter(Context context, Fragment fragment, ArrayList<Article> data) {
        super(data);
        this.context = context;
        this.fragment = fragment;
        scrollViewMap = new HashMap<>();
        setMultiTypeDelegate(new BaseMultiTypeDelegate<Article>() {
            @Override
            public int getItemType(@NonNull List<? extends Article> data, int position) {
                Article article = data.get(position);
                if (!TextUtils.isEmpty(article.getAdver().getAdvId())) {
                    if (!TextUtils.isEmpty(article.getAdver().getSourceH().get(0).getVideolink()))
                        return TYPE_BIG_BANNER_ADV_VIDEO;
                    if (article.getAdver().getSourceH().get(0).getUrl().toLowerCase().endsWith("gif"))
                        return TYPE_BIG_BANNER_ADV_GIF;
                    else
                        return TYPE_BIG_BANNER_ADV_IMAGE;
                } else {
                    // Only the extension of the first picture counts; an article without an ad id
                    // whose URL does not end in gif becomes a plain image.
                    if (article.getPicture().get(0).getUrl().toLowerCase().endsWith("gif"))
                        return TYPE_BIG_BANNER_GIF;
                    else
                        return TYPE_BIG_BANNER_IMAGE;
                }
            }
        });
    }

    /**
     * Static accessors used by the inner holders' listeners to reach the owning fragment and
     * context.
     */
    public static Fragment getFragment(BigBannerAdapter adapter) {
        return adapter.fragment;
    }

    public static Context getContext(BigBannerAdapter adapter) {
        return adapter.context;
    }

    /**
     * Inflates each binding with attachToRoot false, since RecyclerView attaches the item view
     * itself. The ad GIF type reuses the article GIF layout, so both GIF holders have the same
     * views.
     */
    @NonNull
    @Override
    public BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater lf = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_BIG_BANNER_IMAGE:
                return new BigBannerImageHolder(BannerImageItemLayoutBinding.inflate(lf, parent, false));
            case TYPE_BIG_BANNER_GIF:
                return new BigBannerGifHolder(BannerGifItemLayoutBinding.inflate(lf, parent, false));
            case TYPE_BIG_BANNER_ADV_VIDEO:
                return new BigBannerAdvVideoHolder(BannerVideoItemLayoutBinding.inflate(lf, parent, false));
            case TYPE_BIG_BANNER_ADV_IMAGE:
                return new BigBannerAdvImageHolder(BannerAdvImageItemLayoutBinding.inflate(lf, parent, false));
            case TYPE_BIG_BANNER_ADV_GIF:
                return new BigBannerAdvGifHolder(BannerGifItemLayoutBinding.inflate(lf, parent, false));
            default:
                return new BigBannerImageHolder(BannerImageItemLayoutBinding.inflate(lf, parent, false));
        }
    }

    /**
     * Only holders derived from BigBannerBaseHolder are bound; any other holder reaching here is
     * left as it is.
     */
    @Override
    public void convert(@NonNull BaseViewHolder holder, Article item) {
        if (holder instanceof BigBannerBaseHolder)
            ((BigBannerBaseHolder) holder).bind(item);
    }

    public HashMap<String, HorizontalScrollView> getScrollViewMap() {
        return this.scrollViewMap;
    }

    /**
     * Each subclass fills its own binding from one Article in bind, which convert calls on every
     * (re)bind of a recycled holder.
     */
    public abstract class BigBannerBaseHolder extends BaseViewHolder {

        public BigBannerBaseHolder(View view) {
            super(view);
        }

        public abstract void bind(Article article);
    }

    public class BigBannerImageHolder extends BigBannerBaseHolder {

        public BannerImageItemLayoutBinding binding;

        public BigBannerImageHolder(BannerImageItemLayoutBinding viewBinding) {
            super(viewBinding.getRoot());
            binding = viewBinding;
        }

        /**
         * A value of "1" in is_panoramic selects the VR panorama view; any other value, including
         * null, shows the flat picture in the scroll view.
         */
        @Override
        public void bind(Article article) {
            if ("1".equals(article.is_panoramic())) {
                binding.scrollView.setVisibility(View.GONE);
                binding.vrPicture.setVisibility(View.VISIBLE);
                // With touch tracking and all built-in buttons off, the panorama stays still and a
                // tap reaches only the listener's onClick.
                binding.vrPicture.setTouchTrackingEnabled(false);
                binding.vrPicture.setFullscreenButtonEnabled(false);
                binding.vrPicture.setInfoButtonEnabled(false);
                binding.vrPicture.setStereoModeButtonEnabled(false);
                binding.vrPicture.setEventListener(new VrPanoramaEventListener() {
                    @Override
                    public void onClick() {
                        // Type 1 marks an article panorama. Subtracting the header count turns the
                        // adapter position into a data index, e.g. adapter position 3 with one
                        // header gives 2; with no bound position, getAdapterPosition returns -1
                        // and the result goes negative.
                        if (clickListener != null)
                            clickListener.onBannerClick(1, BigBannerImageHolder.this.getAdapterPosition() - BigBannerAdapter.this.getHeaderLayoutCount());
                    }

                    @Override
                    public void onLoadSuccess() {
                        super.onLoadSuccess();
                    }

                    @Override
                    public void onLoadError(String errorMessage) {
                        super.onLoadError(errorMessage);
                    }
                });

                // Glide's submit().get() blocks until the bitmap is decoded, so the download runs
                // on a fresh thread started by each bind. Any failure is only printed, leaving the
                // panorama empty.
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            Bitmap bm = Glide.with(context).asBitmap().load(article.getPicture().get(0).getUrl()).submit().get();
                            VrPanoramaView.Options options = new VrPanoramaView.Options();
                            options.inputType = 1;
                            binding.vrPicture.loadImageFromBitmap(bm, options);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
            } else {
                binding.scrollView.setVisibility(View.VISIBLE);
                binding.vrPicture.setVisibility(View.GONE);

                // Returning true consumes every action except down and up, so dragging a finger
                // never scrolls the picture while taps still pass through; the scroll view can
                // still be moved from code via scrollViewMap.
                binding.scrollView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN://手指按下
                            case MotionEvent.ACTION_UP://手指抬起
                                return false;
                            default:
                                return true;
                        }
                    }
                });
                // The corner radius is 8 dp converted to pixels for this screen density.
                Glide.with(context)
                        .load(article.getPicture().get(0).getUrl())
                        .placeholder(R.drawable.iweekly_default)
                        .transform(
                                new RoundedCorners(DensityUtil.dip2px(context, 8))
                        )
                        .into(binding.picture);
                // The map is created in the constructor, but the field is public and may have been
                // cleared to null, so the store is skipped then.
                if (scrollViewMap != null)
                    scrollViewMap.put(article.getArticleid(), binding.scrollView);
            }
        }
    }

    public class BigBannerGifHolder extends BigBannerBaseHolder {

        public BannerGifItemLayoutBinding binding;

        public BigBannerGifHolder(BannerGifItemLayoutBinding viewBinding) {
            super(viewBinding.getRoot());
            binding = viewBinding;
        }

        /**
         * asDrawable lets Glide return an animated drawable for GIFs. CenterCrop runs before
         * RoundedCorners, so the corners are cut on the already cropped image.
         */
        @Override
        public void bind(Article article) {
            Glide.with(context)
                    .asDrawable()
                    .load(article.getPicture().get(0).getUrl())
                    .placeholder(R.drawable.iweekly_default)
                    .transform(
                            new CenterCrop(),
                            new RoundedCorners(DensityUtil.dip2px(context, 8))
                    )
                    .into(binding.picture);
        }
    }


    public class BigBannerAdvVideoHolder extends BigBannerBaseHolder {

        public BannerVideoItemLayoutBinding binding;

        public BigBannerAdvVideoHolder(BannerVideoItemLayoutBinding viewBinding) {
            super(viewBinding.getRoot());
            binding = viewBinding;
        }

        /**
         * Lets the mute icon's anonymous listener reach the adapter-wide muted flag.
         */
        final BigBannerAdapter getOuterAdapter() {
            return BigBannerAdapter.this;
        }

        @Override
        public void bind(Article article) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, e.g.
            // it accepts "#FF0000" but not "red1"; an empty colour falls back to gray_888.
            if (binding.rootLayout != null && !article.getAdver().getCarouselBgcolor().isEmpty()) {
                binding.rootLayout.setBackgroundColor(Color.parseColor(article.getAdver().getCarouselBgcolor()));
            } else {
                binding.rootLayout.setBackgroundResource(R.color.gray_888);
            }
            // A value of "1" in the ad's isPanoramic plays the first source in the VR video view;
            // otherwise the ad plays in the flat VideoView.
            if ("1".equals(article.getAdver().isPanoramic())) {
                binding.vrVideoView.setVisibility(View.VISIBLE);
                binding.videoView.setVisibility(View.GONE);

                binding.vrVideoView.setTouchTrackingEnabled(false);
                binding.vrVideoView.setFullscreenButtonEnabled(false);
                binding.vrVideoView.setInfoButtonEnabled(false);
                binding.vrVideoView.setStereoModeButtonEnabled(false);

                final VrVideoView.Options options = new VrVideoView.Options();
                options.inputType = 1;
                options.inputFormat = 1;

                // A tap opens VrVideoActivity; reaching the end clears the fragment's initialized
                // flag and moves the carousel to the next banner.
                binding.vrVideoView.setEventListener(new VrVideoEventListener() {
                    @Override
                    public void onClick() {
                        super.onClick();
                        ActivityLauncher.INSTANCE.start(context, VrVideoActivity.class);
                    }

                    @Override
                    public void onCompletion() {
                        super.onCompletion();
                        if (getFragment(BigBannerAdapter.this) instanceof BigBannerFragment) {
                            ((BigBannerFragment) getFragment(BigBannerAdapter.this)).initialized = false;
                            ((BigBannerFragment) getFragment(BigBannerAdapter.this)).scrollToNext();
                        }
                    }

                    @Override
                    public void onLoadSuccess() {
                        super.onLoadSuccess();
                    }
                });

                // Becomes true only when loadVideo returns without throwing, and gates the
                // fragment update below.
                boolean loaded = false;
                try {
                    binding.vrVideoView.loadVideo(
                            Uri.parse(article.getAdver().getSourceH().get(0).getVideolink()),
                            options);
                    loaded = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                RelativeLayout.LayoutParams muteImgLayoutParams =
                        (RelativeLayout.LayoutParams) binding.videoMuteIcon.getLayoutParams();
                // addRule replaces any earlier anchor for the same verb, so a holder rebound from
                // the flat video branch moves its mute icon back to the VR view.
                muteImgLayoutParams.addRule(
                        RelativeLayout.ALIGN_END, R.id.item_vrVideoView);
                muteImgLayoutParams.addRule(
                        RelativeLayout.ALIGN_TOP, R.id.item_vrVideoView);
                binding.videoMuteIcon.setLayoutParams(muteImgLayoutParams);

                // playVideo is called even when loading threw, but the fragment is only marked
                // initialized and paused after a successful load.
                binding.vrVideoView.playVideo();
                // Pausing auto-scroll keeps this banner on screen while the video plays; the
                // completion listener later clears initialized and calls scrollToNext.
                if (loaded && getFragment(BigBannerAdapter.this) instanceof BigBannerFragment) {
                    ((BigBannerFragment) getFragment(BigBannerAdapter.this)).initialized = true;
                    ((BigBannerFragment) getFragment(BigBannerAdapter.this)).pauseAutoScroll();
                }
            } else {
                // The ad's still image is shown over the player until the first video frame
                // renders, when the info listener hides it.
                binding.placeholder.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(article.getAdver().getSourceH().get(0).getUrl())
                        .into(binding.placeholder);

                binding.vrVideoView.setVisibility(View.GONE);
                binding.videoView.setVisibility(View.VISIBLE);
                // Playback goes through the application's proxy URL for the first source's video
                // link rather than that link directly.
                String proxyUrl = MyApplication.getProxy(context).getProxyUrl(article.getAdver().getSourceH().get(0).getVideolink());
                binding.videoView.setVideoPath(proxyUrl);
                binding.videoView.start();
                // Once prepared, the player gets a size listener that lays out the video and its
                // overlays, then starts muted with looping off so that completion fires at the
                // end.
                binding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(@NonNull MediaPlayer mp) {
                        mp.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                            @Override
                            public void onVideoSizeChanged(@NonNull MediaPlayer mp, int width, int height) {
                                // Scale-to-fit-with-cropping fills the VideoView surface and crops
                                // any overflow while keeping the aspect ratio.
                                mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                                // Each size change installs a fresh info listener, replacing the
                                // previous one; returning true marks every info event as handled.
                                binding.videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                                    @Override
                                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                                        if (MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START == what) {
                                            binding.placeholder.setVisibility(View.GONE);
                                        }
                                        return true;
                                    }
                                });
                                // Example: a 1080x600 root with a 1920x1080 video gives ratio
                                // 1.778 and scaleW 1.778 < scaleH 1.8, so sizeH stays 600 and
                                // sizeW becomes 1066.67. A 720x1280 video in the same root gives scaleW 0.667 <
                                // scaleH 2.133, so sizeW becomes 600 * 0.5625 = 337.5.
                                float sizeW = binding.rootLayout.getWidth();
                                // If the root has not been laid out yet (0x0), both scales are
                                // infinite and equal, so the VideoView is given 0x0.
                                float sizeH = binding.rootLayout.getHeight();
                                //获得比例
                                float ratio = width / (float) height;
                                float scaleW = width / sizeW;
                                float scaleH = height / sizeH;

                                // The larger scale decides which side is fitted. A video with
                                // scaleW == scaleH keeps both root dimensions.
                                if (scaleW > scaleH) {
                                    //以控件宽度为准，按视频比例计算高度
                                    sizeH = sizeW / ratio;
                                } else if (scaleW < scaleH) {
                                    //以控件高度为准，按视频比例计算宽度
                                    sizeW = sizeH * ratio;
                                }
                                RelativeLayout.LayoutParams vvLayoutParams =
                                        (RelativeLayout.LayoutParams) binding.videoView.getLayoutParams();
                                // intValue() truncates, so 1066.67 becomes 1066 px.
                                vvLayoutParams.width = BigDecimal.valueOf(sizeW).intValue();
                                vvLayoutParams.height = BigDecimal.valueOf(sizeH).intValue();
                                binding.videoView.setLayoutParams(vvLayoutParams);

                                //将音量图标对应于videoView
                                RelativeLayout.LayoutParams layoutParams1 =
                                        (RelativeLayout.LayoutParams) binding.videoMuteIcon.getLayoutParams();
                                // Re-anchors the mute icon from the VR view to the flat VideoView,
                                // replacing the ALIGN_END and ALIGN_TOP targets set in the
                                // panoramic branch.
                                layoutParams1.addRule(RelativeLayout.ALIGN_END, R.id.item_videoView);
                                layoutParams1.addRule(RelativeLayout.ALIGN_TOP, R.id.item_videoView);
                                binding.videoMuteIcon.setLayoutParams(layoutParams1);
                                //将link固定在视频的右下角
                                RelativeLayout.LayoutParams layoutParams2 =
                                        (RelativeLayout.LayoutParams) binding.linkLayout.getLayoutParams();
                                // Keeps the link overlay on the resized video's bottom-end corner
                                // rather than on the root's.
                                layoutParams2.addRule(RelativeLayout.ALIGN_END, R.id.item_videoView);
                                layoutParams2.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.item_videoView);
                                binding.linkLayout.setLayoutParams(layoutParams2);
                            }
                        });
                        //开启静音
                        mp.setVolume(0, 0);
                        //开启播放
                        mp.start();
                        // With looping off, the completion listener runs when the video ends,
                        // which is what advances the carousel.
                        mp.setLooping(false);
                    }
                });
                // Unlike the VR branch, the fragment is marked initialized and paused as soon as
                // playback is requested, without waiting for the player to prepare.
                if (getFragment(BigBannerAdapter.this) instanceof BigBannerFragment) {
                    ((BigBannerFragment) getFragment(BigBannerAdapter.this)).initialized = true;
                    ((BigBannerFragment) getFragment(BigBannerAdapter.this)).pauseAutoScroll();
                }
                //监听播放完毕事件
                final MediaPlayer.OnCompletionListener onCompletion = new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        if (getFragment(BigBannerAdapter.this) instanceof BigBannerFragment) {
                            ((BigBannerFragment) getFragment(BigBannerAdapter.this)).initialized = false;
                            ((BigBannerFragment) getFragment(BigBannerAdapter.this)).scrollToNext();
                            ((BigBannerFragment) getFragment(BigBannerAdapter.this)).autoScrolled = false;
                        }
                    }
                };
                binding.videoView.setOnCompletionListener(onCompletion);
                //防止报错
                binding.videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        // Returning true marks the error as handled. MediaPlayer then does not
                        // call the completion listener, so the carousel is advanced here instead.
                        onCompletion.onCompletion(mp);
                        return true;
                    }
                });
            }
            // Each overlay icon is shown only when its flag on the first ad source is "2"; any
            // other value, including null, hides it.
            if ("2".equals(article.getAdver().getSourceH().get(0).getShowLinkIcon()))
                binding.videoLinkIcon.setVisibility(View.VISIBLE);
            else
                binding.videoLinkIcon.setVisibility(View.GONE);
            if ("2".equals(article.getAdver().getSourceH().get(0).getShowShareIcon()))
                binding.videoShareIcon.setVisibility(View.VISIBLE);
            else
                binding.videoShareIcon.setVisibility(View.GONE);
            if ("2".equals(article.getAdver().getSourceH().get(0).getShowvideoIcon()))
                binding.videoPlayIcon.setVisibility(View.VISIBLE);
            else
                binding.videoPlayIcon.setVisibility(View.GONE);
            // The new volume is applied only to the flat VideoView; the VR video view is left
            // unchanged by this click.
            binding.videoMuteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BigBannerAdapter outerAdapter = getOuterAdapter();
                    if (!outerAdapter.muted) {
                        outerAdapter.muted = true;
                        VideoVolumeHelper.setVolume(1.0F, binding.videoView);
                        binding.videoMuteIcon.setImageResource(R.drawable.mute_no);
                    } else {
                        outerAdapter.muted = false;
                        VideoVolumeHelper.setVolume(0.0F, binding.videoView);
                        binding.videoMuteIcon.setImageResource(R.drawable.mute_yes);
                    }
                }
            });
        }
    }

    public class BigBannerAdvImageHolder extends BigBannerBaseHolder {

        public BannerAdvImageItemLayoutBinding binding;

        public BigBannerAdvImageHolder(BannerAdvImageItemLayoutBinding viewBinding) {
            super(viewBinding.getRoot());
            binding = viewBinding;
        }

        @Override
        public void bind(Article article) {
            // Same background rule as the video ad, but an empty colour falls back to white.
            if (binding.rootLayout != null && !article.getAdver().getCarouselBgcolor().isEmpty()) {
                binding.rootLayout.setBackgroundColor(Color.parseColor(article.getAdver().getCarouselBgcolor()));
            } else {
                binding.rootLayout.setBackgroundColor(Color.WHITE);
            }
            if ("1".equals(article.getAdver().isPanoramic())) {
                binding.advPic.setVisibility(View.GONE);
                binding.vrAdvPic.setVisibility(View.VISIBLE);

                binding.vrAdvPic.setTouchTrackingEnabled(false);
                binding.vrAdvPic.setFullscreenButtonEnabled(false);
                binding.vrAdvPic.setInfoButtonEnabled(false);
                binding.vrAdvPic.setStereoModeButtonEnabled(false);

                // Type 2 marks an ad panorama, with the same header-adjusted position as the
                // article panorama.
                binding.vrAdvPic.setEventListener(new VrPanoramaEventListener() {
                    @Override
                    public void onClick() {
                        if (clickListener != null)
                            clickListener.onBannerClick(2, BigBannerAdvImageHolder.this.getAdapterPosition() - BigBannerAdapter.this.getHeaderLayoutCount());
                    }

                    @Override
                    public void onLoadSuccess() {
                        super.onLoadSuccess();
                    }

                    @Override
                    public void onLoadError(String errorMessage) {
                        super.onLoadError(errorMessage);
                    }
                });

                // Same background-thread pattern as the article panorama, loading the first ad
                // source's URL instead of the article picture.
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            Bitmap bm = Glide.with(context).asBitmap().load(article.getAdver().getSourceH().get(0).getUrl()).submit().get();
                            VrPanoramaView.Options options = new VrPanoramaView.Options();
                            options.inputType = 1;
                            binding.vrAdvPic.loadImageFromBitmap(bm, options);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
            } else {
                binding.advPic.setVisibility(View.VISIBLE);
                binding.vrAdvPic.setVisibility(View.GONE);

                Glide.with(context)
                        .load(article.getAdver().getSourceH().get(0).getUrl())
                        .placeholder(R.drawable.iweekly_default)
                        .transform(
                                new RoundedCorners(DensityUtil.dip2px(context, 8))
                        )
                        .into(binding.advPic);
            }
            // Only link and share icons exist in this layout; each is visible only when its flag
            // is "2".
            if ("2".equals(article.getAdver().getSourceH().get(0).getShowLinkIcon()))
                binding.linkIcon.setVisibility(View.VISIBLE);
            else
                binding.linkIcon.setVisibility(View.GONE);
            if ("2".equals(article.getAdver().getSourceH().get(0).getShowShareIcon()))
                binding.shareIcon.setVisibility(View.VISIBLE);
            else
                binding.shareIcon.setVisibility(View.GONE);
        }
    }


    /**
     * Shares the article GIF layout and transforms, but loads the first ad source's URL rather
     * than the article picture.
     */
    public class BigBannerAdvGifHolder extends BigBannerBaseHolder {

        public BannerGifItemLayoutBinding binding;

        public BigBannerAdvGifHolder(BannerGifItemLayoutBinding viewBinding) {
            super(viewBinding.getRoot());
            binding = viewBinding;
        }

        @Override
        public void bind(Article article) {
            Glide.with(context)
                    .asDrawable()
                    .load(article.getAdver().getSourceH().get(0).getUrl())
                    .placeholder(R.drawable.iweekly_default)
                    .transform(
                            new CenterCrop(),
                            new RoundedCorners(DensityUtil.dip2px(context, 8))
                    )
                    .into(binding.picture);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops panorama clicks from being reported.
     */
    public void setOnBannerClickListener(OnBannerClickListener listener) {
        this.clickListener = listener;
    }
}
