/*
 * Wires the six text views of the about screen's legal card, slots 1 to 6, into
 * AboutLegalBodyBinding and keeps one dirty flag. O() sets the flag, J() clears it and M() reports
 * it, each under the binding's own lock; the constructor calls O() last, so a new binding starts
 * dirty.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.e_2;
import app.databinding.AboutLegalBodyBinding;
import com.renvetro.eptt.android.R;

/**
 * Binding of layout/about_frag_card_view_legal_body: the copyright and version lines and the legal links of the about screen.
 */
public final class AboutCardLegalBodyBinding extends AboutLegalBodyBinding {

    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
    }

    /**
     * The -1 is replaced by 1 when the constructor calls O().
     */
    private long dirtyFlags = -1;

    public AboutCardLegalBodyBinding(View root) {
        // The 7 passed is one more than the highest slot read below (6); VIEW_IDS is empty, so
        // each of slots 1 to 6 has its tag cleared.
        this(root, e_2.Q(root, 7, null, VIEW_IDS));
    }

    private AboutCardLegalBodyBinding(View root, Object[] views) {
        super(null, root, (TextView) views[1], (TextView) views[2], (TextView) views[3], (TextView) views[4], (TextView) views[5], (TextView) views[6]);
        ((View) views[1]).setTag(null);
        ((View) views[2]).setTag(null);
        ((View) views[3]).setTag(null);
        ((View) views[4]).setTag(null);
        ((View) views[5]).setTag(null);
        ((View) views[6]).setTag(null);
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
