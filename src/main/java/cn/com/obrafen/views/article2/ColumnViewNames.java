/*
 * String keys naming parts of a column view, from the top menu and nav background to the issue
 * list and divider. Each value is the lowercase form of its constant name.
 */
package cn.com.obrafen.views.article2;

public class ColumnViewNames {
    // 栏目置顶菜单
    public static final String TOP_MENU = "top_menu";
    // NAVI背景
    public static final String NAV_BG = "nav_bg";
    // 栏目封面遮罩
    public static final String COLUMN_MASK = "column_mask";
    // 栏目NAV LOGO
    public static final String NAV_LOGO = "nav_logo";
    public static final String NAV_BAR = "nav_bar";
    public static final String ISSUE_LIST = "issue_list";
    public static final String DIVIDER = "divider";
    public static final String FAV_OR_USER = "fav_or_user";
    public static final String COLUMN = "column";
}
