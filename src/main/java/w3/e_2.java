package w3;

import com.bumptech.glide.request.RequestOptions;

/** Options built apart from a request, to be applied to requests (Glide's RequestOptions). */
public class e_2 extends a_2 {
    /** The shared options that keep loaded images out of the memory cache, made on first use. */
    public static e_2 E;

    public e_2() {
        super(new RequestOptions());
    }
}
