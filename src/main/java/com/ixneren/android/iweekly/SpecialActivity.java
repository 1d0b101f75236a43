/*
 * Hosts one tag's article list inside a frame, with a title bar and a back button, and the "form"
 * intent extra decides where the list comes from. Form 0 takes its title and tag from a serialized
 * ArticleItem. Forms 1 and 2 take the tag from the "tagname" extra and register TitleReceiver, so
 * a later broadcast can set the title. onDestroy unregisters the receiver only on those two paths.
 */
package com.ixneren.android.iweekly;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.obrafen.BaseActivity;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.model.TagInfoList;
import cn.com.obrafen.views.index.IndexPagerItem;

/**
 * 专题页，专区页容器
 */
public class SpecialActivity extends BaseActivity {

    private FrameLayout contentFrame;

    private TextView titleView;
    private ImageView picView;
    private int formType;//0：专题，1：专区

    private IndexPagerItem tagView;

    private TitleReceiver titleReceiver;

    /**
     * Starts true and only form 0 clears it, so onDestroy unregisters only a receiver that was
     * registered; unregistering one that never was throws IllegalArgumentException.
     */
    private boolean isRegisteredReceiver = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special);
        initView();
    }

    private void initView() {
        titleReceiver = new TitleReceiver();
        contentFrame = (FrameLayout) findViewById(R.id.activity_special_content);
        picView = (ImageView) findViewById(R.id.activity_special_pic);
        titleView = (TextView) findViewById(R.id.activity_special_title);
        findViewById(R.id.activity_special_back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The form must be 0, 1 or 2, because any other value leaves tagView null and the addView
        // call below then fails.
        formType = getIntent().getIntExtra("form", 0);
        TagInfoList.TagInfo tagInfo = new TagInfoList.TagInfo();
        if (formType == 0) {// 专题
            isRegisteredReceiver = false;
            ArticleItem item = (ArticleItem) getIntent().getSerializableExtra("zhuanti");
            titleView.setText(item.getTitle());
            tagInfo.setTagName(item.getSubtag());
            tagView = new IndexPagerItem(this, tagInfo, null);// 抓取专题
            tagView.loadColumn("", false, false, null, null);
            tagView.footerEnabled = true;
        } else if (formType == 1) {// 专区
            registerReceiver(titleReceiver, new IntentFilter("action.zhuanqu.title"));
            tagInfo.setTagName(getIntent().getStringExtra("tagname"));
            tagView = new IndexPagerItem(this, tagInfo, null);
            tagView.loadColumn("", false, false, null, null);
            tagView.footerEnabled = true;
        } else if (formType == 2) {
            titleView.setText("");
            registerReceiver(titleReceiver, new IntentFilter("action.zhuanqu.title"));
            tagInfo.setTagName(getIntent().getStringExtra("tagname"));
            tagView = new IndexPagerItem(this, tagInfo, null);
            tagView.loadColumn("", false, false, null, null);
            // Form 2 needs a non-null tagname extra here. It is the only form that turns on the
            // header, and only for cat_306, and it never enables the footer.
            if (getIntent().getStringExtra("tagname").equals("cat_306")) {
                tagView.headerEnabled = true;
            }
        }
        // Empties the frame so that only the chosen list view is shown.
        contentFrame.removeAllViews();
        contentFrame.addView(tagView.getView());
    }

    class TitleReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("action.zhuanqu.title")) {
                titleView.setText(intent.getStringExtra("title"));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isRegisteredReceiver)
            unregisterReceiver(titleReceiver);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the activity and consumes the key; every other key goes to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSetup() {

    }

    @Override
    public Activity getActivity() {
        return null;
    }

    @Override
    public String getActivityName() {
        return null;
    }
}
