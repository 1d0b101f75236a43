/*
 * Screen for arranging subscribed columns. The booked grid holds subscribed columns and the
 * booking grid holds the rest, and this activity owns the lists behind both. Each onResume reloads
 * them, from the server when httpFirst is set, or else from the shared AppValue lists via
 * loadLocalColumns. While logged in, a first tap on the edit button enters edit mode and checks
 * the non-fixed booked items, and a second tap submits the new order. removeColumn moves a booked
 * item to the booking list only while in edit mode.
 */
package cn.com.obrafen.views.column.book;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.obrafen.BaseActivity;
import cn.com.obrafen.model.AppValue;
import cn.com.obrafen.model.SubscribeOrderList.SubscribeColumn;
import cn.com.obrafen.model.TagInfoList.TagInfo;
import cn.com.obrafen.request.DataFetcher;
import cn.com.obrafen.util.AppConfig;
import cn.com.obrafen.util.ReadUtil;
import cn.com.obrafen.views.R;
import cn.com.drararel.SlateApplication;
import cn.com.drararel.util.ToastUtils;
import cn.com.drararel.util.UserStorage;
import cn.com.drararel.loader.HttpCacheLoader;
import cn.com.ralrinix.LoginActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 一键订阅主类
 */
@SuppressLint("ResourceAsColor")
public class BookActivity extends BaseActivity implements View.OnClickListener {
    private ImageView backButton;
    private TextView orderOrDeleteButton;
    private ImageView titleImage;
    private DragGridView bookedGridView;
    private DragGridView bookingGridView;
    BookAdapter bookedAdapter;
    BookAdapter bookingAdapter;
    List<TagInfo> bookingList = new ArrayList<TagInfo>();
    List<TagInfo> bookedList = new ArrayList<TagInfo>();
    /**
     * Flipped only by toggleEditMode when a user is logged in; removeColumn checks it.
     */
    public boolean editMode = false;
    private Handler handler = new BookHandlerCallback(this);

    /**
     * 提交排序
     */
    private void submitOrder() {
        List<SubscribeColumn> list = new ArrayList<SubscribeColumn>();
        // Builds a comma-joined name list with a trailing comma: booked non-fixed A and B plus
        // booking C give "A,B,C,".
        String subscribeColumns = "";
        for (TagInfo info : bookedAdapter.getItems()) {
            // Fixed columns (isFix 1) are left out of both the saved string and the submitted
            // list; booked entries carry 0 as the third argument and booking entries carry 1.
            if (info.getIsFix() != 1) {
                SubscribeColumn column = new SubscribeColumn(info.getTagName(),
                        null, 0);
                subscribeColumns += info.getTagName() + ",";
                list.add(column);
            }
        }
        for (TagInfo info : bookingAdapter.getItems()) {
            SubscribeColumn column = new SubscribeColumn(info.getTagName(),
                    null, 1);
            subscribeColumns += info.getTagName() + ",";
            list.add(column);
        }
        // 存储订阅排序
        ReadUtil.saveSubscribeOrder(this, subscribeColumns);
        if (UserStorage.getUser(BookActivity.this) != null) {
            showLoading(true);
            DataFetcher.getInstance(this).submitSubscribe(
                    AppConfig.getAppId(),
                    UserStorage.getUserId(BookActivity.this), list,
                    new SubmitCallback(this));
        } else {
            startActivity(new Intent(BookActivity.this, LoginActivity.class));
        }
    }

    /**
     * 清除已订阅栏目的选中状态
     */
    final void clearCheckStates() {
        for (int i = 0; i < bookedList.size(); i++) {
            bookedList.get(i).setCheck(false);
        }
    }

    /**
     * 从本地加载栏目， 分订阅栏目和未订阅栏目两部分
     */
    final void loadLocalColumns() {
        // The lists are cleared and refilled rather than replaced, so the list objects handed to
        // the adapters in initViews are the ones that change; the entries are the same TagInfo
        // objects held in the AppValue lists.
        bookingList.clear();
        bookedList.clear();
        for (int i = 0; i < AppValue.ensubscriptColumnList.getList().size(); i++) {
            bookingList.add(AppValue.ensubscriptColumnList.getList().get(i));
        }
        for (int i = 0; i < AppValue.bookColumnList.getList().size(); i++) {
            bookedList.add(AppValue.bookColumnList.getList().get(i));
        }
        // Drops from the booking list every item that equals a booked one, so such a column shows
        // only in the booked grid.
        bookingList.removeAll(bookedList);
        // Signals the handler with message 0 after both lists are filled.
        handler.sendEmptyMessage(0);
    }

