/*
 * Bottom-sheet share dialog that shows share targets in a four-column grid and sends each tap to
 * the current handler. A share call creates an ArticleShare or ImageShare as the handler and
 * starts loading the article's first image. The handler later calls showDialog, which refreshes
 * the grid and binds the bitmap to the click listener. The list starts with the built-in Weixin,
 * album and optional Weibo items. "More" rebuilds it from the installed apps that accept text
 * sends. Subclasses decide what the per-channel callbacks do.
 */
package cn.com.obrafen.share;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Toast;

import cn.com.obrafen.Resources;
import cn.com.obrafen.adapter.ShareDialogAdapter;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.model.ShareDialogItem;
import cn.com.obrafen.util.AppConfig;
import cn.com.drararel.SlateApplication;
import cn.com.drararel.util.ToastUtils;
import cn.com.drararel.util.ValueUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享对话框，分享入口
 */
public abstract class ShareDialog {
    /**
     * Item ids are compared in handleItemClick to pick the action for a tapped grid cell.
     */
    public static final int ID_WEIXIN = 1;
    public static final int ID_WEIXIN_FRIENDS = 2;
    public static final int ID_WEIBO = 3;
    public static final int ID_MORE = 4;
    public static final int ID_SAVE_PICTURE = 5;
    public static final int ID_WEIXIN_FAVORITE = 6;
    
    private ResourceIds pictureSaver;
    private ShareDialogAdapter adapter;
    private Context context;
    private List<ShareDialogItem> shareItems;
    private GridView gridView;
    private ShareBase shareHandler;
    private AlertDialog dialog;
    /**
     * Computed once in the constructor; all three Weixin items check it, so an app installed later
     * is only seen by a new dialog.
     */
    private boolean hasWeixin;
    private ListView listView;
    /**
     * Packages already considered in the current "more" pass; this includes skipped Weibo and
     * Weixin packages, so each package is looked at only once.
     */
    List<String> addedPackages = new ArrayList<String>();

    public ShareDialog(Context context) {
        this.context = context;
        this.hasWeixin = isWeixinInstalled(this.context, "com.tencent.mm");
        this.gridView = new GridView(this.context);
        this.gridView.setCacheColorHint(0xffffffff);
        this.gridView
                .setFadingEdgeLength(this.context.getResources()
                .getDimensionPixelOffset(
                        Resources.Dimen.share_list_fade_length));
        this.gridView.setBackgroundColor(0xffffffff);
        this.gridView.setNumColumns(4);
        this.shareItems = new ArrayList<ShareDialogItem>();
        this.adapter = new ShareDialogAdapter(this.context);
        this.gridView.setAdapter(this.adapter);
        this.pictureSaver = new ResourceIds(context);
        // Default items are added here so the grid has content before the first showDialog.
        addDefaultItems(true);
    }

    public abstract void shareToWeixin(String resId, String args);

    public abstract void shareToQq(String resId, String args);

    public abstract void shareToWeibo(String resId, String args);

    public abstract void shareToEmail(String resId, String args);

    public abstract void onPictureSaved();

    /**
     * Uses the first picture URL if the picture list is not empty, else the first thumbnail URL if
     * that entry is not null, else the empty string, and hands it to the handler's image load.
     */
    private void loadThumbnail(ArticleItem article) {
        String url = "";
        if (ValueUtils.listNotEmpty(article.getPicList())) {
            url = article.getPicList().get(0).getUrl();
        } else if (ValueUtils.listNotEmpty(article.getThumbList())
                && article.getThumbList().get(0) != null) {
            url = article.getThumbList().get(0).getUrl();
        }
        this.shareHandler.loadImage(url);
    }

    // 分享图片
    public void shareImage(ArticleItem article) {
        // The handler must be set before loadThumbnail, which uses it to start loading.
        shareHandler = new ImageShare(context, article, this);
        loadThumbnail(article);
    }
      
