/*
 * Lists an audio column, mixing article rows with advert rows. getDefItemViewType picks the row
 * type from the Article at each position, and onCreateDefViewHolder inflates the matching binding
 * and holder. The holder is given this adapter so it can reach the column data and player kept in
 * BaseAudioAdapter.
 */
package com.ixneren.android.iweekly.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ixneren.android.iweekly.base.BaseViewHolder;
import com.ixneren.android.iweekly.bean.Article;
import com.ixneren.android.iweekly.databinding.AudioArticleItemLayoutBinding;
import com.ixneren.android.iweekly.databinding.CommonAdvItemLayoutBinding;
import com.ixneren.android.iweekly.ui.viewholder.AdvViewHolder;
import com.ixneren.android.iweekly.ui.viewholder.AudioArticleViewHolder;

public class AudioFragmentAdapter extends BaseAudioAdapter{
  public static final int TYPE_ARTICLE = 1; //文章
  public static final int TYPE_ADV = 2; //广告

  public AudioFragmentAdapter(Activity activity,String columnId,String columnName) {
    super(activity,columnId,columnName);
  }

  @Override
  public int getDefItemViewType(int position) {
    // An item is an advert when its advert id is non-empty. getAdver() and its id must be non-null
    // for every item, or this line throws.
    Article item = getData().get(position);
    if(!item.getAdver().getAdvId().isEmpty()){
      return TYPE_ADV;
    }else{
      return TYPE_ARTICLE;
    }
  }

  @NonNull
  @Override
  public BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // Any type other than TYPE_ADV, including TYPE_ARTICLE, gets the article holder.
    if(viewType == TYPE_ADV){
      return new AdvViewHolder(this,CommonAdvItemLayoutBinding.inflate(inflater, parent, false));
    }else {
      final AudioArticleItemLayoutBinding binding = AudioArticleItemLayoutBinding.inflate(inflater, parent, false);
      return new AudioArticleViewHolder(this, binding);
    }

  }

}
