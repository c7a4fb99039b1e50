/*
 * Compares old and new group-item lists. A and B give the new and old sizes, and g matches items
 * by entry id. f leaves the content check for a matched pair entirely to
 * CoreStateAccessor.isSameGroup on the two entries.
 */
package app.diff;

import app.call.GroupItem;
import app.state.CoreStateAccessor;

import com.google.gson.internal.bind.a_2;

import java.util.ArrayList;
import java.util.List;

public final class ItemDiffCallback extends com.bumptech.glide.e_2 {

    public final List oldItems;
    public final List newItems;
    public final CoreStateAccessor helper;

    public ItemDiffCallback(ArrayList oldList, List newList, CoreStateAccessor cuc) {
        super();
        String str = "oldList";
        a_2.k(str, oldList);
        str = "newList";
        a_2.k(str, newList);
        oldItems = oldList;
        newItems = newList;
        helper = cuc;
    }

    @Override
    public int A() {
        return newItems.size();
    }

    @Override
    public int B() {
        return oldItems.size();
    }

    @Override
    public boolean g(int oldItemPosition, int newItemPosition) {
        final GroupItem oldGI = ((GroupItem) oldItems.get(oldItemPosition));
        final GroupItem newGI = ((GroupItem) newItems.get(newItemPosition));

        return oldGI.entry.id == newGI.entry.id;
    }

    @Override
    public boolean f(int oldItemPosition, int newItemPosition) {
        final GroupItem oldItem = (GroupItem) oldItems.get(oldItemPosition);
        final GroupItem newItem = (GroupItem) newItems.get(newItemPosition);

        final var cucInstance = helper;
        // getClass throws NullPointerException when helper is null, so a missing helper fails
        // here.
        cucInstance.getClass();
        a_2.k("entry", oldItem);
        a_2.k("other", newItem);
        // Unlike the channel comparer, no per-item view state is checked; the group entries alone
        // decide the result.
        return cucInstance.isSameGroup(oldItem.entry, newItem.entry);
    }
}
