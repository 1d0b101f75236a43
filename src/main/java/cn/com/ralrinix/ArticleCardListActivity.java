package cn.com.ralrinix;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import cn.com.drararel.SlateBaseActivity;
import cn.com.obrafen.widget.CheckFooterListView;
import cn.com.ralrinix.account.UserService;

/**
 * The cards of the user of extra "uid" (cached ones first, then the server's); a picked card gets
 * the comment typed below the list.
 */
public class ArticleCardListActivity extends SlateBaseActivity {
    String userId;
    /** Id of the picked card, the one a comment is written on. */
    String selectedId;
    ArticleCardListLoader loader;
    View searchHint;
    View selectedCardView;
    EditText searchEdit;
    InputMethodManager inputMethodManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_cardlist);
        userId = getIntent().getStringExtra("uid");
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        searchHint = findViewById(R.id.articlecard_search_hint);
        selectedCardView = findViewById(R.id.articlecard_selected);
        searchEdit = findViewById(R.id.articlecard_search_edit);
        findViewById(R.id.articlecard_back).setOnClickListener(v -> finish());
        searchEdit.setOnFocusChangeListener(new SearchFocusListener(this));
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                writeComment();
            }
            return true;
        });
        CheckFooterListView listView = findViewById(R.id.articlecard_list_view);
        loader = new ArticleCardListLoader(this, this, listView, new CardSelectHandler(this));
        loader.loadData(false);
        // The loader's onLoadFailed is its load request: it shows the spinner and calls updateNoTip.
        loader.onLoadFailed("0", false, false);
    }

    /** Asks the server for the user's cards; refresh tells the list that a pull-down asked. */
    void updateNoTip(boolean refresh) {
        UserService.getInstance(this).getUserCardList(userId, null, false,
                new ArticleListDataCallback(this, refresh));
    }

    private void writeComment() {
        String text = searchEdit.getText().toString().trim();
        if (selectedId == null || text.isEmpty()) {
            return;
        }
        setLoading(true);
        UserService.getInstance(this).writeComment(userId, selectedId, text, new WriteResultCallback(this));
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public String getActivityName() {
        return ArticleCardListActivity.class.getName();
    }
}
