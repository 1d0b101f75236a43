/*
 * Grid click listener that stores the bitmap given when the dialog was shown and sends each tapped
 * position, with that bitmap, back to the dialog's item handler.
 */
package cn.com.obrafen.share;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterView;

class ShareItemClickListener implements AdapterView.OnItemClickListener {
    final ShareDialog shareDialog;
    /**
     * Fixed when the listener is made, so a tap uses the image from that show call.
     */
    final Bitmap bitmap;

    ShareItemClickListener(ShareDialog shareDialog, Bitmap bitmap) {
        this.shareDialog = shareDialog;
        this.bitmap = bitmap;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View arg1, int pos, long id) {
        this.shareDialog.handleItemClick(pos, this.bitmap);
    }
}
