package cn.com.obrafen;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the older screens that hold fragments (the main screen's panels): a toast helper for
 * the views and tasks they host.
 */
public class BaseFragmentActivity extends AppCompatActivity {

    public void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
