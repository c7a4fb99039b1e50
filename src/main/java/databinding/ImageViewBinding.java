/*
 * Binds a gallery cell's two image views, slots 1 and 2, into AddItemBinding, with a dirty flag
 * that O() sets, J() clears and M() reads.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.databinding.e_2;
import app.databinding.AddItemBinding;
import com.renvetro.eptt.android.R;

/**
 * Binding of layout/image_view: an image of the gallery and its selection mark.
 */
public final class ImageViewBinding extends AddItemBinding {

    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
    }

    /**
     * The -1 is replaced by 1 when the constructor calls O().
     */
    private long dirtyFlags = -1;

    public ImageViewBinding(View root) {
        // 3 covers slots 0 to 2; VIEW_IDS is empty, so both image slots have their tags cleared.
        this(root, e_2.Q(root, 3, null, VIEW_IDS));
    }

    private ImageViewBinding(View root, Object[] views) {
        super(null, root, (ImageView) views[1], (ImageView) views[2]);
        ((View) views[1]).setTag(null);
        ((View) views[2]).setTag(null);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        O();
    }

    @Override
    public void J() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean M() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void O() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        R();
    }
}
