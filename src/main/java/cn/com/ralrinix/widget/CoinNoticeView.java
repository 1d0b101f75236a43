/*
 * Builds a notice page and plays view animations on it: a blinking light at construction, a UFO
 * that bobs up and down, and a ship that rises, drifts left and flies off to the right. The
 * constructor inflates the views, fills the welcome text from the stored login and starts the
 * light animation. The animation listeners, the OK button handler and the confirm-email dialog
 * handlers all receive this instance, so they can reach its package-visible fields and methods.
 * The animating flag is set when the ship sequence starts.
 */
package cn.com.ralrinix.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.drararel.SlateApplication;
import cn.com.drararel.model.LoginData;
import cn.com.drararel.util.UserStorage;
import cn.com.ralrinix.ResourceIds;
import cn.com.ralrinix.listener.CardPageView;

public class CoinNoticeView implements CardPageView {
    private View rootView;
    Context context;
    private LoginData user;
    View ufoView; // UFO
    View shipView; // 飞船
    View lightView; // 提示光
    private Button okButton; // 确定按钮

    // 灯光闪烁
    private void startLightAnimation() {
        // Fades from transparent to opaque over 300 ms; a repeat count of 3 means four runs, about
        // 1.2 s in all, and fillAfter leaves the light opaque afterwards.
        AlphaAnimation lightAnim = new AlphaAnimation(0, 1.0f);
        lightAnim.setFillAfter(true);
        lightAnim.setDuration(300);
        lightAnim.setRepeatCount(3);
        lightAnim.setAnimationListener(new PanelOutAnimListener(this));
        lightView.startAnimation(lightAnim);
    }

    /**
     * Set to true when the ship sequence begins; nothing in this class sets it back to false.
     */
    boolean animating;

    // 飞船起飞并飞出屏幕
    final void startShipAnimation() {
        animating = true;
        // Clearing all three views first stops a running blink or bob from overlapping the ship
        // flight.
        ufoView.clearAnimation();
        lightView.clearAnimation();
        shipView.clearAnimation();
        ufoView.setVisibility(View.INVISIBLE);
        lightView.setVisibility(View.GONE);
        shipView.setVisibility(View.VISIBLE);
        // ship animation
        AnimationSet shipAnim = new AnimationSet(false);
        // Rises by half the OK-button top-margin dimension over 200 ms; for example, a 200 px
        // margin lifts the ship 100 px, and an odd value loses its half pixel to integer division.
        TranslateAnimation shipRise = new TranslateAnimation(0, 0, 0, -context
                .getResources().getDimensionPixelSize(
                        ResourceIds.Dimen.my_coin_notice_ok_margin_top) / 2);
        shipRise.setFillAfter(true);
        long duration = 200;
        shipRise.setDuration(duration);
        shipRise.setInterpolator(new DecelerateInterpolator());
        // Starts at 200 ms, once the rise is done, and moves a quarter of the screen width left;
        // on a 1080 px screen that is 270 px.
        TranslateAnimation shipForward = new TranslateAnimation(0,
                -SlateApplication.screenWidth / 4, 0, 0);
        shipForward.setFillAfter(true);
        shipForward.setDuration(duration);
        shipForward.setStartOffset(duration);
        shipForward.setInterpolator(new DecelerateInterpolator());
        // Starts at 400 ms, after both 200 ms steps, and speeds up across a full screen width to
        // the right over 500 ms, so the whole flight takes 900 ms.
        TranslateAnimation shipFlyAway = new TranslateAnimation(0,
                SlateApplication.screenWidth, 0, 0);
        shipFlyAway.setFillAfter(true);
        long off = 400;
        shipFlyAway.setDuration(500);
        shipFlyAway.setStartOffset(off);
        shipFlyAway.setInterpolator(new AccelerateInterpolator());
        shipAnim.addAnimation(shipRise);
        shipAnim.addAnimation(shipForward);
        shipAnim.addAnimation(shipFlyAway);
        // Keeps the ship at its final off-screen position after the set ends.
        shipAnim.setFillAfter(true);
        shipAnim.setAnimationListener(new PanelInAnimListener(this));
        shipView.startAnimation(shipAnim);
    }

