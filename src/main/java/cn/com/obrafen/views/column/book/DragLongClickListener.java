/*
 * Starts a drag: a copy of the pressed cell's picture goes into a floating window, and the grid is
 * told which position is being dragged.
 */
package cn.com.obrafen.views.column.book;

import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

/** A long press starts dragging the pressed column: its picture follows the finger. */
class DragLongClickListener implements AdapterView.OnItemLongClickListener {
    private final DragGridView grid;

    DragLongClickListener(DragGridView grid) {
        this.grid = grid;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        view.setDrawingCacheEnabled(true);
        // The bitmap is copied because the cache is switched off on the next line. It is null when
        // no cache could be drawn.
        Bitmap picture = view.getDrawingCache() == null ? null : Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        grid.dragImage.setImageBitmap(picture);
        WindowManager.LayoutParams params = grid.dragParams;
        params.gravity = Gravity.TOP | Gravity.START;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Centres the picture on the touch point. For downX 300 and a width of 200, x is 200.
        params.x = grid.downX - view.getWidth() / 2;
        params.y = grid.downY - view.getHeight() / 2;
        // Not touchable, so the finger's moves still reach the grid.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        params.format = PixelFormat.TRANSLUCENT;
        // A tag of 0 means the picture is not yet in the window. It is added once, and the tag of
        // 1 stops a later long press from adding it again.
        if ((Integer) grid.dragImage.getTag() == 0) {
            grid.windowManager.addView(grid.dragImage, params);
            grid.dragImage.setTag(1);
        }
        grid.dragPosition = position;
        grid.isDragging = true;
        // Returning true consumes the press, so no item click follows.
        return true;
    }
}
