/*
 * Passes the image picker's nine views, slots 1 to 9, to MessageComposeBaseBinding's constructor
 * and keeps one dirty flag. O() sets the flag to 1 and calls R(), J() clears it, and M() reports
 * whether it is nonzero.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.e_2;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.MessageComposeBaseBinding;
import com.renvetro.eptt.android.R;

/**
 * Binding of layout/image_picker: the grid of images to pick from, the selection count and its cancel and done buttons.
 */
public final class ImagePickerBinding extends MessageComposeBaseBinding {

    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // The cancel and done buttons, slots 7 and 8, are found by id and keep their tags; slots 1
        // to 6 and 9 are the ones cleared below.
        VIEW_IDS.put(R.id.btnCancelSelection, 7);
        VIEW_IDS.put(R.id.btnSelectionDone, 8);
    }

    private long dirtyFlags = -1;

    public ImagePickerBinding(View root) {
        // 10 is one more than slot 9, the highest slot read.
        this(root, e_2.Q(root, 10, null, VIEW_IDS));
    }

    private ImagePickerBinding(View root, Object[] views) {
        super(null, root, (ImageButton) views[1], (ImageButton) views[2], (ProgressBar) views[3], (RecyclerView) views[4], (TextView) views[5], (TextView) views[6], (ImageButton) views[7], (ImageButton) views[8], (TextView) views[9]);
        ((View) views[1]).setTag(null);
        ((View) views[2]).setTag(null);
        ((View) views[3]).setTag(null);
        ((View) views[4]).setTag(null);
        ((View) views[5]).setTag(null);
        ((View) views[6]).setTag(null);
        ((View) views[9]).setTag(null);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Calling O() last leaves a new binding dirty: M() returns true until J() runs.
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
