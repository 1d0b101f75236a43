/*
 * Touch handler for an ad item. When the article's ad link is non-empty and clicks aren't blocked,
 * a finger lift schedules AdvClickDelayRunnable to run 200 ms later.
 */
package cn.com.obrafen.views.article2;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import cn.com.obrafen.model.ArticleItem;

class AdvTouchListener implements View.OnTouchListener {
    final ArticleItemBinder owner;
    final ArticleItem article;

    AdvTouchListener(ArticleItemBinder owner, ArticleItem article) {
        this.owner = owner;
        this.article = article;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (article.getAdvSource().getLink() != null && article.getAdvSource().getLink().length() > 0) {
            if (!owner.callback.isClickBlocked()) {
                if (event.getAction() == MotionEvent.ACTION_UP) { // 单击
                    // new Handler() binds to the calling thread's looper, which is the UI thread
                    // for touch events.
                    new Handler().postDelayed(new AdvClickDelayRunnable(this), 200);
                }
            }
        }
        // Returning true consumes every touch event, including DOWN and MOVE, so the view's own
        // click handling never fires.
        return true;
    }
}
