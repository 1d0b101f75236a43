/*
 * String names for values passed through intents: source activity, splash image, picture list, ad
 * item, transferred article and vpath.
 */
package cn.com.obrafen.util;

/**获得intent中value的name
 *
 */
public class IntentKeys {
	/** 来自那个活动 */
	public static final String FROM_ACTIVITY = "from_activity";
	/** 启动图 */
	public static final String SPLASH = "splash";
	/** 图片列表 */
	public static final String PIC_LIST = "pic_list";
	/** 广告 */
	public static final String ADV_ITEM = "adv_item";
	/** 传递的文章 */
	public static final String TRANSFER_ARTICLE = "transferarticle";
	public static final String VPATH = "vpath";
}
