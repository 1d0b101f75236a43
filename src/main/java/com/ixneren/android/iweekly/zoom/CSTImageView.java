/*
 * Positions the drawable inside the view through its own matrix, choosing a stretch, crop or
 * fit-inside layout from a bit set of flags. The flags come from XML or setCusScaleType. onMeasure
 * reads them, picks a uniform ratio from either the width or the height, and hands it to
 * alignHorizontally or alignVertically, which translate the scaled image along the free axis and
 * apply the matrix. The intrinsic image size is refreshed on construction and on every
 * requestLayout, and onMeasure leaves the matrix alone until that size is non-zero.
 */
package com.ixneren.android.iweekly.zoom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ixneren.android.iweekly.R;

/**
 * 本类继承自ImageView，支持四个方向的裁切，左右上下方向的裁切，方向可以合并按位或合并设置
 * 如：CSTImageView.AlignFlag.TOP | CSTImageView.AlignFlag.RIGHT 标识顶部和右侧对齐的图片
 */
public class CSTImageView extends ImageView {

    /**
     * ZoomImageView edits this same instance; both layout paths here overwrite it with setScale.
     */
    protected Matrix matrix = new Matrix();                    // 矩阵，用于定位图片
    private int scaleFlags;                            // 图片对齐、缩放属性
    protected int viewWidth;                                // view的宽度
    protected int viewHeight;                                // view的高度
    protected int imageWidth;                                // 图片原始宽度
    protected int imageHeight;                                // 图片原始高度
    protected Context context;

    /**
     * 对齐方式
     */
    public enum AlignFlag {
        /**
         * Each value is a separate bit, so flags can be OR-ed together; hasFlag tests them against
         * scaleFlags.
         */
        LEFT(1), TOP(1 << 1), RIGHT(1 << 2), BOTTOM(1 << 3),
        /**
         * 图片完全填充，居中显示
         */
        CROP(1 << 6),
        /**
         * 图片完全显示，居中显示
         */
        INSIDE(1 << 7);

        AlignFlag(int i) {
            value = i;
        }

        public int getValue() {
            return value;
        }

        final int value;
    }

    /**
     * imageview构造
     *
     * @param context
     */
    public CSTImageView(Context context) {
        this(context, null);
    }

