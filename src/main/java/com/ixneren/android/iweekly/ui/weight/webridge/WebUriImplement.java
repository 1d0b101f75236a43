package com.ixneren.android.iweekly.ui.weight.webridge;

import android.content.Context;

/**
 * The commands that webridge:// links may run: the same ones as the page bridge
 * (WBWebridgeImplement: queryAppInfo).
 */
public class WebUriImplement extends WBWebridgeImplement {

    public WebUriImplement(Context context) {
        super(context);
    }
}
