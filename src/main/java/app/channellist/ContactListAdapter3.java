/*
 * Extends ChannelListViewHolderBase with an empty bind, so binding an item to this holder leaves
 * its views unchanged.
 */
package app.channellist;

import app.call.ChannelItem2;
import app.databinding.ConstraintBaseBinding;
import com.milalia.eptt.android.adapter.ChannelListViewHolderBase;

public final class ContactListAdapter3 extends ChannelListViewHolderBase {

    public ContactListAdapter3(ChannelListAdapter adapter, ConstraintBaseBinding binding) {
        super(adapter, binding);
    }

    @Override
    public final void bind(ChannelItem2 item) {
    }
}
