/*
 * Runnable that refreshes the user data through UserDataManager, using the main views activity as
 * its context, on whatever thread runs it.
 */
package cn.com.obrafen.views;

import cn.com.ralrinix.helper.UserDataManager;

class ViewsMainUpdateTask implements Runnable {

    final ViewsMainActivity activity;

    ViewsMainUpdateTask(ViewsMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        UserDataManager.getInstance(activity).updateUserData();
    }
}
