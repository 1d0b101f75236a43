/*
 * Loads a fixed web page into a CommonWebView each time its view is created and, like
 * NewsFragment, shows its view only while the fragment is the visible page.
 */
package com.ixneren.android.iweekly;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.com.obrafen.model.TagInfoList;
import cn.com.obrafen.views.index.IndexPagerItem;
import cn.com.obrafen.widget.CommonWebView;

import com.ixneren.android.iweekly.helper.EffectManager;

import java.util.List;

public class NownessFragment extends Fragment {

    private View rootView;

    private LinearLayout contentLayout;

    private List<TagInfoList.TagInfo> tagList;

    private IndexPagerItem tagView;

    private CommonWebView webView;

    private ViewPager viewPager;

    private EffectManager renderer;

    private b.a.a.k client;

    private long lastRefreshTime = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_nowness, container, false);
        webView = (CommonWebView) rootView.findViewById(R.id.nowness_webview);
        // Runs on every onCreateView with a freshly inflated web view, so a recreated view loads
        // the page again.
        webView.loadUrl(" https://www.nowness.cn/");
        return rootView;
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // Before onCreateView, or after the view is destroyed, there is no view to show or hide,
        // so the call only updates the base state.
        if(getView() == null)
            return;
        if(menuVisible){
            getView().setVisibility(View.VISIBLE);
        } else{
            getView().setVisibility(View.GONE);
        }
    }
}
