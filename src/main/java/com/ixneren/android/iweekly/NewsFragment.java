/*
 * Shows one fixed column inside this fragment. onCreateView inflates the layout and takes the
 * first column in the hosting MainActivity's fixedColumns whose tag name is cat_1397. It builds an
 * IndexPagerItem for that column, starts its load and puts its view in the content layout; with no
 * match, the layout stays as inflated. setMenuVisibility hides the view while the fragment is not
 * the visible page.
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

public class NewsFragment extends Fragment {

    private View rootView;

    private LinearLayout contentLayout;

    private List<TagInfoList.TagInfo> tagList;

    private IndexPagerItem newsView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_news, container, false);
        contentLayout = (LinearLayout)rootView.findViewById(R.id.fragment_news_content);

        // The host must be MainActivity, or this cast throws; every tag name must be non-null for
        // the equals below.
        tagList = ((MainActivity)getActivity()).fixedColumns;

        for(int i = 0; i < tagList.size(); i++){
            if(tagList.get(i).getTagName().equals("cat_1397")){
                TagInfoList.TagInfo tagInfo = tagList.get(i);
                newsView = new IndexPagerItem(getActivity(),tagInfo,null);
                newsView.loadColumn("",false,false,null,null);
                contentLayout.removeAllViews();
                contentLayout.addView(newsView.getView());
                return rootView;
            }
        }
        return rootView;
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if(getView() == null)
            return;
        if(menuVisible){
            getView().setVisibility(View.VISIBLE);
        } else{
            getView().setVisibility(View.GONE);
        }
    }

}
