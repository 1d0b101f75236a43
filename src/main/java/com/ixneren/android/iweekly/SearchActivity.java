package com.ixneren.android.iweekly;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import cn.com.obrafen.BaseActivity;
import cn.com.obrafen.request.DataFetcher;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.model.SubscribeOrderList;
import cn.com.obrafen.views.index.IndexPagerItem;
import com.ixneren.android.iweekly.adapter.ArticleAdapter2;
import androidx.recyclerview.widget.DividerItemDecoration;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Search screen: the user types a query or taps one of seven hot-word labels, and the text is
 * URL-encoded and sent to DataFetcher.search while a blocking progress dialog shows. Results go to
 * a SearchResultCallback built with this activity, and a SearchQueryListener handles typed
 * submissions. The SearchView's icon, text size and background are restyled, partly through
 * reflection on its private fields.
 */
public class SearchActivity extends BaseActivity implements
        View.OnClickListener {
    RecyclerView recyclerView;
    ArticleAdapter2 resultAdapter;

    SearchView searchView;

    TextView resultsView;

    ProgressDialog progressDialog;

    LinearLayout hotLayout;

    private LinearLayout backgroundLayout;
    private TextView guandianLabel;
    private TextView wanbiaoLabel;
    private TextView kanzhanLabel;
    private TextView zhubaoLabel;
    private TextView wenhuaLabel;
    private TextView lvxingLabel;
    private TextView creativeLabel;

    /**
     * Column list passed in through the "origin" intent extra; it is null when the extra is
     * absent.
     */
    ArrayList<SubscribeOrderList.SubscribeColumn> columns;

    ArrayList<ArticleItem> articles = new ArrayList<>();

    private IndexPagerItem indexHolder;

    /**
     * Screen height minus nav bar and the 49 value from dipToPx, plus status bar height. Example:
     * 1920 − 96 − 147 + 72 = 1749.
     */
    int contentHeight;

    @Override
    public Activity getActivity() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search);

        // Unchecked raw cast: the extra must have been stored as an ArrayList, or a
        // ClassCastException is thrown here.
        columns = (ArrayList) getIntent().getSerializableExtra("origin");

        initViews();
    }

    private void initViews() {
        contentHeight = getResources().getDisplayMetrics().heightPixels - FragmentView.getNavBarHeight(this)
                - FragmentView.dipToPx(this, 49) + FragmentView.getStatusBarHeight(this);
        progressDialog = new ProgressDialog(this);
        // The dialog cannot be cancelled with back, so only code can dismiss it after a search.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("搜索中……");

        findViewById(R.id.activity_search_close).setOnClickListener(this);

        searchView = (SearchView) findViewById(R.id.activity_search_content);
        //设置放大镜图标
        int searchImgId = searchView.getContext().getResources().getIdentifier("android:id/search_mag_icon", null, null);
        ImageView searchButton = (ImageView) searchView.findViewById(searchImgId);
        searchButton.setImageResource(R.drawable.search_icon);
        //设置搜索文本字体大小
        int id = searchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        TextView textView = (TextView) searchView.findViewById(id);
        // Query text is fixed at 10 dp regardless of the user's font scale setting.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,10);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
        // New params replace the old ones: full width, height wrapping the text, centred
        // vertically in the row.
        LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        parms.gravity = Gravity.CENTER_VERTICAL;
        textView.setLayoutParams(parms);
        //设置搜索框背景图
        Class<?> argClass = searchView.getClass();
        // mSearchPlate is a private SearchView field; any failure to find or read it is caught and
        // printed, leaving the default background.
        try {
            Field ownField = argClass.getDeclaredField("mSearchPlate");
            ownField.setAccessible(true);
            View mView = (View) ownField.get(searchView);
            mView.setBackgroundResource(R.drawable.search_bg);
        } catch (Exception e) {
            e.printStackTrace();
        }

        recyclerView = (RecyclerView) findViewById(R.id.search_recycleview);
        // 1 is DividerItemDecoration.VERTICAL, so dividers are drawn between rows.
        recyclerView.addItemDecoration(new DividerItemDecoration(this,
                1));
        recyclerView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));

        backgroundLayout = (LinearLayout) findViewById(R.id.search_bg);
        resultsView = (TextView) findViewById(R.id.search_results);
        guandianLabel = (TextView) findViewById(R.id.search_label_guandian);
        wanbiaoLabel = (TextView) findViewById(R.id.search_label_wanbiao);
        kanzhanLabel = (TextView) findViewById(R.id.search_label_kanzhan);
        zhubaoLabel = (TextView) findViewById(R.id.search_label_zhubao);
        wenhuaLabel = (TextView) findViewById(R.id.search_label_wenhua);
        lvxingLabel = (TextView) findViewById(R.id.search_label_lvxing);
        creativeLabel = (TextView) findViewById(R.id.search_label_CREATIVE);

        hotLayout = (LinearLayout) findViewById(R.id.search_hot);

        guandianLabel.setOnClickListener(this);
        wanbiaoLabel.setOnClickListener(this);
        kanzhanLabel.setOnClickListener(this);
        zhubaoLabel.setOnClickListener(this);
        wenhuaLabel.setOnClickListener(this);
        lvxingLabel.setOnClickListener(this);
        creativeLabel.setOnClickListener(this);

        // Typed queries go through SearchQueryListener, which holds this activity.
        searchView.setOnQueryTextListener(new SearchQueryListener(this));

    }

    @Override
    public void initData() {
    }

    /**
     * Encodes the current query, shows the blocking dialog, then starts the request. Example: "新闻"
     * becomes "%E6%96%B0%E9%97%BB".
     */
    final void performSearch() {
        String query = encodeKeyword(searchView.getQuery().toString());
        progressDialog.show();
        DataFetcher.getInstance(this).search(query, new SearchResultCallback(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The focus is dropped each time the screen returns to the foreground.
        if (searchView != null) {
            searchView.clearFocus();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen directly and consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        // Each label submits a fixed keyword. setQuery with true also submits it, so the query
        // listener runs as if the user had searched. The keyword is set by the case, not the id
        // name: search_label_zhubao submits "观点".
        switch (v.getId()) {
            case R.id.activity_search_close:
                this.finish();
                break;
            case R.id.search_label_guandian:
                searchView.setQuery("新闻", true);
                break;
            case R.id.search_label_wanbiao:
                searchView.setQuery("风尚", true);
                break;
            case R.id.search_label_kanzhan:
                searchView.setQuery("城市", true);
                break;
            case R.id.search_label_zhubao:
                searchView.setQuery("观点", true);
                break;
            case R.id.search_label_wenhua:
                searchView.setQuery("美容", true);
                break;
            case R.id.search_label_lvxing:
                searchView.setQuery("文化", true);
                break;
            case R.id.search_label_CREATIVE:
                searchView.setQuery("旅游", true);
                break;
            default:
                break;
        }
    }

    /**
     * Round-trips the text through UTF-8 bytes using the default charset, then URL-encodes it as
     * UTF-8. Spaces become "+". If encoding throws, an empty string is returned.
     */
    public static String encodeKeyword(String keyword) {
        StringBuffer buffer = new StringBuffer().append(keyword);
        String encode = "";
        try {
            encode = URLEncoder.encode(
                    new String(buffer.toString().getBytes("UTF-8")), "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        return encode;
    }
    @Override
    public String getPageName() {
        return null;
    }
}
