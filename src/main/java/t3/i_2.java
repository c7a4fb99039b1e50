package t3;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.resource.gif.GifOptions;

/** The image options the loaders set. */
public final class i_2 {
    /** Shows an animated image's first frame only. */
    public static final Option<Boolean> b = GifOptions.DISABLE_ANIMATION;

    private i_2() {
    }
}
