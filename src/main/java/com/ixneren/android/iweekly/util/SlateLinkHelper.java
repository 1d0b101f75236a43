package com.ixneren.android.iweekly.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.model.Entry;
import cn.com.obrafen.util.EntryNavigator;

import com.ixneren.android.iweekly.R;

/**
 * The link button of an article's page: the link icon, shown only for a non-empty link; a tap
 * opens the link with the article.
 */
public class SlateLinkHelper {

    public static void bindLinkButton(final Context context, final String link, final ArticleItem item,
                                      ImageView button) {
        if (TextUtils.isEmpty(link)) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setImageResource(R.drawable.btn_vision_link);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EntryNavigator.openUri(context, link, new Entry[]{item}, null);
            }
        });
    }
}
