/*
 * Decides at launch whether the user must first accept the privacy terms. When the stored isFirst
 * flag is true, it sets up push and goes straight on to SplashActivity. Otherwise it fetches the
 * current terms from the server, or, when offline, shows a built-in notice if the stored version
 * has not been agreed. showPrivacy takes the server's answer, may download the terms package, and
 * opens a dialog that can only be closed with one of its two buttons. submitPrivacyAgreed records
 * acceptance locally, sets the flag and posts it to the server.
 */
package com.ixneren.android.iweekly;

import com.ixneren.android.iweekly.util.DeviceHelper;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.obrafen.CommonApplication;
import cn.com.obrafen.launch.SplashLoader;
import cn.com.obrafen.model.UserPrivacyEntry;
import cn.com.obrafen.push.PushHelper;
import cn.com.obrafen.request.RequestUrls;
import cn.com.obrafen.util.BitmapLoader;
import cn.com.obrafen.util.CacheFileUtil;
import cn.com.obrafen.util.EntryNavigator;
import cn.com.drararel.SlateApplication;
import cn.com.drararel.util.Logger;
import cn.com.drararel.util.ToastUtils;
import cn.com.drararel.util.UserStorage;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity2 extends Activity {
    // 显示图片控件
    private ImageView splashImage;
    /**
     * Always this activity; it is set first in onCreate so the later helpers and the two spans can
     * use it.
     */
    Context context;
    /**
     * Preferences file isFirst; it is assigned in onCreate before any dialog can appear, because
     * submitPrivacyAgreed writes through it.
     */
    private SharedPreferences prefs;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        //设置显示的xml画面
        setContentView(R.layout.splash);
        // 取得显示图片控件
        splashImage = findViewById(R.id.splash_load);
        // 读取显示图片
        Bitmap bitmap = BitmapLoader.decodeResource(this, R.drawable.splash);
        // 图片的宽度
        int width = bitmap.getWidth();
        // 图片的高度
        int height = bitmap.getHeight();
        int imageWidth = width * SlateApplication.screenHeight / height;
        // 设置显示图片
        splashImage.setImageBitmap(bitmap);
        prefs = getSharedPreferences("isFirst",
                Context.MODE_PRIVATE);
        // A missing key counts as false, so a fresh install always takes the privacy path until
        // submitPrivacyAgreed writes true.
        boolean isFirst = prefs.getBoolean("isFirst", false);
        if (!isFirst) {//fetch privacy agreement data

            // The locally stored version goes into the request as v.
            int privacyVersion = UserStorage.getPrivacyVersion(context);
            loadPrivacyAgreement(privacyVersion);
        } else {
            /**
             * 推送相关初始化
             */
            PushHelper.getInstance(getApplicationContext()).init(getApplicationContext());
            // finish() takes this activity off the back stack, so back does not return to the
            // splash.
            startActivity(new Intent(context, SplashActivity.class));
            finish();
        }
    }

    /**
     * fetch privacy agreement info
     *
     * @param version 隐私协议的版本号
     */
    private void loadPrivacyAgreement(int version) {
        Logger.debug("privacy getPrivacyAgreementData",
                "version = " + version);
        // The URL is the RequestUrls base with 20 and then &v= and the version appended, so
        // version 3 ends in 20&v=3.
        String url = RequestUrls.getPrivacyAgreementUrl()
                + "20"
                + "&v=" + version;
        // Online, the response goes to PrivacyRequestCallback, which is given this activity;
        // offline, only local state decides whether to prompt.
        if (ToastUtils.isNetworkAvailable(context))
            com.lzy.okgo.OkGo.<String>get(url).execute(
                    new PrivacyRequestCallback(SplashActivity2.this));
        else {
            // Reads the stored version again; if the user already agreed to it, no dialog is
            // shown.
            int savedVersion = UserStorage.getPrivacyVersion(context);
            if (!UserStorage.isPrivacyAgreed(context,
                    savedVersion)) {
                // The built-in message and title are passed with the stored version, so the dialog
                // buttons act on that version.
                showRemindDialog("\u4e3a\u4e86\u66f4\u597d\u5730\u7ef4\u62a4\u60a8\u7684\u5229\u76ca\uff0c\u6211\u4eec\u5bf9\u300a\u9690\u79c1\u58f0\u660e\u300b\u548c\u300a\u7528\u6237\u534f\u8bae\u300b\u8fdb\u884c\u4e86\u66f4\u65b0\uff0c\u7279\u5411\u60a8\u63a8\u9001\u672c\u63d0\u793a\u3002\u8bf7\u4ed4\u7ec6\u9605\u8bfb\u5e76\u5145\u5206\u7406\u89e3\u76f8\u5173\u6761\u6b3e\uff0c\u7279\u522b\u662f\u5176\u4e2d\u7684\u9690\u79c1\u58f0\u660e\u6761\u6b3e\u3002\n\n\u60a8\u70b9\u51fb\"\u540c\u610f\"\uff0c\u5373\u8868\u793a\u60a8\u5df2\u9605\u8bfb\u5e76\u540c\u610f\u66f4\u65b0\u540e\u7684\u300a\u9690\u79c1\u58f0\u660e\u300b\u548c\u300a\u7528\u6237\u534f\u8bae\u300b",
                        "\u7528\u6237\u9690\u79c1\u534f\u8bae\u6982\u8981", savedVersion);
            }

        }
    }

    /**
     * user's agreement for privacy
     *
     * @param entry data which came from service
     */
    void showPrivacy(UserPrivacyEntry entry) {
        // Anything other than a non-null entry with code 0 and data is only logged, and the screen
        // is left as it is.
        if (entry != null && entry.getCode() == 0
                && entry.getData() != null) {
            Logger.debug("privacy showDialog",
                    "privacy = " + entry.toString());
            int version = entry.getData().getPrivacy().getVersion();

            // A package is fetched only when the server's version differs from the stored one and
            // a zip address is given; for example, stored 3 and server 4 with a zip triggers the
            // download.
            if (UserStorage.getPrivacyVersion(context) != version
                    && !TextUtils.isEmpty(entry.getData().getPrivacy()
                    .getZip())) {
                //fetch privacy zip package
                downloadPrivacyZip(entry.getData().getPrivacy().getZip(),
                        version);
            }

            // The stored version is read again after the download call. The dialog is skipped only
            // when it equals the server's version and that version is marked agreed, so stored 4
            // and agreed returns here, while stored 3 goes on to the prompt.
            if (UserStorage.getPrivacyVersion(context) == version
                    && UserStorage.isPrivacyAgreed(context,
                    version)) {
                return;
            }
            Logger.debug("privacy showDialog",
                    "privacy = " + entry.toString());
            //show tips dialog
            showRemindDialog(entry.getData().getPrivacy().getMessage()
                            .getContent(),
                    entry.getData().getPrivacy().getMessage().getTitle(),
                    version);
        } else {
            Logger.debug("privacy showDialog null",
                    "privacy = " + entry);
        }
    }

    /**
     * download privacy agreement zip file
     *
     * @param url     zip package address
     * @param version version number
     */
    private void downloadPrivacyZip(String url, int version) {
        new SplashLoader(SplashActivity2.this).download(url, true,
                version);
    }

    /**
     * show tips dialog for user's privacy agreement
     *
     * @param content dialog's content
     * @param title   dialog's title
     * @param version user privacy version
     */
    private void showRemindDialog(String content, String title,
                                  final int version) {
        // A new dialog is built on each call and no field keeps it, so the button listeners
        // receive it together with the version.
        final Dialog dialog = new Dialog(this,
                R.style.dialog_style_floationg);
        dialog.setContentView(R.layout.user_privacy_remind_layout);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Neither back nor a touch outside closes the dialog, so the user has to press one of the
        // two buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        final TextView contentTv = dialog
                .findViewById(R.id.content_tv);
        final TextView checkAgreementTv = dialog
                .findViewById(R.id.check_agreement_tv);
        final TextView titleTv = dialog
                .findViewById(R.id.title_tv);
        final TextView rightTv = dialog
                .findViewById(R.id.right_tv);
        final TextView leftTv = dialog
                .findViewById(R.id.left_tv);
        setPrivacyLinks(checkAgreementTv);
        contentTv.setText(content);
        titleTv.setText(title);
        // The left button's handling is in PrivacyPromptClickListener and the right button's in
        // PushRegisterClickListener; both get this activity, the dialog and the version shown.
        leftTv.setOnClickListener(new PrivacyPromptClickListener(this, dialog, version));
        rightTv.setOnClickListener(new PushRegisterClickListener(this, version, dialog));

    }

    /**
     * submit privacy agreed info to the server
     *
     * @param version user privacy version
     */
    void submitPrivacyAgreed(int version) {
        // Local state is written before the request is built, so the next launch skips the privacy
        // path even if the JSON step or the POST fails.
        UserStorage.savePrivacyVersion(context, version);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("isFirst", true);
        editor.apply();
        String url = RequestUrls.getPrivacySubmitUrl();
        JSONObject obj = new JSONObject();

        // A JSONException from put stops before the request is sent; it is only printed.
        try {
            // The body is a JSON object such as {"appid":20,"v":4}, sent as the single form field
            // data.
            obj.put("appid", 20);
            obj.put("v", version);

            // The client's identity goes in headers; the rooted header carries "11" when
            // ToastUtils.isRooted() is true and "10" otherwise.
            com.lzy.okgo.request.PostRequest request = com.lzy.okgo.OkGo.<String>post(url)
                    .headers("X-Slate-UserId",
                            ToastUtils.getUserId(context))
                    .headers("X-Slate-DeviceId", DeviceHelper.getDeviceId())
                    .headers("X-Slate-AppId", 20 + "")
                    .headers("X-Slate-DeviceType", android.os.Build.MODEL)
                    .headers("X-SLATE-JAILBROKEN",
                            ToastUtils.isRooted() ? "11" : "10")
                    .headers("X-Slate-AndroidToken",
                            ToastUtils.getAndroidToken(context))
                    .headers("x-slate-os", "android")
                    .headers("X-SLATE-CLIENTVERSION", ToastUtils.getClientVersion(context))
                    .params("data",
                            obj.toString(), new boolean[0]);

            // The server's answer is handled by SplashAgreeCallback with this activity.
            request.execute(new SplashAgreeCallback(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * set privacy's link
     *
     * @param checkAgreementTv TextView
     */
    void setPrivacyLinks(TextView checkAgreementTv) {
        // In this text the first bracketed title covers characters 2 to 7 and the second 9 to 14.
        // The end offsets 8 and 15 are exclusive, so both titles, brackets included, are coloured
        // and clickable, but the joining character at 8 is not.
        SpannableStringBuilder privacyText = new SpannableStringBuilder(
                "查看《隐私声明》和《用户协议》");
        ForegroundColorSpan privacyColorSpan = new ForegroundColorSpan(
                Color.parseColor("#4ba7ed"));
        ForegroundColorSpan userColorSpan = new ForegroundColorSpan(
                Color.parseColor("#4ba7ed"));
        // EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge out of the span.
        privacyText.setSpan(privacyColorSpan, 2, 8,
                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyText.setSpan(userColorSpan, 9, 15,
                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        PrivacyPolicySpan privacyPolicySpan = new PrivacyPolicySpan();
        UserAgreementSpan userAgreementSpan = new UserAgreementSpan();
        privacyText.setSpan(privacyPolicySpan, 2, 8,
                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyText.setSpan(userAgreementSpan, 9, 15,
                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpans would be drawn but would never receive
        // taps.
        checkAgreementTv.setMovementMethod(LinkMovementMethod.getInstance());
        checkAgreementTv.setText(privacyText);
        // An alpha of 00 makes the press highlight fully transparent.
        checkAgreementTv.setHighlightColor(Color.parseColor("#00ffffff"));
    }

    /**
     * Opens the privacy statement: the server page when a network is available, otherwise the copy
     * cached locally by CacheFileUtil.
     */
    private class PrivacyPolicySpan extends ClickableSpan {

        /**
         * Left empty so that ClickableSpan's default link colour and underline are not applied;
         * the colour comes from the ForegroundColorSpan instead.
         */
        @Override
        public void updateDrawState(TextPaint ds) {

        }

        @Override
        public void onClick(View v) {
            // context and SplashActivity2.this are the same object here, so both branches open
            // from this activity.
            if (ToastUtils.isNetworkAvailable(context))
                EntryNavigator
                        .openLink(SplashActivity2.this,
                                RequestUrls.getPrivacyStatementUrl(),
                                "");
            else
                EntryNavigator
                        .openLink(context,
                                CacheFileUtil.getPrivacyUrl(context),
                                "");
        }

    }

    /**
     * Follows the same pattern as PrivacyPolicySpan for the user agreement, with its own remote
     * URL and cached file.
     */
    private class UserAgreementSpan extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint ds) {

        }

        @Override
        public void onClick(View v) {
            if (ToastUtils.isNetworkAvailable(context))
                EntryNavigator.openLink(
                        SplashActivity2.this,
                        RequestUrls.getUserAgreementUrl(), "");
            else
                EntryNavigator
                        .openLink(context,
                                CacheFileUtil.getAgreementUrl(context),
                                "");
        }

    }
}
