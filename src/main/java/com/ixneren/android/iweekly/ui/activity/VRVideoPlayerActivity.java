/*
 * Shows the VR video layout and provides a view lookup that stores each view by id the first time
 * findViewById finds it.
 */
package com.ixneren.android.iweekly.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ixneren.android.iweekly.R;

import java.util.LinkedHashMap;
import java.util.Map;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class VRVideoPlayerActivity extends AppCompatActivity {

    // Views already looked up by id
    @NonNull
    public Map<Integer, View> viewCache = new LinkedHashMap();

    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Nullable
    public View findCachedView(int id) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(id));
        if (view == null) {
            View foundView = findViewById(id);
            // An id that is not found is not stored, so later calls search the layout again.
            if (foundView == null) {
                return null;
            }
            map.put(Integer.valueOf(id), foundView);
            return foundView;
        }
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_vrvideo_player);
    }
}
