/*
 * Creates an IndexHeadCircularViewPager from the current tag's attributes and fits it with layout
 * params for its parent. It is held as a plain ViewGroup, so only the shared attributes are
 * applied. The base parser fills the inherited size, padding, margin and gravity fields, and the
 * resolver adds relative rules and anchors when isLinearParent reports a non-linear parent.
 */
package cn.com.obrafen.views.layout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.com.obrafen.views.article2.ArticleHost;
import cn.com.obrafen.views.index.head.IndexHeadCircularViewPager;

import org.xmlpull.v1.XmlPullParser;

public class PagerViewBuilder extends ViewBuilderBase {
    public PagerViewBuilder(Context context, ArticleHost resolver) {
        super(context, resolver);
    }

    public View createView(XmlPullParser parser, View parent) {
        ViewGroup pagerView = new IndexHeadCircularViewPager(context);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams param2 = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        boolean isLinear = this.resolver.isLinearParent(param, param2, parent);
        int count = parser.getAttributeCount();
        // When it is not on a start tag, XmlPullParser reports -1, and the pager is returned
        // without padding or layout params.
        if (count == -1) {
            return pagerView;
        }
        for (int i = 0; i < count; i++) {
            String name = parser.getAttributeName(i);
            String value = parser.getAttributeValue(i);
            applyAttribute(name, value, pagerView);
            if (!isLinear) {
                this.resolver
                        .parseRelativeRule(name, value, param2);
                this.resolver
                        .parseRelativeAnchor(name, value, param2);
            }
        }
        pagerView
                .setPadding(padding[0], padding[1], padding[2], padding[3]);
        if (isLinear) {
            param.width = size[0];
            param.height = size[1];
            // -1 is the base class's unset marker for weight and layout gravity, so when those
            // attributes are absent the params keep their defaults.
            if (layoutWeight != -1) {
                param.weight = layoutWeight;
            }
            if (layoutGravity != -1) {
                param.gravity = layoutGravity;
            }
            param.setMargins(margins[0], margins[1], margins[2], margins[3]);
            pagerView.setLayoutParams(param);
        } else {
            // size[0] and size[1] overwrite the WRAP_CONTENT width and height given at
            // construction; the rules and anchors added during the loop stay on param2.
            param2.width = size[0];
            param2.height = size[1];
            param2.setMargins(margins[0], margins[1], margins[2], margins[3]);
            pagerView.setLayoutParams(param2);
        }
        return pagerView;
    }
}
