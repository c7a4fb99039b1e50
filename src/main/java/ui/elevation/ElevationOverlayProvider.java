/*
 * Tints colors that match the theme surface according to elevation. The overlay, accent and
 * surface colors, the enable flag and the display density are all resolved once at construction
 * from the given context. applyElevationOverlay returns the input unchanged unless overlays are
 * enabled and the color, after withAlpha with 0xFF, equals the surface color. Otherwise it blends
 * in the overlay color by an elevation-based fraction, optionally composites the accent on top,
 * and restores the input's alpha.
 */
package ui.elevation;

import android.content.Context;
import android.graphics.Color;

import com.renvetro.eptt.android.R;

import app.keystore.Logger2;

import app.context.ViewModelDelegates;

import colors.ColorBlending;

public final class ElevationOverlayProvider {
    /**
     * Math.round of 5.1000000000000005 gives 5, the alpha passed to withAlpha for the accent color
     * before compositing.
     */
    public static final int DEFAULT_OVERLAY_ALPHA = (int) Math.round(5.1000000000000005);

    public final int overlayColor;
    public final int accentColor;
    public final int surfaceColor;
    public final float displayDensity;
    public final boolean elevationOverlayEnabled;

    public ElevationOverlayProvider(final Context context) {
        this.elevationOverlayEnabled = ViewModelDelegates.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        this.overlayColor = Logger2.resolveColor(context, R.attr.elevationOverlayColor, 0);
        this.accentColor = Logger2.resolveColor(context, R.attr.elevationOverlayAccentColor, 0);
        this.surfaceColor = Logger2.resolveColor(context, R.attr.colorSurface, 0);
        this.displayDensity = context.getResources().getDisplayMetrics().density;
    }

    public final int applyElevationOverlay(final int color, final float elevation) {
        int rColor = color;
        if (this.elevationOverlayEnabled) {
            if (ColorBlending.withAlpha(color, 0xFF) == this.surfaceColor) {
                float effectiveElevation;
                // Zero or negative density or elevation gives a fraction of 0, which also prevents
                // the accent from being composited below.
                if (this.displayDensity <= 0.0f || elevation <= 0.0f) {
                    effectiveElevation = 0.0f;
                } else {
                    // Overlay fraction grows with the log of the elevation in dp, capped at 1
                    final float dp = elevation / this.displayDensity;
                    // For example, 4 px at density 2 is 2 dp: log1p(2) is about 1.099, times 4.5
                    // about 4.94, plus 2 about 6.94, so the fraction is about 0.069.
                    final float overlayAlphaFraction = (4.5f * (float) Math.log1p(dp) + 2.0f) / 100.0f;
                    effectiveElevation = Math.min(overlayAlphaFraction, 1.0f);
                }
                // The input's alpha is kept here and put back on the result at the end, so a
                // translucent surface keeps its transparency.
                final int alpha = Color.alpha(color);
                final int noAccentColor = Logger2.blendOverlay(ColorBlending.withAlpha(color, 0xFF), effectiveElevation, overlayColor);
                // The accent is composited only when some overlay applies and an accent color was
                // resolved; a resolved value of 0 counts as no accent.
                if (effectiveElevation > 0.0f && accentColor != 0) {
                    rColor = ColorBlending.composite(ColorBlending.withAlpha(this.accentColor, DEFAULT_OVERLAY_ALPHA), noAccentColor);
                } else {
                    rColor = noAccentColor;
                }
                rColor = ColorBlending.withAlpha(rColor, alpha);
            }
        }
        return rColor;
    }
}
