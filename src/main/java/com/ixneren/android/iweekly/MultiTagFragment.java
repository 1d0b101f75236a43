/*
 * Shows a tab strip above a ViewPager of child pages. onCreateView builds the view tree once and
 * keeps it in rootView. It finds the pager, lets initIndicator add three fixed tab titles and bind
 * a MagicIndicator to the pager, then lets initViewPager attach a ChildPagerAdapter fed by a
 * Bundle of fixed values. TagTitleAdapter and PageChangeListener receive this fragment and reach
 * tagTitles and viewPager through package-visible fields, so the pager has to be found before
 * either of them is built.
 */
package com.ixneren.android.iweekly;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.obrafen.model.SubscribeOrderList.SubscribeColumn;

import com.ixneren.android.iweekly.adapter.ChildPagerAdapter;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

/**
 * tag列表 ｜ viewPager子栏目
 */
public class MultiTagFragment extends Fragment {

    /**
     * Once set, onCreateView returns this same view instead of inflating again, so the indicator
     * and the adapter are built only once per fragment instance.
     */
    private View rootView;
    /**
     * Tab titles; TagTitleAdapter takes its tab count and each tab's text from this list.
     */
    ArrayList<String> tagTitles = new ArrayList<>();

    private CommonNavigatorAdapter navigatorAdapter;

    double ratio;

    private void initViewPager() {
        // Uses the child fragment manager, so the child pages belong to this fragment rather
        // than to the activity.
        ChildPagerAdapter adapter = new ChildPagerAdapter(getChildFragmentManager(), buildArguments());
        viewPager.setAdapter(adapter);
        // Keeps one page on each side of the current page alive besides the current one.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setOnPageChangeListener(new PageChangeListener(this));
    }

    /**
     * Builds the Bundle handed to ChildPagerAdapter: fixed tag name, English name and image module
     * strings, plus three SubscribeColumn objects stored as a Serializable list under the key
     * origin.
     */
    private Bundle buildArguments() {
        Bundle arguments = new Bundle();
        arguments.putString("tagName", "cat_306");
        arguments.putString("ename", "VIDEO");
        arguments.putString("imageModule", "iweekly-iphone/iweekly-iphone-column-index");

        ArrayList<SubscribeColumn> columns = new ArrayList<>();
        // Three passes create three separate objects with identical values, so the list holds
        // three columns that look alike.
        for(int i = 0; i < 3; i++){
            SubscribeColumn model = new SubscribeColumn();
            model.setCatId("source_2");
            model.setCnName("优家画报");
            model.setDefaultsubscribe("0");
            model.setDesc("测试被");
            model.setEnablesubscribe("1");
            model.setEnName("InStyle");
            model.setIsDelete(0);
            model.setIssubscribe("1");
            model.setOriginsubscribe("source_2");
            model.setPositionNum("1");
            model.setUrl("http://cdn.example/upload/image/46/20180524/1527171049307221.png");
            model.setShare(new SubscribeColumn.ShareItem());
            columns.add(model);
        }
        arguments.putSerializable("origin",columns);
        return arguments;
    }

    /**
     * Set in onCreateView before initIndicator and initViewPager use it; PagerTitleClickListener
     * reaches it through TagTitleAdapter.fragment.
     */
    ViewPager viewPager;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        d.a.a.d.a_2.c();
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        d.a.a.d.a_2.c();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        d.a.a.d.a_2.c();
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        d.a.a.d.a_2.c();
        if (rootView == null) {
            // container supplies the context, so it must be non-null here; attach is false because
            // the fragment manager adds the returned view itself.
            rootView = LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_multitag, container, false);
            viewPager = rootView.findViewById(R.id.inner_view_pager);
            // Must follow the findViewById above, since initIndicator binds the indicator to
            // viewPager; both steps run only on the first call.
            initIndicator(rootView);
            initViewPager();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        d.a.a.d.a_2.c();
    }

    @Override
    public void onDestroyView() {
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
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        d.a.a.d.a_2.c();
    }

    /**
     * Sets bundle as the arguments of a new instance; this must happen before the fragment is
     * added, as the framework rejects setArguments once its state is saved.
     */
    public static MultiTagFragment newInstance(Bundle bundle) {
        MultiTagFragment fragment = new MultiTagFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initIndicator(View parentView) {
        // Titles are appended, not replaced, so a second call would double the tabs; the rootView
        // check in onCreateView allows only one call.
        tagTitles.add("测试");
        tagTitles.add("测试1");
        tagTitles.add("测试3");

        MagicIndicator indicator = parentView.findViewById(R.id.magic_indicator);
        CommonNavigator commonNavigator = new CommonNavigator(parentView.getContext());
        navigatorAdapter = new TagTitleAdapter(this);
        commonNavigator.setAdapter(navigatorAdapter);
        indicator.setNavigator(commonNavigator);
        // Pager scrolls and page selections now drive the indicator; tab clicks move the pager the
        // other way through PagerTitleClickListener.
        ViewPagerHelper.bind(indicator, viewPager);
    }
}
