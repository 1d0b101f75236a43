package com.ixneren.android.iweekly.widget;

import android.content.Context;

import com.ixneren.android.iweekly.R;

import cn.com.ralrinix.widget.UserCenterView;

/**
 * The app's user-centre panel: its setting entry opens the main screen's settings.
 */
public class WeeklyUserCenterView extends UserCenterView {

    public WeeklyUserCenterView(Context context) {
        super(context);
        rootView.findViewById(R.id.user_center_layout_setting).setOnClickListener(new UserCenterClickListener(this));
    }
}
