package cn.com.obrafen;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the older screens that hold fragments (the main screen's panels): a toast helper for
 * the views and tasks they host.
 */
public class BaseFragmentActivity extends AppCompatActivity {

    public android.app.Activity getActivity() {
        return this;
    }

    public String getActivityName() {
        return getClass().getSimpleName();
    }

    public Context getContext() {
        return this;
    }

    public int getAppId() {
        return cn.com.obrafen.util.AppConfig.getAppId();
    }

    /** The user logged out; screens drop what they keep of the user. */
    public void onLogout() {
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        onPostCreate();
    }

    /** Runs once the screen is made (after onCreate and onStart). */
    protected void onPostCreate() {
    }

    public void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