    // 停止灯光，UFO上下晃动
    final void showUfo() {
        lightView.clearAnimation();
        lightView.setVisibility(View.GONE);
        shipView.setVisibility(View.GONE);
        ufoView.setVisibility(View.VISIBLE);
        // Moves down by 50/1024 of the screen height; on a 1920 px screen that is 1920*50/1024 =
        // 93 px after integer division. REVERSE with 5 repeats gives six 500 ms legs, three down
        // and three up, so the UFO ends where it started.
        TranslateAnimation anim = new TranslateAnimation(0, 0, 0,
                SlateApplication.screenHeight * 50 / 1024);
        anim.setFillAfter(false);
        anim.setRepeatCount(5);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setDuration(500);
        ufoView.startAnimation(anim);
    }

    public CoinNoticeView(Context context) {
        super();
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Inflated without a parent, so the root's XML layout params are not applied until a
        // container adds the view.
        rootView = LayoutInflater.from(context).inflate(
                ResourceIds.Layout.activity_my_coin_notice, null);
        ufoView = rootView.findViewById(ResourceIds.Id.my_coin_notice_ufo);
        shipView = rootView.findViewById(ResourceIds.Id.my_coin_notice_ship);
        lightView = rootView.findViewById(ResourceIds.Id.my_coin_notice_light);
        // 用户名
        user = UserStorage.getLoginData(context);
        if (null != user) {
            ((TextView) rootView
                    .findViewById(ResourceIds.Id.my_coin_notice_user_name))
                    .setText(String.format(
                            context.getString(ResourceIds.StringRes.welcom_user),
                            user.getSecret()));
        }
        okButton = (Button) rootView
                .findViewById(ResourceIds.Id.my_coin_notice_ok);
        okButton.setOnClickListener(new PanelCloseListener(this));
        // The blink starts during construction, before the view is attached anywhere.
        startLightAnimation();
    }

    /**
     * Shows a dialog that is as wide as the screen minus dp20 on each side, for example 1080 -
     * 2*60 = 960 px at 3x density. Each of its three buttons gets a listener that holds this view
     * and the dialog.
     */
    final void showConfirmEmailDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        View v = LayoutInflater.from(context).inflate(
                ResourceIds.Layout.popup_window_confirm_email, null);
        int padding = context.getResources().getDimensionPixelSize(
                ResourceIds.Dimen.dp20);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                SlateApplication.screenWidth - padding * 2,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        v.setLayoutParams(params);
        dialog.setView(v);
        Dialog dia = dialog.create();
        // Listeners are attached after show; that works because clicks only arrive later, as
        // separate events.
        dia.show();
        TextView addressTV = (TextView) v.findViewById(ResourceIds.Id.confirm_email_window_address);
        View goShopBtn = v.findViewById(ResourceIds.Id.confirm_email_window_goto_shop);
        View modifyEmailBtn = v.findViewById(ResourceIds.Id.confirm_email_window_modify_email);
        View cancelBtn = v.findViewById(ResourceIds.Id.confirm_email_window_cancel);
        // Uses the login cached at construction and does not read it again.
        if( null != user ) {
            addressTV.setText(user.getAccount());
        }
        goShopBtn.setOnClickListener(new FollowLoginListener(this, dia));
        modifyEmailBtn.setOnClickListener( new CoinNoticeCloseListener(this, dia));
        cancelBtn.setOnClickListener(new PanelResetListener(this, dia));
    }

    @Override
    public void setBarVisible(boolean isShow) {
        // Looks up the bar on every call instead of keeping a reference.
        rootView.findViewById(ResourceIds.Id.my_coin_notice_bar_layout)
                .setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public View getView() {
        return rootView;
    }

    /**
     * No listener is set here; the caller attaches its own.
     */
    public View findBackButton() {
        return rootView.findViewById(ResourceIds.Id.my_coin_notice_button_back);
    }
}
