package r3;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/** The downsample strategy of the resized images. */
public final class m_2 {
    /** Scales the image to fit inside the requested size. */
    public static final l_2 a = new l_2(DownsampleStrategy.FIT_CENTER);

    private m_2() {
    }
}
