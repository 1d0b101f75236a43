/*
 * Decides where the splash screen goes next: the advert images if any were collected, otherwise
 * the launch URI through EntryNavigator, otherwise the main screen.
 */
package cn.com.obrafen;

import android.net.Uri;

import cn.com.obrafen.model.AdvList;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.util.EntryNavigator;
import cn.com.obrafen.model.Entry;
import cn.com.drararel.util.ValueUtils;

import java.util.ArrayList;

class SplashAdRunnable implements Runnable {
    final CommonSplashActivity activity;
    final ArrayList imgs;
    final AdvList.AdvItem advItem;

    SplashAdRunnable(CommonSplashActivity commonSplashActivity, ArrayList arraylist, AdvList.AdvItem advitem) {
        activity = commonSplashActivity;
        imgs = arraylist;
        advItem = advitem;
    }

    @Override
    public void run() {
        if (ValueUtils.listNotEmpty(imgs)) {
            activity.showAdvImages(imgs, advItem);
        } else if (activity.launchUri != null) {
            // The URI is passed as a string, together with a single newly created ArticleItem and
            // a null last argument.
            EntryNavigator.navigate(activity, activity.launchUri.toString(), new Entry[]{
                    new ArticleItem()
            }, null);
        } else {
            activity.navigateToMain();
        }
    }

}
