/*
 * Shows a Glide result in an ImageView: the loaded result is cast to Bitmap and set, the
 * placeholder state clears the view, and a failure shows ic_broken_image.
 */
package glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.renvetro.eptt.android.R;

public final class ImageViewTarget extends x3.c_2 {
    public final ImageView imageView;

    public ImageViewTarget(ImageView imageView) {
        super();
        this.imageView = imageView;
    }

    @Override
    public final void h(Drawable placeHolder) {
        this.imageView.setImageBitmap(null);
    }

    @Override
    public final void i(Object r) {
        Bitmap bitmap = (Bitmap) r;
        this.imageView.setImageBitmap(bitmap);
    }

    /**
     * The error drawable passed in is ignored in favour of the fixed resource.
     */
    @Override
    public final void c(Drawable errorDrawable) {
        this.imageView.setImageResource(R.drawable.ic_broken_image);
    }
}
