/*
 * Turns an article template, given as XML text, into a tree of views and records which built views
 * the binders should fill. createView walks the text with a pull parser, keeping a stack of open
 * elements so that each new view is added to the one above it. For each element, buildView picks a
 * builder by the tag's simple name, then fileView files the view by its index, click and
 * text_change attributes. The public parse methods are the per-attribute parsers that the builders
 * call. The bind methods come after createView and hand the filled maps and lists to a binder.
 * Nothing here clears those maps, so every template built with one host adds to the same
 * registries.
 */
package cn.com.obrafen.views.article2;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.obrafen.CommonArticleActivity;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.model.TagInfoList;
import cn.com.obrafen.views.articlecontrols.ArticleHeadView;
import cn.com.obrafen.views.column.ColumnAdapter;
import cn.com.obrafen.views.config.LayoutData.IndexedView;
import cn.com.obrafen.views.index.adapter.ArticleAdapter;
import cn.com.obrafen.views.layout.ButtonBuilder;
import cn.com.obrafen.views.layout.GifViewBuilder;
import cn.com.obrafen.views.layout.GradientItemBuilder;
import cn.com.obrafen.views.layout.ImageViewBuilder;
import cn.com.obrafen.views.layout.LinearLayoutBuilder;
import cn.com.obrafen.views.layout.LoadingImageBuilder;
import cn.com.obrafen.views.layout.PagerViewBuilder;
import cn.com.obrafen.views.layout.VideoViewBuilder;
import cn.com.obrafen.views.layout.ViewBuilderBase;
import cn.com.obrafen.views.layout.WebViewBuilder;
import cn.com.obrafen.views.video.ViewImageHelper;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the views of an older article template (a layout written as XML text that the server
 * sends with each column) and binds articles into them. Each element becomes a view of its tag's
 * class; its attributes follow Android's layout names (layout_width, padding, layout_below ...).
 * A "name" attribute files the view under that name for the binders; an "index" attribute files
 * it as the index-th view of a list row; a "click" attribute makes it open the article; any other
 * attribute that names an id of the app (select_bg, img_placeholder, title_readed_color ...) is
 * kept as the view's tag under that id.
 */
public class ArticleHost {

    /**
     * Used to create every view and to look up resources, display metrics and generated ids.
     */
    private final Context context;
    private ArticleAdapter adapter;
    /**
     * Views filed by their "name" attribute through parseId; a later view with the same name
     * replaces the earlier one.
     */
    private final HashMap<String, View> viewMap = new HashMap<String, View>();
    /**
     * Views with a "click" attribute and no "index" attribute.
     */
    private final List<View> clickViews = new ArrayList<View>();
    /**
     * Views whose "text_change" attribute is exactly "true".
     */
    private final List<View> secondViews = new ArrayList<View>();
    /**
     * For list templates: each name maps to one (index, view) pair per row view that carries both
     * "name" and "index", so one name can hold several rows.
     */
    private final HashMap<String, List<IndexedView>> bindingMap = new HashMap<String, List<IndexedView>>();
    /**
     * Views that carry both "click" and "index", kept with their row index for bindList.
     */
    private final List<IndexedView> indexedClickViews = new ArrayList<IndexedView>();
    /**
     * Maps an id name (the text after '/') to a generated view id, so "id" and the
     * layout_below-style anchors get the same number whichever comes first.
     */
    private final Map<String, Integer> ids = new HashMap<String, Integer>();
    private View rootView;
    /**
     * Never null: createView turns a null description into "".
     */
    private String description = "";
    /**
     * Defaults used by the four-argument bindItem; setExtras replaces them and never leaves them
     * null.
     */
    private Map<String, String> extras = new HashMap<String, String>();
    private String tagName = "";
    /**
     * headBinder and mediaRenderer are both created on first use and then reused.
     */
    private HeadBinder headBinder;
    private MediaRenderer mediaRenderer;

    public ArticleHost(Context context, ArticleAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
    }

