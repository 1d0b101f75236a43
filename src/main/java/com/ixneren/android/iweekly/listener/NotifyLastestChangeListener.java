/*
 * Declares one no-argument callback, changeCount, which implementers use to receive a change
 * signal.
 */
package com.ixneren.android.iweekly.listener;

public interface NotifyLastestChangeListener {
    public void changeCount();
}
