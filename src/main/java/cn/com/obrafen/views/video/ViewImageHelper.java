package cn.com.obrafen.views.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.com.drararel.SlateApplication;
import cn.com.obrafen.CommonArticleActivity;
import cn.com.obrafen.model.AppValue;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.model.TagInfoList;
import cn.com.obrafen.util.ReadUtil;
import cn.com.obrafen.views.config.LayoutData;
import cn.com.obrafen.views.index.adapter.ArticleAdapter;
import cn.com.obrafen.views.index.adapter.ArticleListAdapter;
import cn.com.obrafen.views.index.adapter.ArticleMixAdapter;
import cn.com.obrafen.views.index.head.BaseIndexHeadView;
import cn.com.obrafen.views.index.head.IndexViewHead;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Image, read-state and sound helpers of the older article views. An image value is a colour
 * ("#rrggbb"), a URL, or the name of a drawable of the app.
 */
public class ViewImageHelper {

    /** Whether article videos play without sound; shared by every video view. */
    public static boolean muted = true;

    /** Shows the image value in the view: into an ImageView, as the background of any other. */
    public static void setImage(View view, String value) {
        if (view instanceof ImageView && value != null && value.startsWith("http")) {
            SlateApplication.imageLoader.displayImage(value, (ImageView) view);
        } else if (view instanceof ImageView && value != null && !value.startsWith("#")) {
            setImageByName((ImageView) view, value);
        } else {
            setBackground(view, value);
        }
    }

    /** Puts the image value behind the view. */
    public static void setBackground(final View view, String value) {
        if (view == null || TextUtils.isEmpty(value)) {
            return;
        }
        if (value.startsWith("#")) {
            view.setBackgroundColor(Color.parseColor(value));
        } else if (value.startsWith("http")) {
            SlateApplication.imageLoader.loadImage(value, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View v, Bitmap loadedImage) {
                    view.setBackground(new BitmapDrawable(view.getResources(), loadedImage));
                }
            });
        } else {
            int id = drawableId(view.getContext(), value);
            if (id != 0) {
                view.setBackgroundResource(id);
            }
        }
    }

    /** Shows the app's drawable of that name; an unknown name leaves the view as it is. */
    public static void setImageByName(ImageView view, String name) {
        int id = drawableId(view.getContext(), name);
        if (id != 0) {
            view.setImageResource(id);
        }
    }

    /** The column's picture: the first picture of its issue, if it has one. */
    public static void setTagImage(Context context, TagInfoList.TagInfo tagInfo, ImageView imageView) {
        if (tagInfo != null && tagInfo.getIssueProperty() != null
                && !tagInfo.getIssueProperty().getPictureList().isEmpty()) {
            setImage(imageView, tagInfo.getIssueProperty().getPictureList().get(0));
        }
    }

    /** The row icon of a list article: its first thumbnail. */
    public static void loadRowImage(ImageView view, ArticleItem item) {
        if (item.getThumbList() != null && !item.getThumbList().isEmpty()) {
            setImage(view, item.getThumbList().get(0).getUrl());
        }
    }

    /** Whether the user has opened this article. */
    public static boolean isRead(ArticleItem item) {
        return item != null && SlateApplication.appContext != null
                && ReadUtil.isArticleRead(SlateApplication.appContext, item.getTagName(), String.valueOf(item.getArticleId()));
    }

    /** Sets the shared mute flag and the music stream with it; save keeps it for the next start. */
    public static void setMuted(Context context, boolean mute, boolean save) {
        muted = mute;
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                    mute ? AudioManager.ADJUST_MUTE : AudioManager.ADJUST_UNMUTE, 0);
        }
        if (save) {
            context.getSharedPreferences("video", Context.MODE_PRIVATE).edit().putBoolean("muted", mute).apply();
        }
    }

    /** The head of a column list, when its template has one. */
    public static BaseIndexHeadView createHeadView(Context context, LayoutData config) {
        return TextUtils.isEmpty(config.getHeader().getData()) ? null : new IndexViewHead(context, config);
    }

    /** Pages of one template when a row holds several articles, else a template per style. */
    public static ArticleAdapter createAdapter(Context context, LayoutData config, CommonArticleActivity.OpenType type) {
        if (config.getList().getPageSize() > 1) {
            return new ArticleListAdapter(context, config, type);
        }
        return new ArticleMixAdapter(context, config, type);
    }

    /** Whether the column is among the user's booked columns. */
    public static boolean isSubscribed(Context context, String tagName) {
        for (TagInfoList.TagInfo info : AppValue.bookColumnList.getList()) {
            if (TextUtils.equals(info.getTagName(), tagName)) {
                return true;
            }
        }
        return false;
    }

    /** The column the index now shows is remembered as the last one read. */
    public static void handleTagSelected(Context context, TagInfoList.TagInfo tagInfo) {
        ReadUtil.saveReadTag(context, tagInfo.getTagName());
    }

    /** A column fetched for the index and put first: it is the one shown now. */
    public static void update(Context context, TagInfoList.TagInfo tagInfo) {
        handleTagSelected(context, tagInfo);
    }

    private static int drawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