    /**
     * Builds the template's views under parent (or as a new root when parent is null) and
     * returns the root. A template that cannot be read gives an empty view.
     */
    public View createView(String code, View parent, String description) {
        // Null code is read as empty text; if no element gets built, or parsing fails, root stays
        // null and an empty View is returned.
        this.description = description == null ? "" : description;
        View root = null;
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = factory.newPullParser();
            parser.setInput(new StringReader(code == null ? "" : code));
            // Stack of open elements. The last entry is the parent of the next element, and a
            // given parent sits at the bottom so the template's top element is added to it.
            List<View> parents = new ArrayList<View>();
            if (parent != null) {
                parents.add(parent);
            }
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    // Trace for <LinearLayout><TextView/></LinearLayout> with no parent:
                    // LinearLayout has up null and becomes root, stack [LL]; TextView has up LL,
                    // is added, stack [LL, TV]; each end tag pops one.
                    View up = parents.isEmpty() ? null : parents.get(parents.size() - 1);
                    View view = buildView(parser, up);
                    // If the element above is not a ViewGroup, the child is still built but not
                    // attached.
                    if (up instanceof ViewGroup) {
                        ((ViewGroup) up).addView(view);
                    }
                    // The root is the first element built, so with a given parent it is the
                    // template's top element, not parent itself.
                    if (root == null) {
                        root = view;
                    }
                    // Pushed even when it cannot hold children, so that its own END_TAG pops it
                    // and not its parent.
                    parents.add(view);
                } else if (event == XmlPullParser.END_TAG && !parents.isEmpty()) {
                    parents.remove(parents.size() - 1);
                }
                event = parser.next();
            }
        } catch (Exception e) {
            // On failure the partly built tree is taken off parent so it does not stay on screen.
            // Views already filed in the maps stay there.
            e.printStackTrace();
            if (root != null && root.getParent() instanceof ViewGroup) {
                ((ViewGroup) root.getParent()).removeView(root);
            }
            root = null;
        }
        // Kept for getRootView, and set on every call, including when parsing fails.
        rootView = root != null ? root : new View(context);
        return rootView;
    }

    private View buildView(XmlPullParser parser, View parent) {
        String tag = parser.getName();
        // The tag may be fully qualified; the text after the last dot is used. With no dot,
        // lastIndexOf gives -1, so the whole tag is used.
        String simple = tag.substring(tag.lastIndexOf('.') + 1);
        View view;
        if (simple.equals("LinearLayout")) {
            view = new LinearLayoutBuilder(context, this).createView(parser, parent);
        } else if (simple.equals("ImageView")) {
            view = new ImageViewBuilder(context, this).createView(parser, parent);
        } else if (simple.equals("Button")) {
            view = new ButtonBuilder(context, this).createButton(parser, parent);
        } else if (simple.equals("GifView")) {
            view = new GifViewBuilder(context, this).createView(parser, parent);
        } else if (simple.contains("VideoView")) {
            view = new VideoViewBuilder(context, this).createView(parser, parent);
        } else if (simple.contains("WebView")) {
            view = new WebViewBuilder(context, this).createView(parser, parent);
        } else if (simple.contains("Pager")) {
            view = new PagerViewBuilder(context, this).createView(parser, parent);
        } else if (simple.equals("LoadingImage")) {
            view = new LoadingImageBuilder(context, this).createView(parser, parent);
        } else if (simple.equals("JianBianIndexItem") || simple.equals("GradientItem")) {
            view = new GradientItemBuilder(context, this).createView(parser, parent);
        } else if (simple.equals("TextView")) {
            view = new PlainBuilder(new TextView(context)).build(parser, parent);
        } else if (simple.equals("RelativeLayout")) {
            view = new PlainBuilder(new RelativeLayout(context)).build(parser, parent);
        } else if (simple.equals("FrameLayout")) {
            view = new PlainBuilder(new FrameLayout(context)).build(parser, parent);
        } else {
            // Unknown tags become a plain View that still takes the common layout attributes.
            view = new PlainBuilder(new View(context)).build(parser, parent);
        }
        // Filing runs after the builder has finished, for every attribute of the element.
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            fileView(parser.getAttributeName(i), parser.getAttributeValue(i), view, parser);
        }
        return view;
    }

    /** Files the view by its name, list index and click attributes. */
    private void fileView(String name, String value, View view, XmlPullParser parser) {
        // A malformed index falls back to row 0. A view is filed for binding only if it also has a
        // "name"; the value of "click" is not read.
        if (name.equals("index")) {
            int index = parseInt(value, 0);
            String key = parser.getAttributeValue(null, "name");
            if (key != null) {
                List<IndexedView> list = bindingMap.get(key);
                if (list == null) {
                    list = new ArrayList<IndexedView>();
                    bindingMap.put(key, list);
                }
                list.add(new IndexedView(index, view));
            }
            if (parser.getAttributeValue(null, "click") != null) {
                indexedClickViews.add(new IndexedView(index, view));
            }
        } else if (name.equals("click") && parser.getAttributeValue(null, "index") == null) {
            clickViews.add(view);
        } else if (name.equals("text_change") && "true".equals(value)) {
            secondViews.add(view);
        }
    }

    /** The attributes that every element takes, for the elements without a builder of their own. */
    private class PlainBuilder extends ViewBuilderBase {
        private final View view;

        PlainBuilder(View view) {
            super(ArticleHost.this.context, ArticleHost.this);
            this.view = view;
        }

        /**
         * The size, padding, margin and gravity values used below are fields inherited from
         * ViewBuilderBase. They are read only after every attribute has been applied, and -1 in
         * gravity, layoutWeight and layoutGravity means unset.
         */
        View build(XmlPullParser parser, View parent) {
            LinearLayout.LayoutParams linear = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            RelativeLayout.LayoutParams relative = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Both kinds of params are made, but only the one matching the parent is used.
            // Relative rules and anchors are read only when the parent is a RelativeLayout.
            boolean isLinear = isLinearParent(linear, relative, parent);
            // Both dimensions default to wrap_content unless layout_width or layout_height is
            // given.
            size[0] = ViewGroup.LayoutParams.WRAP_CONTENT;
            size[1] = ViewGroup.LayoutParams.WRAP_CONTENT;
            for (int i = 0; i < parser.getAttributeCount(); i++) {
                String name = parser.getAttributeName(i);
                String value = parser.getAttributeValue(i);
                applyAttribute(name, value, view);
                parseText(name, value, view);
                if (!isLinear) {
                    parseRelativeRule(name, value, relative);
                    parseRelativeAnchor(name, value, relative);
                }
            }
            // Applied once after all attributes. "padding" then "paddingLeft" leaves the left side
            // at the later value, because parseBox writes the sides in attribute order.
            view.setPadding(padding[0], padding[1], padding[2], padding[3]);
            if (view instanceof TextView && gravity != -1) {
                ((TextView) view).setGravity(gravity);
            }
            ViewGroup.MarginLayoutParams params;
            if (isLinear) {
                if (layoutWeight != -1) {
                    linear.weight = layoutWeight;
                }
                if (layoutGravity != -1) {
                    linear.gravity = layoutGravity;
                }
                // Weight and layout gravity apply only under a linear parent; under a
                // RelativeLayout they are dropped.
                params = linear;
            } else {
                params = relative;
            }
            params.width = size[0];
            params.height = size[1];
            params.setMargins(margins[0], margins[1], margins[2], margins[3]);
            view.setLayoutParams(params);
            return view;
        }
    }

    private void parseText(String name, String value, View view) {
        if (!(view instanceof TextView)) {
            return;
        }
        TextView text = (TextView) view;
        // Attribute names match regardless of case.
        if (name.equalsIgnoreCase("text")) {
            text.setText(value);
        } else if (name.equalsIgnoreCase("textSize")) {
            // Goes through parseDimension, so "14sp" is scaled while a bare "14" is taken as
            // pixels.
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, parseDimension(value));
        } else if (name.equalsIgnoreCase("textColor") && value.startsWith("#")) {
            // Only values starting with '#' are used. Color.parseColor throws
            // IllegalArgumentException on a malformed hex string, which ends in createView's catch
            // and gives an empty template.
            text.setTextColor(android.graphics.Color.parseColor(value));
        } else if (name.equalsIgnoreCase("lines") || name.equalsIgnoreCase("maxLines")) {
            // "lines" and "maxLines" both only cap the line count; a malformed number caps it at
            // 1.
            text.setMaxLines(parseInt(value, 1));
        }
    }

    // ---- attribute parsers used by the builders ----

    /** "name" files the view for the binders; "id" gives it an id that anchors can name. */
    public void parseId(String name, String value, View view) {
        if (name.equalsIgnoreCase("name")) {
            viewMap.put(value, view);
        } else if (name.equalsIgnoreCase("id")) {
            view.setId(idOf(value));
        }
    }

    public void parseSize(String name, String value, int[] size) {
        if (name.equalsIgnoreCase("layout_width")) {
            size[0] = parseLength(value);
        } else if (name.equalsIgnoreCase("layout_height")) {
            size[1] = parseLength(value);
        }
    }

    public void parsePadding(String name, String value, int[] padding) {
        parseBox(name, value, padding, "padding");
    }

    public void parseMargins(String name, String value, int[] margins) {
        parseBox(name, value, margins, "layout_margin");
    }

    private void parseBox(String name, String value, int[] box, String prefix) {
        if (!name.startsWith(prefix)) {
            return;
        }
        // Example: "layout_marginLeft" with prefix "layout_margin" leaves "Left" and sets box[0].
        // A bare prefix leaves "" and sets all four sides. A suffix such as "Start" matches no
        // side and changes nothing.
        String side = name.substring(prefix.length());
        int px = parseDimension(value);
        // The order left, top, right, bottom matches setPadding and setMargins.
        String[] sides = {"Left", "Top", "Right", "Bottom"};
        for (int i = 0; i < 4; i++) {
            if (side.isEmpty() || side.equalsIgnoreCase(sides[i])) {
                box[i] = px;
            }
        }
    }

    public void parseBackground(String name, String value, View view) {
        if (name.equalsIgnoreCase("background")) {
            ViewImageHelper.setBackground(view, value);
        }
    }

    public void parseVisibility(String name, String value, View view) {
        if (name.equalsIgnoreCase("visibility")) {
            // Any value other than gone or invisible (case ignored) makes the view visible.
            view.setVisibility(value.equalsIgnoreCase("gone") ? View.GONE
                    : value.equalsIgnoreCase("invisible") ? View.INVISIBLE : View.VISIBLE);
        }
    }

    public void parseAlpha(String name, String value, View view) {
        if (name.equalsIgnoreCase("alpha")) {
            try {
                // A malformed number leaves the alpha as it was.
                view.setAlpha(Float.parseFloat(value));
            } catch (NumberFormatException ignored) {
            }
        }
    }

    /** An attribute named like an id of the app is kept as the view's tag under that id. */
    public void parseTag(String name, String value, View view) {
        if (name.equalsIgnoreCase("tag")) {
            view.setTag(value);
            return;
        }
        // Every other attribute name is looked up as an id resource of the app; 0 means there is
        // no such id and the attribute is ignored here.
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        if (id != 0) {
            view.setTag(id, value);
        }
    }

    public void parseMinSize(String name, String value, View view) {
        if (name.equalsIgnoreCase("minWidth")) {
            view.setMinimumWidth(parseDimension(value));
        } else if (name.equalsIgnoreCase("minHeight")) {
            view.setMinimumHeight(parseDimension(value));
        }
    }

    public void parseClickable(String name, String value, View view) {
        if (name.equalsIgnoreCase("clickable")) {
            // Boolean.parseBoolean gives true only for "true" in any case; every other value gives
            // false.
            view.setClickable(Boolean.parseBoolean(value));
        }
    }

    public void parseSelected(String name, String value, View view) {
        if (name.equalsIgnoreCase("selected")) {
            view.setSelected(Boolean.parseBoolean(value));
        }
    }

    /** "center|left" and the like, as Gravity flags; -1 when nothing is recognised. */
    public int parseGravity(String value) {
        int gravity = 0;
        // Example: "center|left" gives CENTER ORed with LEFT. Unknown parts are skipped, so -1
        // comes back only when no part is recognised.
        for (String part : value.split("\\|")) {
            String p = part.trim();
            if (p.equals("center")) gravity |= Gravity.CENTER;
            else if (p.equals("center_vertical")) gravity |= Gravity.CENTER_VERTICAL;
            else if (p.equals("center_horizontal")) gravity |= Gravity.CENTER_HORIZONTAL;
            else if (p.equals("left")) gravity |= Gravity.LEFT;
            else if (p.equals("right")) gravity |= Gravity.RIGHT;
            else if (p.equals("top")) gravity |= Gravity.TOP;
            else if (p.equals("bottom")) gravity |= Gravity.BOTTOM;
        }
        return gravity == 0 ? -1 : gravity;
    }

    /** "12dp", "12sp", "12px" or "12" (pixels), in pixels. */
    public int parseDimension(String value) {
        String v = value.trim();
        int unit = TypedValue.COMPLEX_UNIT_PX;
        // The unit suffix is cut off before the number is read; with no known suffix the value is
        // taken as pixels.
        if (v.endsWith("dip")) {
            unit = TypedValue.COMPLEX_UNIT_DIP;
            v = v.substring(0, v.length() - 3);
        } else if (v.endsWith("dp")) {
            unit = TypedValue.COMPLEX_UNIT_DIP;
            v = v.substring(0, v.length() - 2);
        } else if (v.endsWith("sp")) {
            unit = TypedValue.COMPLEX_UNIT_SP;
            v = v.substring(0, v.length() - 2);
        } else if (v.endsWith("px")) {
            v = v.substring(0, v.length() - 2);
        }
        try {
            // Example: "12dp" at density 2 gives 24. "7.5px" rounds to 8. An empty or malformed
            // number gives 0.
            return Math.round(TypedValue.applyDimension(unit, Float.parseFloat(v),
                    context.getResources().getDisplayMetrics()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private int parseLength(String value) {
        // The keywords are matched with case; anything else goes on to parseDimension.
        if (value.equals("match_parent") || value.equals("fill_parent")) {
            return ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (value.equals("wrap_content")) {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        return parseDimension(value);
    }

    /** Whether a child of parent takes LinearLayout params (a root does too). */
    public boolean isLinearParent(LinearLayout.LayoutParams linear, RelativeLayout.LayoutParams relative, View parent) {
        // Only the parent is consulted: a null root, a FrameLayout and every other parent that is
        // not a RelativeLayout gets LinearLayout params.
        return !(parent instanceof RelativeLayout);
    }

    /**
     * Parallel to RULES: the name at position i gives the verb at position i, so both arrays must
     * change together.
     */
    private static final String[] RULE_NAMES = {"layout_centerInParent", "layout_centerVertical",
            "layout_centerHorizontal", "layout_alignParentLeft", "layout_alignParentTop",
            "layout_alignParentRight", "layout_alignParentBottom"};
    private static final int[] RULES = {RelativeLayout.CENTER_IN_PARENT, RelativeLayout.CENTER_VERTICAL,
            RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.ALIGN_PARENT_TOP,
            RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.ALIGN_PARENT_BOTTOM};

    public void parseRelativeRule(String name, String value, RelativeLayout.LayoutParams params) {
        for (int i = 0; i < RULE_NAMES.length; i++) {
            // A rule is added only when the value parses as true; "false" adds nothing.
            if (name.equalsIgnoreCase(RULE_NAMES[i]) && Boolean.parseBoolean(value)) {
                params.addRule(RULES[i]);
            }
        }
    }

    /**
     * Parallel to ANCHORS, in the same way as RULE_NAMES and RULES.
     */
    private static final String[] ANCHOR_NAMES = {"layout_below", "layout_above", "layout_toLeftOf",
            "layout_toRightOf", "layout_alignLeft", "layout_alignTop", "layout_alignRight",
            "layout_alignBottom"};
    private static final int[] ANCHORS = {RelativeLayout.BELOW, RelativeLayout.ABOVE, RelativeLayout.LEFT_OF,
            RelativeLayout.RIGHT_OF, RelativeLayout.ALIGN_LEFT, RelativeLayout.ALIGN_TOP,
            RelativeLayout.ALIGN_RIGHT, RelativeLayout.ALIGN_BOTTOM};

    /** layout_below="@id/title" and the like, against the ids given by the "id" attributes. */
    public void parseRelativeAnchor(String name, String value, RelativeLayout.LayoutParams params) {
        for (int i = 0; i < ANCHOR_NAMES.length; i++) {
            if (name.equalsIgnoreCase(ANCHOR_NAMES[i])) {
                // The anchor may name an id declared later in the template, because idOf hands out
                // the same generated id for the same name.
                params.addRule(ANCHORS[i], idOf(value));
            }
        }
    }

    private int idOf(String value) {
        // "@id/title" and "@+id/title" both give "title"; a value with no '/' is used whole.
        String key = value.substring(value.indexOf('/') + 1);
        Integer id = ids.get(key);
        if (id == null) {
            // generateViewId gives a fresh id for each new name. The map is never cleared, so the
            // same name keeps its id across templates built with this host.
            id = View.generateViewId();
            ids.put(key, id);
        }
        return id;
    }

    private static int parseInt(String value, int fallback) {
        try {
            // Surrounding spaces are trimmed before parsing; the fallback covers any malformed
            // number.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    // ---- binding ----

    public HashMap<String, View> getViewMap() {
        // Returns the live map itself, the same one getViews returns.
        return viewMap;
    }

    public HashMap<String, View> getViews() {
        return viewMap;
    }

    public View getRootView() {
        return rootView;
    }

    public String getDescription() {
        return description;
    }

    public void setExtras(Map<String, String> extras, String tagName) {
        this.extras = extras != null ? extras : new HashMap<String, String>();
        this.tagName = tagName == null ? "" : tagName;
    }

    public HeadBinder getHeadBinder() {
        if (headBinder == null) {
            // Built from the registries as they are at the first call and then reused, unlike
            // getHeadView, which makes a new view on every call.
            headBinder = new HeadBinder(context, viewMap, clickViews, secondViews);
        }
        return headBinder;
    }

    /** The head area of an atlas (picture set) template. */
    public ArticleHeadView getHeadView() {
        return new ArticleHeadView(context, viewMap, clickViews, secondViews);
    }

    /** One article into a single-article template. */
    public void bindItem(ArticleItem item, int position, ArticleAdapter adapter,
                         CommonArticleActivity.OpenType openType) {
        // Uses the extras and tagName last given to setExtras, which are an empty map and "" until
        // then.
        bindItem(item, position, adapter, openType, extras, tagName);
    }

    public void bindItem(ArticleItem item, int position, ArticleAdapter adapter,
                         CommonArticleActivity.OpenType openType, Map<String, String> extras, String tagName) {
        // A new binder is made for every article, from the name-filed views.
        new ArticleItemBinder(context, viewMap, clickViews, secondViews, adapter)
                .bindItem(item, position, openType, extras, tagName);
    }

    /** A page of articles into a list template, whose views carry an index. */
    public void bindList(List<ArticleItem> list, int page, int pageSize, ArticleAdapter adapter,
                         CommonArticleActivity.OpenType openType) {
        // List templates bind through the index-filed registries (bindingMap and
        // indexedClickViews) rather than viewMap and clickViews.
        new ItemBinder(context, bindingMap, indexedClickViews, secondViews, adapter)
                .bindItems(list, page, pageSize, openType);
    }

    public void bindTagInfo(TagInfoList.TagInfo info, int position, ColumnAdapter adapter) {
        // A null adapter is passed on as a count of 0.
        new TagInfoBinder(context, viewMap, clickViews, secondViews)
                .bindTag(info, position, adapter == null ? 0 : adapter.getCount());
    }

    /** An article of a horizontal list (views.adapter.ArticleAdapter) into a media template. */
    public void bindAdapterItem(ArticleItem item, int position, cn.com.obrafen.views.adapter.ArticleAdapter adapter) {
        // The adapter is not read; the article is bound through bind with OpenType.Default.
        bind(item, position, CommonArticleActivity.OpenType.Default);
    }

    /** An article into a head or media template (picture, gif, video or H5 page). */
    public void bind(ArticleItem item, int position, CommonArticleActivity.OpenType openType) {
        // Created once from the registries and reused for every later article.
        if (mediaRenderer == null) {
            mediaRenderer = new MediaRenderer(context, viewMap, clickViews, secondViews);
        }
        mediaRenderer.bindArticle(item, position, openType);
    }

    /** A column's name and picture into a column header template. */
    public void setTagInfo(TagInfoList.TagInfo tagInfo) {
        new TagViewHandler(context, viewMap, clickViews, secondViews).bindTagInfo(tagInfo);
    }
}
