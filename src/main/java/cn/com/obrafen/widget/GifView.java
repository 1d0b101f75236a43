/*
 * Decodes a GIF resource into a Movie and sizes the view to the movie's width and height, limited
 * by the measure specs. It then draws the frame for the time elapsed since the first draw,
 * wrapping at the movie's duration, and redraws itself again while visible.
 */
package cn.com.obrafen.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

/** Older view that plays a GIF from a raw resource, looping. */
public class GifView extends View {
	private Movie movie;
	private long start;

	public GifView(Context context) {
		this(context, null);
	}

	public GifView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setLayerType(LAYER_TYPE_SOFTWARE, null);
	}

	public void setMovieResource(int rawId) {
		InputStream in = getResources().openRawResource(rawId);
		try {
			movie = Movie.decodeStream(in);
		} finally {
			try {
				in.close();
			} catch (IOException ignored) {
			}
		}
		// A zero start makes the next onDraw take its own time as frame 0, so a new movie plays
		// from its beginning.
		start = 0;
		requestLayout();
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (movie == null) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		} else {
			setMeasuredDimension(resolveSize(movie.width(), widthMeasureSpec),
					resolveSize(movie.height(), heightMeasureSpec));
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (movie == null) return;
		long now = SystemClock.uptimeMillis();
		if (start == 0) start = now;
		// A duration of 0 would make the modulo below throw, so 1000 ms is used instead. For
		// example, 2500 ms elapsed with a 1000 ms duration gives frame time 500.
		int duration = movie.duration() > 0 ? movie.duration() : 1000;
		movie.setTime((int) ((now - start) % duration));
		movie.draw(canvas, 0, 0);
		// The view redraws itself each frame, and the loop ends when the view is not VISIBLE.
		if (getVisibility() == VISIBLE) invalidate();
	}
}