    /**
     * 初始化视图控件
     */
    private void initViews() {
        orderOrDeleteButton = (TextView) findViewById(R.id.orderordelete);
        orderOrDeleteButton.setOnClickListener(this);
        backButton = (ImageView) findViewById(R.id.book_back);
        backButton.setOnClickListener(this);
        titleImage = (ImageView) findViewById(R.id.iweekly_book_title_img);
        if (AppConfig.getAppId() == 20) { // 周刊使用独立NavigationBar
            findViewById(R.id.select_column_title_frame).setBackgroundColor(
                    getResources().getColor(R.color.column_head));
            backButton.setImageResource(R.drawable.book_back_weekly);
            findViewById(R.id.book_weekly_nav_bar).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.book_nav_bar).setVisibility(View.VISIBLE);
        }
        bookedGridView = (DragGridView) findViewById(R.id.booked_gridview);
        bookingGridView = (DragGridView) findViewById(R.id.booking_gridview);
        bookedAdapter = new BookAdapter(this, bookedList, BookAdapter.BOOKED_TYPE);
        bookedGridView.setAdapter(bookedAdapter);
        bookingAdapter = new BookAdapter(this, bookingList, BookAdapter.BOOKING_TYPE);
        bookingGridView.setAdapter(bookingAdapter);
        bookingGridView
                .setOnItemClickListener(new BookItemClickListener(this));
    }

    /**
     * 接口获取或从本地获取初始数据
     */
    public void loadColumns() {
        // 接口获取数据
        if (SlateApplication.httpFirst) {
            // The network path shows the loading indicator and hands results to LoadCallback; the
            // other branch fills the lists from local data right away.
            showLoading(true);
            DataFetcher.getInstance(this)
                    .getSubscribeOrderList(HttpCacheLoader.CacheMode.USE_HTTP_FIRST,
                            new LoadCallback(this), UserStorage.getUserId(this),
                            ToastUtils.getToken(this), String.valueOf(AppConfig.getAppId()));
        } else {// 本地获取数据
            loadLocalColumns();
        }
    }

    /**
     * 切换编辑模式
     */
    public void toggleEditMode() {
        // Without a logged-in user it opens the login screen and leaves editMode unchanged.
        if (UserStorage.getUser(BookActivity.this) == null) { // 如果没有登录的话，进行登录
            Intent intent = new Intent(BookActivity.this, LoginActivity.class);
            startActivity(intent);
        } else {
            if (editMode) {
                // 如果处于编辑状态，则提交排序
                submitOrder();
            } else {
                // 如果处于未编辑状态，则显示编辑状态，非固定的已订阅栏目改为选中
                orderOrDeleteButton
                        .setText(cn.com.obrafen.views.R.string.complete);
                for (int i = 0; i < bookedList.size(); i++) {
                    if (bookedList.get(i).getIsFix() != 1) {
                        bookedList.get(i).setCheck(true);
                    }
                }
                bookedAdapter.notifyDataSetChanged();
            }
            // Flips after either branch, so the call that submits the order also leaves edit mode.
            editMode = !editMode;
        }
    }

    @Override
    public void onDataChanged() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.book_back) {
            // Check flags live on TagInfo objects shared with the AppValue lists, so they are
            // cleared before leaving.
            clearCheckStates();
            finish();
        } else if (v.getId() == R.id.orderordelete) {
            toggleEditMode();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book);
        ReadUtil.applyStatusBar(this);
        initViews();
    }

    @Override
    protected void onResume() {
        // Reloading on every resume refreshes both grids, for example after returning from the
        // login screen.
        loadColumns();
        super.onResume();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public String getPageName() {
        return BookActivity.class.getName();
    }

    /**
     * 删除栏目
     */
    public void removeColumn(int position) {
        // Reads bookedList at position before the other checks, so position must be a valid index;
        // fixed columns or calls outside edit mode do nothing, and a removed column is unchecked
        // and appended to the end of the booking list.
        if (bookedList.get(position).getIsFix() != 1 && editMode) {
            TagInfo info = bookedList.get(position);
            info.setCheck(false);
            bookingList.add(info);
            bookedList.remove(position);
            bookedAdapter.notifyDataSetChanged();
            bookingAdapter.notifyDataSetChanged();
        }
    }

}
