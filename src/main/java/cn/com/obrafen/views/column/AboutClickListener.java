/*
 * Opens the about screen when a footer item of the column list is tapped, starting AboutActivity
 * from the owning view's context and playing a slide-down entry animation.
 */
package cn.com.obrafen.views.column;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.com.obrafen.views.AboutActivity;
import cn.com.obrafen.views.R;

/**
 * 进入关于我们的点击事件
 */
class AboutClickListener implements View.OnClickListener {
    final NewColumnView view;

    AboutClickListener(NewColumnView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(view.context, AboutActivity.class);
        view.context.startActivity(intent);
        ((Activity) view.context).overridePendingTransition(R.anim.down_in, R.anim.hold);
    }
}
