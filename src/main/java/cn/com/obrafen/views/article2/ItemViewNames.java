/*
 * String keys naming the sub-views of an article list item. They cover the row and frame, title
 * bars, author fields, three image slots, GIF, video and audio parts, the ad image and web view,
 * and outline, date, favourite and tag views. Each value is the lowercase form of its constant
 * name, except AT_SIGN, whose value is the single character "@". Any lookup by name has to use
 * these exact strings.
 */
package cn.com.obrafen.views.article2;

public class ItemViewNames {
    /**
     * Key for the item's row, with no note of its own.
     */
    public static final String ROW = "row";
    // 栏目
    public static final String SUB_TITLE = "sub_title";
    // 作者. 来源数据
    public static final String CREATE_USER = "create_user";
    /**
     * Sits beside CREATE_USER under the author and source note. Its value is modify_user.
     */
    public static final String MODIFY_USER = "modify_user";
    // 稿件图片(大)
    public static final String IMAGE_1 = "image_1";
    // 稿件图片(左)
    public static final String IMAGE_2 = "image_2";
    // 稿件图片(右)
    public static final String IMAGE_3 = "image_3";
    // H&K支付图片
    public static final String HK_PAY_IMG = "hk_pay_img";
    // @
    public static final String AT_SIGN = "@";
    // 标题
    public static final String FRAME = "frame";
    /**
     * TITLE_BAR comes with two numbered variants, TITLE_BAR_1 and TITLE_BAR_2.
     */
    public static final String TITLE_BAR = "title_bar";
    public static final String TITLE_BAR_1 = "title_bar_1";
    public static final String TITLE_BAR_2 = "title_bar_2";
    /**
     * The value has no underscore between title and bar, so it is titlebar_divider, not
     * title_bar_divider.
     */
    public static final String TITLEBAR_DIVIDER = "titlebar_divider";
    /**
     * The title, description, image and shadow keys carry no note of their own.
     */
    public static final String TITLE = "title";
    public static final String DESC = "desc";
    public static final String IMAGE = "image";
    public static final String SHADOW = "shadow";
    // Gif动画
    public static final String GIF_IMG = "gif_img";
    // 视频封面
    public static final String VIDEO_IMG = "video_img";
    // 视频
    public static final String VIDEO = "video";
    // 视频开始按钮
    public static final String VIDEO_SWITCH = "video_switch";
    // 音频封面
    public static final String AUDIO_IMG = "audio_img";
    // 音频
    public static final String AUDIO_VIEW = "audio_view";
    // 广告(320等比例)
    public static final String ADV_IMAGE = "adv_image";
    // 广告(留空)
    public static final String ADV_WEBVIEW = "adv_webview";
    // 二级目录正文内容
    public static final String FRAME_CONTENT = "frame_content";

    // 大纲视图
    public static final String OUTLINE = "outline";
    // 日期
    public static final String DATE = "date";
    // 收藏
    public static final String FAV = "fav";
    // 标签
    public static final String TAG = "tag";
    // 列表标签
    public static final String LIST_TAG = "list_tag";
}
