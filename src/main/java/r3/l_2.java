/*
 * Wraps one Glide downsample strategy and hands both of its decisions, the scale factor and the
 * sample size rounding, on unchanged with the same source and requested sizes.
 */
package r3;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/** A downsample strategy that hands each decision on to one of Glide's. */
public final class l_2 extends DownsampleStrategy {
    /**
     * The strategy every decision goes to; it is fixed at construction.
     */
    private final DownsampleStrategy strategy;

    public l_2(DownsampleStrategy strategy) {
        this.strategy = strategy;
    }

    @Override
    public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
        return strategy.getScaleFactor(sourceWidth, sourceHeight, requestedWidth, requestedHeight);
    }

    @Override
    public SampleSizeRounding getSampleSizeRounding(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
        // The rounding comes from the same wrapped strategy as the scale factor, so the two
        // decisions always agree for a given source and requested size.
        return strategy.getSampleSizeRounding(sourceWidth, sourceHeight, requestedWidth, requestedHeight);
    }
}
