/*
 * Builds a LinearLayout from the current tag's attributes, and handles a root tag differently from
 * a nested one. For a root, with no parent, the attributes are applied and fresh LinearLayout
 * params are built straight from the parsed size. For a nested tag, the resolver's isLinearParent
 * picks linear or relative params, and relative rules and anchors are parsed only for a non-linear
 * parent. Orientation and weightSum are tracked in builder fields alongside the inherited size,
 * padding, margin and gravity fields, and are applied to the layout after the loop.
 */
package cn.com.obrafen.views.layout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.com.obrafen.views.article2.ArticleHost;
import cn.com.drararel.util.ValueUtils;

import org.xmlpull.v1.XmlPullParser;

public class LinearLayoutBuilder extends ViewBuilderBase {

    /**
     * A weightSum of -1 means "unset". Both weightSum and vertical are reset at the start of
     * every createView call.
     */
    private int weightSum = -1;
    private boolean vertical = false;
    /**
     * Set only in the nested branch from isLinearParent; the root branch never reads it.
     */
    private boolean useLinearParams = true;

    public LinearLayoutBuilder(Context context, ArticleHost resolver) {
        super(context, resolver);
    }

    public View createView(XmlPullParser parser, View parent) {
        LinearLayout layout = new LinearLayout(context);
        weightSum = -1;
        // Resetting before parsing keeps an earlier tag's orientation or weightSum from reaching
        // this layout; a tag without an orientation attribute ends up horizontal.
        vertical = false;
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams param2 = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        if (parent == null) {// 必须是root view
            int count = parser.getAttributeCount();
            if (count == -1) {
                return layout;
            }
            for (int i = 0; i < count; i++) {
                String name = parser.getAttributeName(i);
                String value = parser.getAttributeValue(i);
                applyLinearAttribute(name, value, layout);
            }

            // The root path builds its params from the parsed size directly and parses no relative
            // rules or anchors.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size[0], size[1]);
            if (layoutWeight != -1) {
                params.weight = layoutWeight;
            }
            // An unset weightSum is skipped, which leaves LinearLayout summing its children.
            if (weightSum != -1) {
                layout.setWeightSum(weightSum);
            }
            // gravity positions the children inside this layout, whereas layoutGravity below
            // positions the layout within its own parent.
            if (gravity != -1) {
                layout.setGravity(gravity);
            }
            if (layoutGravity != -1) {
                params.gravity = layoutGravity;
            }

            layout.setOrientation(vertical ? LinearLayout.VERTICAL
                    : LinearLayout.HORIZONTAL);
            params.setMargins(margins[0], margins[1], margins[2], margins[3]);
            layout.setPadding(padding[0], padding[1], padding[2], padding[3]);
            layout.setLayoutParams(params);
        } else {
            useLinearParams = resolver.isLinearParent(param, param2, parent);
            int count = parser.getAttributeCount();
            // On -1 the layout is returned before any orientation, padding or params are set.
            if (count == -1) {
                return layout;
            }
            for (int i = 0; i < count; i++) {
                String name = parser.getAttributeName(i);
                String value = parser.getAttributeValue(i);
                applyLinearAttribute(name, value, layout);
                if (!useLinearParams) {
                    resolver.parseRelativeRule(name, value, param2);
                    resolver.parseRelativeAnchor(name, value, param2);
                }
            }
            if (weightSum != -1) {
                layout.setWeightSum(weightSum);
            }
            if (gravity != -1) {
                layout.setGravity(gravity);
            }
            layout.setOrientation(vertical ? LinearLayout.VERTICAL
                    : LinearLayout.HORIZONTAL);
            layout.setPadding(padding[0], padding[1], padding[2], padding[3]);
            if (useLinearParams) {
                param.width = size[0];
                param.height = size[1];
                if (layoutWeight != -1) {
                    param.weight = layoutWeight;
                }
                if (layoutGravity != -1) {
                    param.gravity = layoutGravity;
                }
                param.setMargins(margins[0], margins[1], margins[2], margins[3]);
                layout.setLayoutParams(param);
            } else {
                param2.width = size[0];
                param2.height = size[1];
                param2.setMargins(margins[0], margins[1], margins[2], margins[3]);
                layout.setLayoutParams(param2);
            }
        }

        return layout;
    }

    /**
     * Runs the base parsers first, then checks the two attributes that only a LinearLayout uses.
     */
    private void applyLinearAttribute(String name, String value,
                                      LinearLayout view) {
        super.applyAttribute(name, value, view);
        if (name.equalsIgnoreCase("orientation")) {
            // Only "vertical", in any letter case, sets the flag; any other value leaves the
            // horizontal default from the reset in createView.
            if (value.equalsIgnoreCase("vertical")) {
                vertical = true;
            }
        } else if (name.equalsIgnoreCase("weightSum")) {
            // For example, weightSum="3" stores 3 and the layout later gets setWeightSum(3f); -1
            // is passed as the default, the same value createView treats as unset.
            weightSum = ValueUtils.parseIntOrDefault(value, -1);
        }
    }

}