    /**
     * Looks for the Weixin package among the activities that accept image sends.
     */
    private boolean isWeixinInstalled(Context context, String pkgName) {
        Intent nextIntent = new Intent(
                Intent.ACTION_SEND);
        nextIntent.setType("image/*");
        List<ResolveInfo> resInfo = this.context.getPackageManager()
                .queryIntentActivities(nextIntent, 0);
        if (!resInfo.isEmpty()) {
            for (ResolveInfo info : resInfo) {
                if (info.activityInfo.packageName.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Rebuilds the items from scratch: the defaults first, then one item per new package that
     * handles text sends, so the built-in channels always come first.
     */
    private void loadShareTargets(Bitmap bitmap) {
        shareItems.clear();
        addDefaultItems(false);
        // Clearing the seen packages allows every app to be added again on each rebuild instead of
        // only on the first.
        addedPackages.clear();
        Intent nextIntent = new Intent(Intent.ACTION_SEND);
        nextIntent.setType("text/*");
        // 这里可以通过查询intent得到一个列表的图标，做成一个adapter
        List<ResolveInfo> resInfo = context.getPackageManager()
                .queryIntentActivities(nextIntent, 0);
        if (!resInfo.isEmpty()) {
            for (ResolveInfo info : resInfo) {
                addResolvedItem(info, Intent.ACTION_SEND);
            }
        }
        // The image-viewing target is added only when a bitmap exists and the app id is 20, and
        // only the first matching activity is used.
        if (bitmap != null && AppConfig.getAppId() == 20) {
            nextIntent = new Intent(Intent.ACTION_VIEW);
            nextIntent.setType("image/*");
            resInfo = context.getPackageManager().queryIntentActivities(
                    nextIntent, 0);
            if (!resInfo.isEmpty()) {
                addResolvedItem(resInfo.get(0), Intent.ACTION_VIEW);
            }
        }
        // Clearing the adapter before adding the items keeps the old list from showing twice.
        this.adapter.clear();
        this.adapter.addShareItems(this.shareItems);
    }

    private void addDefaultItems(boolean first) {
        // 初始化默认的item
        ShareDialogItem weixinItem = new ShareDialogItem();
        weixinItem.setId(ID_WEIXIN);
        weixinItem.setIcon(Resources.Drawable2.wx);
        weixinItem.setName(this.context.getString(Resources.String.weixin_friend));
        shareItems.add(weixinItem);

        ShareDialogItem weixinFriendsItem = new ShareDialogItem();
        weixinFriendsItem.setId(ID_WEIXIN_FRIENDS);
        weixinFriendsItem.setIcon(Resources.Drawable2.wxfriends);
        weixinFriendsItem.setName(this.context.getString(Resources.String.weixin_friends));
        shareItems.add(weixinFriendsItem);
        
        ShareDialogItem weixinFavoriteItem = new ShareDialogItem();
        weixinFavoriteItem.setIcon(Resources.Drawable2.wxshoucang);
        weixinFavoriteItem.setName(this.context.getString(Resources.String.weixin_shoucang));
        weixinFavoriteItem.setId(ID_WEIXIN_FAVORITE);
        shareItems.add(weixinFavoriteItem);
        
        ShareDialogItem pictureItem = new ShareDialogItem();
        pictureItem.setIcon(Resources.Drawable2.photo);
        pictureItem.setName(this.context.getString(Resources.String.xiangce));
        pictureItem.setId(ID_SAVE_PICTURE);
        shareItems.add(pictureItem);

        // The Weibo item is built in only when the Weibo flag is 1; otherwise a Weibo app can
        // still appear through the "more" scan.
        if (SlateApplication.config.getWeiboFlag() == 1) {
            ShareDialogItem weiboItem = new ShareDialogItem();
            weiboItem.setId(ID_WEIBO);
            weiboItem.setIcon(Resources.Drawable2.weibonew);
            weiboItem.setName(this.context.getString(Resources.String.sina_weibo));
            shareItems.add(weiboItem);

        }
    }

    private void dismissDialog() {
        if (null != this.dialog && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    // 分享文章
    public void shareArticle(ArticleItem article) {
        shareHandler = new ArticleShare(context, article, this);
        loadThumbnail(article);
    }

    private void addResolvedItem(ResolveInfo resInfo, String action) {
        String pkgName = resInfo.activityInfo.packageName;
        // Adding the package to the seen list at the end of this block means a later handler from
        // the same app is skipped even if this one was skipped as well.
        if (!addedPackages.contains(pkgName)) {
            Intent nextIntent = new Intent(action);
            nextIntent.setPackage(pkgName);
            // With the flag on, Weibo is already a default item, and Weixin has its own built-in
            // items, so neither gets a generic intent entry.
            if (SlateApplication.config.getWeiboFlag() == 1
                    && pkgName.contains("com.sina")
                    && pkgName.contains("weibo")) {
                // 微博已在默认项中添加，跳过
            } else if (pkgName.contains("com.tencent.mm")) {
                // 微信单独处理，跳过
            } else {
                ShareDialogItem shareItem = new ShareDialogItem();
                shareItem.setIntent(nextIntent);
                // With the flag off, a Weibo app goes to index 2. Example: the four defaults are
                // Weixin, Weixin timeline, favourite and album, so Weibo lands just after the two
                // Weixin share items.
                if (SlateApplication.config.getWeiboFlag() != 1
                        && pkgName.contains("com.sina")
                        && pkgName.contains("weibo")
                        && this.shareItems.size() > 1) {
                    this.shareItems.add(2, shareItem);
                } else {
                    this.shareItems.add(shareItem);
                }

            }
            addedPackages.add(pkgName);
        }
    }

    /**
     * Called by the share handler once it has an image to show; the given bitmap is later used by
     * the album save.
     */
    protected void showDialog(final Bitmap bitmap) {
        this.adapter.clear();
        this.adapter.addShareItems(this.shareItems);

        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        // A new listener is bound on each show, so a tap uses the bitmap from the latest call.
        this.gridView.setOnItemClickListener(new ShareItemClickListener(this,
                bitmap));
        this.dialog = builder.create();
        this.dialog.setView(this.gridView, 0, 0, 0, 0);
        Window window = dialog.getWindow();
        window.getAttributes();
        window.setGravity(Gravity.BOTTOM);//设置对话框的位置
        
        
   
        // A failed show is only printed and is not re-thrown, so the layout changes below still
        // run.
        try{
            this.dialog.show();
         }  catch (Exception e) {  
              e.printStackTrace();     
          }  
        
        // Width and height are set after showing, on the same window, so the dialog fills the
        // screen width at the bottom with content height.
        WindowManager.LayoutParams p = this.dialog.getWindow().getAttributes();  //获取对话框当前的参数值

       // Full width and content height.
       p.width = WindowManager.LayoutParams.MATCH_PARENT;
       p.height = WindowManager.LayoutParams.WRAP_CONTENT;
       this.dialog.getWindow().setAttributes(p);     //设置生效
       // 去掉边距，使内容水平满屏
      window.getDecorView().setPadding(0, 0, 0, 0);
      ToastUtils.showLoading(context,false);
    }

    /**
     * Returns when the position is at or past the adapter count, so a stale tap after a list
     * rebuild cannot read past the end.
     */
    void handleItemClick(int position, Bitmap bitmap) {
        if (this.adapter.getCount() <= position) {
            return;
        }
        ShareDialogItem item = this.adapter.getItem(position);
        if (item.getId() == ID_WEIXIN) {
            // 微信朋友
            if (hasWeixin) {
                this.shareHandler.shareToWeixinSession();
            } else {
                ToastUtils.showToast(context, Resources.String.no_weixin);
            }
        } else if (item.getId() == ID_WEIXIN_FRIENDS) {
            // 微信朋友圈
            if (hasWeixin) {
                this.shareHandler.shareToWeixinTimeline();
            } else {
                ToastUtils.showToast(context, Resources.String.no_weixin);
            }
        } else if (item.getId() == ID_WEIXIN_FAVORITE) {
            // 微信收藏
            if (hasWeixin) {
                this.shareHandler.shareToWeixinFavorite();
            } else {
                ToastUtils.showToast(context, Resources.String.no_weixin);
            }
        } else if (item.getId() == ID_WEIBO) {
            // 新浪微博
            this.shareHandler.shareToWeibo();
        } else if (item.getId() == ID_MORE) {
            // 更多 根据intent进行调用
            this.loadShareTargets(bitmap);
            // "More" returns early and leaves the dialog open, because the grid has just been
            // refilled with the resolved apps.
            return;
        } else if (item.getId() == ID_SAVE_PICTURE) {
            // 保存到相册
            if (null != bitmap) {
                pictureSaver.saveBitmap(bitmap);
                onPictureSaved();
                Toast.makeText(context, Resources.String.save_picture_success,
                        Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, Resources.String.save_picture_fail,
                        Toast.LENGTH_SHORT).show();
            }
        }
        // Every other branch closes the dialog, including the ones that only showed a
        // missing-Weixin toast.
        dismissDialog();
    }
}
