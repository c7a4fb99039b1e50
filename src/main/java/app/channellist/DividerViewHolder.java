/*
 * Divider row holder for ContactListAdapter4. It passes the adapter and binding to
 * ContactListViewHolderBase and overrides bind so that nothing changes per item.
 */
package app.channellist;

import app.call.ContactItem;
import app.databinding.ConstraintBaseBinding;
import com.milalia.eptt.android.adapter.ContactListViewHolderBase;

public final class DividerViewHolder extends ContactListViewHolderBase {
    public DividerViewHolder(ContactListAdapter4 adapter, ConstraintBaseBinding binding) {
      super(adapter, binding);
    }

    // Dividers show no entry data
    @Override
    public final void bind(ContactItem item) {

    }
}
