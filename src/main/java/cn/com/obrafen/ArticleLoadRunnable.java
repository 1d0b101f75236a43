package cn.com.obrafen;

/**
 * Runnable so showLoadingView can be posted to a handler.
 */
class ArticleLoadRunnable implements Runnable {
    private final CommonArticleActivity activity;

    ArticleLoadRunnable(CommonArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showLoadingView();
    }
}
