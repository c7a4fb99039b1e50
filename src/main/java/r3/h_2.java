package r3;

import com.bumptech.glide.load.resource.bitmap.FitCenter;

/** The resized images' transformation: Glide's fit inside the requested size. */
public final class h_2 extends FitCenter {
}
