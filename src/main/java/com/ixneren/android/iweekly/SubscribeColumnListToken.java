/*
 * Gson TypeToken subclass that captures the generic type List<SubscribeOrderList.SubscribeColumn>,
 * so Gson can deserialize JSON into that exact list type despite type erasure.
 */
package com.ixneren.android.iweekly;

import cn.com.obrafen.model.SubscribeOrderList;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class SubscribeColumnListToken extends TypeToken<List<SubscribeOrderList.SubscribeColumn>> {
    final MainActivity2 activity2;

    SubscribeColumnListToken(MainActivity2 mainActivity2) {
        this.activity2 = mainActivity2;
    }
}
