package com.ixneren.android.iweekly.widget;

import android.app.Activity;
import android.view.View;

import cn.com.obrafen.model.ArticleItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The landscape view of the vision screen: shown instead of the pager while the phone lies on its
 * side, it keeps the articles and the page the reader is on, which the pager takes back in portrait.
 */
public class ShiYeLandController {
    private final View landView;
    private final List<ArticleItem> items = new ArrayList<ArticleItem>();
    private int currentPage;

    public ShiYeLandController(Activity activity, View landView) {
        this.landView = landView;
    }

    public void setItems(List<ArticleItem> articles) {
        items.clear();
        items.addAll(articles);
        if (currentPage >= items.size()) currentPage = 0;
    }

    public void setVisible(boolean visible) {
        if (landView != null) landView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Opens the article at page; a page outside the articles is ignored. */
    public void setPage(int page) {
        if (page >= 0 && page < items.size()) currentPage = page;
    }

    public int getCurrentPage() {
        return currentPage;
    }
}
