/*
 * String keys naming parts of a first-level category view: its content frame, its middle and end
 * dividers and the trailing subscribe entry.
 */
package cn.com.obrafen.views.article2;

public class CategoryViewNames {
    // 一级目录内容frame
    public static final String CONTENT_FRAME = "content_frame";
    // 一级目录中间分隔栏
    public static final String CAT_HEAD_DIVIDER = "cat_head_divider";
    // 一级目录末尾分隔栏
    public static final String CAT_HEAD_END_DIVIDER = "cat_head_end_divider";
    // 最后一个的栏目订阅
    public static final String ADD_SUBSCRIBE = "add_subscribe";
}
