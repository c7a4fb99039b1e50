/*
 * Draws debug guide lines over a RecyclerView whose layout manager must be a
 * CarouselLayoutManager, or the casts throw. The constructor sets up strokePaint once. Each
 * drawKeylines call then resets its width and colour and draws one line per KeylineDrawable in
 * keylines.
 */
package app.carousel.debug;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.c_2;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.renvetro.eptt.android.R;

import decoration.DrawingDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/** A decoration used to draw guides for debugging {@link RecyclerView}. */
public final class CarouselDebugDecoration extends DrawingDecoration {

	public final Paint strokePaint = new Paint();
	/**
	 * Starts as an empty unmodifiable list, so nothing is drawn until a caller assigns a new list.
	 */
	public List keylines = Collections.unmodifiableList(new ArrayList());

	public CarouselDebugDecoration() {
		strokePaint.setStrokeWidth(5f);
		strokePaint.setColor(Color.MAGENTA);
	}

	@Override
	public final void drawKeylines(Canvas canvas, RecyclerView parent) {
		// Replaces the 5-pixel width from the constructor on every draw.
		strokePaint.setStrokeWidth(
				parent
						.getResources()
						.getDimension(R.dimen.m3_carousel_debug_keyline_width));
		for (Iterator i = keylines.iterator(); i.hasNext(); ) {
			KeylineDrawable keyline = (KeylineDrawable) i.next();
			// Blend magenta towards blue; the blend ratio is fixed at zero
			float inverseRatio = 1.0F - 0.0F;
			// With a zero ratio, each channel keeps magenta's value (255, 255, 0, 255), so the
			// paint stays magenta.
			float alpha = Color.alpha(Color.MAGENTA) * inverseRatio + Color.alpha(Color.BLUE) * 0.0F;
			float red = Color.red(Color.MAGENTA) * inverseRatio + Color.red(Color.BLUE) * 0.0F;
			float green = Color.green(Color.MAGENTA) * inverseRatio + Color.green(Color.BLUE) * 0.0F;
			float blue = Color.blue(Color.MAGENTA) * inverseRatio + Color.blue(Color.BLUE) * 0.0F;
			strokePaint.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) blue));
			float x =
					((CarouselLayoutManager) parent.getLayoutManager())
							.H();
			c_2 layoutManager = (CarouselLayoutManager) parent.getLayoutManager();
			// Both ends sit at x = 0, so this is a vertical line from the y returned by H() to o
			// minus E().
			canvas.drawLine(
					0f,
					x,
					0f,
					layoutManager.o - layoutManager.E(),
					strokePaint);
		}
	}
}
