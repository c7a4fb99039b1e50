/*
 * Binds the channel list layout to ChannelListBaseBinding. The constructor looks up views by the
 * ids in viewIndexes and passes the RecyclerView at index 2 and the SwipeRefreshLayout at index 1
 * to the base. It then clears the root ConstraintLayout's tag and registers itself on the root.
 * The dirty bits are 1 after construction and 0 after executeBindings; inflate is the static entry
 * point for the channel_list_frag layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvetro.eptt.android.R;

/**
 * Binding for the channel list layout.
 */
public final class ChannelListBinding2 extends ChannelListBaseBinding {

    public static final android.util.SparseIntArray viewIndexes = new android.util.SparseIntArray();

    static {
        viewIndexes.put(R.id.channelRefreshContainer, 1);
        viewIndexes.put(R.id.rv_channel_list, 2);
    }

    public long dirtyFlags = -1L;

    public ChannelListBinding2(View rootView) {
        // 3 is one more than the highest index in viewIndexes, 2; index 0 is the root.
        this(rootView, Q(rootView, 3 , null , viewIndexes));
    }
    private ChannelListBinding2(View root, Object[] bindings) {
        super(root, ((androidx.recyclerview.widget.RecyclerView)bindings[2])
        , ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout)bindings[1])
        , null
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    /** Inflates layout/channel_list_frag. */
    public static ChannelListBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.e_2.N(inflater, R.layout.channel_list_frag, parent, attachToParent, null);
    }
}
