/*
 * Creates a FullScreenVideoView from the current tag's attributes and gives it layout params
 * suited to its parent. Attributes pass through the base parser, which fills the inherited size,
 * padding, margin and gravity fields. When the parent is not linear they also pass through the
 * resolver's relative rule and anchor parsers. createView returns the concrete view type, so
 * callers can use it without a cast.
 */
package cn.com.obrafen.views.layout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.com.obrafen.views.article2.ArticleHost;
import cn.com.obrafen.views.widget.FullScreenVideoView;

import org.xmlpull.v1.XmlPullParser;

public class VideoViewBuilder extends ViewBuilderBase {
    public VideoViewBuilder(Context context, ArticleHost resolver) {
        super(context, resolver);
    }

    /**
     * Pass-through to the base parser, with no video-specific attributes.
     */
    private void applyBaseAttribute(String name, String value, View view) {
        super.applyAttribute(name, value, view);
    }

    public FullScreenVideoView createView(XmlPullParser parser, View parent) {
        FullScreenVideoView article = new FullScreenVideoView(context);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams param2 = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        boolean isLinear = resolver.isLinearParent(param, param2, parent);
        int count = parser.getAttributeCount();
        // -1 means the parser is not on a start tag; the view is then returned without padding or
        // params.
        if (count == -1) {
            return article;
        }
        for (int i = 0; i < count; i++) {
            String name = parser.getAttributeName(i);
            String value = parser.getAttributeValue(i);
            applyBaseAttribute(name, value, article);
            if (!isLinear) {
                resolver.parseRelativeRule(name, value, param2);
                resolver.parseRelativeAnchor(name,
                        value, param2);
            }
        }
        article.setPadding(padding[0], padding[1], padding[2], padding[3]);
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
            article.setLayoutParams(param);
        } else {
            // The relative params keep the rules and anchors added during the loop; only size and
            // margins are set here.
            param2.width = size[0];
            param2.height = size[1];
            param2.setMargins(margins[0], margins[1], margins[2], margins[3]);
            article.setLayoutParams(param2);
        }
        return article;
    }
}
