/*
 * Draws a card's background as an anti-aliased rounded rectangle in one colour. The rectangle is
 * stored in boundsF, which updateBounds recomputes on every bounds change, insetting it by the
 * shadow size when compat padding is on. draw only paints that stored rectangle, so changes to
 * elevation or the padding flags show only after the next updateBounds.
 */
package card;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * The background of a card: a rounded rectangle of the card's colour, inset by its shadow when the
 * card keeps compat padding.
 */
public class CardDrawable extends Drawable {
    public float radius;
    public float elevation;
    public boolean useCompatPadding;
    public boolean preventCornerOverlap;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final RectF boundsF = new RectF();

    public CardDrawable(int color, float radius) {
        this.radius = radius;
        paint.setColor(color);
    }

    /** Recomputes the drawn rectangle from bounds (the drawable's own bounds when null). */
    public void updateBounds(Rect bounds) {
        if (bounds == null) {
            bounds = getBounds();
        }
        boundsF.set(bounds.left, bounds.top, bounds.right, bounds.bottom);
        // With elevation 4, radius 10 and corner overlap prevented, the inset is about 6.93
        // horizontally (4 + 0.29 × 10) and 8.93 vertically (4 × 1.5 + 2.93).
        if (useCompatPadding) {
            float horizontal = preventCornerOverlap
                    ? (float) (elevation + (1 - CardMath.cornerRatio) * radius) : elevation;
            float vertical = CardMath.verticalPadding(elevation, radius, preventCornerOverlap);
            boundsF.inset(horizontal, vertical);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateBounds(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(boundsF, radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent because the rounded corners leave pixels uncovered and setAlpha can lower
        // the alpha.
        return PixelFormat.TRANSLUCENT;
    }
}
