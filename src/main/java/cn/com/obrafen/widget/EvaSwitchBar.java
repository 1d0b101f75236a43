/*
 * Draws an on/off switch from four decoded bitmaps: the bottom strip and button are cropped
 * through a sliding source window into the frame's bounds, the frame goes on top, and a mask trims
 * the layer with DST_IN. Dragging shifts that window by offset, clamped to maxOffset. On release
 * the switch either snaps back or flips checked and notifies the OnToggleListener. A tap with no
 * drag reaches onClick through View's click handling and flips it too.
 */
package cn.com.obrafen.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class EvaSwitchBar extends View implements View.OnClickListener {
	private Bitmap bottomBitmap; // 底
	private Bitmap btnBitmap; // 按钮
	private Bitmap frameBitmap; // 边框
	private Bitmap maskBitmap; // 遮罩

	private boolean checked; // 开关状态
	/**
	 * Width of the bottom strip minus width of the frame, which is the furthest the window may
	 * slide.
	 */
	private int maxOffset; // 最大偏移位置

	private float touchX = 0.0f; // 当前位置
	private float downX = 0.0f; // 按下的位置
	private Rect frameRect = null;
	private Rect dstRect = null;
	private int offset = 0;
	private Paint paint = null;
	private OnToggleListener listener = null;
	/**
	 * drag动作相反时是否会引起屏幕拖动，只有一次相反有效
	 */
	private boolean dragBlocked = false;

	@Override
	public void onClick(View v) {
		offset = checked ? maxOffset : -maxOffset;
		checked = !checked;
		if (listener != null) {
			listener.onToggle(this, checked);
		}
		invalidate();
		offset = 0;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Checked shows the left part of the bottom strip and unchecked the right part; e.g.
		// bottom 100 px and frame 60 px give maxOffset 40, so at offset 0 the source window is x
		// 0..60 when checked and 40..100 when unchecked.
		if ((offset > 0) || (offset == 0 && checked)) {
			if (dstRect != null)
				dstRect.set(-offset, 0, frameBitmap.getWidth() - offset,
						frameBitmap.getHeight());
		} else if ((offset < 0) || (offset == 0 && checked == false)) {
			if (dstRect != null)
				dstRect.set(maxOffset - offset, 0, bottomBitmap.getWidth()
						- offset, frameBitmap.getHeight());
		}
		// The offscreen layer confines the DST_IN mask to what is drawn inside frameRect, so
		// masked-out pixels turn transparent without touching anything behind the view.
		int saveCount = canvas.saveLayer(new RectF(frameRect), null,
				Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG
						| Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
						| Canvas.FULL_COLOR_LAYER_SAVE_FLAG
						| Canvas.CLIP_TO_LAYER_SAVE_FLAG);
		canvas.drawBitmap(bottomBitmap, dstRect, frameRect, null);
		canvas.drawBitmap(btnBitmap, dstRect, frameRect, null);
		canvas.drawBitmap(frameBitmap, 0, 0, null);
		canvas.drawBitmap(maskBitmap, 0, 0, paint);
		canvas.restoreToCount(saveCount);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Size is fixed to the frame bitmap, ignoring the parent's measure specs.
		setMeasuredDimension(frameBitmap.getWidth(), frameBitmap.getHeight());
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			dragBlocked = false;
			break;
		case MotionEvent.ACTION_MOVE:
			touchX = event.getX();
			offset = (int) (touchX - downX);
			// A drag toward the side already shown is zeroed and sets dragBlocked, so the matching
			// release is swallowed below instead of ending as a click.
			if ((checked == true && offset < 0)
					|| (checked == false && offset > 0)) {
				dragBlocked = true;
				offset = 0;
			}
			if (Math.abs(offset) > maxOffset) {
				offset = offset > 0 ? maxOffset : -maxOffset;
			}
			invalidate();
			return true;
		case MotionEvent.ACTION_UP:
			// With maxOffset 40 the cut is 20: 1..19 px springs back, 21..40 px toggles, and
			// exactly 20 falls to the default handling.
			if (Math.abs(offset) > 0 && Math.abs(offset) < maxOffset / 2) {
				offset = 0;
				invalidate();
				return true;
			} else if (Math.abs(offset) > maxOffset / 2
					&& Math.abs(offset) <= maxOffset) {
				offset = offset > 0 ? maxOffset : -maxOffset;
				checked = !checked;
				if (listener != null) {
					listener.onToggle(this, checked);
				}
				invalidate();
				offset = 0;
				return true;
			} else if (offset == 0 && dragBlocked) {
				offset = 0;
				dragBlocked = false;
				return true;
			} else {
				return super.onTouchEvent(event);
			}
		}
		invalidate();
		// ACTION_DOWN reaches here so View records the press that lets a later ACTION_UP count as
		// a click.
		return super.onTouchEvent(event);
	}

	/**
	 * Unlike a tap or drag, this does not call the listener.
	 */
	public void setChecked(boolean flag) {
		checked = flag;
		invalidate();
	}

	public void setOnChangeListener(OnToggleListener listener) {
		this.listener = listener;
	}

	public interface OnToggleListener {
		void onToggle(EvaSwitchBar switchBar, boolean status);
	}

	public EvaSwitchBar(Context context) {
		this(context, null);
		init();
	}

	public EvaSwitchBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		init();

	}

	public EvaSwitchBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public void init() {
		this.bottomBitmap = BitmapFactory.decodeResource(this.getResources(),
				cn.com.obrafen.R.drawable.switch_bottom);
		this.btnBitmap = BitmapFactory.decodeResource(this.getResources(),
				cn.com.obrafen.R.drawable.switch_btn);
		this.frameBitmap = BitmapFactory.decodeResource(this.getResources(),
				cn.com.obrafen.R.drawable.switch_frame);
		this.maskBitmap = BitmapFactory.decodeResource(this.getResources(),
				cn.com.obrafen.R.drawable.switch_mask);

		this.setOnClickListener(this);
		this.setOnTouchListener(new EvaTouchListener(this));

		// Needs the bitmaps decoded first; dstRect and the mask paint are built once here so
		// onDraw only refills dstRect.
		maxOffset = bottomBitmap.getWidth() - frameBitmap.getWidth();
		frameRect = new Rect(0, 0, frameBitmap.getWidth(),
				frameBitmap.getHeight());
		dstRect = new Rect();
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setAlpha(0xff);
		paint.setXfermode(new PorterDuffXfermode(
				PorterDuff.Mode.DST_IN));
	}
}
