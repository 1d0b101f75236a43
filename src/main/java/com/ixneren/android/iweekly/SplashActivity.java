/*
 * Runs the app's launch screen on top of CommonSplashActivity and decides what comes after it.
 * startSplash sets launch flags in CacheManager, shows the splash layout and starts SplashThread
 * on the first run. showAdv chooses among a launch URI, a valid image ad shown in AdvActivity, the
 * RU_BAN ads through showRuBanAdv, or the base behavior. When no ad can be used, checkAppInfo sets
 * the splash bitmap and schedules the next task. setSplashBitmap and onDestroy share splashBitmap,
 * which onDestroy recycles, and finish clears the running and Splash flags. loadFavoriteEntries
 * separately copies a serialized favorites list into FavoriteDatabase.
 */
package com.ixneren.android.iweekly;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

import cn.com.obrafen.CommonApplication;
import cn.com.obrafen.CommonSplashActivity;
import cn.com.obrafen.data.manager.TagInfoManager;
import cn.com.obrafen.db.FavoriteDatabase;
import cn.com.obrafen.model.AdvList;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.model.TagInfoList;
import cn.com.obrafen.request.ConfigurableRequest;
import cn.com.obrafen.util.BitmapLoader;
import cn.com.obrafen.util.CacheFileUtil;
import cn.com.obrafen.util.ConfigUtil;
import cn.com.obrafen.util.EntryNavigator;
import com.ixneren.android.iweekly.utils.LogUtil;
import cn.com.drararel.SlateApplication;
import cn.com.obrafen.model.Entry;
import cn.com.drararel.util.CacheManager;
import cn.com.drararel.util.ValueUtils;

import com.ixneren.android.iweekly.helper.AdvPreloader;
import com.ixneren.android.iweekly.model.ArticleData;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 开机画面
 */
public class SplashActivity extends CommonSplashActivity {

    public static final int SPLASH_DELAY = 3000;

    private static final int[] SPLASH_IMAGES = {R.drawable.splash1,
            R.drawable.splash2, R.drawable.splash3, R.drawable.splash4,
            R.drawable.splash5, R.drawable.splash6};

    private ImageView splashView;

    /**
     * startSplash sets this, and finish resets the Splash cache flag only when it is true.
     */
    private boolean launched = false;

    private Handler handler = new Handler();

    /**
     * How far the splash animation travels, to one side or the other.
     */
    public int offset = 200;

    boolean running = true;

    private Bitmap splashBitmap;
    private ArrayList<ArticleData> favorites;

    final void initAndDelay(){
        MyApplication.appSettings = new AdvPreloader(SplashActivity.this);
        MyApplication.appSettings.preload();
        // SplashDelayTask2 runs 7 seconds later, while startLoading begins right away.
        handler.postDelayed(new SplashDelayTask2(this), 7000);
        startLoading();
    }
    private void showRuBanAdv() {
        // instanceof also rejects null, so a null advList goes straight to checkAppInfo.
        if (!(advList instanceof AdvList)) {
            checkAppInfo();
            return;
        }
        AdvList advList = this.advList;
        if ( advList == null
                || !ValueUtils.mapContains(advList.getAdvMap(),
                AdvList.RU_BAN)) {
            checkAppInfo();
            return;
        }
        List<AdvList.AdvItem> list = advList.getAdvMap().get(
                AdvList.RU_BAN);
        if (!ValueUtils.listNotEmpty(list)) {
            checkAppInfo();
            return;
        }

        // Walks the RU_BAN ads in order and launches the first usable one. Expired ads are
        // skipped, but the first valid ad whose first source URL lacks one of the five accepted
        // extensions ends the search at checkAppInfo. For example, with [expired, .html, .jpg] the
        // first is skipped, the search stops at the second, and the .jpg is never reached.
        for (AdvList.AdvItem adv : list) {
            // 判断广告是否在有效期内
            if (!checkAdvValid(adv))
                continue;
            if (!adv.getSourceList().get(0).getUrl()
                    .endsWith(".jpg")
                    && !adv.getSourceList().get(0).getUrl()
                    .endsWith(".mp4")
                    && !adv.getSourceList().get(0).getUrl()
                    .endsWith(".zip")
                    && !adv.getSourceList().get(0).getUrl()
                    .endsWith(".gif")
                    && !adv.getSourceList().get(0).getUrl()
                    .endsWith(".png")

                    ) {
                checkAppInfo();
                return;
            }
            // Type 0 opens the ad directly, types 1 and 3 need a cached HTML file for their URL,
            // and any other type is skipped.
            if (adv.getShowType() == 0) {
                if (TextUtils.isEmpty(adv.getSourceList().get(0)
                        .getUrl()))
                    continue;
                startAdvActivity(adv);
                return;

            } else if (adv.getShowType() == 1
                    || adv.getShowType() == 3) {
                // H5缓存content
                String url = adv.getSourceList().get(0).getUrl();
                if (TextUtils.isEmpty(url))
                    continue;
                if (CacheFileUtil.hasCachedData(url)) {
                    String data = CacheFileUtil.findHtmlFile(url);
                    if (TextUtils.isEmpty(data))
                        continue;
                    startAdvActivity(adv);
                    return;
                }
            }
        }
        checkAppInfo();
    }