    /**
     * imageview构造
     *
     * @param context
     * @param attrs
     */
    public CSTImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttributes(attrs);
    }

    /**
     * 获取xml中设置的属性
     *
     * @param attrs 属性集
     */
    private void initAttributes(AttributeSet attrs) {
        // The MATRIX scale type makes the view draw with the matrix built below instead of its own
        // scaling.
        setScaleType(ScaleType.MATRIX);
        if (attrs != null) {
            TypedArray t = getContext().obtainStyledAttributes(attrs, R.styleable.CSTImageView, 0, 0);
            // The first attribute of the styleable holds the flag bits; the default of 0 selects
            // the stretch layout in onMeasure.
            scaleFlags = t.getInt(0, 0);
            t.recycle();
        }
        // A drawable given as the XML source is already set by the super constructor here, so its
        // size is known before the first measure.
        updateImageSize();
    }

    /**
     * 获取缩放比例值
     *
     * @param isWidth 是否根据控件宽度计算比例
     * @return 返回计算的缩放比例
     */
    private float getScaleRatio(boolean isWidth) {
        // This ratio makes the scaled width (or height) equal to the view's; the caller picks the
        // axis.
        return isWidth ? (float) viewWidth / imageWidth : (float) viewHeight / imageHeight;
    }

    // 矩阵变换示例，未被调用
    private void sampleRotateTranslate() {
        Matrix matrix = new Matrix();

        matrix.setTranslate(80, 80);  // or set == post
        matrix.preRotate(45);
    }

    // 矩阵变换示例，未被调用
    private void samplePreScalePostScale() {
        Matrix matrix = new Matrix();

        matrix.preScale(2, 2);
        matrix.preTranslate(50, 20);

        matrix.postScale(0.2f, 0.5f);
        matrix.postTranslate(20, 20);
    }

    // 矩阵变换示例，未被调用
    private void sampleCombinedScale() {
        Matrix matrix = new Matrix();

        matrix.postTranslate(20, 20);
        matrix.preScale(0.2f, 0.5f);

        matrix.setScale(0.8f, 0.8f);

        matrix.postScale(3, 3);
        matrix.preTranslate(0.5f, 0.5f);
    }

    // 矩阵变换示例，未被调用
    private void sampleRotatePre() {
        Matrix matrix = new Matrix();

        matrix.setRotate(45);
        matrix.setTranslate(80, 80);
    }


    // 矩阵变换示例，未被调用
    private void sampleRotatePost() {
        Matrix matrix = new Matrix();

        matrix.setTranslate(80, 80);
        matrix.postRotate(45);
    }

    /**
     * 更新图片原始大小
     */
    private void updateImageSize() {
        Drawable d = getDrawable();
        if (d != null) {
            imageWidth = d.getIntrinsicWidth();
            imageHeight = d.getIntrinsicHeight();
        }
    }

    /**
     * Width and height are scaled independently, so the image fills the view exactly and its
     * aspect ratio may change; alignment flags play no part here.
     */
    private void applyFitMatrix() {
        float sx = (float) viewWidth / imageWidth;
        float sy = (float) viewHeight / imageHeight;
        matrix.setScale(sx, sy);
        setImageMatrix(matrix);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Without a drawable size the ratios below would divide by zero, so measure leaves the
        // matrix untouched.
        if (imageWidth == 0 || imageHeight == 0) {
            return;
        }
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        float ratio;
        boolean isWidth;
        if (hasFlag(AlignFlag.CROP)) {
            // Aspect ratios are compared without division. For a 200x100 image in a 100x100 view,
            // 20000 <= 10000 is false, so the height ratio 1 is used and the image stays 200x100,
            // overflowing horizontally to be cropped.
            isWidth = imageWidth * viewHeight <= viewWidth * imageHeight;
            ratio = getScaleRatioCopy(isWidth);
        } else if (!hasFlag(AlignFlag.INSIDE)) {
            applyFitMatrix();
            return;
        } else {
            // This is the reverse test from CROP. The same 200x100 image in a 100x100 view gives
            // true, so the ratio is 100/200 = 0.5 and the image becomes 100x50, fitting inside
            // with space above and below.
            isWidth = imageWidth * viewHeight >= viewWidth * imageHeight;
            ratio = getScaleRatio(isWidth);
        }
        // A width-based ratio leaves height as the free axis, so the image is positioned
        // vertically, and the other way round.
        if (isWidth) {
            alignVertically(ratio);
        } else {
            alignHorizontally(ratio);
        }
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
        // The intrinsic size is refreshed on every layout request, so a new drawable is measured
        // with its own dimensions.
        updateImageSize();
    }

    /**
     * 获取缩放比例值
     *
     * @param isWidth 是否根据控件宽度计算比例
     * @return 返回计算的缩放比例
     */
    private float getScaleRatioCopy(boolean isWidth) {
        return isWidth ? (float) viewWidth / imageWidth : (float) viewHeight / imageHeight;
    }

    /**
     * 水平缩放对齐
     *
     * @param ratio 比例
     */
    private void alignHorizontally(float ratio) {
        float x = 0;
        // LEFT wins when both LEFT and RIGHT are set; with neither, the image is centered. For a
        // view 100 wide and a scaled width of 200, x is -50 when centered or -100 when
        // right-aligned.
        if (hasFlag(AlignFlag.LEFT)) {
            x = 0;
        } else if (hasFlag(AlignFlag.RIGHT)) {
            x = viewWidth - imageWidth * ratio;
        } else {
            x = (viewWidth - imageWidth * ratio) * 0.5f;
        }

        applyScaleTranslate(ratio, x, 0);
    }

    /**
     * 垂直缩放对齐
     *
     * @param ratio 比例
     */
    private void alignVertically(float ratio) {
        float y = 0;
        // TOP wins over BOTTOM; with neither, the image is centered vertically.
        if (hasFlag(AlignFlag.TOP)) {
            y = 0;
        } else if (hasFlag(AlignFlag.BOTTOM)) {
            y = viewHeight - imageHeight * ratio;
        } else {
            y = (viewHeight - imageHeight * ratio) * 0.5f;
        }

        applyScaleTranslate(ratio, 0, y);
    }

    /**
     * 检查是否包含指定标识
     *
     * @param flag 指定标识
     * @return 如果包含返回true
     */
    private boolean hasFlag(AlignFlag flag) {
        // This is a bitwise test, so a flag counts as set even when other bits are present
        // alongside it.
        return (scaleFlags & flag.getValue()) > 0;
    }

    /**
     * 应用缩放与平移
     *
     * @param ratio 缩放比例
     * @param x     左上角横坐标
     * @param y     左上角纵坐标
     */
    private void applyScaleTranslate(float ratio, float x, float y) {
        // The scale is set first and the translation posted after it, so x and y are in view
        // pixels and are not multiplied by the ratio.
        matrix.setScale(ratio, ratio);
        matrix.postTranslate(x, y);
        setImageMatrix(matrix);
    }

    /**
     * 设置图片缩放对齐属性
     *
     * @param flag 图片对齐属性
     */
    public void setCusScaleType(int flag) {
        // Layout is redone only on a change; requestLayout also refreshes the image size before
        // onMeasure recomputes the matrix.
        if (scaleFlags != flag) {
            scaleFlags = flag;
            requestLayout();
            invalidate();
        }
    }

}
