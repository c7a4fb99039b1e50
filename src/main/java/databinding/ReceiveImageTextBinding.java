/*
 * Binds a layout root to an ImageView and three TextViews, which it passes to CallInfoBinding, and
 * keeps a dirty-flag word under the instance lock. The constructor clears each child's tag, stores
 * itself on the root under R.id.dataBinding, and then marks itself dirty through O. J sets the
 * flags to zero, and M reports whether any flag is still set.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.e_2;
import app.databinding.CallInfoBinding;
import com.renvetro.eptt.android.R;

/**
 * Binding of layout/receive_image_text_view: a received image with text, included in a received message.
 */
public final class ReceiveImageTextBinding extends CallInfoBinding {

    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
    }

    /**
     * Starts at -1, so M reports a pending change even before the constructor's call to O sets the
     * word to 1.
     */
    private long dirtyFlags = -1;

    public ReceiveImageTextBinding(View root) {
        this(root, e_2.Q(root, 5, null, VIEW_IDS));
    }

    private ReceiveImageTextBinding(View root, Object[] views) {
        super(null, root, (ImageView) views[1], (TextView) views[2], (TextView) views[3], (TextView) views[4]);
        ((View) views[1]).setTag(null);
        ((View) views[2]).setTag(null);
        ((View) views[3]).setTag(null);
        ((View) views[4]).setTag(null);
        root.setTag(null);
        // The root's plain tag is cleared first, so this binding is reachable from the root only
        // through the R.id.dataBinding key.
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
