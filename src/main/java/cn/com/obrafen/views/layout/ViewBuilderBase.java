/*
 * Shared attribute parsing for the layout builders. Each attribute is offered to every resolver
 * parser, which may write into the view or into the padding, margin and size arrays held here.
 * Gravity, layout_gravity and layout_weight are kept in fields for subclasses to copy onto layout
 * params.
 */
package cn.com.obrafen.views.layout;

import android.content.Context;
import android.view.View;

import cn.com.obrafen.views.article2.ArticleHost;
import cn.com.drararel.util.ValueUtils;

//解析布局文件基类
public class ViewBuilderBase {
    protected Context context;
    protected ArticleHost resolver;

    public ViewBuilderBase(Context context, ArticleHost resolver) {
        this.context = context;
        this.resolver = resolver;
    }

    /**
     * -1 marks weight and the two gravities as not given; subclasses read padding and margins as
     * left, top, right, bottom, and size as width, height.
     */
    protected float layoutWeight = -1;
    protected int gravity = -1;
    protected int layoutGravity = -1;
    protected int[] padding = new int[4];
    protected int[] margins = new int[4];
    protected int[] size = new int[2];

    //设置view属性
    protected void applyAttribute(String name, String value, View view) {
        resolver.parseId(name, value, view);
        resolver.parseSize(name, value, size);
        resolver.parsePadding(name, value, padding);
        resolver.parseMargins(name, value, margins);
        resolver.parseBackground(name, value, view);
        resolver.parseVisibility(name, value, view);
        resolver.parseAlpha(name, value, view);
        resolver.parseTag(name, value, view);
        resolver.parseMinSize(name, value, view);
        resolver.parseClickable(name, value, view);
        resolver.parseSelected(name, value, view);
        if (name.equalsIgnoreCase("gravity")) {
            this.gravity = resolver.parseGravity(value);
        } else if (name.equalsIgnoreCase("layout_gravity")) {
            layoutGravity = resolver.parseGravity(value);
        } else if (name.equalsIgnoreCase("layout_weight")) {
            // 1 is passed as the default to parseFloatOrDefault; a value such as
            // layout_weight="0.5" is stored as 0.5.
            layoutWeight = ValueUtils.parseFloatOrDefault(value, 1);
        }
    }
}
