package cn.com.obrafen.views.article2;

/**
 * Tag name constants for the views in the head image area.
 */
public class HeadViewNames {
    //头图viewpager
    public static final String HEAD_VIEW_PAGER = "head_view_pager";
    //头图anim
    public static final String HEAD_ANIM = "head_anim";
    //头图dot
    public static final String HEAD_DOT = "head_dot";
}
