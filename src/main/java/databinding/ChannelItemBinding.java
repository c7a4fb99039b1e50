/*
 * Hands the ten views of a channel row, slots 1 to 10 in order, to MediaControlBaseBinding's
 * constructor and tracks one dirty flag. O() sets the flag, J() clears it and M() reads it, each
 * under the binding's own lock.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;
import app.databinding.MediaControlBaseBinding;
import com.renvetro.eptt.android.R;

/**
 * Binding of layout/channel_list_item: a channel row with its name, state icons, progress bars and two buttons.
 */
public final class ChannelItemBinding extends MediaControlBaseBinding {

    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
    }

    private long dirtyFlags = -1;

    public ChannelItemBinding(View root) {
        // 11 is one more than the highest slot read, 10; with VIEW_IDS empty, every one of those
        // ten slots has its tag cleared.
        this(root, e_2.Q(root, 11, null, VIEW_IDS));
    }

    private ChannelItemBinding(View root, Object[] views) {
        super(null, root, (ImageButton) views[1], (ImageButton) views[2], (ConstraintLayout) views[3], (ImageView) views[4], (ImageView) views[5], (ImageView) views[6], (ProgressBar) views[7], (ProgressBar) views[8], (AppCompatTextView) views[9], (AppCompatTextView) views[10]);
        ((View) views[1]).setTag(null);
        ((View) views[2]).setTag(null);
        ((View) views[3]).setTag(null);
        ((View) views[4]).setTag(null);
        ((View) views[5]).setTag(null);
        ((View) views[6]).setTag(null);
        ((View) views[7]).setTag(null);
        ((View) views[8]).setTag(null);
        ((View) views[9]).setTag(null);
        ((View) views[10]).setTag(null);
        root.setTag(null);
        // The root's plain tag is cleared first, and the keyed tag set here is separate from it:
        // the root keeps this binding under R.id.dataBinding.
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

    /**
     * Marks the whole binding dirty with flag 1, and only after the lock is released calls R().
     */
    @Override
    public void O() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        R();
    }
}
