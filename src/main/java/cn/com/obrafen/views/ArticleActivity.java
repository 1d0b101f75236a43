package cn.com.obrafen.views;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import cn.com.drararel.util.UserStorage;
import cn.com.obrafen.CommonArticleActivity;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.model.Entry;
import cn.com.obrafen.model.TagArticleList;
import cn.com.obrafen.util.ConfigUtil;
import cn.com.obrafen.util.EntryNavigator;
import cn.com.obrafen.widget.ArticleDetailItem;
import cn.com.obrafen.widget.AtlasViewPager;
import cn.com.obrafen.widget.CommonAtlasView;

import com.ixneren.android.iweekly.net.RetrofitApiKt;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Article screen of the first older generation: the articles of a column side by side
 * (CommonArticleActivity), with a bar below for back, comments, favourite and share, and a
 * comment box that the bar's text opens. Comments go to the server's card service, as the app's
 * current article screen sends them.
 */
public class ArticleActivity extends CommonArticleActivity {

    EditText commentEdit;
    View inputLayout;
    View toolbarLayout;
    InputMethodManager inputManager;
    private TextView commentCountView;
    private View favView;
    private PopupMenu menu;
    private int commentCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        setContentView(-1);
        toolbarLayout = findViewById(R.id.default_article_toolbar);
        inputLayout = findViewById(R.id.comment_layout);
        commentEdit = (EditText) findViewById(R.id.comment_content_edit);
        commentCountView = (TextView) findViewById(R.id.ariclebar_comment);
        favView = findViewById(R.id.ariclebar_fav);
        findViewById(R.id.article_back).setOnClickListener(new ArticleBackClickListener(this));
        findViewById(R.id.comment_content).setOnClickListener(new ArticleInputClickListener(this));
        commentEdit.setOnFocusChangeListener(new ArticleInputFocusListener(this));
        findViewById(R.id.send_comment_real).setOnClickListener(new CommentSubmitClickListener(this));
        commentCountView.setOnClickListener(new CommentCountClickListener(this));
        favView.setOnClickListener(new ArticleRefreshClickListener(this));
        findViewById(R.id.ariclebar_share).setOnClickListener(new ArticleOptionClickListener(this));
        loadCommentCount();
    }

    @Override
    protected void onFavChanged(boolean isFav) {
        favView.setSelected(isFav);
    }

    @Override
    protected void onAvailableChanged(boolean enabled) {
        toolbarLayout.setEnabled(enabled);
    }

    @Override
    protected void onLoadingChanged(boolean loading) {
        showLoadingDialog(loading);
    }

    @Override
    protected AtlasViewPager createAtlasPager(Object item) {
        return ((CommonAtlasView) item).getAtlasViewPager();
    }

    @Override
    protected View createItemView(ArticleItem article) {
        DetailItem item = new DetailItem(this);
        item.setData(article);
        return item;
    }

    /** The page of one article: its web view, with this screen's share and back. */
    static class DetailItem extends ArticleDetailItem {
        final ArticleActivity activity;

        DetailItem(ArticleActivity activity) {
            super(activity, true);
            this.activity = activity;
        }

        public void onShareContent(List<String> list, String type, List<String> content) {
            activity.share();
        }

        @Override
        public void setBackGroundRes(ImageView backView) {
        }

        @Override
        public void openArticle(List<String> colIds, String contentId, List<String> slateIds) {
            EntryNavigator.open(activity, contentId);
        }
    }

    /** A user-module answer for this screen (the comment just sent): the count goes up. */
    void handleUserModelData(Entry data) {
        commentCount++;
        commentCountView.setText(String.valueOf(commentCount));
    }

    int getCommentCount() {
        return commentCount;
    }

    public void goBack() {
        finishWithResult();
    }

    /** The share menu of the current article. */
    void showOptions() {
        menu = new PopupMenu(this, findViewById(R.id.ariclebar_share));
        menu.getMenu().add(R.string.share);
        menu.setOnMenuItemClickListener(item -> {
            share();
            return true;
        });
        menu.show();
    }

    void dismissMenu() {
        if (menu != null) {
            menu.dismiss();
        }
    }

    void addFavourite() {
        onFavoriteClicked();
    }

    public void share() {
        ArticleItem item = getCurrentArticle();
        if (item != null) {
            shareArticle(item, getClass());
        }
    }

    /** Font one step bigger or smaller, between 1 and 5. */
    public void changeFontSize(boolean bigger) {
        int size = ConfigUtil.getFontSize(this);
        ConfigUtil.setFontSize(this, Math.max(1, Math.min(5, bigger ? size + 1 : size - 1)));
        changeTextSize(bigger);
    }

    void showLoadSuccess() {
        showLoading(false);
    }

    void showLoadError() {
        showLoading(false);
        showToast("加载失败");
    }

    /** The column's articles arrived: they are shown from the one that was opened. */
    void setArticles(TagArticleList requested, TagArticleList loaded) {
        handleTagArticles(loaded);
    }

    /** Sends the comment box's text as a comment on the current article. */
    void submitComment() {
        ArticleItem item = getCurrentArticle();
        if (item == null) {
            return;
        }
        JSONObject data = new JSONObject();
        try {
            data.put("articleid", String.valueOf(item.getArticleId()));
            data.put("uid", UserStorage.getUid(this));
            data.put("content", commentEdit.getText().toString());
        } catch (JSONException e) {
            return;
        }
        showLoadingDialog(true);
        RetrofitApiKt.iweeklyCardUrlApiServiceValue().submitComment("2", data.toString())
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        showLoadingDialog(false);
                        if (response.isSuccessful()) {
                            commentEdit.setText("");
                            inputLayout.setVisibility(View.GONE);
                            toolbarLayout.setVisibility(View.VISIBLE);
                            handleUserModelData(null);
                        } else {
                            showToast("评论失败");
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        showLoadingDialog(false);
                        showToast("评论失败");
                    }
                });
    }

    /** The number of comments of the opened article, from the card service's comment list. */
    private void loadCommentCount() {
        if (article == null) {
            return;
        }
        RetrofitApiKt.iweeklyCardUrlApiServiceValue()
                .getCommentData(article.getKey(), "2", UserStorage.getUid(this))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            JSONObject body = new JSONObject(response.body().string());
                            commentCount = body.optJSONArray("data") == null ? 0 : body.optJSONArray("data").length();
                            commentCountView.setText(String.valueOf(commentCount));
                        } catch (Exception e) {
                            commentCountView.setText("0");
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                    }
                });
    }
}
