/*
 * Constraint layout that inflates the add-item layout into itself on construction; its only
 * constructor takes an AttributeSet, so it is built from XML or with explicit attributes.
 */
package cn.com.obrafen.iweekly.ai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.obrafen.iweekly.ai.AiResource;

public class SelectImageAddItem extends ConstraintLayout {
    public SelectImageAddItem(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        View.inflate(getContext(), AiResource.Layout.iweekly_ai_view_select_add_item, this);
    }
}
