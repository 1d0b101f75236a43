/*
 * Settings screen. onCreate reads the stored auto-loop, Wi-Fi auto-video and setting-flag values
 * from ConfigUtil, then builds the views so both switches start at those values. It then asks
 * UserService for the subscription status through a UserStatusCallback. updateBookStatus renders
 * the status from UserStorage on creation and on every resume. onToggle writes switch changes
 * straight back to ConfigUtil.
 */
package cn.com.ralrinix;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import cn.com.obrafen.util.AppConfig;
import cn.com.obrafen.util.ConfigUtil;
import cn.com.obrafen.widget.EvaSwitchBar;
import cn.com.obrafen.widget.WebViewPopup;
import cn.com.drararel.util.UserStorage;
import cn.com.ralrinix.account.UserService;
import cn.com.ralrinix.model.WebLinkInfo;

import java.io.File;

import com.ixneren.android.iweekly.util.DateFormatter;

public class SettingActivity extends Activity
    implements View.OnClickListener, EvaSwitchBar.OnToggleListener {
  private Context context;
  // 连续单本
  private TextView bookSingleView;
  // 是否是连续单本订阅用户
  private boolean bookSingleEnabled = true;
  private EvaSwitchBar autoLoopSwitch;
  private boolean autoLoopEnabled = true;
  // 自动播放视频
  private EvaSwitchBar wifiAutoVideoSwitch;
  private boolean wifiAutoVideoEnabled = true;
  private TextView versionView;
  private boolean settingFlagEnabled = true;

  /**
   * Sends the stored uid and token, and the reply goes to a UserStatusCallback holding this
   * activity.
   */
  private void fetchBookStatus() {
    UserService.getInstance(this).getUserStatus(UserStorage.getUid(this),
        UserStorage.getToken(this),
        new UserStatusCallback(this));
  }

  // 显示连续单本订阅用户状态
  void updateBookStatus() {
    // Status "1" means subscribed. A book time of 0 shows the text without a date; otherwise the
    // time is formatted as yyyy-MM-dd into book_already. bookSingleEnabled is true only when not
    // subscribed.
    if (UserStorage.getBookStatus(this).equals("1")) {
      if (UserStorage.getBookTime(this) == 0) {
        bookSingleView
            .setText(ResourceIds.StringRes.book_already_no_time);
      } else {
        bookSingleView.setText(String.format(
            getString(ResourceIds.StringRes.book_already),
            DateFormatter.format(UserStorage
                .getBookTime(this), "yyyy-MM-dd")));
      }
      bookSingleEnabled = false;
    } else {
      bookSingleView.setText(ResourceIds.StringRes.book);
      bookSingleEnabled = true;
    }
  }

  private void showVersion() {
    PackageManager pm = getPackageManager();
    try {
      PackageInfo info = pm.getPackageInfo(getPackageName(),
          PackageManager.GET_META_DATA);
      // Label, a space and versionName: a label "App" with version "5.0" gives "App 5.0". Any
      // non-zero testMode appends a test-build marker. If the lookup fails, setText is skipped and
      // the view keeps its earlier text.
      String v = info.applicationInfo.loadLabel(pm) + " "
          + info.versionName;
      v = (AppConfig.testMode == 0) ? v : v + "（测试版）";
      versionView.setText(v);
    } catch (PackageManager.NameNotFoundException e) {
    }
  }

  private void initViews() {
    // When getAppId() returns 20, one section is hidden.
    if (AppConfig.getAppId() == 20) {
      findViewById(ResourceIds.Id.setting_iweekly_gone)
          .setVisibility(View.GONE);
    }
    findViewById(ResourceIds.Id.setting_back)
        .setOnClickListener(this);
    // bookSingleView must be assigned before updateBookStatus runs on the next lines, and
    // versionView before showVersion.
    bookSingleView = (TextView) findViewById(
        ResourceIds.Id.setting_book_single);
    bookSingleView.setOnClickListener(this);
    // 更新连续单本订阅用户状态
    updateBookStatus();
    findViewById(ResourceIds.Id.setting_get_book_single).setOnClickListener(this);
    findViewById(ResourceIds.Id.setting_auto_loop)
        .setOnClickListener(this);
    findViewById(ResourceIds.Id.setting_wifi_auto_vedio)
        .setOnClickListener(this);
    findViewById(ResourceIds.Id.settings_recommend).setOnClickListener(this);
    findViewById(ResourceIds.Id.nomal_question).setOnClickListener(this);
    versionView = (TextView) findViewById(ResourceIds.Id.setting_version);
    showVersion();

    autoLoopSwitch = (EvaSwitchBar) findViewById(
        ResourceIds.Id.auto_loop_switch);
    // These values come from loadSwitchStates, so that must run before initViews.
    autoLoopSwitch.setChecked(autoLoopEnabled);
    wifiAutoVideoSwitch = (EvaSwitchBar) findViewById(
        ResourceIds.Id.wifi_auto_vedio_switch);
    wifiAutoVideoSwitch.setChecked(wifiAutoVideoEnabled);
    autoLoopSwitch.setOnChangeListener(this);
    wifiAutoVideoSwitch.setOnChangeListener(this);
  }

  private void loadSwitchStates() {
    autoLoopEnabled = ConfigUtil.isAutoLoop(this);
    wifiAutoVideoEnabled = ConfigUtil.isWifiAutoVideo(this);
    settingFlagEnabled = ConfigUtil.isSettingFlagEnabled(this);
  }

  /**
   * Package-visible and not set in this class; while it is null, openBookPage does nothing for a
   * logged-in user.
   */
  WebLinkInfo webLinkInfo;

  private void openBookPage() {
    // With no stored user info, the login screen opens instead.
    if (UserStorage.getUserInfo(this) == null) {
      startActivity(new Intent(getApplicationContext(), LoginActivity.class));
      return;
    }
    if (webLinkInfo != null) {
      new WebViewPopup(this, webLinkInfo.getUrl());
    }
  }

  private void shareApp() {
    Intent intent = new Intent(Intent.ACTION_SEND);
    // The rfc822 type targets e-mail apps, and the body is the HTML string resource rendered by
    // Html.fromHtml. If no app takes the intent, ActivityNotFoundException is caught and only
    // printed.
    intent.setType("message/rfc822");
    intent.putExtra(Intent.EXTRA_SUBJECT,
        getString(ResourceIds.StringRes.preference_recommend_subject));
    intent.putExtra(Intent.EXTRA_TEXT,
        Html.fromHtml(this.getString(ResourceIds.StringRes.preference_recommend_text)));
    try {
      startActivity(intent);
    } catch (ActivityNotFoundException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onClick(View v) {
    // 连续单本
    if (v.getId() == ResourceIds.Id.setting_book_single) {
    } else if (v.getId() == ResourceIds.Id.setting_get_book_single) {
      openBookPage();
    } else if (v.getId() == ResourceIds.Id.setting_auto_loop
        || v.getId() == ResourceIds.Id.setting_wifi_auto_vedio) {
    } else if (v.getId() == ResourceIds.Id.settings_recommend) {
      shareApp();
    } else if (v.getId() == ResourceIds.Id.nomal_question) {
    }
    // 关闭
    else if (v.getId() == ResourceIds.Id.setting_back) {
      finish();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(ResourceIds.Layout.activity_setting);
    loadSwitchStates();
    initViews();
    fetchBookStatus();
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Applies the hold/down_out animations on every pause, so leaving the screen plays them.
    overridePendingTransition(ResourceIds.Anim.hold,
        ResourceIds.Anim.down_out);
  }

  @Override
  protected void onResume() {
    // Rendering on every resume shows whatever status UserStorage holds by then, not only the
    // value read in onCreate.
    super.onResume();
    // 更新连续单本订阅用户状态
    updateBookStatus();
  }

  /**
   * Deletes the context's cache directory through deleteRecursively; any exception is printed and
   * ignored.
   */
  private void clearCache() {
    final File cacheDir;
    try {
      cacheDir = context.getCacheDir();
      if (cacheDir != null && cacheDir.isDirectory()) {
        deleteRecursively(cacheDir);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Depth-first: each child is deleted before its parent, since File.delete fails on a non-empty
   * directory, and the walk stops at the first failure. Example: for cache/a/b.txt it removes
   * b.txt, then a, then cache. If b.txt can't be deleted, false is returned and both a and cache
   * remain.
   */
  private boolean deleteRecursively(File curDir) {
    if (curDir != null && curDir.isDirectory()) {
      String[] children = curDir.list();

      for (int i = 0; i < children.length; i++) {
        boolean success = deleteRecursively(new File(curDir, children[i]));
        if (!success) {
          return false;
        }
      }
    }
    return curDir.delete();
  }

  @Override
  public void onToggle(EvaSwitchBar swithBar, boolean on) {
    // Each change is saved at once to the setting matching the switch's id.
    if (swithBar.getId() == ResourceIds.Id.auto_loop_switch) {
      ConfigUtil.setAutoLoop(SettingActivity.this, on);
    } else if (swithBar.getId() == ResourceIds.Id.wifi_auto_vedio_switch) {
      ConfigUtil.setWifiAutoVideo(this, on);
    }
  }
}