    private void animateSplash() {
        com.nineoldandroids.animation.ValueAnimator valueAnimator = com.nineoldandroids.animation.ValueAnimator.ofInt(new int[]{0,
                (new Random().nextInt(2) % 2 == 0 ? offset : -offset)});
        valueAnimator.addUpdateListener(new SplashRequestListener(this));
        valueAnimator.addListener(new SplashAdapterCallback(this));
        valueAnimator.setDuration(3000L);
        valueAnimator.setInterpolator(new AccelerateInterpolator());

        valueAnimator.start();
    }

    // 检查是否有开机大图
    private void checkAppInfo() {
        // Fetches APP_INFO tag info. If its list has a first entry, showSplashImage sets the
        // bundled splash and SplashDelayTask runs on the next message loop. Otherwise the default
        // splash is shown and SplashNavTask runs after 4 seconds. Exceptions are only printed, and
        // then neither task is scheduled.
        try {
            Entry info = TagInfoManager.getInstance(SplashActivity.this)
                    .getTagInfo(new ConfigurableRequest(), "", "", "1", "",
                            ConfigurableRequest.RequestType.APP_INFO);
            if (info instanceof TagInfoList) {
                TagInfoList list = (TagInfoList) info;
                if (ValueUtils.listNotEmpty(list.getList())) {
                    TagInfoList.TagInfo tagInfo = list.getList().get(0);
                    if (showSplashImage(tagInfo.getAppProperty()
                            .getSplash())) {
                        new Handler().postDelayed(new SplashDelayTask(this), 0);
                        return;
                    }
                }
            }
            showDefaultSplash();
            new Handler().postDelayed(new SplashNavTask(this), 4000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showDefaultSplash() {
        int randomIndex = new Random().nextInt(SPLASH_IMAGES.length) % (SPLASH_IMAGES.length);
        setSplashBitmap(BitmapLoader.decodeResource(SplashActivity.this, R.drawable.splash));
    }

    @Override
    public void finish() {
        // Cleared before the base finish; startAdvActivity also goes through this override when it
        // calls finish.
        running = false;
        if (launched) {
            CacheManager.getInstance().put("Splash", false);
        }
        super.finish();
    }

    @Override
    protected void loadIpInfo() {
        // Fetches IP location as JSON in Chinese from a public geolocation service, and
        // SplashCityCallback handles the reply.
        com.lzy.okgo.OkGo.<String>get("http://ip-api.com/json/?lang=zh-CN").execute(new SplashCityCallback(this));
    }


    @Override
    protected void startSplash() {

        try {
            // Both cache flags are set before the layout is loaded, so they are in place even if a
            // later step throws.
            launched = true;
            CacheManager.getInstance().put("LaunchApp", true);
            CacheManager.getInstance().put("Splash", true);
            setContentView(R.layout.splash);
            splashView = (ImageView) findViewById(R.id.splash_load);
            // Only the first launch marks the first run and starts SplashThread; later launches do
            // nothing more here.
            if (ConfigUtil.isFirstRun(SplashActivity.this)) {
                ConfigUtil.markFirstRun(SplashActivity.this);
                new SplashThread(this).start();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void loadFavoriteEntries() {

        FavoriteDatabase db = FavoriteDatabase.getInstance(this);

        String path = this.getFilesDir().getAbsolutePath() + File.separator + "favorite";

        File favoriteDirectory = new File(path);
        if (!favoriteDirectory.exists()) {
            favoriteDirectory.mkdir();
        }

        // A single serialized ArrayList<ArticleData> is read from favorite/favorite.data under the
        // app's files directory.
        path = path + File.separator + "favorite.data";

        ObjectInputStream inputStream = null;
        FileInputStream fileStream = null;
        try {
            fileStream = new FileInputStream(path);
            inputStream = new ObjectInputStream(fileStream);
            Object obj = inputStream.readObject();
            if (obj != null) {
                favorites = (ArrayList<ArticleData>) obj;
            }

            if (ValueUtils.listNotEmpty(favorites)) {
                synchronized (favorites) {
                    // Walks from the last entry to the first, so the database receives the entries
                    // in the reverse of their stored order. Fields are copied as mapped below, and
                    // a non-numeric title gives article id 0.
                    for (int index = favorites.size() - 1; index >= 0; index--) {

                        ArticleData favorite = favorites.get(index);


                        ArticleItem item = new ArticleItem();

                        item.setArticleId(ValueUtils.parseIntOrDefault(favorite.getTitle(), 0));
                        item.setTitle(favorite.getSubtitle());
                        item.setSlateLink(favorite.getTag());
                        item.getProperty().setType(1);
                        item.setDesc(favorite.getVideoUrl());

                        ArticleItem.Picture pic = new ArticleItem.Picture();
                        pic.setUrl(favorite.getDate());
                        item.getThumbList().add(pic);

                        db.addFavorite(item, "0");
                    }
                }
            }

        } catch (FileNotFoundException e) {
            // A missing file, a read failure or an unknown class is only logged, and favorites
            // keeps its previous value.
            LogUtil.log("loadFavoriteEntries " + e.getMessage());
        } catch (IOException e) {
            LogUtil.log("loadFavoriteEntries " + e.getMessage());
        } catch (ClassNotFoundException e) {
            LogUtil.log("loadFavoriteEntries " + e.getMessage());
        } finally {
            // Closing the ObjectInputStream also closes the FileInputStream beneath it. The file
            // stream is closed on its own only when the wrapper was never created.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (fileStream != null) {
                try {
                    fileStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The bitmap is recycled only when one was set, and the field is then cleared so it is not
        // recycled twice.
        if (splashBitmap != null) {
            splashBitmap.recycle();
            splashBitmap = null;
            CommonApplication.releaseMemory();
        }
    }

    /**
     * Decodes the bundled splash drawable and always returns true, so checkAppInfo takes the
     * SplashDelayTask path whenever the app info has an entry.
     */
    private boolean showSplashImage(String splash) {
        Bitmap splashBitmap = BitmapLoader.decodeResource(SplashActivity.this, R.drawable.splash);
        setSplashBitmap(splashBitmap);
        return true;
    }

    @Override
    public String getActivityName() {
        return SplashActivity.class.getName();
    }

    @Override
    protected void showAdv(ArrayList<String> picList, AdvList.AdvItem model) {
        try {
            // A launch URI takes priority over any ad and is opened with an empty ArticleItem as
            // its entry.
            if (launchUri != null) {
                ArticleItem item = new ArticleItem();
                EntryNavigator.navigate(this,
                        launchUri.toString(), new Entry[]{item},
                        null);
            } else if (ValueUtils.listNotEmpty(picList)) {
                // gif is checked on the first item of picList, while png, jpg and jpeg are checked
                // on the model's first source URL. Image ads that are still valid open AdvActivity
                // and expired ones fall back to RU_BAN, while other formats use the base behavior.
                // An empty picList also falls back to RU_BAN.
                if (picList.get(0).endsWith(".gif")
                        || model.getSourceList().get(0).getUrl().endsWith(".png")
                        || model.getSourceList().get(0).getUrl().endsWith(".jpg")
                        || model.getSourceList().get(0).getUrl().endsWith(".jpeg")
                        ) {
                    if (checkAdvValid(model)) {
                        startAdvActivity(model);
                    } else {
                        showRuBanAdv();
                    }

                } else {
                    super.showAdv(picList, model);
                }
            } else {
                showRuBanAdv();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startAdvActivity(AdvList.AdvItem adv) {
        System.out.println("开机");
        try {
            Intent intent = new Intent(SplashActivity.this, AdvActivity.class);
            intent.putExtra("from_activity", "splash");
            intent.putExtra("IN_APP_ADV", adv);
            // finish only requests closing, so the startActivity call and the fade transition over
            // the 1-second alpha animations still run.
            finish();
            startActivity(intent);
            overridePendingTransition(R.anim.alpha_out_1s, R.anim.alpha_in_1s);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses splashView, so it must run after startSplash has set the layout. The bitmap is kept so
     * that onDestroy can recycle it.
     */
    private void setSplashBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int scaledWidth = width * SlateApplication.screenWidth / height;

        splashBitmap = bitmap;
        splashView.setImageBitmap(bitmap);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onSetup() {

    }
}
