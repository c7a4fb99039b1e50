package keys;

import com.bumptech.glide.load.Key;

/** A part of an image's cache key (Glide's Key): equal keys share cached images. */
public interface CacheKey extends Key {
}
