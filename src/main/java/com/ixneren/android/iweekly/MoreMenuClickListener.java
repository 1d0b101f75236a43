/*
 * Click handler that builds the "more" menu. It inflates more_view into a title-less Dialog that
 * closes on an outside touch, then shows the app version and attaches a listener to each row. The
 * cancel, search, scan, favorites, clear-cache and charity rows get both this listener and the
 * dialog. The push, privacy and user agreement rows get this listener alone.
 */
package com.ixneren.android.iweekly;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import cn.com.drararel.util.ToastUtils;

class MoreMenuClickListener implements View.OnClickListener {
    final MainActivity2 activity;

    MoreMenuClickListener(MainActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 获得dialog的view:
        View dialogView = activity.getLayoutInflater().inflate(R.layout.more_view, null, false);
        // 将界面设置到dialog中
        final Dialog dialog = new Dialog(activity, R.style.dialog_style);
        dialog.setCanceledOnTouchOutside(true);
        // requestWindowFeature has to run before setContentView. Android throws an exception if a
        // window feature is requested after content has been added.
        dialog.requestWindowFeature(dialog.getWindow().FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);
        dialog.show();
        //显示版本号
        TextView version = (TextView) dialogView.findViewById(R.id.app_version);
        // No findViewById result is null-checked, so more_view must contain every one of these ids
        // or a NullPointerException follows.
        View cancel = dialogView.findViewById(R.id.cancle_layout);
        View scanLayout = dialogView.findViewById(R.id.scan_layout);
        //搜索
        View searchLayout = dialogView.findViewById(R.id.search_layout);
        //收藏
        View collectLayout = dialogView.findViewById(R.id.favorite_layout);
        //清理缓存
        View clearCachLayout = dialogView.findViewById(R.id.clear_layout);
        //慈善活动
        View charityLayout = dialogView.findViewById(R.id.charity_layout);
        //推送设置
        View pushSetLayout = dialogView.findViewById(R.id.push_layout);
        //隐私声明
        View PrivacyInforLayout = dialogView.findViewById(R.id.privacy_statement_layout);
        //用户协议
        View userAgreementLayout = dialogView.findViewById(R.id.user_agreement_layout);
        // The text is "V" followed by the version name; for example, a version name x.y is shown
        // as "Vx.y".
        version.setText("V" + ToastUtils.getVersionName(activity));
        cancel.setOnClickListener(new DialogCancelListener(this, dialog));
        searchLayout.setOnClickListener(new DialogSearchClickListener(this, dialog));
        scanLayout.setOnClickListener(new CameraPermissionClickListener(this, dialog));
        collectLayout.setOnClickListener(new FavoritesDialogClickListener(this, dialog));
        clearCachLayout.setOnClickListener(new ExportDialogClickListener(this, dialog));
        charityLayout.setOnClickListener(new CharityDialogClickListener(this, dialog));
        pushSetLayout.setOnClickListener(new NoOpClickListener(this));
        PrivacyInforLayout.setOnClickListener(new AccountClickListener(this));
        userAgreementLayout.setOnClickListener(new SecondaryAccountClickListener(this));
    }
}
