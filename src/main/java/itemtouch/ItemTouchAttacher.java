package itemtouch;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The library's ItemTouchHelper under the name the channel list uses: attach(list) hooks the
 * callback's swipes and drags to a list, attach(null) takes them off again.
 */
public final class ItemTouchAttacher extends ItemTouchHelper {

    public ItemTouchAttacher(ItemTouchHelper.Callback callback) {
        super(callback);
    }

    public final void attach(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }
}
