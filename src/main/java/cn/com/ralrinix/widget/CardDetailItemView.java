/*
 * Builds one page of the card detail screen from a card. The constructor inflates the page, shows
 * the card's text, sends taps on the write-comment button to the host activity, and attaches a
 * CardDetailAdapter to the comment list as both its adapter and its scroll listener. setData then
 * refills that adapter and looks up the card's writer among the users it is given.
 */
package cn.com.ralrinix.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Map;

import cn.com.drararel.model.LoginData;
import cn.com.ralrinix.CardDetailActivity;
import cn.com.ralrinix.R;
import cn.com.ralrinix.adapter.CardDetailAdapter;
import cn.com.ralrinix.model.CardDetailData.CardDetailItem;
import cn.com.ralrinix.model.CardListData.CardItem;

/**
 * One page of the card detail screen: the card's text and its comment list.
 */
public class CardDetailItemView {
    final Context context;
    private final CardItem card;
    private final View view;
    private final TextView content;
    private final CardDetailAdapter adapter;

    public CardDetailItemView(Context context, CardItem card) {
        this.context = context;
        this.card = card;
        view = LayoutInflater.from(context).inflate(R.layout.card_detail_page_item, null);
        content = view.findViewById(R.id.card_detail_page_card_content);
        content.setText(card.getContents());
        view.findViewById(R.id.card_detail_page_write_comment).setOnClickListener(
                v -> ((CardDetailActivity) context).writeComment());
        ListView listView = view.findViewById(R.id.card_detail_page_list_view);
        adapter = new CardDetailAdapter(context);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(adapter);
    }

    public View getView() {
        return view;
    }

    /** Shows the comments of item; a tap on the card opens its writer's cards. */
    public void setData(CardDetailItem item, Map<String, LoginData> users) {
        adapter.clear();
        adapter.bindComments(item, users);
        LoginData writer = users.get(card.getUid());
        // When users has no entry for the card's uid, no click listener is set and the card text
        // stays inert for this call.
        if (writer != null) {
            content.setOnClickListener(new CardDetailClickListener(this, writer));
        }
    }
}
