/*
 * GridView whose items can be reordered by dragging a floating image over the window. Every
 * constructor runs initDragView, which installs a long-click listener, a transparent selector and
 * a hidden drag image. While isDragging is true, touch moves reposition that image through
 * WindowManager and ask the BookAdapter to move the dragged item; release or cancel ends the drag
 * and removes the image. The adapter must be a BookAdapter for these casts to succeed.
 */
package cn.com.obrafen.views.column.book;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

/**
 * 继承于GridView，实现拖动效果
 */
public class DragGridView extends GridView {
    private static final String TAG = "DragGridView";
    private static final float DRAG_SCALE = 1.2F;
    private static final int TAG_HIDDEN = 0;
    private static final int TAG_SHOWN = 1;
    ImageView dragImage; // 用于拖动的View
    int downX, downY; // 按下处座标
    WindowManager.LayoutParams dragParams;
    WindowManager windowManager; // 窗口管理类
    Context context;
    boolean isDragging = false;
    int dragPosition = -1;
    private AdapterView.OnItemLongClickListener longClickListener = new DragLongClickListener(
            this);

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // An AT_MOST spec with a very large size lets the grid measure every row instead of
        // scrolling inside a parent; the value is shifted right by 2 because MeasureSpec keeps the
        // mode in the top two bits.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 记录按下处的座标
            downX = (int) ev.getRawX();
            downY = (int) ev.getRawY();
            Log.i(TAG, ev.getRawX() + " " + ev.getRawY());
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && isDragging) {
            Log.i(TAG, ev.getRawX() + " " + ev.getRawY());
            // 在拖动过程中不停更新图像位置
            dragParams.x = (int) (ev.getRawX() - dragImage.getWidth() / 2);
            dragParams.y = (int) (ev.getRawY() - dragImage.getHeight() / 2);
            // 更新图像布局
            windowManager.updateViewLayout(dragImage, dragParams);
            // 获取当前item的位置
            int tempPosition = pointToPosition((int) ev.getX(), (int) ev.getY());
            // 当该位置合法时，进行移动操作
            if (tempPosition != INVALID_POSITION
                    && tempPosition != dragPosition) {
                // dragPosition only advances when the adapter accepts the move, so a refused move
                // is retried from the old position on the next event.
                if (((BookAdapter) getAdapter()).moveItem(dragPosition,
                        tempPosition)) {
                    dragPosition = tempPosition;
                }
            }
        } else if ((ev.getAction() == MotionEvent.ACTION_UP
                || ev.getAction() == MotionEvent.ACTION_CANCEL) && isDragging) {
            ((BookAdapter) getAdapter()).finishDrag();
            // 如果标识为显示，则移除View，并修改标识
            if ((Integer) dragImage.getTag() == TAG_SHOWN) {
                windowManager.removeView(dragImage);
                dragImage.setTag(TAG_HIDDEN);
            }
            isDragging = false;
        }
        // The event always reaches GridView as well, so clicks, long clicks and scrolling keep
        // working.
        return super.onTouchEvent(ev);
    }

    /**
     * 初始化拖动时用到的View
     */
    public void initDragView() {
        // 长按激活拖动
        setSelector(new ColorDrawable(0));
        setOnItemLongClickListener(longClickListener);
        dragImage = new ImageView(getContext());
        // 初始化标识为隐藏
        dragImage.setTag(TAG_HIDDEN);
        dragParams = new WindowManager.LayoutParams();
        windowManager = ((WindowManager) getContext().getSystemService(
                Context.WINDOW_SERVICE));
    }

    public DragGridView(Context context) {
        super(context);
        this.context = context;
        initDragView();
    }

    public DragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initDragView();
    }

    public DragGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initDragView();
    }
}
