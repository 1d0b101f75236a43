/*
 * Hands back a finished string along with the context it belongs to.
 */
package cn.com.drararel.callback;

import android.content.Context;

/**
 * 字符串返回回调
 */

public interface StringListener {
    void onStringReady(Context context, String result);
}
