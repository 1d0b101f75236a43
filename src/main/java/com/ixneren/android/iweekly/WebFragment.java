/*
 * Hosts a CommonWebView that loads the "openUrl" argument and exposes title and share settings
 * read from the same arguments. Arguments are read in onCreate, the web view is built in
 * onCreateView and destroyed in onDestroyView. canGoBack, pauseWebView and resumeWebView therefore
 * need the view to exist.
 */
package com.ixneren.android.iweekly;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.obrafen.model.SubscribeOrderList;
import cn.com.obrafen.widget.CommonWebView;

public class WebFragment extends Fragment {
    /**
     * Public for other classes to read; set from the "hasTitle" and "showTitle" arguments in
     * onCreate.
     */
    public boolean hasTitle;
    public SubscribeOrderList.SubscribeColumn.ShareItem shareItem;
    public String showTitle;
    private Bundle arguments;
    private String tagName;
    private CommonWebView webView;
    private String ename;
    private String openUrl;

    /**
     * onCreate reads "tagName", "ename", "openUrl", "hasTitle", "showTitle" and "share" from this
     * bundle.
     */
    public static WebFragment newInstance(Bundle arguments) {
        WebFragment fragment = new WebFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Requires onCreateView to have run, because webView is null before that.
     */
    public boolean canGoBack() {
        return webView.checkCanGoBack();
    }

    public void pauseWebView() {
        webView.onPause();
    }

    public void resumeWebView() {
        webView.onResume();
    }

    @Override
    public void onActivityCreated(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        d.a.a.d.a_2.c();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        d.a.a.d.a_2.c();
    }

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle argument) {
        d.a.a.d.a_2.c();
        super.onCreate(argument);
        arguments = getArguments();
        tagName = arguments.getString("tagName");
        ename = arguments.getString("ename");
        openUrl = arguments.getString("openUrl");
        // getBoolean yields false when "hasTitle" is absent.
        hasTitle = arguments.getBoolean("hasTitle");
        showTitle = arguments.getString("showTitle");
        shareItem = (SubscribeOrderList.SubscribeColumn.ShareItem) arguments.getSerializable("share");
    }

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, @androidx.annotation.Nullable Bundle savedInstanceState) {
        d.a.a.d.a_2.c();
        // The container must be non-null, since its context builds the web view.
        webView = new CommonWebView(viewGroup.getContext(), false);
        // With no URL, an empty web view is returned.
        if (!TextUtils.isEmpty(openUrl)) webView.loadUrl(openUrl);
        return webView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        d.a.a.d.a_2.c();
    }

    @Override
    public void onDestroyView() {
        // The null check covers a view that was never created; the web view is destroyed before
        // the superclass tears down the view.
        if (webView != null) webView.destroy();
        super.onDestroyView();
        d.a.a.d.a_2.c();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        d.a.a.d.a_2.c();
    }

    @Override
    public void onPause() {
        super.onPause();
        d.a.a.d.a_2.c();
    }

    @Override
    public void onResume() {
        super.onResume();
        d.a.a.d.a_2.c();
    }

    @Override
    public void onStart() {
        super.onStart();
        d.a.a.d.a_2.c();
    }

    @Override
    public void onStop() {
        super.onStop();
        d.a.a.d.a_2.c();
    }

    @Override
    public void onViewCreated(View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        d.a.a.d.a_2.c();
    }
}
