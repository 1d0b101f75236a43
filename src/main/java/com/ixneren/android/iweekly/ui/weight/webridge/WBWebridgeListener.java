package com.ixneren.android.iweekly.ui.weight.webridge;

/**
 * 执行Java方法
 *
 *
 */

public interface WBWebridgeListener {
}
