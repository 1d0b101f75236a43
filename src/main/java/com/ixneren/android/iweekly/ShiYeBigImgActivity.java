/*
 * Shows the articles passed in the "data" intent extra in a full-screen pager that opens at the
 * "position" extra, with close, share, link and video buttons. onCreate must read the extras, the
 * logged-in user's id and the screen width before initViews, because the adapter is built from
 * those fields. The page listener created there drives the buttons as pages change, and each
 * button is wired to its own click listener.
 */
package com.ixneren.android.iweekly;

import android.app.Activity;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import cn.com.obrafen.BaseActivity;
import cn.com.obrafen.model.ArticleItem;
import cn.com.drararel.model.LoginData;
import cn.com.drararel.util.UserStorage;
import cn.com.ralrinix.helper.CardActions;

import com.ixneren.android.iweekly.adapter.ShiYeBigImgAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShiYeBigImgActivity extends BaseActivity {

    /**
     * Article list from the "data" extra, passed straight to the adapter.
     */
    ArrayList<ArticleItem> picList;
    ViewPager picPager;
    private ImageView closeButton;
    ImageView shareButton;
    ImageView linkButton;
    ImageView videoButton;
    ImageView panoramicButton;
    private ShiYeBigImgAdapter picAdapter;
    private int screenWidth;
    private LoginData currentUser = null;
    /**
     * Stays at its initial value when no user is logged in, and is passed to the adapter either
     * way.
     */
    private String userId = "";
    List<String> picUrls = new ArrayList<String>();
    List<String> thumbUrls = new ArrayList<String>();

    /**
     * Page opened first, from the "position" extra, defaulting to 0.
     */
    private int startPosition = 0;
    private void initViews(){
        picAdapter = new ShiYeBigImgAdapter(picList,this,userId,screenWidth);
        picPager = (ViewPager) findViewById(R.id.dialog_shiye_picture);
        closeButton = (ImageView) findViewById(R.id.dialog_shiye_close);
        shareButton = (ImageView) findViewById(R.id.dialog_shiye_share);
        linkButton = (ImageView) findViewById(R.id.dialog_shiye_link);
        videoButton = (ImageView) findViewById(R.id.dialog_shiye_video);
        panoramicButton = (ImageView) findViewById(R.id.dialog_shiye_panoramic);
        picPager.setAdapter(picAdapter);
        picPager.setCurrentItem(startPosition);
        ShiYeBigImgPageListener pageListener = new ShiYeBigImgPageListener(this);
        picPager.addOnPageChangeListener(pageListener);
        // The pager reports no selection for its start page, so its buttons are set up here.
        pageListener.onPageSelected(startPosition);
        closeButton.setOnClickListener(new ShiYeBigImgCloseListener(this));
        linkButton.setOnClickListener(new ShiYeBigImgOpenListener(this));
        videoButton.setOnClickListener(new VideoPlayClickListener(this));
        shareButton.setOnClickListener(new ShiYeBigImgItemClickListener(this));

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bigimg);
        picList = (ArrayList<ArticleItem>) getIntent().getSerializableExtra("data");
        startPosition = getIntent().getIntExtra("position",0);
        // The stored login user is read only after the login check passes.
        if (CardActions.isLoggedIn(this)) {
            currentUser = UserStorage.getLoginUser(this);
            userId = currentUser.getUid();
        }
        // Screen width in pixels from the default display, handed to the adapter in initViews.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        initViews();
    }

    @Override
    public Activity getActivity() {
        return null;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public void onRefresh() {

    }
}
