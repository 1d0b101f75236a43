package com.ixneren.android.iweekly.ui.weight.webridge;

/**
 * 类名和 interface 名不一致的，需要实现该interface
 */
public @interface JavascriptInterface {
}
