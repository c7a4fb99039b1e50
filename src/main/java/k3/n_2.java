package k3;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** The disk cache strategies the image loaders use. */
public final class n_2 {
    /** No disk cache: the images come from data already held in memory. */
    public static final m_2 a = new m_2(DiskCacheStrategy.NONE);

    private n_2() {
    }
}
