/*
 * Bottom list popup whose onCreate restyles the title and lets the window draw edge to edge, then
 * pads the popup content by the navigation bar height so the bar does not cover the list.
 */
package cn.com.obrafen.iweekly.ai.alert;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.lxj.xpopup.impl.BottomListPopupView;

public class ChatPicSelectAlert extends BottomListPopupView {

    public ChatPicSelectAlert(@NonNull Context context) {
        super(context, 0, 0);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // 设置title字号
        TextView tvTitle = findViewById(cn.com.obrafen.iweekly.ai.R.id.tv_title);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvTitle.setTextColor(Color.parseColor("#6F6F6F"));

        // With decor fitting turned off, the window extends behind the navigation bar, which is
        // why the inset listener below has to add bottom padding.
        WindowCompat.setDecorFitsSystemWindows(getHostWindow(), false);
        ViewCompat.setOnApplyWindowInsetsListener(this, (view, windowInsets) -> {
            Insets navigationBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars());
            int bottom = navigationBarInsets.bottom;
            // Padding is applied only for a positive inset, and it also resets the left, top and
            // right padding of the first container child to 0.
            if (bottom > 0) {
                View contentView = bottomPopupContainer.getChildAt(0);
                contentView.setPadding(0, 0, 0, bottom);
                invalidate();
            }
            // Insets are returned unconsumed so child views still receive them.
            return windowInsets;
        });
    }

}
