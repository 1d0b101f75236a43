/*
 * Data callback that ignores every entry it receives; it holds the main activity but never reads
 * it.
 */
package com.ixneren.android.iweekly;

import cn.com.obrafen.model.Entry;

import cn.com.obrafen.listener.DataCallback;

class NoOpEntryListener implements DataCallback {
    final MainActivity2 activity;
    NoOpEntryListener(MainActivity2 mainActivity2){
        activity=mainActivity2;
    }
    @Override
    public void setData(Entry entry) {

    }
}
