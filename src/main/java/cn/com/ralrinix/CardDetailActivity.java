/*
 * Shows one user's cards in a ViewPager, one page per card, each with that card's comments.
 * onCreate asks UserService for the card list with a CardListLoadCallback. initPager then sets the
 * adapter, jumps to currentIndex and asks for the comments of all cards in one comma-joined
 * request. Like, dislike, delete and comment requests go through callbacks that receive this
 * activity, and modified decides whether finish returns RESULT_OK.
 */
package cn.com.ralrinix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import cn.com.drararel.SlateBaseActivity;
import cn.com.ralrinix.account.UserService;
import cn.com.ralrinix.model.CardDetailData;
import cn.com.ralrinix.model.CardListData;
import cn.com.ralrinix.widget.CardDetailItemView;

/**
 * The cards of one user (extra "uid"), a page each from extra "index", with the comments of the
 * shown card; the bar likes or deletes it.
 */
public class CardDetailActivity extends SlateBaseActivity {
    /**
     * Request code for WriteCommentActivity, matched again in onActivityResult.
     */
    static final int REQUEST_COMMENT = 1;
    String uid;
    CardListData cardList = new CardListData();
    /**
     * Holds the list object that cardList returned at construction. Titles, like states and card
     * ids all read their values from this list by index.
     */
    List<CardListData.CardItem> cards = cardList.getCards();
    CardDetailData detailData = new CardDetailData();
    int currentIndex;
    /** True once a card was liked, disliked or deleted. */
    boolean modified;
    ViewPager viewPager;
    CardPagerAdapter pagerAdapter;
    private TextView titleView;
    private TextView likeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_detail);
        uid = getIntent().getStringExtra("uid");
        // Starting page; initPager resets it to 0 when it points past the last card.
        currentIndex = getIntent().getIntExtra("index", 0);
        viewPager = findViewById(R.id.card_detail_viewpager);
        titleView = findViewById(R.id.card_detail_nav_title);
        likeView = findViewById(R.id.card_detail_nav_fav);
        pagerAdapter = new CardPagerAdapter(this);
        findViewById(R.id.card_detail_nav_back).setOnClickListener(v -> finish());
        likeView.setOnClickListener(v -> toggleLike());
        findViewById(R.id.card_detail_nav_delete).setOnClickListener(v -> deleteCard());
        setLoading(true);
        UserService.getInstance(this).getUserCardList(uid, null, false, new CardListLoadCallback(this));
    }

    /** Shows the loaded cards from currentIndex and loads their comments. */
    void initPager() {
        // An index past the end falls back to the first card, so index 5 with three cards becomes
        // 0.
        if (currentIndex >= cards.size()) {
            currentIndex = 0;
        }
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(currentIndex, false);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                updateTitle();
                updateLikeState(cards.get(position).getLikeState());
            }
        });
        updateTitle();
        // Page 0 with append false loads the first comments of every card while the spinner shows.
        loadComments(0, false);
    }

    /** Loads the comments after comment id page (0: from the start); append adds them to the shown card. */
    public void loadComments(int page, boolean append) {
        // Appending more comments to a card already shown leaves the screen usable; only a fresh
        // load shows the spinner.
        if (!append) {
            setLoading(true);
        }
        UserService.getInstance(this).getCardDetail(uid, cardIds(), page,
                new CardDetailLoadCallback(this, append));
    }

    private String cardIds() {
        if (cards.isEmpty()) {
            return "";
        }
        // Joins the ids with commas and no leading comma, so ids a, b and c give "a,b,c".
        StringBuilder ids = new StringBuilder();
        for (CardListData.CardItem card : cards) {
            ids.append(ids.length() == 0 ? "" : ",").append(card.getId());
        }
        return ids.toString();
    }

    /** Gives every card a comment item, so that detailData's items stand by index beside cards. */
    void refreshCards() {
        while (detailData.getItems().size() < cards.size()) {
            detailData.getItems().add(new CardDetailData.CardDetailItem());
        }
        // Guards the empty list, where currentIndex 0 has no card.
        if (currentIndex < cards.size()) {
            updateLikeState(cards.get(currentIndex).getLikeState());
        }
    }

    void updateTitle() {
        // The position is shown one-based: index 0 of three cards shows "1/3", and no cards shows
        // an empty title.
        titleView.setText(cards.isEmpty() ? "" : (currentIndex + 1) + "/" + cards.size());
    }

    void updateLikeState(int state) {
        // A like state of 1 selects the like icon; any other value clears it.
        likeView.setSelected(state == 1);
    }

    private void toggleLike() {
        if (currentIndex >= cards.size()) {
            return;
        }
        setLoading(true);
        String cardId = cards.get(currentIndex).getId();
        // A card already liked (state 1) is disliked, and a card in any other state is liked; the
        // callbacks receive the result.
        if (cards.get(currentIndex).getLikeState() == 1) {
            UserService.getInstance(this).dislikeCard(uid, cardId, new CardDislikeCallback(this));
        } else {
            UserService.getInstance(this).likeCard(uid, cardId, new CardLikeCallback(this));
        }
    }

    private void deleteCard() {
        // Guards an empty card list, which has no card to delete.
        if (currentIndex >= cards.size()) {
            return;
        }
        setLoading(true);
        UserService.getInstance(this).deleteCard(uid, cards.get(currentIndex).getId(), new CardDeleteCallback(this));
    }

    /** Opens the comment screen for the shown card. */
    public void writeComment() {
        if (currentIndex < cards.size()) {
            startActivityForResult(new Intent(this, WriteCommentActivity.class).putExtra("uid", uid)
                    .putExtra("card_id", cards.get(currentIndex).getId()), REQUEST_COMMENT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The new comment is shown only when the write was confirmed and the current card already
        // has a comment item.
        if (requestCode == REQUEST_COMMENT && resultCode == RESULT_OK && data != null
                && currentIndex < detailData.getItems().size()) {
            CardDetailData.CardDetailItem item = detailData.getItems().get(currentIndex);
            // The new comment goes first in the card's list, and the current page is redrawn from
            // that same item and the shared comment map.
            item.getComments().add(0, (CardDetailData.CommentData) data.getSerializableExtra("comment"));
            pagerAdapter.getCurrentPage().setData(item, detailData.getCommentMap());
        }
    }

    @Override
    public void finish() {
        // Tells the caller to reload only when a card was changed.
        if (modified) {
            setResult(Activity.RESULT_OK);
        }
        super.finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public String getActivityName() {
        return CardDetailActivity.class.getName();
    }

    /** A page a card; each page shows the comments of the same index in detailData. */
    static class CardPagerAdapter extends PagerAdapter {
        final CardDetailActivity activity;
        /**
         * Until bindData runs, the adapter holds empty data, so getCount is 0 and no pages exist.
         */
        private CardListData cardList = new CardListData();
        private CardDetailData detailData = new CardDetailData();
        private CardDetailItemView currentPage;

        CardPagerAdapter(CardDetailActivity activity) {
            this.activity = activity;
        }

        void bindData(CardListData cardList, CardDetailData detailData) {
            this.cardList = cardList;
            this.detailData = detailData;
            notifyDataSetChanged();
        }

        CardDetailItemView getCurrentPage() {
            return currentPage;
        }

        @Override
        public int getCount() {
            return cardList.getCards().size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            CardDetailItemView page = new CardDetailItemView(activity, cardList.getCards().get(position));
            // A page created before the comments arrive shows the card alone; its comments appear
            // once detailData has an item at that position.
            if (position < detailData.getItems().size()) {
                page.setData(detailData.getItems().get(position), detailData.getCommentMap());
            }
            container.addView(page.getView());
            return page;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Keeps the page the pager is showing, which onActivityResult redraws.
            currentPage = (CardDetailItemView) object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(((CardDetailItemView) object).getView());
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are matched by their view, because instantiateItem returns the
            // CardDetailItemView and not the view itself.
            return ((CardDetailItemView) object).getView() == view;
        }

        @Override
        public int getItemPosition(Object object) {
            // Every notifyDataSetChanged, as in bindData, drops and rebuilds all pages, so new
            // comments reach pages already on screen.
            return POSITION_NONE;
        }
    }
}
