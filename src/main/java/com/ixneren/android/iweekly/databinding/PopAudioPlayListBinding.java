/*
 * Binds pop_audio_play_list, giving typed access to the root RelativeLayout, a RecyclerView and a
 * TextView. inflate only builds the tree, optionally attaches it, and delegates to bind. bind
 * looks up rv_audio_list and then tv_audio_article_list, and throws a NullPointerException naming
 * whichever is missing first.
 */
package com.ixneren.android.iweekly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixneren.android.iweekly.R;

public final class PopAudioPlayListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvAudioList;

  @NonNull
  public final TextView tvAudioArticleList;

  public PopAudioPlayListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvAudioList, @NonNull TextView tvAudioArticleList) {
    this.rootView = rootView;
    this.rvAudioList = rvAudioList;
    this.tvAudioArticleList = tvAudioArticleList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAudioPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAudioPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pop_audio_play_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAudioPlayListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out skips the return and reaches the throw with id set to the failed lookup. If
    // rv_audio_list is missing, the text view is never searched for.
    missingId: {
      id = R.id.rv_audio_list;
      RecyclerView rvAudioList = ViewBindings.findChildViewById(rootView, id);
      if (rvAudioList == null) {
        break missingId;
      }

      id = R.id.tv_audio_article_list;
      TextView tvAudioArticleList = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioArticleList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new PopAudioPlayListBinding((RelativeLayout) rootView, rvAudioList,
          tvAudioArticleList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
