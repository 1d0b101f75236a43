package cn.com.ralrinix;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import cn.com.drararel.SlateBaseActivity;
import cn.com.ralrinix.account.UserService;
import cn.com.ralrinix.model.CardDetailData;

/**
 * Writes a comment on the card of extra "card_id" as the user of extra "uid"; on success the
 * comment goes back under the "comment" extra.
 */
public class WriteCommentActivity extends SlateBaseActivity {
    /** Extra "show_toast": whether the result is shown as a message. */
    boolean showResultToast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_comment);
        showResultToast = getIntent().getBooleanExtra("show_toast", true);
        final String uid = getIntent().getStringExtra("uid");
        final String cardId = getIntent().getStringExtra("card_id");
        final EditText content = findViewById(R.id.write_comment_content);
        findViewById(R.id.write_comment_cancel).setOnClickListener(v -> finish());
        findViewById(R.id.write_comment_complete).setOnClickListener(v -> {
            String text = content.getText().toString().trim();
            if (text.isEmpty()) {
                return;
            }
            CardDetailData.CommentData comment = new CardDetailData.CommentData(uid, text,
                    String.valueOf(System.currentTimeMillis() / 1000));
            setLoading(true);
            UserService.getInstance(this).writeComment(uid, cardId, text, new CommentResultCallback(this, comment));
        });
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public String getActivityName() {
        return WriteCommentActivity.class.getName();
    }
}
