/*
 * Gson type token for a list of SubscribeOrderList.SubscribeColumn, which carries the generic list
 * type for parsing; the stored fragment is not read by the token itself.
 */
package com.ixneren.android.iweekly;

import cn.com.obrafen.model.SubscribeOrderList;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class SubscribeColumnListToken2 extends TypeToken<List<SubscribeOrderList.SubscribeColumn>> {
    final SubscriptionListFragment fragment;

    SubscribeColumnListToken2(SubscriptionListFragment subscriptionListFragment) {
        fragment=subscriptionListFragment;
    }
}
