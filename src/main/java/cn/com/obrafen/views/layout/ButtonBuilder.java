/*
 * Builds a Button from the attributes at the parser's current tag and gives it layout params that
 * match its parent. The resolver's isLinearParent result chooses between the LinearLayout and
 * RelativeLayout params. Each attribute then goes through the shared base parser, and relative
 * rules and anchors are parsed into the relative params only when the parent is not linear. Size,
 * padding, margins, gravity and weight collected in the inherited fields are copied onto the
 * chosen params after the loop.
 */
package cn.com.obrafen.views.layout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.com.obrafen.views.article2.ArticleHost;

import org.xmlpull.v1.XmlPullParser;

public class ButtonBuilder extends ViewBuilderBase {

    public ButtonBuilder(Context context, ArticleHost resolver) {
        super(context, resolver);
    }

    /**
     * Overridable hook for button-specific attributes; as written it hands every attribute to the
     * base parser unchanged.
     */
    protected void applyButtonAttribute(String name, String value,
                                        Button button) {
        super.applyAttribute(name, value, button);
    }

    public View createButton(XmlPullParser parser, View parent) {
        Button button = new Button(context);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams param2 = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        boolean isLinear = this.resolver.isLinearParent(param, param2, parent);
        int count = parser.getAttributeCount();
        // XmlPullParser reports -1 when it is not positioned on a start tag; the button is then
        // returned with no padding or layout params applied.
        if (count == -1) {
            return button;
        }
        for (int i = 0; i < count; i++) {
            String name = parser.getAttributeName(i);
            String value = parser.getAttributeValue(i);
            applyButtonAttribute(name, value, button);
            if (!isLinear) {
                this.resolver
                        .parseRelativeRule(name, value, param2);
                this.resolver
                        .parseRelativeAnchor(name, value, param2);
            }
        }
        // Here gravity is the button's own content gravity, applied to the view itself, while
        // layoutGravity goes onto the params; -1 is the base class's unset marker.
        if (this.gravity != -1) {
            button.setGravity(this.gravity);
        }
        button.setPadding(padding[0], padding[1], padding[2], padding[3]);
        if (isLinear) {
            param.width = size[0];
            param.height = size[1];
            if (this.layoutWeight != -1) {
                param.weight = this.layoutWeight;
            }
            if (this.layoutGravity != -1) {
                param.gravity = this.layoutGravity;
            }
            param.setMargins(margins[0], margins[1], margins[2], margins[3]);
            button.setLayoutParams(param);
        } else {
            param2.width = size[0];
            param2.height = size[1];
            param2.setMargins(margins[0], margins[1], margins[2], margins[3]);
            button.setLayoutParams(param2);

        }
        return button;
    }

}
