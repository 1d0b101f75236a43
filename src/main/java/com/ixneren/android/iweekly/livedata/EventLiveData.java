/*
 * Gives one-shot event streams a final, named type that inherits everything from UnPeekLiveData
 * and adds nothing.
 */
package com.ixneren.android.iweekly.livedata;

import com.kunminx.architecture.ui.callback.UnPeekLiveData;

public final class EventLiveData<T> extends UnPeekLiveData<T> {

}
