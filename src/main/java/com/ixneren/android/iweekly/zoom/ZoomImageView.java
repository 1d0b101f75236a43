/*
 * Adds pinch zoom, double-tap zoom and dragging on top of the aligned image layout, all by editing
 * the inherited matrix. onMeasure records the laid-out matrix as the base that resetMatrix returns
 * to. Touch moves drive dragging through fixTranslation, a ScaleGestureDetector drives pinching
 * through scaleAround, and double taps start a ValueAnimator whose AnimUpdateListener also calls
 * scaleAround. currentScale tracks zoom relative to that base, and touchMode and the down position
 * are shared between onTouchEvent and shouldInterceptTouch. While an animation runs, touches are
 * swallowed.
 */
package com.ixneren.android.iweekly.zoom;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.animation.AccelerateInterpolator;

import com.nineoldandroids.animation.ValueAnimator;

/**
 * 可缩放的图片，支持双击缩放，手势缩放及拖拽
 */
public class ZoomImageView extends CSTImageView implements TouchInterceptor {

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScaleDetector();
    }

    /**
     * touchMode becomes DRAG when a first finger goes down, ZOOM when a second finger arrives or
     * the detector starts a pinch, and NONE when a finger lifts.
     */
    private static final int MODE_NONE = 0;

    private static final int MODE_DRAG = 1;

    private static final int MODE_ZOOM = 2;

    /**
     * 最小缩放比例
     */
    private static final float MIN_SCALE = 1.0f;

    /**
     * 默认缩放比例
     */
    private static final float DEFAULT_SCALE = 1.0f;

    /**
     * 最大缩放比例
     */
    private static final float MAX_SCALE = 10.0f;

    /**
     * This is the per-event clamp on the pinch factor in onScale, so a single event changes zoom
     * by at most 5% either way.
     */
    private static final float MAX_ZOOM_IN_SCAL = 1.05f;

    private static final float MAX_ZOOM_OUT_SCAL = 0.95f;

    /**
     * 手势缩放接口
     */
    private ScaleGestureDetector scaleDetector;

    /**
     * 缩放模式标识
     */
    private int touchMode = MODE_NONE;

    /**
     * matrix中定位值数组
     */
    private float[] matrixValues = new float[9];

    /**
     * 保存当前缩放比例值
     */
    private float currentScale = 1.0f;

    /**
     * 上次触屏时间戳
     */
    private long lastTapTime;

    /**
     * 上一次触屏的位置
     */
    private float lastX, lastY;

    /**
     * 上次点击屏幕的位置
     */
    private float downX, downY;

    /**
     * 初始的缩放比例
     */
    private float initialScaleX, initialScaleY;

    /**
     * 初始的平移距离
     */
    private float initialTransX, initialTransY;

    /**
     * 缩放动画标识
     */
    boolean animating;

    /**
     * Holds the scale reached by the previous animation frame; AnimUpdateListener divides by it
     * and then overwrites it.
     */
    float animStartScale;

    /**
     * Kept so that resetMatrix can cancel an animation that is still running.
     */
    private ValueAnimator zoomAnimator;

    /**
     * 初始化手势缩放监听
     */
    private void initScaleDetector() {
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure rebuilds the aligned layout in the matrix when the image size is known,
        // so these values are the unzoomed base that resetMatrix restores.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 保存初始的缩放与平移值
        matrix.getValues(matrixValues);
        initialScaleX = matrixValues[Matrix.MSCALE_X];
        initialScaleY = matrixValues[Matrix.MSCALE_Y];
        initialTransX = matrixValues[Matrix.MTRANS_X];
        initialTransY = matrixValues[Matrix.MTRANS_Y];
    }

    /**
     * 双击时切换缩放比例
     */
    private void toggleZoom() {
        // Double taps cycle 1 -> 5 -> 10 -> 1. Scales under 5 go to 5, scales that round to 10
        // (from 9.5 up to just under 10.5) go back to 1, and anything else goes to 10. Only the
        // return to 1 resets the matrix when the animation ends.
        float zoomScale = currentScale;
        if (zoomScale < 5) {
            currentScale = 5;
        } else if (Math.round(zoomScale - 10) == 0) {
            currentScale = 1;
        } else {
            currentScale = 10;
        }
        animateZoom(zoomScale, currentScale, downX, downY, currentScale == 1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 动画时拦截事件
        if (animating) {
            // Returning true keeps the gesture here, so it cannot change the matrix in the middle
            // of an animation.
            return true;
        }

        // Every event is fed to the detector first. Its onScaleBegin switches touchMode to ZOOM,
        // which stops the drag branch below.
        scaleDetector.onTouchEvent(event);
        int action = event.getAction();
        float eventX = event.getX();
        float eventY = event.getY();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = eventX;
                downY = lastY = eventY;
                touchMode = MODE_DRAG;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = eventX - lastX;
                float dy = eventY - lastY;
                lastX = eventX;
                lastY = eventY;

                // 拖动
                if (touchMode == MODE_DRAG) {
                    // dx and dy are measured from the previous event, so dragging adds small steps
                    // that fixTranslation clamps each time.
                    fixTranslation(dx, dy);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                touchMode = MODE_ZOOM;
                break;
            case MotionEvent.ACTION_UP:
                // A tap is an up event within 10 px of the down position, and a second tap within
                // 600 ms toggles zoom. lastTapTime is cleared after the toggle so that a third tap
                // starts a new pair.
                if (Math.abs(eventX - downX) < 10 && Math.abs(eventY - downY) < 10) {
                    long currentTimeMillis = System.currentTimeMillis();
                    if (currentTimeMillis - lastTapTime <= 600) {
                        toggleZoom();
                        lastTapTime = 0;
                    } else {
                        lastTapTime = currentTimeMillis;
                    }
                } else {
                    lastTapTime = 0;
                }
                touchMode = MODE_NONE;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // 缩放结束后，如果当前比例小于默认比例，那么回到初始位置
                if (currentScale < DEFAULT_SCALE) {
                    restoreScale();
                }
                touchMode = MODE_NONE;
                break;
        }

        // The matrix is reapplied after every event, whether or not it changed.
        setImageMatrix(matrix);
        return true;
    }

    /**
     * 判断是否应该消耗滑动事件，否则交给父控件滚动
     * <p/>
     * 只有在图片放大，而且没有移动到边缘时，图片可以左右自由移动，否则传递给父控件移动
     */
    private boolean shouldInterceptMove(MotionEvent event) {
        // 获取矩阵中的控件位置值
        matrix.getValues(matrixValues);
        // Worked example with a view 100 wide and a 300-wide image (dw = -200). The result is true
        // when the image is narrower than the view, or the move is not at least twice as
        // horizontal as vertical, or the image is away from its right edge, or the move is not
        // leftward. It is false when the left edge sits at 0 and the finger moves right, or the
        // right edge is flush (x = -200) and the finger moves left.
        float x = matrixValues[Matrix.MTRANS_X];
        float scaleX = matrixValues[Matrix.MSCALE_X];
        float imageCurrentWidth = scaleX * imageWidth;

        // 图片宽度小于view宽度时，不允许滑动
        float dw = Math.round(viewWidth - imageCurrentWidth);
        if (dw > 0) {
            return true;
        }

        // 计算手指移动的距离
        float toX, toY;
        toX = event.getX();
        toY = event.getY();
        float moveDistanceX = toX - downX;
        float moveDistanceY = toY - downY;

        // 触摸水平移动距离小于垂直移动的距离，允许父控件处理（适应触屏竖向滚动惯性滑动）
        if (Math.abs(moveDistanceX) < Math.abs(moveDistanceY) * 2) {
            return true;
        }

        // 向右滑动且图片左边缘已贴齐时返回false
        if (x == 0 && moveDistanceX > 0) {
            return false;
        }

        // 图片右边缘未贴齐或不是向左滑动时返回true
        if (Math.round(x - dw) != 0 || moveDistanceX >= 0) {
            return true;
        }

        return false;
    }

    @Override
    public boolean shouldInterceptTouch(MotionEvent event) {
        // 缩放时拦截事件
        if (touchMode == MODE_ZOOM) {
            // A pinch in progress always claims the event.
            return true;
        }

        int action = event.getAction();
        float eventX = event.getX();
        float eventY = event.getY();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                // The position recorded here is the origin that shouldInterceptMove measures the
                // swipe from.
                downX = eventX;
                downY = eventY;
                break;
            case MotionEvent.ACTION_MOVE:
                // 以放大情况下才处理事件
                if (Math.round(currentScale - DEFAULT_SCALE) == 0)
                    return false;
                // This is reached only when currentScale rounds away from 1, that is at 1.5 or
                // more.
                return shouldInterceptMove(event);
        }
        return false;
    }

    /**
     * 根据当前缩放比例和待移动距离调整移动距离，防止图片拖出控件范围
     */
    private void fixTranslation(float moveX, float moveY) {
        // Clamps a pending move so the image cannot leave the view. An axis smaller than the view
        // is centered, a larger axis is kept between 0 and dw, and an axis that fits exactly is
        // pinned at 0. For a view 100 wide, a 300-wide image at x -150 and a move of -80, the
        // result -230 passes dw -200, so the move becomes -50.
        matrix.getValues(matrixValues);
        float globalX = matrixValues[Matrix.MTRANS_X];
        float globalY = matrixValues[Matrix.MTRANS_Y];
        float imageCurrentWidth = matrixValues[Matrix.MSCALE_X] * imageWidth;
        float imageCurrentHeight = matrixValues[Matrix.MSCALE_Y] * imageHeight;

        // 获取移动后的x,y
        float transX = globalX + moveX;
        float transY = globalY + moveY;

        // 计算移动宽高阈值
        float dw = Math.round(viewWidth - imageCurrentWidth);
        float dh = Math.round(viewHeight - imageCurrentHeight);

        // 调整x方向
        if (dw != 0) {
            // 图片宽度小于view宽度时，水平居中
            if (dw > 0) {
                moveX = (viewWidth - imageCurrentWidth) / 2 - globalX;
            } else {
                // 如果移动差是有左偏移，那么不允许其右移动
                if (transX > 0) {
                    moveX = -globalX;
                }
                // 如果移动差有右偏移，而且右边空出，则补齐
                else if (transX < dw) {
                    moveX = dw - globalX;
                }
            }
        } else {
            moveX = -globalX;
        }

        // 调整y方向
        if (dh != 0) {
            if (dh > 0) {
                moveY = (viewHeight - imageCurrentHeight) / 2 - globalY;
            } else {
                if (transY > 0) {
                    moveY = -globalY;
                } else if (transY < dh) {
                    moveY = dh - globalY;
                }
            }
        } else {
            moveY = -globalY;
        }

        if (moveX != 0 || moveY != 0) {
            matrix.postTranslate(moveX, moveY);
        }
    }

    /**
     * 计算目标缩放结果
     *
     * @param scaleX 目标缩放值
     * @param scaleY
     * @param focusX 图片焦点的横坐标
     * @param focusY 图片焦点的纵坐标
     * @return
     */
    private FocusPoint computeFocusPoint(float scaleX, float scaleY, float focusX, float focusY) {

        // The pivot is chosen from the size the image will have after scaling: an axis that fits
        // is pivoted on the view center so it stays centered, and an overflowing axis is pivoted
        // on the given focus.
        float currentWidth = scaleX * imageWidth;
        float currentHeight = scaleY * imageHeight;

        float dWidth = Math.round(viewWidth - currentWidth);
        float dHeight = Math.round(viewHeight - currentHeight);

        FocusPoint scalePoint = new FocusPoint();
        // 图片宽高都不超出view时，缩放焦点为view中心点
        if (dWidth >= 0 && dHeight >= 0) {
            // Integer division means an odd view size puts the center half a pixel toward the
            // origin.
            scalePoint.x = viewWidth / 2;
            scalePoint.y = viewHeight / 2;
        }
        // 图片宽高都超出view时，使用手势焦点位置
        else if (dWidth < 0 && dHeight < 0) {
            scalePoint.x = focusX;
            scalePoint.y = focusY;
        }
        // 仅图片宽度超出时，使用手势焦点的x，view高度的中心点为y
        else if (dWidth < 0) {
            scalePoint.x = focusX;
            scalePoint.y = viewHeight / 2;
        }
        // 仅图片高度超出时，使用view宽度的中心点为x，手势焦点的y
        else {
            scalePoint.x = viewWidth / 2;
            scalePoint.y = focusY;
        }

        return scalePoint;
    }

    final void scaleAround(float scale, float focusX, float focusY) {
        matrix.getValues(matrixValues);
        // The post-scale size is predicted from the current matrix so that computeFocusPoint can
        // choose the pivot.
        float scaleX = matrixValues[Matrix.MSCALE_X] * scale;
        float scaleY = matrixValues[Matrix.MSCALE_Y] * scale;

        // 计算图片焦点
        FocusPoint focusPoint = computeFocusPoint(scaleX, scaleY, focusX, focusY);

        // 缩放
        matrix.postScale(scale, scale, focusPoint.x, focusPoint.y);
        // Translating by zero still re-centers or clamps the result of the scale.
        fixTranslation(0, 0);
    }

    /**
     * 缩放图片
     */
    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // 获取目标缩放值
            float targetScale = Math.min(MAX_ZOOM_IN_SCAL, Math.max(MAX_ZOOM_OUT_SCAL, detector.getScaleFactor()));
            // currentScale is the product of clamped factors and is held between 1 and 10. When a
            // step would pass a bound, the factor is recomputed so the product lands exactly on
            // it: at 9.8 with a factor of 1.05, 10.29 is capped to 10 and the factor becomes
            // 10/9.8, about 1.02.
            float previousScale = currentScale;

            // 当前缩放比例，用于临界比例处理
            currentScale *= targetScale;
            if (currentScale > MAX_SCALE) {
                currentScale = MAX_SCALE;
                targetScale = MAX_SCALE / previousScale;
            } else if (currentScale < MIN_SCALE) {
                currentScale = MIN_SCALE;
                targetScale = MIN_SCALE / previousScale;
            }

            scaleAround(targetScale, detector.getFocusX(), detector.getFocusY());
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // Set when a pinch starts, so onTouchEvent stops dragging and shouldInterceptTouch
            // claims the events.
            touchMode = MODE_ZOOM;
            return true;
        }
    }

    /**
     * 复原缩放比例
     */
    public void resetMatrix() {
        clearAnimation();
        if (zoomAnimator != null) {
            // The field is cleared before cancel, so if cancelling reaches AnimEndListener and it
            // calls resetMatrix again, that nested call finds nothing left to cancel.
            ValueAnimator running = zoomAnimator;
            zoomAnimator = null;
            running.cancel();
        }
        animating = false;
        // Rebuilds the base matrix recorded in onMeasure rather than undoing the zoom steps.
        matrix.setScale(initialScaleX, initialScaleY);
        matrix.postTranslate(initialTransX, initialTransY);
        setImageMatrix(matrix);
        currentScale = DEFAULT_SCALE;
    }

    /**
     * 缩放动画
     *
     * @param fromScale  起始比例
     * @param toScale    目标比例
     * @param focusX     缩放横坐标
     * @param focusY     缩放纵坐标
     * @param needLayout 动画结束后是否需要复原缩放比例
     */
    private void animateZoom(float fromScale, float toScale, final float focusX, final float focusY,
                             final boolean needLayout) {
        // animating blocks touch input until AnimEndListener clears it. animStartScale starts at
        // fromScale so the first frame's factor is relative to the current zoom.
        animating = true;
        ValueAnimator animator = ValueAnimator.ofFloat(new float[]{fromScale, toScale});
        zoomAnimator = animator;
        animStartScale = fromScale;
        animator.addUpdateListener(new AnimUpdateListener(this, focusX, focusY));
        animator.addListener(new AnimEndListener(this, needLayout));
        animator.setDuration(200L);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.start();
    }

    private class FocusPoint {
        public float x;
        public float y;
    }

    /**
     * 还原比例
     */
    public void restoreScale() {
        // currentScale is set right away even though the image is still animating from the old
        // scale; the end listener then snaps to the base matrix.
        animateZoom(currentScale, 1, viewWidth / 2, viewHeight / 2, true);
        currentScale = DEFAULT_SCALE;
    }

}
