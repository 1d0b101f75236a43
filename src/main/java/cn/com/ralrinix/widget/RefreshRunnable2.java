/*
 * Runnable posted by UserInfoCallback; when run, it calls refreshUserInfo on that callback's
 * UserCenterView.
 */
package cn.com.ralrinix.widget;

class RefreshRunnable2 implements Runnable{
    final UserInfoCallback owner;
    RefreshRunnable2 (UserInfoCallback owner) {
        this.owner = owner;
    }
    @Override
    public void run() {
        owner.userCenterView.refreshUserInfo();
    }
    
}
