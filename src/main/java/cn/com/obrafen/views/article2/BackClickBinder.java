/*
 * Binds no content and only overrides the base click handling, so that a view tagged with click
 * "back" finishes the host activity.
 */
package cn.com.obrafen.views.article2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.com.obrafen.CommonArticleActivity;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.views.R;

import java.util.HashMap;
import java.util.List;

/**
 * 返回键绑定器,如果有点击图标，则产生点击事件，
 * 不负责绑定元素，如果页面没有这个点击图标，则不能产生点击事件。
 * 
 */
public class BackClickBinder extends ArticleViewBase {

    public BackClickBinder(Context context, HashMap<String, View> views, List<View> firstviews,
            List<View> secondViews) {
        super(context, views, firstviews, secondViews);
    }

    @Override
    protected void onViewClick(View view, ArticleItem item,
            CommonArticleActivity.OpenType listener) {
        // The context must be an Activity because it is cast before finish; any other click tag
        // does nothing here.
        if (view.getTag(R.id.click) instanceof String
                && TextUtils.equals(view.getTag(R.id.click).toString(), "back")) {
            ((Activity) (context)).finish();
        }
    }
    
    /**
     * Rebinds the click handlers with no item or listener; onViewClick here uses neither.
     */
    public void closeArticle(){
        setClickListeners(null, null);
    }
}
