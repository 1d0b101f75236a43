package cn.com.obrafen;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import cn.com.drararel.SlateApplication;
import cn.com.drararel.util.ValueUtils;
import cn.com.obrafen.model.AdvList;
import cn.com.obrafen.request.DataFetcher;
import cn.com.obrafen.util.AdvTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the older splash screens: it copies the agreement page out of the assets, asks the
 * subclass for its location and splash picture (loadIpInfo, startSplash), loads the ad list
 * (startLoading) and then shows the first valid start-up ad, opens the link the app was started
 * with, or goes to the main screen.
 */
public abstract class CommonSplashActivity extends BaseActivity {
    protected AdvList advList;
    protected Uri launchUri;
    /** The package of the ad being downloaded, marked done when the server confirms it. */
    String downloadKey = "";
    private final Handler splashHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        launchUri = getIntent() == null ? null : getIntent().getData();
        new Thread(new AgreementCopyTask(this, "agreement.html")).start();
        loadIpInfo();
        startSplash();
    }

    /** Finds where the user is; subclasses ask their location service. */
    protected void loadIpInfo() {
    }

    /** Shows the splash picture; subclasses set their layout here. */
    protected void startSplash() {
    }

    /** Loads the ad list; onAdvLoaded follows. */
    protected void startLoading() {
        DataFetcher.getInstance(this).getAdvList(new AdvListDataCallback(this));
    }

    /** The first valid start-up ad with its pictures, or none. */
    void onAdvLoaded() {
        ArrayList<String> pictures = new ArrayList<String>();
        AdvList.AdvItem shown = null;
        if (advList != null && ValueUtils.mapContains(advList.getAdvMap(), AdvList.RU_BAN)) {
            List<AdvList.AdvItem> items = advList.getAdvMap().get(AdvList.RU_BAN);
            for (AdvList.AdvItem item : items) {
                if (checkAdvValid(item) && ValueUtils.listNotEmpty(item.getSourceList())) {
                    shown = item;
                    for (AdvList.AdvSource source : item.getSourceList()) pictures.add(source.getUrl());
                    break;
                }
            }
        }
        splashHandler.post(new SplashAdRunnable(this, pictures, shown));
    }

    /** An ad counts while the time is within its schedule. */
    protected boolean checkAdvValid(AdvList.AdvItem item) {
        return item != null && !AdvTracker.isOutsideSchedule(item.getStartTime(), item.getEndTime());
    }

    void showAdvImages(ArrayList<String> pictures, AdvList.AdvItem item) {
        showAdv(pictures, item);
    }

    /** Shows the ad; media the subclass does not show itself lead on to the main screen. */
    protected void showAdv(ArrayList<String> pictures, AdvList.AdvItem item) {
        navigateToMain();
    }

    /** The outcome of the start-up loading: the main screen follows once it is done. */
    public void handleSplashResult(boolean success, String data, int code, boolean fromCache) {
        if (success) navigateToMain();
    }

    public void navigateToMain() {
        if (SlateApplication.mainActivityClass != null) {
            startActivity(new Intent(this, SlateApplication.mainActivityClass));
        }
        finish();
    }
}
