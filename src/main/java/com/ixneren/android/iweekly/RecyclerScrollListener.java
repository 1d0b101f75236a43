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
    // The host must be MainActivity2. Any drag calls onAdvClosed. Coming to rest at the top,
    // where scrolling up is impossible, calls onAdvShown.
    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
      ((MainActivity2) fragment.getActivity()).onAdvClosed();
    } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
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
