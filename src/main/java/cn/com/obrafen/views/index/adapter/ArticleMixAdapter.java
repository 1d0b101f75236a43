/*
 * Renders one article per row and picks a view template by each item's style. Style 102 gets a
 * marquee text row, and every other style is drawn by ArticleViewHolder with the template mapped
 * to that style. getItemViewType returns the style itself, so ListView recycles rows only within
 * one style.
 */
package cn.com.obrafen.views.index.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.obrafen.CommonArticleActivity;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.views.R;
import cn.com.obrafen.views.config.LayoutData;
import cn.com.drararel.util.ValueUtils;
import cn.com.drararel.view.ViewHolder;

public class ArticleMixAdapter extends ArticleAdapter {
    public ArticleMixAdapter(Context context, LayoutData layoutData, CommonArticleActivity.OpenType displayType) {
        super(context, layoutData);
        this.displayType = displayType;
    }


    /**
     * 获取样式对应的模板
     *
     * @param style
     * @return
     */
    private String getTitleForType(int style) {
        // Styles missing from the layout map get an empty template, except styles 1 to 5, which
        // fall back to the default template.
        String key = ValueUtils.mapContains(
                config.getList().getMap(), style) ? config.getList()
                .getMap().get(style) : "";
        if (TextUtils.isEmpty(key) && style >= 1 && style <= 5) {
            key = config.getList().getDefaultTemplate();
        }
        return key;
    }

    /**
     * 返回item的样式
     */
    @Override
    public int getItemViewType(int position) {
        // ListView requires each type to be less than getViewTypeCount, so every style must stay
        // below 104.
        return getItem(position).getPosition().getStyle();
    }

    /**
     * ---102：跑马灯
     * ---其他样式由ArticleViewHolder渲染
     */
    @Override
    public View getView(int position, View view, ViewGroup arg2) {
        newView = view == null;
        ArticleItem item = getItem(position);
        int style = getItemViewType(position);
        // The marquee row's text and click handler are set on each bind, and its selection and
        // focus are requested after the current layout pass through a posted runnable.
        if (style == 102) {
            ViewHolder holder = ViewHolder.getOrCreate(
                    context, view, R.layout.item_marquee);
            TextView tv = (TextView) holder.findView(R.id.marquee_desc);
            tv.setText(item.getOutline());
            tv.post(new MarqueeFocusRunnable(this, tv));
            holder.getRootView().setOnClickListener(
                    new MainActivityClickListener(this));
            return holder.getRootView();
        } else {
            ArticleViewHolder host = ArticleViewHolder.obtain(
                    context, view, getTitleForType(style), config.getDescription());
            host.setExtras(extras, tagName);
            host.bindItem(item, position, this, displayType);
            // 在相应的元素上加文章标识
            if (style >= 1 && style <= 6 || style == 101) {
                host.getRootView().setTag(R.id.adapter_article, item);
            }
            View ret = host.getRootView();
            return ret;
        }
    }

    /**
     * 返回不同的样式种类
     */
    @Override
    public int getViewTypeCount() {
        // Both branches return 104, which covers styles 0 to 103, including the synthetic header
        // styles 100 and 103.
        if (config.getList().getMap().size() == 0) {
            return 104;
        } else {
            config.getList().getStyleCount();
            return 104;
        }
    }
}
