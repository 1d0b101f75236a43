/*
 * Title bar holding a history button, a new-chat button, and a title whose description line is
 * shown or hidden along with it.
 */
package cn.com.obrafen.iweekly.ai.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.com.obrafen.iweekly.ai.AiResource;

public class AiChatTitleBar extends LinearLayout {

    public ImageView historyButton;
    public ImageView newChatButton;

    public TextView titleText;
    public TextView titleDescText;

    public AiChatTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, AiResource.Layout.iweekly_ai_title_bar, this);

        historyButton = findViewById(AiResource.Id.history_btn);
        newChatButton = findViewById(AiResource.Id.new_chat_btn);

        titleText = findViewById(AiResource.Id.title_tv);
        titleDescText = findViewById(AiResource.Id.title_desc_tv);
    }

    /**
     * 为history和new_chat按钮设置点击监听器
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener onClickListener) {
        // The listener goes only to the two buttons and super is never called, so clicks on the
        // bar itself do nothing. One listener must tell the buttons apart by view.
        historyButton.setOnClickListener(onClickListener);
        newChatButton.setOnClickListener(onClickListener);
    }

    public void setTitle(String text) {
        // A null or empty title hides both the title and its description. This method never sets
        // the description text.
        if (text != null && !text.isEmpty()) {
            titleText.setVisibility(VISIBLE);
            titleDescText.setVisibility(VISIBLE);
            titleText.setText(text);
        } else {
            titleText.setVisibility(GONE);
            titleDescText.setVisibility(GONE);
        }
    }
}
