/*
 * Handles message 1000, whose obj is an Integer position, by toggling one column between
 * subscribed and not subscribed. Positions below D+S, the default plus subscribed counts, move a
 * column from isSubscribed to notSubscribed with issubscribe "0". Other positions move a column
 * from notSubscribed to isSubscribed with "1". In both cases the activity is told and the fragment
 * rebuilds allColumns and refreshes its adapter.
 */
package com.ixneren.android.iweekly;

import android.os.Handler;
import android.os.Message;

import cn.com.obrafen.model.SubscribeOrderList;

class SubscriptionMessageHandler extends Handler {
    final SubscriptionListFragment fragment;
    SubscriptionMessageHandler(SubscriptionListFragment subscriptionListFragment){
        fragment=subscriptionListFragment;
    }
    @Override
    public void handleMessage(Message message) {
        if(message.what==1000){
            int status=(int)message.obj;
            if(status<fragment.defaultSubscribed.size()+fragment.isSubscribed.size()) {
                // Example with D=2, S=3: status 3 gives isSubscribed index 1. A status below D
                // gives a negative index, which remove rejects by throwing.
                int pos = status - fragment.defaultSubscribed.size();
                SubscribeOrderList.SubscribeColumn temp = fragment.isSubscribed.remove(pos);
                temp.setIssubscribe("0");
                fragment.notSubscribed.add(temp);
                ((MainActivity2) fragment.getActivity()).moveColumnBetweenLists("1", pos);
            }
            else{
                // Example with D=2, S=3: status 7 takes notSubscribed index 2. The column is
                // appended to the end of isSubscribed.
                int pos=status-(fragment.defaultSubscribed.size()+fragment.isSubscribed.size());
                SubscribeOrderList.SubscribeColumn temp = fragment.notSubscribed.remove(pos);
                temp.setIssubscribe("1");
                fragment.isSubscribed.add(temp);
                ((MainActivity2) fragment.getActivity()).moveColumnBetweenLists("0", pos);
            }
            // allColumns is cleared first so buildColumnList starts from an empty list built from
            // the updated lists.
            fragment.allColumns.clear();
            fragment.buildColumnList();
            fragment.wrapperAdapter.notifyDataSetChanged();
        }
    }
}
