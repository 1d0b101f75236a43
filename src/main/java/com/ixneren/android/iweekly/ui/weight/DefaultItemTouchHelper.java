/*
 * Item touch helper created with a DefaultItemTouchHelpCallback wrapping the given listener; it
 * forwards the drag and swipe switches to that callback.
 */
package com.ixneren.android.iweekly.ui.weight;

public class DefaultItemTouchHelper extends YolandaItemTouchHelper {

    private DefaultItemTouchHelpCallback itemTouchHelpCallback;

    public DefaultItemTouchHelper(DefaultItemTouchHelpCallback.OnItemTouchCallbackListener onItemTouchCallbackListener) {
        super(new DefaultItemTouchHelpCallback(onItemTouchCallbackListener));
        // The cast holds because getCallback returns the callback passed to super.
        itemTouchHelpCallback = (DefaultItemTouchHelpCallback) getCallback();
    }



    public void setDragEnable(boolean canDrag) {
        itemTouchHelpCallback.setDragEnable(canDrag);
    }


    public void setSwipeEnable(boolean canSwipe) {
        itemTouchHelpCallback.setSwipeEnable(canSwipe);
    }
}
