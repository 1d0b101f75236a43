/*
 * Loads a column's background picture off the main thread, then shows it at full screen width with
 * its aspect ratio kept. The bitmap is fetched in doInBackground and sized and set in
 * onPostExecute.
 */
package cn.com.obrafen.views.index;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.com.obrafen.model.TagArticleList;
import cn.com.drararel.SlateApplication;

class BgImageLoadTask extends AsyncTask {
    /*包裹类*/
    final ColumnListView host;
    /*参数*/
    final TagArticleList article;
    /*参数*/
    final ImageView imageView;

    BgImageLoadTask(ColumnListView listView, TagArticleList list, ImageView view) {
        host = listView;
        article = list;
        imageView = view;
    }
    /**
     * 异步任务
     * @param params 异步任务参数
     * @return Object
     */
    @Override
    protected Object doInBackground(Object[] params) {
        // Runs on the background thread, so a blocking load is acceptable here; a failed load
        // leaves the result null.
        return SlateApplication.imageLoader.loadImageSync(article.getBgPic());
    }
    /**
     * 按屏幕宽度等比例计算图片高度，避免图片拉伸变形
     * @param result 异步任务执行结果
     */
    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        Bitmap b = (Bitmap) result;
        // A null bitmap means the load failed, and the view is left unchanged.
        if (b == null) {
            return;
        }
        // Multiplying before dividing keeps integer precision: with a 1080 wide screen and a
        // 600x300 image, 1080 * 300 / 600 gives a height of 540.
        int r = SlateApplication.screenWidth * b
                .getHeight() / b.getWidth();
        imageView.getLayoutParams().height = r;
        imageView.setImageBitmap((Bitmap) result);
    }
}
