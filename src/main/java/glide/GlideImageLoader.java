/*
 * Loads an image into an ImageView with Glide, either from a Uri or from a URL-safe Base64 string
 * decoded to bytes. Two option sets are built once when the class loads; the resized set adds a
 * FitCenter transformation and the values 480 and 320.
 */
package glide;

import android.content.Context;
import android.net.Uri;
import android.util.Base64;
import android.widget.ImageView;

import k3.n_2;

import com.bumptech.glide.load.resource.bitmap.FitCenter;
import r3.l_2;
import r3.m_2;

import t3.i_2;

import w3.e_2;

public final class GlideImageLoader {
    public static final e_2 defaultOptions;
    public static final e_2 resizedOptions;

    static {
        w3.a_2 defaults = ((e_2) new e_2().j()).f();
        defaultOptions = (e_2) defaults;
        w3.a_2 base = (e_2) new e_2().j();
        l_2 strategy = m_2.a;
        int parentWidth = 480;
        int parentHeight = 320;
        w3.a_2 resized = ((e_2) ((e_2) base.t(new FitCenter())).i(parentWidth, parentHeight)).f();
        resizedOptions = (e_2) resized;
    }

    /**
     * Malformed Base64 makes Base64.decode throw IllegalArgumentException before any request
     * starts; results are delivered to an ImageViewTarget.
     */
    public static void loadImage(Uri uri, ImageView imageView, String b64, Context cxt, boolean resize) {
        // Without a uri the image comes from the URL-safe Base64 string
        w3.a_2 options = (com.bumptech.glide.m_2) ((com.bumptech.glide.m_2) com.bumptech.glide.b_2.b(cxt).f(cxt).k()
                .B(uri == null ? Base64.decode(b64, Base64.URL_SAFE) : uri).w(resize ? resizedOptions : defaultOptions).d(n_2.a)).e();
        com.bumptech.glide.m_2 request = (com.bumptech.glide.m_2) options.n(i_2.b, Boolean.TRUE);
        request.A(new ImageViewTarget(imageView), request);
    }

    public static void loadBase64ImageDefault(ImageView imageView, String b64, Context cxt) {
        loadImage(null, imageView, b64, cxt, false);
    }

    /**
     * Always uses the resized options, and hands the ImageView itself to the request instead of
     * wrapping it in an ImageViewTarget.
     */
    public static void loadBase64Image(ImageView imageView, String b64, Context cxt) {
        ((com.bumptech.glide.m_2) com.bumptech.glide.b_2.b(cxt).f(cxt).k().B(Base64.decode(b64, Base64.URL_SAFE)).w(resizedOptions)
                .d(n_2.a)).z(imageView);
    }
}
