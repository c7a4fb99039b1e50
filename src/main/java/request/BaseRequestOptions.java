package request;

import android.content.res.Resources;

import keys.CacheKey;

/** The options of an image request that the image adapters set before they start it. */
public abstract class BaseRequestOptions {
    /** Draws resource images with theme. */
    public abstract BaseRequestOptions quality(Resources.Theme theme);

    /** Keys the cached image by signature besides its model. */
    public abstract BaseRequestOptions signature(CacheKey signature);

    /** Loads the image at width x height pixels. */
    public abstract BaseRequestOptions override(int width, int height);
}
