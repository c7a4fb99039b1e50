/*
 * Wraps one of Glide's disk cache strategies and hands each of its four decisions to it unchanged,
 * so the wrapper caches exactly as the wrapped strategy does.
 */
package k3;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** A disk cache strategy that hands each decision on to one of Glide's. */
public final class m_2 extends DiskCacheStrategy {
    /**
     * Set once in the constructor; a null here fails on the first cache decision.
     */
    private final DiskCacheStrategy strategy;

    public m_2(DiskCacheStrategy strategy) {
        this.strategy = strategy;
    }

    @Override
    public boolean isDataCacheable(DataSource dataSource) {
        return strategy.isDataCacheable(dataSource);
    }

    @Override
    public boolean isResourceCacheable(boolean isFromAlternateCacheKey, DataSource dataSource, EncodeStrategy encodeStrategy) {
        return strategy.isResourceCacheable(isFromAlternateCacheKey, dataSource, encodeStrategy);
    }

    @Override
    public boolean decodeCachedResource() {
        return strategy.decodeCachedResource();
    }

    @Override
    public boolean decodeCachedData() {
        return strategy.decodeCachedData();
    }
}
