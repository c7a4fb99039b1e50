/*
 * A group-list view holder whose bind does nothing, so a row built with it keeps what its inflated
 * ConstraintBaseBinding layout shows.
 */
package app.channellist;

import androidx.annotation.NonNull;

import com.milalia.eptt.android.adapter.GroupListAdapter;
import com.milalia.eptt.android.adapter.GroupListViewHolderBase;

import app.databinding.ConstraintBaseBinding;

import app.call.GroupItem;

public final class NoOpAdapter extends GroupListViewHolderBase {
    public NoOpAdapter(@NonNull GroupListAdapter adapter,
                @NonNull ConstraintBaseBinding binding) {
        super(adapter, binding);
    }

    @Override
    public final void bind(GroupItem item) {}
}
