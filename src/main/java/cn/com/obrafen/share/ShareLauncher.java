/*
 * Static entry points to the share module. Text shares of articles pass a paid-content check
 * first, and image shares can set a bottom resource on the article first. Each call creates a new
 * dialog that uses the same context for display and for the share callbacks.
 */
package cn.com.obrafen.share;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import cn.com.obrafen.Resources;
import cn.com.obrafen.model.ArticleItem;
import cn.com.drararel.SlateApplication;
import cn.com.drararel.util.UserStorage;

/**
 * share模块入口封装
 * 
 */
public class ShareLauncher {

	public static void share(Context context, final ArticleItem article) {
		shareWithPayCheck(context, article);
	}

	private static void shareWithPayCheck(Context context,
			final ArticleItem article) {
		// Sharing is refused only when pay mode is 1, the article level is 1 and the stored pay
		// status is not "1"; in every other case the text share dialog opens.
		if (SlateApplication.payMode == 1
				&& article.getProperty().getLevel() == 1
				&& !TextUtils.equals("1", UserStorage.getPayStatus(context))) {

			Toast.makeText(context, Resources.String.pay_for_share,
					Toast.LENGTH_SHORT).show();
		} else {
			ShareDialog shareDialog = new TextShareDialog(context, context);
			shareDialog.shareArticle(article);
		}

	}

	private static void shareAsImage(Context context,
			final ArticleItem item) {
		ShareDialog shareDialog = new ImageShareDialog(context, context);
		shareDialog.shareImage(item);
	}

	public static void shareWithBottomRes(Context context,
			ArticleItem item, int bottomResId) {
		// A null item skips setting the bottom resource but is still passed on to the image share.
		if (null != item) {
			item.setBottomResId(bottomResId);
		}
		shareAsImage(context, item);

	}
}
