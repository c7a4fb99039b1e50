/*
 * Holds a shape's outline description: a treatment and a size for each of the four corners and a
 * treatment for each edge, all kept in final fields. A model comes from the default constructor,
 * from a ShapeAppearanceBuilder that builderFromAttributes and builderFromStyle fill out of theme
 * attributes, or from withCornerSize, which copies a model and resets its sizes. CornerSize values
 * are resolved against bounds only when used, as in isRoundRect.
 */
package app.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import app.theme.StyleableAttrs;

public final class ShapeAppearanceModel {
    /**
     * A shared RelativeCornerSize of 0.5, not tied to any instance.
     */
    public static final RelativeCornerSize halfCornerSize = new RelativeCornerSize(0.5f);
    public final com.bumptech.glide.c_2 topLeftCorner;
    public final com.bumptech.glide.c_2 topRightCorner;
    public final com.bumptech.glide.c_2 bottomRightCorner;
    public final com.bumptech.glide.c_2 bottomLeftCorner;
    public final CornerSize topLeftCornerSize;
    public final CornerSize topRightCornerSize;
    public final CornerSize bottomRightCornerSize;
    public final CornerSize bottomLeftCornerSize;
    public final EdgeTreatment leftEdge;
    public final EdgeTreatment topEdge;
    public final EdgeTreatment rightEdge;
    public final EdgeTreatment bottomEdge;

    /**
     * Default shape: a RoundedCornerTreatment and a zero AbsoluteCornerSize at every corner.
     */
    public ShapeAppearanceModel() {
        this.topLeftCorner = new RoundedCornerTreatment();
        this.topRightCorner = new RoundedCornerTreatment();
        this.bottomRightCorner = new RoundedCornerTreatment();
        this.bottomLeftCorner = new RoundedCornerTreatment();
        this.topLeftCornerSize = new AbsoluteCornerSize(0.0f);
        this.topRightCornerSize = new AbsoluteCornerSize(0.0f);
        this.bottomRightCornerSize = new AbsoluteCornerSize(0.0f);
        this.bottomLeftCornerSize = new AbsoluteCornerSize(0.0f);
        this.leftEdge = com.bumptech.glide.f_2.m();
        this.topEdge = com.bumptech.glide.f_2.m();
        this.rightEdge = com.bumptech.glide.f_2.m();
        this.bottomEdge = com.bumptech.glide.f_2.m();
    }

    /**
     * Takes the builder's current references. Later reassignment of the builder's fields does not
     * affect this model, but the treatment and size objects themselves are shared, not copied.
     */
    public ShapeAppearanceModel(ShapeAppearanceBuilder builder) {
        this.topLeftCorner = builder.topLeftCorner;
        this.topRightCorner = builder.topRightCorner;
        this.bottomRightCorner = builder.bottomRightCorner;
        this.bottomLeftCorner = builder.bottomLeftCorner;
        this.topLeftCornerSize = builder.topLeftCornerSize;
        this.topRightCornerSize = builder.topRightCornerSize;
        this.bottomRightCornerSize = builder.bottomRightCornerSize;
        this.bottomLeftCornerSize = builder.bottomLeftCornerSize;
        this.leftEdge = builder.leftEdge;
        this.topEdge = builder.topEdge;
        this.rightEdge = builder.rightEdge;
        this.bottomEdge = builder.bottomEdge;
    }

    /**
     * Fills a new ShapeAppearanceBuilder from a shape appearance style and an optional overlay.
     * Only the corners are set; the edges keep the new builder's own values.
     */
    public static ShapeAppearanceBuilder builderFromStyle(Context context, int shapeAppearanceResId, int getShapeAppearanceOverlayAttrId, CornerSize defaultCornerSize) {
        Context contextThemeWrapper = new ContextThemeWrapper(context, shapeAppearanceResId);
        // The overlay wraps the base theme, so its values win where both define an attribute; an
        // id of 0 means no overlay.
        if (getShapeAppearanceOverlayAttrId != 0) {
            contextThemeWrapper = new ContextThemeWrapper(contextThemeWrapper, getShapeAppearanceOverlayAttrId);
        }
        TypedArray obtainStyledAttributes = contextThemeWrapper.obtainStyledAttributes(StyleableAttrs.shapeAppearanceAttrs);
        try {
            final ShapeAppearanceBuilder builder = new ShapeAppearanceBuilder();
            // Index 0 is the corner value for every corner, and indices 3, 4, 2 and 1 override it
            // for top-left, top-right, bottom-right and bottom-left. Example: index 0 = 1 with
            // only index 4 = 0 set gives top-right 0 and the other three corners 1.
            final int int1 = obtainStyledAttributes.getInt(0, 0);
            final int int2 = obtainStyledAttributes.getInt(3, int1);
            final int int3 = obtainStyledAttributes.getInt(4, int1);
            final int int4 = obtainStyledAttributes.getInt(2, int1);
            final int int5 = obtainStyledAttributes.getInt(1, int1);
            CornerSize cornerSize1 = defaultCornerSize;
            // The size chain starts with the caller's default, which index 5 replaces when
            // present. The result then serves as the fallback for indices 8, 9, 7 and 6 (top-left,
            // top-right, bottom-right, bottom-left).
            defaultCornerSize = readSize(obtainStyledAttributes, 5, cornerSize1);
            CornerSize cornerSize2CornerSize = readSize(obtainStyledAttributes, 8, defaultCornerSize);
            CornerSize cornerSize3CornerSize = readSize(obtainStyledAttributes, 9, defaultCornerSize);
            CornerSize cornerSize4CornerSize = readSize(obtainStyledAttributes, 7, defaultCornerSize);
            CornerSize cornerSize5CornerSize = readSize(obtainStyledAttributes, 6, defaultCornerSize);
            builder.topLeftCorner = com.bumptech.glide.f_2.l(int2);
            ShapeAppearanceBuilder.cornerTreatmentSize(builder.topLeftCorner);
            builder.topLeftCornerSize = cornerSize2CornerSize;
            builder.topRightCorner = com.bumptech.glide.f_2.l(int3);
            ShapeAppearanceBuilder.cornerTreatmentSize(builder.topRightCorner);
            builder.topRightCornerSize = cornerSize3CornerSize;
            builder.bottomRightCorner = com.bumptech.glide.f_2.l(int4);
            ShapeAppearanceBuilder.cornerTreatmentSize(builder.bottomRightCorner);
            builder.bottomRightCornerSize = cornerSize4CornerSize;
            builder.bottomLeftCorner = com.bumptech.glide.f_2.l(int5);
            ShapeAppearanceBuilder.cornerTreatmentSize(builder.bottomLeftCorner);
            builder.bottomLeftCornerSize = cornerSize5CornerSize;
            return builder;
        } finally {
            // Recycling in finally releases the TypedArray even when reading throws.
            obtainStyledAttributes.recycle();
        }
    }

