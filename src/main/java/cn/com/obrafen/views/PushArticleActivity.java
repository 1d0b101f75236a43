package cn.com.obrafen.views;

import android.content.Intent;

import cn.com.drararel.SlateApplication;

/**
 * Article screen opened from a push message. It is the article screen, except that back leads
 * to the main screen when the push started the app on this article.
 */
public class PushArticleActivity extends ArticleActivity {

    @Override
    public void goBack() {
        if (isTaskRoot()) {
            startActivity(new Intent(this, SlateApplication.mainActivityClass));
        }
        super.goBack();
    }
}
