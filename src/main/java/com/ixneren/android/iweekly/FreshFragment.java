/*
 * Fragment that shows one fixed column. It looks up the tag named "cat_1385" in the host
 * activity's fixedColumns, then builds and loads an IndexPagerItem for it and puts that view in
 * the content layout. Turning menu visibility off hides the fragment's root view.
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

public class FreshFragment extends Fragment {

  private View rootView;
  private LinearLayout contentLayout;
  private IndexPagerItem indexView;
  private List<TagInfoList.TagInfo> tagInfos;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_fresh, container, false);
    contentLayout = (LinearLayout) rootView.findViewById(R.id.fragment_fresh_content);

    // The host activity must be MainActivity. Only the first matching tag is used; with no match,
    // the layout stays as inflated.
    tagInfos = ((MainActivity) getActivity()).fixedColumns;
    for (int i = 0; i < tagInfos.size(); i++) {
      if (tagInfos.get(i).getTagName().equals("cat_1385")) {
        TagInfoList.TagInfo topTab = tagInfos.get(i);
        indexView = new IndexPagerItem(getActivity(), topTab, null);
        indexView.loadColumn("", false, false, null, null);
        // Existing children are removed so the column view is the only content.
        contentLayout.removeAllViews();
        contentLayout.addView(indexView.getView());
        break;
      }
    }

    return rootView;
  }

  @Override
  public void setMenuVisibility(boolean menuVisible) {
    //创建menuVisible=true,不可见menuVisible=flase
    super.setMenuVisibility(menuVisible);
    // setMenuVisibility can run before onCreateView, when there is no view to show or hide.
    if (this.getView() == null) return;
    this.getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
  }
}
