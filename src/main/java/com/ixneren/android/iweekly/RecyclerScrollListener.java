package com.ixneren.android.iweekly;

import androidx.recyclerview.widget.RecyclerView;

class RecyclerScrollListener extends RecyclerView.OnScrollListener {
  final FragmentView fragment;

  RecyclerScrollListener(FragmentView fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView, newState);
    // State 1 is dragging and 0 is idle, and the host must be MainActivity2. Any drag calls
    // onAdvClosed. Settling at the top, where scrolling up is impossible, calls onAdvShown.
    if (newState == 1) {
      ((MainActivity2) fragment.getActivity()).onAdvClosed();
    } else if (newState == 0) {
      //canScrollVertically方法为 子view是否能对屏幕滚动 标示
      if (!recyclerView.canScrollVertically(-1)) {
        ((MainActivity2) fragment.getActivity()).onAdvShown();
      }
    }
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);
  }
}
