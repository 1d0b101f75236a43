/*
 * Robolectric tests of comments, favourites and search, each starting from the main screen with
 * the test server running. search opens the search screen from the column popup, and openArticle
 * searches the label chip and opens article 1001 from its result. comments and type open an
 * article's comment list and post text into the screen's comment box. Log in happens either when
 * posting asks for it or beforehand from the head picture. Assertions poll the screen texts and
 * adapter counts until the server's answers arrive.
 */
package com.ixneren.android.iweekly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixneren.android.iweekly.ui.activity.ArticleDetailActivity;
import com.ixneren.android.iweekly.ui.activity.CollectActivity;
import com.ixneren.android.iweekly.ui.activity.CommentActivity;
import com.ixneren.android.iweekly.ui.activity.CommentDetailActivity;
import com.ixneren.android.iweekly.ui.activity.MainActivity;
import com.ixneren.android.iweekly.ui.activity.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Comments on an article, favourite articles and search, from the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CommentFavSearchTest {
    /**
     * Title of article 1001, the article the label "城市" finds and the collect list shows.
     */
    private static final String TITLE = "城市更新进入新阶段";

    @Before
    public void server() throws Exception {
        StartFlow.startServer();
    }

    /** Search from the column popup, for the label chip "城市". */
    private static Activity search(MainActivity main) {
        // The search entry lives in the subscription popup, which the popup button opens on the
        // main screen.
        StartFlow.click(UserFlow.root(main), R.id.iv_subscription);
        main.subscriptionPop.getContentView().findViewById(R.id.search_layout).performClick();
        Activity search = StartFlow.next(main);
        assertTrue(search instanceof SearchActivity);
        return search;
    }

    /** The article, as its search result opens it. */
    private static Activity openArticle(MainActivity main) {
        Activity search = search(main);
        // Tapping the label chip runs the search, and tapping the title opens the result.
        UserFlow.tapText(UserFlow.root(search), "城市");
        UserFlow.tapText(UserFlow.root(search), TITLE);
        Activity article = StartFlow.next(search);
        assertTrue(article instanceof ArticleDetailActivity);
        // Confirms the result opened article 1001, whatever the list order.
        assertEquals("1001", article.getIntent().getStringExtra("articleId"));
        return article;
    }

    @Test
    public void postingAsksForLogInThenTheCommentIsListed() {
        Activity article = openArticle(UserFlow.toMain());
        StartFlow.click(UserFlow.root(article), R.id.ariclebar_comment);
        Activity comments = StartFlow.next(article);
        assertTrue(comments instanceof CommentActivity);
        View root = UserFlow.root(comments);
        EditText box = comments.findViewById(R.id.comment_content_edit);
        // The comment bar opens the input box; sending while logged out asks for a log in.
        StartFlow.click(root, R.id.tv_comment);
        box.setText("写得真好");
        StartFlow.click(root, R.id.send_comment_real);
        UserFlow.logIn(comments, "13800000101");

        // An empty comment is refused with a toast before anything is sent.
        box.setText("");
        StartFlow.click(root, R.id.send_comment_real);
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
        box.setText("写得真好");
        StartFlow.click(root, R.id.send_comment_real);
        RecyclerView list = comments.findViewById(R.id.rv_comment);
        assertTrue(StartFlow.waitFor(() -> StartFlow.texts(list).contains("写得真好")));
        // Exactly one comment, so the text typed before the log in was not posted as well.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** The comment list of the article, as its comment button opens it. */
    private static Activity comments(Activity article) {
        StartFlow.click(UserFlow.root(article), R.id.ariclebar_comment);
        return StartFlow.next(article);
    }

    private static void type(Activity screen, String text) {
        // Opens the input, fills it, then sends; works on both the list and the detail screen.
        StartFlow.click(UserFlow.root(screen), R.id.tv_comment);
        ((EditText) screen.findViewById(R.id.comment_content_edit)).setText(text);
        StartFlow.click(UserFlow.root(screen), R.id.send_comment_real);
    }

    private static int favIcon(Activity comments) {
        // The resource id the like icon's drawable was made from, so liked and unliked icons can
        // be told apart.
        return shadowOf(((ImageView) comments.findViewById(R.id.iv_fav)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aLikeIsKeptAReplyShowsInTheDetailAndDeletingTheOwnCommentRemovesIt() {
        MainActivity main = UserFlow.toMain();
        // Logs in from the head picture first, so posting goes through without a log-in prompt.
        StartFlow.click(UserFlow.root(main), R.id.iv_head_pic);
        UserFlow.logIn(main, "13800000103");
        Activity article = openArticle(main);
        Activity first = comments(article);
        type(first, "值得一读");
        // The wait's result is not asserted; the click below needs the like icon present.
        StartFlow.waitFor(() -> first.findViewById(R.id.iv_fav) != null);
        StartFlow.click(UserFlow.root(first), R.id.iv_fav);
        StartFlow.settle();
        first.finish();

        // Reopening the list shows the like icon from the server, not from the first screen's
        // state.
        Activity comments = comments(article);
        assertTrue(StartFlow.waitFor(() -> comments.findViewById(R.id.iv_fav) != null));
        assertEquals(R.drawable.comment_like, favIcon(comments));
        UserFlow.tapText(UserFlow.root(comments), "值得一读");
        Activity detail = StartFlow.next(comments);
        assertTrue(detail instanceof CommentDetailActivity);
        type(detail, "同意");
        RecyclerView replies = detail.findViewById(R.id.rv_comment2);
        assertTrue(StartFlow.waitFor(() -> StartFlow.texts(replies).contains("同意")));

        // Deleting the comment from its detail screen finishes that screen.
        StartFlow.click(UserFlow.root(detail), R.id.iv_delete);
        assertTrue(StartFlow.waitFor(detail::isFinishing));
        // Hands the detail screen's result back to the comment list by hand; on it the list
        // reloads and ends empty.
        shadowOf(comments).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        RecyclerView list = comments.findViewById(R.id.rv_comment);
        assertTrue(StartFlow.waitFor(() -> list.getAdapter().getItemCount() == 0));
    }

    @Test
    public void aFavouriteIsListedInCollectAndUnfavouringRemovesIt() {
        MainActivity main = UserFlow.toMain();
        StartFlow.click(UserFlow.root(main), R.id.iv_head_pic);
        UserFlow.logIn(main, "13800000102");
        Activity article = openArticle(main);
        StartFlow.click(UserFlow.root(article), R.id.ariclebar_fav);
        // The favourite state is polled, as it changes only after the server answers.
        assertTrue(StartFlow.waitFor(((ArticleDetailActivity) article)::isFav));

        // Collect is opened from the main screen, which stays underneath the article screens.
        StartFlow.click(UserFlow.root(main), R.id.favorite_layout);
        Activity collect = StartFlow.next(main);
        assertTrue(collect instanceof CollectActivity);
        UserFlow.tapText(UserFlow.root(collect), TITLE);
        Activity again = StartFlow.next(collect);
        assertEquals("1001", again.getIntent().getStringExtra("articleId"));
        assertTrue(StartFlow.waitFor(((ArticleDetailActivity) again)::isFav));
        StartFlow.click(UserFlow.root(again), R.id.ariclebar_fav);
        // Unfavouriting from the reopened article clears the state, so the collect list opened
        // next has no rows.
        assertTrue(StartFlow.waitFor(() -> !((ArticleDetailActivity) again).isFav()));

        StartFlow.click(UserFlow.root(main), R.id.favorite_layout);
        Activity emptied = StartFlow.next(main);
        StartFlow.settle();
        assertEquals(0, ((RecyclerView) emptied.findViewById(R.id.rv_Collect)).getAdapter().getItemCount());
    }

    @Test
    public void aKeywordListsTheMatchingArticlesAnEmptyOneSearchesNothingAndOneWithoutMatchesEmptiesTheList() {
        Activity search = search(UserFlow.toMain());
        View root = UserFlow.root(search);
        SearchView field = search.findViewById(R.id.view_search);
        // Submitting an empty query starts no search and leaves the label chips showing.
        field.setQuery("", true);
        StartFlow.settle();
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_search_label).getVisibility());

        UserFlow.tapText(root, "城市");
        assertTrue(StartFlow.waitFor(() -> StartFlow.texts(root).contains(TITLE)));
        // The search must exclude articles that do not match the label.
        assertFalse(StartFlow.texts(root).contains("欧洲央行维持利率不变"));

        // A keyword with no matches clears the earlier results rather than keeping them.
        field.setQuery("无此词", true);
        assertTrue(StartFlow.waitFor(() -> !StartFlow.texts(root).contains(TITLE)));
    }
}
