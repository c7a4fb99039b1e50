package w3;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * The options of an image request, handed on to Glide's options (glideOptions). The bits of a mark
 * the options set: 4 the disk cache strategy, 256 the memory cache choice. x marks options locked
 * for sharing, z options that are copied, not changed, once locked.
 */
public abstract class a_2 extends request.BaseRequestOptions {
    public int a;
    public boolean x;
    public boolean z;
    public BaseRequestOptions<?> glideOptions;

    protected a_2(BaseRequestOptions<?> glideOptions) {
        this.glideOptions = glideOptions;
    }

    /** Whether flag is among the bits of flags. */
    public static boolean g(int flags, int flag) {
        return (flags & flag) != 0;
    }

    private a_2 changed(BaseRequestOptions<?> options, int flag) {
        glideOptions = options;
        a |= flag;
        return this;
    }

    @Override
    public a_2 quality(android.content.res.Resources.Theme theme) {
        return changed(glideOptions.theme(theme), 0);
    }

    @Override
    public a_2 signature(keys.CacheKey signature) {
        return changed(glideOptions.signature(signature), 0);
    }

    @Override
    public a_2 override(int width, int height) {
        return i(width, height);
    }

    public a_2 d(DiskCacheStrategy strategy) {
        return changed(glideOptions.diskCacheStrategy(strategy), 4);
    }

    public a_2 p(boolean skipMemoryCache) {
        return changed(glideOptions.skipMemoryCache(skipMemoryCache), 256);
    }

    /** Shows the image as it is, with no transformation. */
    public a_2 j() {
        return changed(glideOptions.dontTransform(), 0);
    }

    /** Shows no animation while the image appears. */
    public a_2 e() {
        return changed(glideOptions.dontAnimate(), 0);
    }

    public a_2 t(Transformation<Bitmap> transformation) {
        return changed(glideOptions.transform(transformation), 0);
    }

    /** Loads the image at this size. */
    public a_2 i(int width, int height) {
        return changed(glideOptions.override(width, height), 0);
    }

    public <T> a_2 n(Option<T> option, T value) {
        return changed(glideOptions.set(option, value), 0);
    }

    /** Locks the options, to be shared by requests. */
    public a_2 f() {
        x = true;
        return changed(glideOptions.lock(), 0);
    }
}
