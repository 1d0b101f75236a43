/*
 * Shows the video column: it finds the tag named "cat_1841" in MainActivity's fixedColumns, builds
 * an IndexPagerItem for it, loads the column and places that item's view in the content layout.
 * Menu visibility changes also show or hide the root view.
 */
package com.ixneren.android.iweekly;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.com.obrafen.model.TagInfoList;
import cn.com.obrafen.views.index.IndexPagerItem;

import java.util.List;

public class VideoFragment extends Fragment {
    private View rootView;
    private LinearLayout contentLayout;
    private IndexPagerItem indexView;
    private List<TagInfoList.TagInfo> tagInfos;

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_video, container, false);
        contentLayout = (LinearLayout) rootView.findViewById(R.id.fragment_video_content);
        // The host must be MainActivity, or the cast throws.
        tagInfos = ((MainActivity) getActivity()).fixedColumns;
        for (int i = 0; i < tagInfos.size(); i++) {
            // Only the first match is used. With no match, the layout keeps its inflated children.
            if (tagInfos.get(i).getTagName().equals("cat_1841")) {
                TagInfoList.TagInfo tagInfo = tagInfos.get(i);
                indexView = new IndexPagerItem(getActivity(), tagInfo, null);
                indexView.loadColumn("", false, false, null, null);
                contentLayout.removeAllViews();
                contentLayout.addView(indexView.getView());
                break;
            }
        }
        return rootView;
    }

    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
        // getView is null before onCreateView, so visibility is applied only once the view exists.
        if (getView() != null) {
            getView().setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
