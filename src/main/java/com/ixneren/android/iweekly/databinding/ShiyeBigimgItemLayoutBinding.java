/*
 * Binds the shiye_bigimg_item_layout resource, an image item with date and description text and a
 * VR panorama widget, to typed fields on a RelativeLayout root. inflate builds the tree and calls
 * bind. bind resolves five views in a fixed order and throws on the first one it cannot find. The
 * constructor only stores what bind found.
 */
package com.ixneren.android.iweekly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.vr.sdk.widgets.pano.VrPanoramaView;
import com.ixneren.android.iweekly.R;

public final class ShiyeBigimgItemLayoutBinding implements ViewBinding {
  /**
   * Top-level view for getRoot; bind casts it, so the layout root must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bigImgLayout;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView descText;

  /**
   * VrPanoramaView from the Google VR SDK, looked up under vrPanoramaView. The lookup fails if
   * that id resolves to a view of another class.
   */
  @NonNull
  public final VrPanoramaView panoramaView;

  public ShiyeBigimgItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bigImgLayout, @NonNull ImageView itemImage,
      @NonNull TextView dateText, @NonNull TextView descText,
      @NonNull VrPanoramaView panoramaView) {
    this.rootView = rootView;
    this.bigImgLayout = bigImgLayout;
    this.itemImage = itemImage;
    this.dateText = dateText;
    this.descText = descText;
    this.panoramaView = panoramaView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShiyeBigimgItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShiyeBigimgItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's own root as the returned view, while parent, if given,
    // still supplies LayoutParams.
    View root = inflater.inflate(R.layout.shiye_bigimg_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShiyeBigimgItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    // With all five present, the block ends in the return. Otherwise id still holds the first id
    // that returned null, for example R.id.tv_date when only the date text is absent.
    missingId: {
      id = R.id.shiye_bigimg_layout;
      RelativeLayout bigImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bigImgLayout == null) {
        break missingId;
      }

      // The id is shiye_item_Img with a capital I; resource ids are case-sensitive, so the layout
      // entry must match exactly.
      id = R.id.shiye_item_Img;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.vrPanoramaView;
      VrPanoramaView panoramaView = ViewBindings.findChildViewById(rootView, id);
      if (panoramaView == null) {
        break missingId;
      }

      return new ShiyeBigimgItemLayoutBinding((RelativeLayout) rootView, bigImgLayout, itemImage,
          dateText, descText, panoramaView);
    }
    // The message names the missing id as a resource name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
