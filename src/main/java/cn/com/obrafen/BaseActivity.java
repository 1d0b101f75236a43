package cn.com.obrafen;

import android.app.Activity;
import android.app.ProgressDialog;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the older screens: names for statistics, a loading indicator, and hooks the screens
 * override (reload, refresh, loading done).
 */
public class BaseActivity extends AppCompatActivity {
	private ProgressDialog loadingDialog;

	public Activity getActivity() {
		return this;
	}

	public Activity getHostActivity() {
		return this;
	}

	public String getActivityName() {
		return getClass().getSimpleName();
	}

	public String getPageName() {
		return getActivityName();
	}

	public String getPageTitle() {
		return getTitle() == null ? "" : getTitle().toString();
	}

	/** Shows or hides a loading indicator. */
	public void showLoading(boolean show) {
		if (show) {
			if (loadingDialog == null) {
				loadingDialog = new ProgressDialog(this);
				loadingDialog.setCancelable(true);
			}
			if (!isFinishing()) loadingDialog.show();
		} else if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	public void showLoadingDialog(boolean show) {
		showLoading(show);
	}

	public void showToast(String text) {
		android.widget.Toast.makeText(this, text, android.widget.Toast.LENGTH_SHORT).show();
	}

	public void showToast(int resId) {
		android.widget.Toast.makeText(this, resId, android.widget.Toast.LENGTH_SHORT).show();
	}

	/** A load failed: a short note by default; a screen with an error view shows that instead. */
	public void showError() {
		showToast(R.string.download_error);
	}

	/**
	 * After the system ended the app in the background, a screen can be made again without the
	 * columns the start-up loader keeps: the app then starts again at splash (true).
	 */
	public boolean checkRestart(Class<?> splash) {
		if (!cn.com.obrafen.model.AppValue.ensubscriptColumnList.getList().isEmpty()) return false;
		startActivity(new android.content.Intent(this, splash));
		return true;
	}

	public void reLoadData() {
	}

	public void reloadArticles() {
	}

	public void onRefresh() {
	}

	/** Called when the data a screen shows has changed. */
	public void onDataChanged() {
	}

	public void onSetup() {
	}

	public void initData() {
	}

	public void onLoadingDone() {
		showLoading(false);
	}

	@Override
	protected void onDestroy() {
		if (loadingDialog != null) loadingDialog.dismiss();
		super.onDestroy();
	}
}
