/*
 * Creates an ImageView from the current tag's attributes and sizes it for its parent. Each
 * attribute goes first through the base parser and then through the image handler. That handler
 * applies scaleType, maxWidth and maxHeight, and records scaleType and use as keyed tags. Layout
 * params are chosen with the resolver's isLinearParent, and the inherited size, padding, margin
 * and gravity fields are copied onto them after the loop.
 */
package cn.com.obrafen.views.layout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.com.obrafen.views.AppResources;
import cn.com.obrafen.views.article2.ArticleHost;
import com.ixneren.android.iweekly.util.ViewUtils;

import org.xmlpull.v1.XmlPullParser;

public class ImageViewBuilder extends ViewBuilderBase {
    public ImageViewBuilder(Context context, ArticleHost resolver) {
        super(context, resolver);
    }

    /**
     * Handles at most one image attribute per call; scaleType, maxWidth and maxHeight match in any
     * letter case, while use must match exactly.
     */
    private void applyImageAttribute(String name, String value,
                                     ImageView view) {
        if (name.equalsIgnoreCase("scaleType")) {
            ViewUtils.setScaleType(view, value);
            // The scaleType string is also kept under its own tag key, so it can be read back
            // later without touching the view's plain tag.
            view.setTag(AppResources.IdRes.scale_type, value);
        } else if (name.equals("use")) {
            view.setTag(AppResources.IdRes.img_use, value);
        } else if (name.equalsIgnoreCase("maxWidth")) {
            view.setMaxWidth(this.resolver.parseDimension(value));
        } else if (name.equalsIgnoreCase("maxHeight")) {
            view.setMaxHeight(this.resolver.parseDimension(value));
        }
    }

    public View createView(XmlPullParser parser, View parent) {
        ImageView imageView = new ImageView(context);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams param2 = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        boolean isLinear = this.resolver.isLinearParent(param, param2, parent);
        int count = parser.getAttributeCount();
        if (count == -1) {
            return imageView;
        }
        for (int i = 0; i < count; i++) {
            String name = parser.getAttributeName(i);
            String value = parser.getAttributeValue(i);
            // Because imageView is declared as ImageView, this call binds to the private overload
            // below rather than the base method, so the image attributes are handled as well.
            applyAttribute(name, value, imageView);
            if (!isLinear) {
                this.resolver
                        .parseRelativeRule(name, value, param2);
                this.resolver
                        .parseRelativeAnchor(name, value, param2);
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
            imageView.setLayoutParams(param);
        } else {
            param2.width = size[0];
            param2.height = size[1];
            param2.setMargins(margins[0], margins[1], margins[2], margins[3]);
            imageView.setLayoutParams(param2);
        }
        return imageView;
    }

    /**
     * Overloads the base method for ImageView arguments; for each attribute the base parsers run
     * before the image handler.
     */
    private void applyAttribute(String name, String value, ImageView view) {
        super.applyAttribute(name, value, view);
        applyImageAttribute(name, value, view);
    }

}
