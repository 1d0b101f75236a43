/*
 * Creates a JianBianIndexItem from the current tag's attributes and gives it layout params fitted
 * to its parent. Attributes are applied through the base parser alone, which fills the inherited
 * size, padding, margin and gravity fields. Relative rules and anchors are parsed only when
 * isLinearParent reports a non-linear parent. createView returns the concrete type, so callers
 * need no cast.
 */
package cn.com.obrafen.views.layout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.com.obrafen.views.article2.ArticleHost;
import cn.com.obrafen.views.widget.JianBianIndexItem;

import org.xmlpull.v1.XmlPullParser;

public class GradientItemBuilder extends ViewBuilderBase {

    public GradientItemBuilder(Context context, ArticleHost resolver) {
        super(context, resolver);
    }

    /**
     * Private pass-through to the base parser; it adds no attributes of its own.
     */
    private void applyBaseAttribute(String name, String value, View view) {
        super.applyAttribute(name, value, view);
    }

    public JianBianIndexItem createView(XmlPullParser parser, View parent) {
        JianBianIndexItem view = new JianBianIndexItem(context);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams param2 = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        boolean isLinear = resolver.isLinearParent(param, param2, parent);
        int count = parser.getAttributeCount();
        // On -1, which the parser reports off a start tag, the item comes back with default
        // padding and no layout params.
        if (count == -1) {
            return view;
        }
        for (int i = 0; i < count; i++) {
            String name = parser.getAttributeName(i);
            String value = parser.getAttributeValue(i);
            applyBaseAttribute(name, value, view);
            if (!isLinear) {
                resolver.parseRelativeRule(name, value, param2);
                resolver.parseRelativeAnchor(name, value, param2);
            }
        }
        view.setPadding(padding[0], padding[1], padding[2], padding[3]);
        if (isLinear) {
            param.width = size[0];
            param.height = size[1];
            if (layoutWeight != -1) {
                param.weight = layoutWeight;
            }
            if (layoutGravity != -1) {
                param.gravity = layoutGravity;
            }
            param.setMargins(margins[0], margins[1], margins[2], margins[3]);
            view.setLayoutParams(param);
        } else {
            // size[0] becomes the width and size[1] the height, replacing the WRAP_CONTENT values
            // given at construction; margins are read in setMargins order: left, top, right,
            // bottom.
            param2.width = size[0];
            param2.height = size[1];
            param2.setMargins(margins[0], margins[1], margins[2], margins[3]);
            view.setLayoutParams(param2);
        }
        return view;
    }
}
