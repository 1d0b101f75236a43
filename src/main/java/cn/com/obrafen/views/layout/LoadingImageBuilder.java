/*
 * Creates a LoadingImage from the current tag's attributes and gives it layout params for its
 * parent. The LoadingImage is constructed with MATCH_PARENT for both size arguments. Its layout
 * params start at WRAP_CONTENT and are then overwritten from the parsed size. Each attribute goes
 * through the base parser, and also through the resolver's relative rule and anchor parsers when
 * the parent is not linear.
 */
package cn.com.obrafen.views.layout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.com.obrafen.views.article2.ArticleHost;
import cn.com.obrafen.widget.LoadingImage;

import org.xmlpull.v1.XmlPullParser;

public class LoadingImageBuilder extends ViewBuilderBase {
    public LoadingImageBuilder(Context context, ArticleHost resolver) {
        super(context, resolver);
    }

    public View createView(XmlPullParser parser, View parent) {
        LoadingImage imageView = new LoadingImage(context, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams param2 = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        boolean isLinear = this.resolver.isLinearParent(param, param2, parent);
        int count = parser.getAttributeCount();
        if (count == -1) {
            // Returned without padding or params when XmlPullParser reports -1, which it does when
            // it is not on a start tag.
            return imageView;
        }
        for (int i = 0; i < count; i++) {
            String name = parser.getAttributeName(i);
            String value = parser.getAttributeValue(i);
            applyAttribute(name, value, imageView);
            if (!isLinear) {
                this.resolver
                        .parseRelativeRule(name, value, param2);
                this.resolver
                        .parseRelativeAnchor(name, value, param2);
            }
            // The raw scaleType text becomes the view's plain tag rather than being applied; a
            // later setTag(Object) would overwrite it.
            if (name.equalsIgnoreCase("scaleType")) {
                imageView.setTag(value);
            }
        }
        imageView.setPadding(padding[0], padding[1], padding[2], padding[3]);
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
            // Linear params also take weight and layout gravity; the relative params below cannot
            // hold either.
            imageView.setLayoutParams(param);
        } else {
            param2.width = size[0];
            param2.height = size[1];
            param2.setMargins(margins[0], margins[1], margins[2], margins[3]);
            imageView.setLayoutParams(param2);

        }
        return imageView;
    }
}
