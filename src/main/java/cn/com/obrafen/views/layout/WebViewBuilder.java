/*
 * Creates a CommonWebView, held as a WebView, from the current tag's attributes and gives it
 * layout params fitted to its parent. Each attribute goes through the base parser, which fills the
 * inherited size, padding, margin and gravity fields. For a non-linear parent the resolver also
 * adds relative rules and anchors. The fields are then copied onto the chosen params.
 */
package cn.com.obrafen.views.layout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.com.obrafen.views.article2.ArticleHost;
import cn.com.obrafen.widget.CommonWebView;

import org.xmlpull.v1.XmlPullParser;

public class WebViewBuilder extends ViewBuilderBase {

    public WebViewBuilder(Context context, ArticleHost resolver) {
        super(context, resolver);
    }

    public View createView(XmlPullParser parser, View parent) {
        WebView view = new CommonWebView(context, false);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams param2 = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        boolean isLinear = this.resolver.isLinearParent(param, param2, parent);
        int count = parser.getAttributeCount();
        // XmlPullParser gives -1 when it is not on a start tag; the view then comes back without
        // padding or layout params.
        if (count == -1) {
            return view;
        }
        for (int i = 0; i < count; i++) {
            String name = parser.getAttributeName(i);
            String value = parser.getAttributeValue(i);
            applyAttribute(name, value, view);
            if (!isLinear) {
                this.resolver
                        .parseRelativeRule(name, value, param2);
                this.resolver
                        .parseRelativeAnchor(name, value, param2);
            }
            // The scaleType text is stored as the web view's plain tag; a later setTag(Object)
            // would replace it.
            if (name.equalsIgnoreCase("scaleType")) {
                view.setTag(value);
            }
        }
        view.setPadding(padding[0], padding[1], padding[2], padding[3]);
        if (isLinear) {
            param.width = size[0];
            param.height = size[1];
            if (layoutWeight != -1) {
                param.weight = this.layoutWeight;
            }
            if (layoutGravity != -1) {
                param.gravity = this.layoutGravity;
            }
            param.setMargins(margins[0], margins[1], margins[2], margins[3]);
            view.setLayoutParams(param);
        } else {
            // Relative params hold only size, margins and the rules added in the loop, since they
            // have no weight or gravity fields.
            param2.width = size[0];
            param2.height = size[1];
            param2.setMargins(margins[0], margins[1], margins[2], margins[3]);
            view.setLayoutParams(param2);

        }
        return view;
    }

}
