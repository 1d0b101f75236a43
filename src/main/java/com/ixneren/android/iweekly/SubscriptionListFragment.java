/*
 * Lets the user reorder and pick subscribed columns, using four lists (default, subscribed, not
 * subscribed and origin) that persist as JSON in the subscription preferences. onCreate restores
 * them. onCreateView joins three of them into allColumns for a draggable RecyclerView and shows
 * the origin list as its header grid, sized several screens wide. saveSubscriptions uploads tag
 * names and positions to the server and writes all four lists back under the same keys. The
 * adapter, drag callback and request callbacks each receive this fragment or its handler.
 */
package com.ixneren.android.iweekly;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import cn.com.obrafen.model.SubscribeOrderList;
import cn.com.obrafen.request.RequestUrls;
import cn.com.drararel.model.LoginData;
import cn.com.drararel.util.ToastUtils;
import cn.com.drararel.util.UserStorage;
import cn.com.ralrinix.helper.CardActions;

import com.google.gson.Gson;
import com.ixneren.android.iweekly.adapter.SubscribeAdapter;
import com.ixneren.android.iweekly.helper.DragSortCallback;
import com.ixneren.android.iweekly.helper.ItemTouchHelperCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubscriptionListFragment extends Fragment {

    /**
     * The four package-private lists are the working state: onCreate fills them from preferences
     * and saveSubscriptions writes them back. The private List fields below only hold what Gson
     * returns before it is copied in.
     */
    ArrayList<SubscribeOrderList.SubscribeColumn> defaultSubscribed = new ArrayList<>();
    ArrayList<SubscribeOrderList.SubscribeColumn> isSubscribed = new ArrayList<>();
    ArrayList<SubscribeOrderList.SubscribeColumn> notSubscribed = new ArrayList<>();
    ArrayList<SubscribeOrderList.SubscribeColumn> originSubscribed = new ArrayList<>();
    private List<SubscribeOrderList.SubscribeColumn> defaultList = new ArrayList<>();
    private List<SubscribeOrderList.SubscribeColumn> isList = new ArrayList<>();
    private List<SubscribeOrderList.SubscribeColumn> notList = new ArrayList<>();
    private List<SubscribeOrderList.SubscribeColumn> originList = new ArrayList<>();
    private List<SubscribeOrderList.SubscribeColumn> originTemp = new ArrayList<>();
    /**
     * Holds the RecyclerView rows in order: default, then subscribed, then not subscribed; this
     * same list object is passed to SubscribeAdapter.
     */
    ArrayList<SubscribeOrderList.SubscribeColumn> allColumns = new ArrayList<>();
    RecyclerView recyclerView;
    private SubscribeAdapter adapter;
    private ArrayList<SubscribeOrderList.SubscribeColumn> selectedColumns = new ArrayList<>();
    private Map<Integer, SubscribeOrderList.SubscribeColumn> columnMap = new HashMap<>();
    com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper wrapperAdapter;
    private View headView;
    private GridView gridView;
    private View searchView;
    private ItemTouchHelper itemTouchHelper;
    private Handler handler;
    private List<Integer> positions = new ArrayList<>();
    /**
     * Set only in onCreate, when CardActions reports a login; saveSubscriptions uses it to choose
     * userid over uuid.
     */
    private LoginData user = null;
    private String uid = "";
    private boolean flagged = false;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before onCreateView passes it to SubscribeAdapter.
        handler = new SubscriptionMessageHandler(this);
        if (CardActions.isLoggedIn(getActivity())) {
            user = UserStorage.getLoginData(getActivity());
            uid = user.getUid();
        }
        // Clearing first keeps a repeated onCreate on the same instance from doubling the lists.
        defaultSubscribed.clear();
        notSubscribed.clear();
        isSubscribed.clear();
        originSubscribed.clear();
        Gson gson = new Gson();
        SharedPreferences sp = getActivity().getSharedPreferences("subscription", Context.MODE_PRIVATE);
        // Any key may be absent, for example before the first save; the matching list then stays
        // empty.
        String json = sp.getString("default", null);
        String json2 = sp.getString("is", null);
        String json3 = sp.getString("origin", null);
        String json4 = sp.getString("isnot", null);
        // One Type serves all four keys because each one is stored as a list of SubscribeColumn.
        Type type = new SubscribeColumnListToken2(this).getType();
        if (json != null) {
            // Gson returns a new list, which replaces the empty initial one and is then copied
            // item by item into defaultSubscribed.
            defaultList = gson.fromJson(json, type);
            for (SubscribeOrderList.SubscribeColumn mSuborder : defaultList) {
                defaultSubscribed.add(mSuborder);
            }
        }
        if (json2 != null) {
            isList = gson.fromJson(json2, type);
            for (SubscribeOrderList.SubscribeColumn mSuborder : isList) {
                isSubscribed.add(mSuborder);
            }
        }
        // Key isnot maps to notSubscribed and key origin to originSubscribed, matching the keys
        // saveSubscriptions writes.
        if (json4 != null) {
            notList = gson.fromJson(json4, type);
            for (SubscribeOrderList.SubscribeColumn mSuborder : notList) {
                notSubscribed.add(mSuborder);
            }
        }
        if (json3 != null) {
            originList = gson.fromJson(json3, type);
            for (SubscribeOrderList.SubscribeColumn mSuborder : originList) {
                originSubscribed.add(mSuborder);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.subscription_list, container, false);

        headView = inflater.inflate(R.layout.subscription_list_head_view, container, false);
        searchView = headView.findViewById(R.id.search_layout);
        searchView.setOnClickListener(new SubscriptionSearchClickListener(this));
        gridView = headView.findViewById(R.id.gridView);

        recyclerView = v.findViewById(R.id.head_view_subscription);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The order matters: allColumns is filled before setupRecyclerView hands it to the
        // adapter, and the head grid is configured before headView is added as the header.
        buildColumnList();
        setupHeadGrid();
        setupRecyclerView();

        return v;
    }

    /**
     * Rebuilds allColumns from the three lists in a fixed order; for example, 2 default, 3
     * subscribed and 4 not subscribed give 9 rows, with the subscribed ones at indices 2 to 4. It
     * clears first, so calling it again adds no duplicates.
     */
    final void buildColumnList() {
        allColumns.clear();
        for (SubscribeOrderList.SubscribeColumn mSuborder : defaultSubscribed) {
            allColumns.add(mSuborder);
        }
        for (SubscribeOrderList.SubscribeColumn mSuborder : isSubscribed) {
            allColumns.add(mSuborder);
        }
        for (SubscribeOrderList.SubscribeColumn mSuborder : notSubscribed) {
            allColumns.add(mSuborder);
        }

    }

    private void setupRecyclerView() {
        adapter = new SubscribeAdapter(allColumns, handler);
        // The wrapper puts headView ahead of the adapter's rows, so positions in the RecyclerView
        // are shifted by the header.
        wrapperAdapter = new com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper(adapter);
        wrapperAdapter.addHeaderView(headView);
        recyclerView.setAdapter(wrapperAdapter);
        wrapperAdapter.notifyDataSetChanged();
        // Drag reordering is reported to columnDragListener; swiping is switched off.
        ItemTouchHelperCallback touchHelper = new ItemTouchHelperCallback(columnDragListener);
        touchHelper.attachToRecyclerView(recyclerView);
        touchHelper.setDragEnable(true);
        touchHelper.setSwipeEnable(false);
    }

    private void setupHeadGrid() {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
//		画布缩放比例
        float density = dm.density;
        //数据源（GridView数据项）
        SubscriptionListAdapter headAdapter = new SubscriptionListAdapter(this, getActivity(), R.layout.subscription_list_head_view_item, originSubscribed);
        // rowSize is size halved and rounded up, so 5 items give 3 and 4 give 2.
        int size = headAdapter.getCount();
        int rowSize = size / 2;
        if (size % 2 != 0) {
            rowSize = rowSize + 1;
        }
        gridView.setAdapter(headAdapter);
        // The grid is one screen width per column, with no stretching. With 5 items it is 3 screens
        // wide.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dm.widthPixels * (size <= 3 ? size : rowSize), LinearLayout.LayoutParams.MATCH_PARENT);
        gridView.setLayoutParams(params);
        gridView.setColumnWidth(dm.widthPixels);
        gridView.setStretchMode(GridView.NO_STRETCH);
        // Up to 3 items sit in one row with one column each. Above that, the items fill two rows
        // of rowSize columns, so 4 items give 2 columns and a width of two screens. With no items
        // the width is 0.
        if (size <= 3) {
            gridView.setNumColumns(size);
        } else {
            gridView.setNumColumns(rowSize);
        }
    }


    /**
     * Factory method; the Bundle becomes the fragment's arguments.
     */
    public static SubscriptionListFragment newInstance(Bundle args) {
        SubscriptionListFragment fragment = new SubscriptionListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Uploads the subscription order and saves the columns locally
     */
    public void saveSubscriptions() {

        // selectedColumns becomes the origin list followed by the subscribed list; both scratch
        // lists are cleared first so that each save starts empty.
        selectedColumns.clear();
        originTemp.clear();
        for (SubscribeOrderList.SubscribeColumn mSuborder : originSubscribed) {
            originTemp.add(mSuborder);
        }

        for (SubscribeOrderList.SubscribeColumn mSuborder : originTemp) {
            selectedColumns.add(mSuborder);
        }
        for (SubscribeOrderList.SubscribeColumn mSuborder : isSubscribed) {
            selectedColumns.add(mSuborder);
        }
        // tagname joins getOriginsubscribe of every selected column with commas, as in a,b,c, and
        // stays empty when nothing is selected.
        StringBuffer tagname = new StringBuffer();
        if (selectedColumns.size() > 0) {
            for (int i = 0; i < selectedColumns.size(); i++) {
                if (i == 0)
                    tagname.append(selectedColumns.get(i).getOriginsubscribe());
                else {
                    tagname.append(",");
                    tagname.append(selectedColumns.get(i).getOriginsubscribe());
                }
            }
        }

        StringBuffer tagname1 = new StringBuffer();
        StringBuffer position = new StringBuffer();
        // Positions start at 2 for the first subscribed column, so three columns give 2,3,4, in
        // the same order as their tag names.
        if (isSubscribed.size() > 0) {
            for (int i = 0; i < isSubscribed.size(); i++) {
                if (i == 0) {
                    tagname1.append(isSubscribed.get(i).getOriginsubscribe());
                    position.append(String.valueOf(i + 2));

                } else {
                    tagname1.append(",");
                    position.append(",");
                    tagname1.append(isSubscribed.get(i).getOriginsubscribe());
                    position.append(String.valueOf(i + 2));
                }
            }


            // Both uploads happen only when at least one column is subscribed. A logged-in user is
            // identified by userid and anyone else by the device uuid, and each request has its
            // own callback.
            if (user != null) {
                com.lzy.okgo.OkGo.<String>post(RequestUrls.getSubscribeTagsUrl())
                        .params("userid", user.getUid(), new boolean[0])
                        .params("tagname", tagname.toString(), new boolean[0])
                        .execute(new SubscriptionRequestCallback(this));
                com.lzy.okgo.OkGo.<String>post(RequestUrls.getSubscribePositionUrl())
                        .params("userid", user.getUid(), new boolean[0])
                        .params("tagname", tagname1.toString(), new boolean[0])
                        .params("position", position.toString(), new boolean[0])
                        .execute(new SubscriptionLoadCallback(this));
            } else {
                com.lzy.okgo.OkGo.<String>post(RequestUrls.getSubscribeTagsUrl())
                        .params("uuid", ToastUtils.getUuid(getActivity()), new boolean[0])
                        .params("tagname", tagname.toString(), new boolean[0])
                        .execute(new SubscriptionCallback(this));
                com.lzy.okgo.OkGo.<String>post(RequestUrls.getSubscribePositionUrl())
                        .params("uuid", ToastUtils.getUuid(getActivity()), new boolean[0])
                        .params("tagname", tagname1.toString(), new boolean[0])
                        .params("position", position.toString(), new boolean[0])
                        .execute(new SubscriptionRequestCallback2(this));
            }
        }

        // The local save runs whether or not anything was uploaded; commit writes synchronously,
        // and these keys must match the ones onCreate reads.
        SharedPreferences save = getActivity().getSharedPreferences("subscription", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = save.edit();
        Gson gson = new Gson();
        String jsonDefault = gson.toJson(defaultSubscribed);
        String jsonIs = gson.toJson(isSubscribed);
        String jsonIsNot = gson.toJson(notSubscribed);
        String jsonOrigin = gson.toJson(originSubscribed);
        edit.putString("default", jsonDefault);
        edit.putString("is", jsonIs);
        edit.putString("isnot", jsonIsNot);
        edit.putString("origin", jsonOrigin);
        edit.commit();
    }

    /**
     * Both views are checked for null, so a call before onCreateView does nothing.
     */
    public void refresh() {
        if (recyclerView != null) {
            // new Handler() binds to the calling thread's looper, so the calling thread must have
            // one; the posted runnable runs later, after the notifyDataSetChanged below.
            new Handler().post(new SubscriptionScrollRunnable(this));
        }
        if (wrapperAdapter != null)
            wrapperAdapter.notifyDataSetChanged();

    }

    /**
     * Field initialisers run during construction, so this listener exists before onCreateView
     * passes it to ItemTouchHelperCallback, even though it is declared last.
     */
    private DragSortCallback.DragSortListener columnDragListener = new SubscriptionDragCallback(this);
    int fromPosition = 0;
    int toPosition = 0;
}
