/*
 * Data callback that rebuilds the subscription activity's column list from a SubscribeOrderList.
 * It keeps only columns whose enable flag is "1", then sorts them and rebuilds the grid.
 */
package com.ixneren.android.iweekly;

import cn.com.obrafen.listener.DataCallback;
import cn.com.obrafen.model.SubscribeOrderList;
import cn.com.obrafen.model.Entry;

class SubscribeOrderListener implements DataCallback {

    final NewSubscriptionListActivity activity ;

    SubscribeOrderListener(NewSubscriptionListActivity activity) {
        this.activity = activity ;
    }

    @Override
    public void setData(Entry data) {
        if(data instanceof SubscribeOrderList){
            SubscribeOrderList orderList = (SubscribeOrderList) data;
            // The list is cleared first, so repeated responses replace rather than append.
            activity.columns.clear();
            for(SubscribeOrderList.SubscribeColumn s:orderList.getColumnList()){
                // Comparing with the literal first means a null flag just drops the column.
                if ("1".equals(s.getEnablesubscribe())){
                    activity.columns.add(s);
                }
            }
            // Sorting must finish before the grid is built, since the grid reads the sorted
            // columns.
            activity.sortColumns();
            activity.setupGrid();
        }
    }
}
