/*
 * Checkable button made of an inflated layout with an icon and a label, whose background switches
 * between a checked and an unchecked drawable. The constructor reads image, text and the initial
 * checked state from XML attributes. toggle and the constructor both go through setChecked, so the
 * background stays in step with the flag.
 */
package cn.com.obrafen.iweekly.ai.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.com.obrafen.iweekly.ai.AiResource;

public class SendBarCheckButton extends LinearLayout implements Checkable {

    public ViewGroup layout;
    public ImageView icon;
    public TextView text;
    /**
     * Public, so writing it directly changes isChecked without changing the background.
     */
    public boolean checked;

    public SendBarCheckButton(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);

        View.inflate(getContext(), AiResource.Layout.iweekly_ai_view_check_button, this);
        layout = findViewById(AiResource.Id.layout);
        icon = findViewById(AiResource.Id.image);
        text = findViewById(AiResource.Id.text);

        // Without attributes the icon and text stay as inflated, checked stays false and no
        // background is set here.
        if (attributeSet != null) {
            TypedArray a = context.obtainStyledAttributes(attributeSet, AiResource.Styleable.SendBarCheckButton);
            // A missing image attribute gives 0, which setImageResource treats as no image.
            int imageId = a.getResourceId(AiResource.Styleable.SendBarCheckButton_image, 0);
            text.setText(a.getString(AiResource.Styleable.SendBarCheckButton_text));
            icon.setImageResource(imageId);

            setChecked(a.getBoolean(AiResource.Styleable.SendBarCheckButton_checked, false));
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        if (checked) {
            layout.setBackgroundResource(AiResource.Drawable.iweekly_ai_bar_btn_bg_checked);
        } else {
            layout.setBackgroundResource(AiResource.Drawable.iweekly_ai_bar_btn_bg);
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
