/*
 * Keys under which ArticleHeadView looks up its atlas pager and layout in the views map.
 */
package cn.com.obrafen.views.articlecontrols;

public class AtlasViewKeys {
	public static final String atlasViewPagerKey = "atlas_view_pager";
	public static final String atlasRelativeLayoutKey = "atlas_relativelayout";
}
