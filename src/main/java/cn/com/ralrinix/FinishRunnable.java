/*
 * Closes the login screen when run, but only if its fromShare flag is set at that moment.
 */
package cn.com.ralrinix;

class FinishRunnable implements Runnable {
  final LoginActivity activity;

  FinishRunnable(LoginActivity loginActivity) {
    activity = loginActivity;
  }

  @Override
  public void run() {
    if (activity.fromShare) {
      activity.finish();
    }
  }
}
