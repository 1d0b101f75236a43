/*
 * Shows one fixed column as this fragment's whole content: the tag named cat_1375, taken from the
 * host MainActivity's fixedColumns. It hides its view whenever the fragment is not the visible
 * page.
 */
package com.ixneren.android.iweekly;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.com.obrafen.model.TagInfoList;
import cn.com.obrafen.views.index.IndexPagerItem;

import java.util.List;

public class StyleFragment extends Fragment {
    private View rootView;

    private LinearLayout contentLayout;
    private List<TagInfoList.TagInfo> tagList;
    private IndexPagerItem indexView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_style, container, false);

        contentLayout = rootView.findViewById(R.id.fragment_style_content);

        // The host must be a MainActivity, otherwise this cast throws.
        tagList = ((MainActivity) getActivity()).fixedColumns;

        // Only the first matching tag is used; if none matches, the inflated layout is returned
        // unchanged.
        for (int i = 0; i < tagList.size(); i++) {
            String name = tagList.get(i).getTagName();
            // A tag whose name is null would throw here.
            if (name.equals("cat_1375")) {
                TagInfoList.TagInfo tagInfo = tagList.get(i);
                indexView = new IndexPagerItem(getActivity(), tagInfo, null);
                indexView.loadColumn("", false, false, null, null);
                // Existing children are removed so that only the column's view remains.
                contentLayout.removeAllViews();
                contentLayout.addView(indexView.getView());
                break;
            }
        }

        return rootView;
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (getView() != null) {
            // GONE rather than INVISIBLE, so the hidden page takes up no layout space.
            getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
        }
    }

}
