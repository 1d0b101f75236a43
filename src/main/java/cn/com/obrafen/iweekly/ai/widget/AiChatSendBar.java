/*
 * Chat input bar that collects a question, up to three selected images and two toggle states, then
 * hands them to a SendBarCallback. The constructor inflates the layout and routes every button
 * click to onClick. onClick checks the text, calls callback.onSend with the map from getParams,
 * and clears the bar through setSending only when onSend returns true. Selected images live as
 * SelectImageItem children of imageLayout, and that child list is the state read by getParams, the
 * preview click and the add-button visibility. reset restores the idle state after setSending has
 * disabled the send button.
 */
package cn.com.obrafen.iweekly.ai.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;

import cn.com.obrafen.iweekly.ai.AiResource;
import cn.com.obrafen.iweekly.ai.activity.ImagePreviewActivity;
import cn.com.obrafen.iweekly.ai.network.bean.UploadImageBean;
import cn.com.obrafen.iweekly.ai.view.SelectImageItem;
import cn.com.obrafen.iweekly.ai.view.SendBarCheckButton;

import com.ixneren.android.iweekly.analytics.Analytics;
import cn.com.obrafen.util.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AiChatSendBar extends LinearLayout implements View.OnClickListener {

    public EditText input;
    public View addImageView;
    public ImageButton fileButton;
    public SendBarCheckButton thinkButton;
    public SendBarCheckButton searchButton;
    public ImageButton sendButton;
    public LinearLayout imageLayout;
    public HorizontalScrollView imageScroll;

    /**
     * Null until setCallback. Without it a send is never reported and the add-image button does
     * nothing, while the file button still toggles the image strip.
     */
    public SendBarCallback callback;

    public AiChatSendBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, AiResource.Layout.iweekly_ai_send_bar, this);

        input = findViewById(AiResource.Id.edit_text);

        sendButton = findViewById(AiResource.Id.ai_send_btn);
        sendButton.setOnClickListener(this);

        fileButton = findViewById(AiResource.Id.file);
        fileButton.setOnClickListener(this);

        thinkButton = findViewById(AiResource.Id.think);
        thinkButton.setOnClickListener(this);
        searchButton = findViewById(AiResource.Id.search);
        searchButton.setOnClickListener(this);

        imageScroll = findViewById(AiResource.Id.select_image_scroll);
        imageLayout = findViewById(AiResource.Id.select_image_layout);

        addImageView = findViewById(AiResource.Id.select_image_add);
        addImageView.setOnClickListener(this);
    }

    /**
     * The item is added even if three are already shown, so the count is held at three only by
     * hiding addImageView. This method does not make imageScroll visible.
     */
    public void addImage(UploadImageBean.UploadImage uploadImage) {
        imageLayout.addView(createImageItem(uploadImage));
        // 最多 3 张图片，达到上限后隐藏添加按钮
        if (imageLayout.getChildCount() >= 3) {
            addImageView.setVisibility(GONE);
        } else {
            addImageView.setVisibility(VISIBLE);
        }
    }
    /**
     * Builds one removable thumbnail bound to uploadImage, with a left margin of 15.0F passed
     * through DensityUtil.dip2px. Its callback reads imageLayout at click time, so it sees images
     * added or removed later.
     */
    public final SelectImageItem createImageItem(UploadImageBean.UploadImage uploadImage) {
        SelectImageItem item = new SelectImageItem(getContext());
        item.setCallback(new SelectImageItem.ImageActionCallback() {
            @Override
            public void onImageClick(SelectImageItem current) {
                // Collects every preview in child order and the position of the clicked item;
                // clicking the third of three thumbnails opens ImagePreviewActivity at index 2.
                List<String> images = new ArrayList<>();
                int index = 0;
                for (int i = 0; i < imageLayout.getChildCount(); i++) {
                    SelectImageItem item = (SelectImageItem) imageLayout.getChildAt(i);
                    images.add(item.getData().getPreview());
                    if (item == current) {
                        index = i;
                    }
                }
                if (!images.isEmpty()) {
                    ImagePreviewActivity.start(getContext(), images, index);
                }
            }

            @Override
            public void onDeleteClick(SelectImageItem item) {
                imageLayout.removeView(item);
                // Removing one image drops the count below three, so the add button shows again.
                if (imageLayout.getChildCount() < 3) {
                    addImageView.setVisibility(VISIBLE);
                }
            }
        });
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = DensityUtil.dip2px(getContext(), 15.0F);
        item.setLayoutParams(params);
        item.setData(uploadImage);
        return item;
    }

    /**
     * Clears focus at once, then hides the soft keyboard 100 ms later through a Runnable posted to
     * the input view, using the input's window token.
     */
    public void hideKeyboard() {
        input.clearFocus();
        input.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputMethodManager = (InputMethodManager)
                        getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(input.getWindowToken(), 0);
            }
        }, 100);
    }

    public void reset() {
        input.setText("");
        sendButton.setEnabled(true);
        imageScroll.setVisibility(GONE);
        imageLayout.removeAllViews();
        addImageView.setVisibility(VISIBLE);
    }

    /**
     * Does the same clearing as reset, but also hides the keyboard and leaves the send button
     * disabled until reset is called.
     */
    public void setSending() {
        input.setText("");
        hideKeyboard();
        imageScroll.setVisibility(GONE);
        imageLayout.removeAllViews();
        addImageView.setVisibility(VISIBLE);
        sendButton.setEnabled(false);
    }

    public void setQuestion(String question) {
        if (input != null) {
            input.setText(question);
        }
    }

    /**
     * deep_think and online_search are always present. aids and image_url appear only when images
     * are selected, each a comma-joined list in child order; two images with aids 11 and 12 give
     * "11,12". Every child of imageLayout must be a SelectImageItem because each is cast here.
     */
    public Map getParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("deep_think", thinkButton.isChecked());
        params.put("online_search", searchButton.isChecked());
        if (imageLayout.getChildCount() > 0) {
            StringBuilder aids = new StringBuilder();
            StringBuilder urls = new StringBuilder();
            for (int i = 0; i < imageLayout.getChildCount(); i++) {
                SelectImageItem item = (SelectImageItem) imageLayout.getChildAt(i);
                aids.append(item.getData().getAid());
                urls.append(item.getData().getPreview());
                // The separator goes only between entries, so neither string ends with a comma.
                if (i < imageLayout.getChildCount() - 1) {
                    aids.append(",");
                    urls.append(",");
                }
            }
            params.put("aids", aids.toString());
            params.put("image_url", urls.toString());
        }
        return params;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == AiResource.Id.ai_send_btn) {
            String question = input.getText().toString();
            // Only an empty string is rejected; text made only of whitespace is still sent.
            if (question.isEmpty()) {
                Toast.makeText(getContext(), AiResource.String.iweekly_ai_chat_bar_empty_toast, Toast.LENGTH_SHORT).show();
                return;
            }
            boolean isSend = false;
            if (callback != null) {
                isSend = callback.onSend(question, getParams());
                // Tracked after every onSend call while a callback is set, whether or not onSend
                // accepted the question.
                Analytics.trackAiSend(thinkButton.isChecked(), searchButton.isChecked(),
                        imageLayout.getChildCount() > 0 ? "text_image" : "text", "text");
            }
            if (isSend) {
                setSending();
            }
        } else if (v == fileButton) {
            if (callback == null || callback.canPickImage()) {
                // Toggles the image strip, and hiding it also discards every selected image, so
                // showing it again starts empty. The toggle is blocked only when a callback exists
                // and canPickImage returns false.
                if (imageScroll.getVisibility() == VISIBLE) {
                    imageScroll.setVisibility(GONE);
                    imageLayout.removeAllViews();
                    addImageView.setVisibility(VISIBLE);
                } else {
                    imageScroll.setVisibility(VISIBLE);
                }
            }
        } else if (v == thinkButton) {
            thinkButton.toggle();
        } else if (v == searchButton) {
            searchButton.toggle();
        } else if (v == addImageView) {
            if (callback != null) {
                callback.onAddImage();
            }
        }
    }

    public void setCallback(SendBarCallback callback) {
        this.callback = callback;
    }

    /**
     * When onSend returns true the bar clears its text and images and disables sending;
     * canPickImage decides whether the file button may toggle the image strip.
     */
    public interface SendBarCallback {
        boolean canPickImage();
        boolean onSend(String question, Map<String, Object> params);
        void onAddImage();
    }
}
