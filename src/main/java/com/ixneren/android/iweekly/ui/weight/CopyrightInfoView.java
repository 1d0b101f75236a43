package com.ixneren.android.iweekly.ui.weight;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.ixneren.android.iweekly.R;
import com.ixneren.android.iweekly.bean.SettingInfo;
import com.ixneren.android.iweekly.ui.activity.ActiveActivity;

import java.util.List;
import java.util.Map;

import cn.com.obrafen.util.DensityUtil;
import com.ixneren.android.iweekly.util.PreferenceStore;
import com.ixneren.android.iweekly.util.UrlHelper;

/**
 * 版权信息控件
 */
public class CopyrightInfoView extends LinearLayout {
    /**
     * Text size in sp for every footer line.
     */
    private static final int TXT_SIZE = 12;
    private static final int IMG_SIZE = 14;

    public CopyrightInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Returns null for a null or empty list, so the caller adds nothing. Entries that are not maps
     * are skipped, so a row can end up with no children.
     */
    private LinearLayout createLinearLayout(List<Object> oList) {
        if (oList != null && oList.size() > 0) {
            LinearLayout linearLayout = new LinearLayout(getContext());
            LayoutParams par = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            par.gravity = Gravity.CENTER;
            linearLayout.setLayoutParams(par);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setGravity(Gravity.CENTER);
            for (int i = 0; i < oList.size(); i++) {
                Object object = oList.get(i);
                if (object instanceof Map) {
                    linearLayout.addView(createTextView((Map) object));
                }
            }
            return linearLayout;
        }
        return null;
    }

    /**
     * The title is prefixed with three spaces so that index 0, a space, can carry the icon span.
     * With no title, a single space is appended to hold it. The link span then covers the whole
     * text, icon included.
     */
    private TextView createTextView(Map<String, Object> map) {
        if (map == null)
            return null;
        TextView textView = new TextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TXT_SIZE);
        textView.setTextColor(getContext().getResources().getColor(R.color.gray_999));
        LayoutParams param = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        param.gravity = Gravity.CENTER_HORIZONTAL;
        // The left margin is raw pixels, not dp, and spaces out the items of a horizontal row.
        param.setMargins(10, 0, 0, 0);
        textView.setLayoutParams(param);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if (map.containsKey("title")) {
            Object object = map.get("title");
            if (object != null) {
                spannableStringBuilder.append("   " + object);
            }
        }
        if (map.containsKey("image")) {
            Object object = map.get("image");
            if (object != null) {
                Drawable drawable = getDrawable(
                        UrlHelper.normalizeUrl(
                                object.toString()),textView);
                ImageSpan imageSpan = new ImageSpan(drawable);
                // An ImageSpan needs a character to replace; without a title the builder would be
                // empty and the span at 0 to 1 would be out of range.
                if (spannableStringBuilder.length() == 0) {
                    spannableStringBuilder.append(" ");
                }
                spannableStringBuilder.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            }
        }
        if (map.containsKey("url")) {
            Object object = map.get("url");
            if (object != null) {
                String url = object.toString();
                if (url.length() > 0) {
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            openWebPage(CopyrightInfoView.this,url);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            ds.setUnderlineText(false);
                        }
                    };
                    // Applied after the title and icon, so the clickable range covers every
                    // character appended so far.
                    spannableStringBuilder.setSpan(clickableSpan, 0, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        }
        textView.setText(spannableStringBuilder);
        // ClickableSpan only receives taps when a LinkMovementMethod is set on the TextView.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // Transparent highlight, so pressing a link does not tint its text.
        textView.setHighlightColor(0);
        return textView;
    }

    /**
     * Returns the placeholder immediately with 14 dp bounds, so the ImageSpan reserves its space
     * before the bitmap has arrived.
     */
    private Drawable getDrawable(String url,TextView textView) {
        UikitURLDrawable urlDrawable = new UikitURLDrawable();
        // 加载网络图片
        int display_px = DensityUtil.dip2px(getContext(), 14.0f);
        urlDrawable.setBounds(0, 0, display_px, display_px);
        this.loadDrawableAsync(url, urlDrawable,textView);
        return urlDrawable;
    }

    /**
     * 初始化视图，添加版权信息视图
     */
    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        // An absent or empty preference leaves the layout with no children.
        String jsonString = PreferenceStore.INSTANCE.getString("copyrightInfo", "");
        if (TextUtils.isEmpty(jsonString)) {
            return;
        }
        // Any exception from parsing or building the views is printed and stops processing,
        // leaving the lines added so far.
        try {
            Gson gson = new Gson();
            SettingInfo settingInfo = gson.fromJson(jsonString, SettingInfo.class);
            if (settingInfo != null) {
                List<Object> oList = settingInfo.getFooter();
                if (oList.size() > 0) {
                    for (int i = 0; i < oList.size(); i++) {
                        Object object = oList.get(i);
                        if (object instanceof Map) {
                            TextView textView = this.createTextView((Map<String, Object>) object);
                            if (textView != null)
                                this.addView(textView);
                        } else if (object instanceof List) {
                            LinearLayout linearLayout = this.createLinearLayout((List<Object>) object);
                            if (linearLayout != null)
                                this.addView(linearLayout);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Placeholder that draws nothing until loadDrawableAsync sets the inner drawable; it then
     * draws that drawable inside the bounds fixed by getDrawable.
     */
    public class UikitURLDrawable extends BitmapDrawable {
        Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }

    /**
     * 使用Glide异步加载网络资源
     * 给图片
     *
     * @param uri               uri地址
     * @param uikitURLDrawable  uikitURLDrawable
     * @param textView          显示图片的文本控件
     */
    private void loadDrawableAsync(String uri, UikitURLDrawable uikitURLDrawable,TextView textView) {
        Glide.with(getContext())
                .asBitmap()
                .load(uri)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (resource != null) {
                            // The bitmap is wrapped in a new BitmapDrawable sized to the same 14
                            // dp as the placeholder, so the space the span reserved still matches.
                            Drawable drawable = new BitmapDrawable(getContext().getResources(), resource); // 确保从资源创建一个新的BitmapDrawable实例
                            int display_px = DensityUtil.dip2px(getContext(), 14.0f);
                            drawable.setBounds(0, 0, display_px, display_px);
                            uikitURLDrawable.drawable = drawable;
                            // Both calls are needed: the drawable is marked dirty, and the
                            // TextView that lays out the span is asked to redraw.
                            uikitURLDrawable.invalidateSelf(); // 通知Drawable重绘
                            textView.postInvalidate();
                        }
                    }
                });
    }

    /**
     * Static entry point used by the ClickableSpan; it forwards to the given view's
     * startWebActivity.
     */
    public static void openWebPage(CopyrightInfoView ciView,String url) {
       ciView.startWebActivity(url);
    }

    private void startWebActivity(String url) {
        Intent intent = new Intent(getContext(), ActiveActivity.class);
        // Marks the launch as not coming from the splash screen, passes the URL and leaves the
        // title empty.
        intent.putExtra("is_from_splash", -1);
        intent.putExtra("from_splash_url", url);
        intent.putExtra("web_title", "");
        getContext().startActivity(intent);
    }

}
