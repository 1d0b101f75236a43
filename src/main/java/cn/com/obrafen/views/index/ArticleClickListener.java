/*
 * Opens an article from an issue item once its zip package is ready. It hands the tag info to the
 * item's zip handler, asking it to go to the article when done.
 */
package cn.com.obrafen.views.index;

import android.view.View;

import cn.com.obrafen.model.TagInfoList;
import cn.com.obrafen.zip.task.ZipTask;

class ArticleClickListener implements View.OnClickListener {
    /*包裹类*/
    final IssueItemView issueItemView;
    /*参数*/
    final TagInfoList.TagInfo tagInfo;
    /** class constructor 构造方法*/
    ArticleClickListener(IssueItemView view, TagInfoList.TagInfo info) {
        issueItemView = view;
        tagInfo = info;
    }
    /**
     * 点击后处理zip并跳转到文章
     * @param v view
     */
    @Override
    public void onClick(View v) {
        // The progress bar is passed along so the zip handler can show its progress on the same
        // item view that was clicked.
        issueItemView.processView.handleZip(tagInfo, ZipTask.ZipAction.Zip_GO_TO_ARTICLE,
                issueItemView.progressBar);
    }
}