    /**
     * Resolves the shape appearance and overlay references from attrs and the default style, then
     * recycles the array before building with a zero absolute default size. An absent reference
     * reads as 0.
     */
    public static ShapeAppearanceBuilder builderFromAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        AbsoluteCornerSize defaultCornerSize = new AbsoluteCornerSize(0);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, StyleableAttrs.shapeReferenceAttrs, defStyleAttr, defStyleRes);
        int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        int overlayResId = obtainStyledAttributes.getResourceId(1, 0);
        obtainStyledAttributes.recycle();
        return builderFromStyle(context, resourceId, overlayResId, defaultCornerSize);
    }

    /**
     * TypedValue type 5 is TYPE_DIMENSION, converted to whole pixels with the display metrics.
     * Type 6 is TYPE_FRACTION, resolved against a base of 1, so 50% becomes 0.5. A missing value
     * or any other type returns defaultValue.
     */
    public static CornerSize readSize(TypedArray typedArray, int index, CornerSize defaultValue) {
        TypedValue peekValue = typedArray.peekValue(index);
        if (peekValue == null) {
            return defaultValue;
        } else if (peekValue.type == 5) {
            return new AbsoluteCornerSize(TypedValue.complexToDimensionPixelSize(peekValue.data, typedArray.getResources().getDisplayMetrics()));
        } else {
            return peekValue.type == 6 ? new RelativeCornerSize(peekValue.getFraction(1.0f, 1.0f)) : defaultValue;
        }
    }

    /**
     * Edges must be exactly EdgeTreatment, so subclasses are rejected, while corners pass as any
     * RoundedCornerTreatment, subclasses included. Sizes are resolved against bounds and compared
     * with exact float equality. Example: 8, 8, 8, 8 passes, but 8, 8, 8, 7.99 fails.
     */
    public final boolean isRoundRect(RectF bounds) {
        boolean hasDefaultEdges = this.leftEdge.getClass().equals(EdgeTreatment.class)
                && this.topEdge.getClass().equals(EdgeTreatment.class)
                && this.bottomEdge.getClass().equals(EdgeTreatment.class)
                && this.rightEdge.getClass().equals(EdgeTreatment.class);
        float topLeftSize = this.topLeftCornerSize.getCornerSize(bounds);
        boolean hasMatchingCornerSizes = this.topRightCornerSize.getCornerSize(bounds) == topLeftSize
                && this.bottomLeftCornerSize.getCornerSize(bounds) == topLeftSize
                && this.bottomRightCornerSize.getCornerSize(bounds) == topLeftSize;
        boolean hasDefaultCorners = topRightCorner instanceof RoundedCornerTreatment
                && this.topLeftCorner instanceof RoundedCornerTreatment
                && this.bottomRightCorner instanceof RoundedCornerTreatment
                && bottomLeftCorner instanceof RoundedCornerTreatment;
        return hasDefaultEdges && hasMatchingCornerSizes && hasDefaultCorners;
    }

    /**
     * Starts from a builder seeded with this model, then sets all four corners to the same
     * absolute size. Treatments and edges stay as the builder was seeded.
     */
    public final ShapeAppearanceModel withCornerSize(float cornerSize) {
        ShapeAppearanceBuilder builder = new ShapeAppearanceBuilder(this);
        builder.topLeftCornerSize = new AbsoluteCornerSize(cornerSize);
        builder.topRightCornerSize = new AbsoluteCornerSize(cornerSize);
        builder.bottomRightCornerSize = new AbsoluteCornerSize(cornerSize);
        builder.bottomLeftCornerSize = new AbsoluteCornerSize(cornerSize);
        return new ShapeAppearanceModel(builder);
    }
}
