package cn.com.obrafen.views;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import cn.com.obrafen.views.video.ConfigManager;

/**
 * "About us" of the column panel (NewColumnView shows its about item only when the column
 * config has a description): shows that description.
 */
public class AboutActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(ConfigManager.getInstance(this).getImageData().getDescription());
        setContentView(text);
    }
}
