/*
 * Posts a new card for the uid that ToastUtils gives, through UserService.writeCard, and lists the
 * cached cards from TimelineDbHelper under the editor using a BaseListLoader. The Weibo icon turns
 * sharing on and off; turning it on may first run Weibo authorisation through SessionChecker, with
 * WeiboToggleCallback receiving the outcome. handleWriteResult reacts to the write reply: on
 * status 0 it shares the same text if Weibo is selected, then closes the screen.
 */
package cn.com.ralrinix;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import cn.com.drararel.SlateBaseActivity;
import cn.com.drararel.model.ResultStatus;
import cn.com.drararel.util.ToastUtils;
import cn.com.obrafen.model.Entry;
import cn.com.obrafen.util.account.AccountManager;
import cn.com.obrafen.util.sina.SessionChecker;
import cn.com.obrafen.widget.CheckFooterListView;
import cn.com.ralrinix.account.UserService;
import cn.com.ralrinix.database.TimelineDbHelper;
import cn.com.ralrinix.model.CardListData;
import cn.com.ralrinix.widget.BaseListLoader;

/**
 * Writes a new card as the logged-in user, shared to Weibo as well while the Weibo icon is
 * selected; below the editor it lists the user's cached cards.
 */
public class WriteNewCardActivity extends SlateBaseActivity {
    View progressView;
    View contentView;
    BaseListLoader cardLoader;
    ImageView weiboIcon;
    boolean weiboSelected;
    private EditText contentInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_card);
        progressView = findViewById(R.id.progress);
        contentView = findViewById(R.id.card_list_view);
        weiboIcon = findViewById(R.id.write_card_weibo);
        contentInput = findViewById(R.id.write_card_content);
        // Reads cards from the local database, not the server. showEmpty does nothing, so an empty
        // cache shows no empty state.
        cardLoader = new BaseListLoader(this, (CheckFooterListView) contentView, null) {
            @Override
            public CardListData requestData(String aid) {
                return TimelineDbHelper.getInstance(WriteNewCardActivity.this).queryCards(aid);
            }

            @Override
            public void showEmpty(boolean isEmpty) {
            }
        };
        findViewById(R.id.write_card_cancel).setOnClickListener(v -> finish());
        findViewById(R.id.write_card_complete).setOnClickListener(v -> writeCard());
        weiboIcon.setOnClickListener(v -> toggleWeibo());
        // Posted to the list view's queue, so the cached cards load only after onCreate has
        // returned.
        contentView.post(new ShowCardsRunnable(this));
    }

    /** Deselects Weibo, or selects it once the Weibo account is authorised. */
    private void toggleWeibo() {
        if (weiboSelected) {
            weiboSelected = false;
            weiboIcon.setImageResource(R.drawable.img_weibo_normal);
            return;
        }
        SessionChecker checker = new SessionChecker(this);
        // An already valid session goes straight to the same callback with true, just as a
        // finished authorisation would.
        if (checker.isSessionValid()) {
            new WeiboToggleCallback(this).onResult(true);
        } else {
            checker.setCallback(new WeiboToggleCallback(this));
            checker.authorize();
        }
    }

    private void writeCard() {
        String text = contentInput.getText().toString().trim();
        // Blank or whitespace-only text sends nothing.
        if (text.isEmpty()) {
            return;
        }
        setLoading(true);
        UserService.getInstance(this).writeCard(ToastUtils.getUid(this), text, new WriteNewCardCallback(this));
    }

    /** Status 0 shares the card to Weibo when selected and closes the screen. */
    void handleWriteResult(Entry entry) {
        if (entry instanceof ResultStatus && ((ResultStatus) entry).getStatus() == 0) {
            showMessage(R.string.write_success);
            if (weiboSelected) {
                // Shares the editor's text as it is now, untrimmed, and the screen closes without
                // waiting for the share result.
                AccountManager.getInstance(this).share(contentInput.getText().toString(), new WeiboShareCallback(this));
            }
            finish();
        } else {
            showMessage(R.string.write_failed);
        }
    }
}
