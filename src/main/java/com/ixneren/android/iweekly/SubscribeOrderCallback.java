/*
 * Turns a SubscribeOrderList into MainActivity2's four column lists and saves them. The lists are
 * emptied and only columns with enablesubscribe "1" are kept. Each kept column goes into at most
 * one list based on its default, subscribed and origin flags. Three of the lists are then ordered
 * with SubscribeColumnComparator, and saveSubscriptions stores the result.
 */
package com.ixneren.android.iweekly;

import android.text.TextUtils;

import cn.com.obrafen.listener.DataCallback;
import cn.com.obrafen.model.SubscribeOrderList;
import cn.com.obrafen.model.Entry;

import com.ixneren.android.iweekly.helper.SubscribeColumnComparator;

import java.util.ArrayList;
import java.util.Collections;

class SubscribeOrderCallback implements DataCallback {
    final MainActivity2 activity;

    SubscribeOrderCallback(MainActivity2 mainActivity2) {
        this.activity = mainActivity2;
    }

    public void setData(Entry entry) {
        if (entry instanceof SubscribeOrderList) {
            // The lists are cleared rather than replaced, so the activity keeps the same list
            // objects.
            if (this.activity.defaultColumns != null) {
                this.activity.defaultColumns.clear();
            }
            if (this.activity.subscribedColumns != null) {
                this.activity.subscribedColumns.clear();
            }
            if (this.activity.originColumns != null) {
                this.activity.originColumns.clear();
            }
            if (this.activity.unsubscribedColumns != null) {
                this.activity.unsubscribedColumns.clear();
            }
            SubscribeOrderList subscribeOrderList = (SubscribeOrderList) entry;
            ArrayList<SubscribeOrderList.SubscribeColumn> enabledColumns = new ArrayList<>();
            for (SubscribeOrderList.SubscribeColumn subscribeColumn : subscribeOrderList.getColumnList()) {
                // Calling equals on the "1" literal keeps this check from failing when the flag is
                // null.
                if ("1".equals(subscribeColumn.getEnablesubscribe())) {
                    enabledColumns.add(subscribeColumn);
                }

            }
            // The four tests exclude each other: default "1" versus "0", issubscribe "1" versus
            // "0", and the prefix "cat" versus "source". A column matching none of them, such as a
            // "cat" column with default "0" and issubscribe "2", ends up in no list.
            for (SubscribeOrderList.SubscribeColumn column : enabledColumns) {
                // For example, default "0", issubscribe "1" and an origin starting with "cat" put
                // the column in subscribedColumns.
                if (column.getDeaultsubscribe().equals("0") && column.getIssubscribe().equals("1") && column.getOriginsubscribe().startsWith("cat")) {
                    this.activity.subscribedColumns.add(column);
                }
                if (column.getDeaultsubscribe().equals("1") && column.getOriginsubscribe().startsWith("cat")) {
                    this.activity.defaultColumns.add(column);
                }
                // Source columns are added regardless of the other flags, except when their origin
                // ends in "1".
                if (column.getOriginsubscribe().startsWith("source") && !column.getOriginsubscribe().endsWith("1")) {
                    this.activity.originColumns.add(column);
                }
                if (column.getDeaultsubscribe().equals("0") && column.getIssubscribe().equals("0") && column.getOriginsubscribe().startsWith("cat")) {
                    this.activity.unsubscribedColumns.add(column);
                }
            }
            // Subscribed columns without a position get a default one before sorting
            for (SubscribeOrderList.SubscribeColumn column2 : this.activity.subscribedColumns) {
                if (TextUtils.isEmpty(column2.getPositionNum())) {
                    // The value is a string; SubscribeColumnComparator decides how "50" ranks
                    // against explicit positions.
                    column2.setPositionNum("50");
                }
            }
            // Only three lists are sorted; unsubscribedColumns keeps the server order. Sorting
            // runs after missing positions have been filled in.
            Collections.sort(this.activity.subscribedColumns, new SubscribeColumnComparator());
            Collections.sort(this.activity.defaultColumns, new SubscribeColumnComparator());
            Collections.sort(this.activity.originColumns, new SubscribeColumnComparator());
            // Saving happens only after every list has been filled and sorted.
            this.activity.saveSubscriptions();
        }
    }
}
