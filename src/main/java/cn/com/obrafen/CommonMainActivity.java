/*
 * Base main screen that, in onCreate, initialises tracking, registers with the shared data
 * observable, builds content through the subclass, checks for updates unless the channel is
 * googleplay, loads the splash and passes the launching intent to the push manager. Observable
 * events of type 1 and 4 show and hide the main content through subclass hooks. Registered
 * MainListener objects are resumed after a successful result for request 100 and receive text
 * through notifyListeners. Exiting by back needs a second press inside a three-second window.
 */
package cn.com.obrafen;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import cn.com.obrafen.listener.MainListener;
import cn.com.obrafen.manager.app.AppObservable.ObserverEvent;
import cn.com.obrafen.launch.AppPushManager;
import cn.com.obrafen.launch.SplashLoader;
import cn.com.obrafen.model.AppValue;
import cn.com.obrafen.util.AppUpdater;
import cn.com.obrafen.widget.BaseView;
import cn.com.obrafen.widget.MainHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public abstract class CommonMainActivity extends BaseFragmentActivity
		implements Observer {
	public static String name = "";
	/**
	 * Second of the last back press that showed the exit toast; it starts at 0, so the first press
	 * always shows it.
	 */
	private long lastBackPressTime = 0;
	protected int selectedTab = -1;
	private List<MainListener> listeners = new ArrayList<MainListener>();

	private void checkUpdate() {
		if (CommonApplication.channel.equals("googleplay")) {// 如果是googleplay版本则不自动升级
			return;
		}
		new AppUpdater(this, new MainActivityCallback(this))
				.checkForUpdate();
	}

	private void showSplash() {
		SplashLoader loader = new SplashLoader(this);
		loader.configure(AppValue.appInfo.getSplash(), false, 0);
		loader.load();
	}

	protected void handleIntent(Intent intent) {
		if (intent != null) {
			AppPushManager.getInstance(getContext())
					.handleIntent(intent, null);
		}
	}

	public void switchTab(int index) {
		if (getBaseView() == null) {
			return;
		}
		// Only 0, 1 and 2 switch tabs; other indexes and a missing base view are ignored.
		if (index == 0) {
			getBaseView().showTabOne();
		} else if (index == 1) {
			getBaseView().showTabTwo();
		} else if (index == 2) {
			getBaseView().showTabThree();
		}
	}

	/**
	 * 获取baseview
	 */
	public abstract BaseView getBaseView();

	/**
	 * 获取滑动view
	 */
	public abstract MainHorizontalScrollView getHorizontalScrollView();

	/**
	 * 显示title
	 */
	public abstract void showTitle(String uid);

	public void onPostStart() {
	}

	public abstract void onLoadComplete();

	public void onStateChanged(String url, boolean isPlay) {
	};

	public void setSelectedTab(int selectedTab) {
		this.selectedTab = selectedTab;
	}

	@Override
	public void onLogout() {
		AppPushManager.getInstance(this).clear();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK && requestCode == 100) {
			onResumeListeners();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Tracking and observer registration run before the subclass builds its content, and the
		// launching intent is handled last.
		CommonApplication.tracker.init(this, getAppId());
		CommonApplication.dataObservable.register(this, getActivityName());
		initContent();
		checkUpdate();
		showSplash();
		handleIntent(getIntent());
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			long currentTime = System.currentTimeMillis() / 1000L;
			// Works in whole seconds: a press at 100s shows the toast and consumes the key, one at
			// 102s gives 2 < 3 and falls through to super, and one at 104s shows the toast again.
			if (currentTime - lastBackPressTime >= 3) {
				lastBackPressTime = currentTime;
				Toast.makeText(this, R.string.exit_app, 1000).show();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	protected abstract void initContent();

	protected void onResumeListeners() {
		for (MainListener listener : listeners) {
			listener.onResume();
		}
	}

	@Override
	public void update(Observable observable, Object data) {
		// Type 2 is accepted but ignored; other types and data that is not an ObserverEvent do
		// nothing.
		if (!(data instanceof ObserverEvent)) {
			return;
		}
		ObserverEvent event = (ObserverEvent) data;
		switch (event.type) {
		case 1:
			onShowMain();
			break;
		case 2:
			break;
		case 4:
			onHideMain();
			break;
		}
	}

	protected abstract void onShowMain();

	protected abstract void onHideMain();

	public void addListener(MainListener listener) {
		listeners.add(listener);
	}

	public void notifyListeners(String tip) {
		for (MainListener listener : listeners) {
			listener.onTextChanged(tip);
		}
	}

	@Override
	protected void onPostCreate() {
		super.onPostCreate();
		// Starts the push manager once creation has finished, followed by the application's
		// post-create setup.
		AppPushManager.getInstance(this).start();
		CommonApplication.initAfterCreate();
	}

}
