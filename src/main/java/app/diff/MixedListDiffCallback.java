/*
 * Compares items of an old and a new list by position, for one of four item kinds fixed at
 * construction: Message2, ESChatMessage, PermissionItemData or AudioPath. A and B report the two
 * list sizes. g decides whether two positions hold the same item by a key field, and f decides
 * whether they show the same content by comparing a wider set of fields. The kind picks both the
 * cast and the fields, so a list whose elements are of another type fails with a
 * ClassCastException on its first lookup. Both lists are kept by reference, so changes made to
 * them after construction show up in later calls.
 */
package app.diff;

import app.messaging3.ESChatMessage;
import app.messaging3.Message2;
import app.permission.PermissionItemData;

import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.common.AudioDevice;
import com.milalia.eptt.android.domain.audiopath.AudioPath;
import com.milalia.eptt.android.permissions.PermissionIdEnum;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MixedListDiffCallback extends com.bumptech.glide.e_2 {
    // Item kind: 0 and 1 are message lists, 2 permission items, anything else audio paths.
    public final int listType;
    public final List oldList;
    public final List newList;

    /**
     * Only listType 2 changes the labels passed to a_2.k. Every other value, including 3, labels
     * the lists oldMessList and newMessList, and the lists are stored as given.
     */
    public MixedListDiffCallback(List oldList, List newList, int listType) {
        this.listType = listType;
        if (listType == 2) {
            a_2.k("oldList", oldList);
            a_2.k("newList", newList);
        } else {
            a_2.k("oldMessList", oldList);
            a_2.k("newMessList", newList);
        }
        this.oldList = oldList;
        this.newList = newList;
    }

    /**
     * Fixes the kind to 3, which f and g handle in their default branch as audio paths.
     */
    public MixedListDiffCallback(CopyOnWriteArrayList oldList, CopyOnWriteArrayList newList) {
        this.listType = 3;
        a_2.k("oldList", oldList);
        a_2.k("newList", newList);
        this.oldList = oldList;
        this.newList = newList;
    }

    // Size of the new list.
    @Override
    public final int A() {
        return this.newList.size();
    }

    // Size of the old list.
    @Override
    public final int B() {
        return this.oldList.size();
    }

    // Whether the two items show the same content.
    @Override
    public final boolean f(int oldItemPosition, int newItemPosition) {
        boolean result = false;

        switch (this.listType) {
            case 0: {
                Message2 oldMessage;
                Message2 newMessage;
                oldMessage = (Message2) this.oldList.get(oldItemPosition);
                newMessage = (Message2) this.newList.get(newItemPosition);
                // Items match only if id, status, state and flags are equal and body and
                // attachment pass the a_2.d checks. Payloads are compared element by element by
                // Arrays.equals, so two distinct arrays with equal elements count as equal, and so
                // do two null payloads.
                result = oldMessage.id == newMessage.id && oldMessage.status == newMessage.status && oldMessage.state == newMessage.state && oldMessage.flags == newMessage.flags && a_2.d(oldMessage.body, newMessage.body) && a_2.d(oldMessage.attachment, newMessage.attachment) && Arrays.equals(oldMessage.payload, newMessage.payload);
                return result;
            }
            case 1: {
                ESChatMessage oldMessage = (ESChatMessage) this.oldList.get(oldItemPosition);
                ESChatMessage newMessage = (ESChatMessage) this.newList.get(newItemPosition);
                // opened and received are compared only as positive versus not positive. An old
                // opened of 5 and a new one of 9 give true == true, so that change alone leaves
                // the content equal, while 0 versus 5 makes it differ.
                result = oldMessage.mid == newMessage.mid && oldMessage.status == newMessage.status && oldMessage.type == newMessage.type && (oldMessage.opened > 0) == (newMessage.opened > 0) && (oldMessage.received > 0) == (newMessage.received > 0) && a_2.d(oldMessage.text, newMessage.text) && a_2.d(oldMessage.summary, newMessage.summary) && a_2.d(oldMessage.image, newMessage.image);
                return result;
            }
            case 2: {
                // A position past the end of either list gives a null item instead of an
                // exception. Each later field read is guarded, so nulls are passed on to the a_2.d
                // checks.
                PermissionItemData oldItem = this.oldList.size() > oldItemPosition ? (PermissionItemData) this.oldList.get(oldItemPosition) : null;
                PermissionItemData newItem = this.newList.size() > newItemPosition ? (PermissionItemData) this.newList.get(newItemPosition) : null;
                PermissionIdEnum oldPermissionId = oldItem != null ? oldItem.permissionId : null;
                PermissionIdEnum newPermissionId = newItem != null ? newItem.permissionId : null;
                // Reads the supported flag of the permission id, not of the item. The item's own
                // allowed and dismissed flags are compared below, boxed so that a missing item can
                // stand as null.
                Boolean oldGranted = oldPermissionId != null ? oldPermissionId.supported : null;
                Boolean newGranted = newPermissionId != null ? newPermissionId.supported : null;
                result = a_2.d(oldGranted, newGranted)
                        && a_2.d(oldItem != null ? Boolean.valueOf(oldItem.allowed) : null, newItem != null ? Boolean.valueOf(newItem.allowed) : null)
                        && a_2.d(oldItem != null ? Boolean.valueOf(oldItem.dismissed) : null, newItem != null ? Boolean.valueOf(newItem.dismissed) : null);
                return result;
            }
            default: {
                // As with permissions, a position beyond the list gives a null path, and every
                // device field read below is guarded against it.
                AudioPath oldPath = this.oldList.size() > oldItemPosition ? (AudioPath) this.oldList.get(oldItemPosition) : null;
                AudioPath newPath = this.newList.size() > newItemPosition ? (AudioPath) this.newList.get(newItemPosition) : null;
                AudioDevice oldDevice = oldPath != null ? oldPath.device : null;
                AudioDevice newDevice = newPath != null ? newPath.device : null;
                // Compares the device's availability, in-use flag, removeable flag and name, plus
                // the path's order. Order is boxed into an Integer so that a missing path gives
                // null rather than 0.
                result = a_2.d(oldDevice != null ? oldDevice.available : null, newDevice != null ? newDevice.available : null)
                        && a_2.d(oldDevice != null ? oldDevice.inUse : null, newDevice != null ? newDevice.inUse : null)
                        && a_2.d(oldDevice != null ? oldDevice.isRemoveable : null, newDevice != null ? newDevice.isRemoveable : null)
                        && a_2.d(oldPath != null ? Integer.valueOf(oldPath.order) : null, newPath != null ? Integer.valueOf(newPath.order) : null)
                        && a_2.d(oldDevice != null ? oldDevice.name : null, newDevice != null ? newDevice.name : null);
                return result;
            }
        }
    }

    // Whether the two positions hold the same item.
    @Override
    public final boolean g(int oldItemPosition, int newItemPosition) {
        boolean result = false;

        switch (this.listType) {
            case 0: {
                Message2 oldMessage;
                Message2 newMessage;
                oldMessage = (Message2) this.oldList.get(oldItemPosition);
                newMessage = (Message2) this.newList.get(newItemPosition);
                // Identity is the id alone, so a message whose status changes still matches its
                // old position while f reports that its content changed.
                result = oldMessage.id == newMessage.id;
                return result;
            }
            case 1:
                result = ((ESChatMessage) this.oldList.get(oldItemPosition)).mid == ((ESChatMessage) this.newList.get(newItemPosition)).mid;
                return result;
            case 2: {
                // Ordinal -1 marks a position beyond its list. The check below rules that value
                // out, so two out-of-range positions never count as the same item even though both
                // read -1.
                int oldOrdinal = this.oldList.size() > oldItemPosition ? ((PermissionItemData) this.oldList.get(oldItemPosition)).permissionId.ordinal() : -1;
                int newOrdinal = this.newList.size() > newItemPosition ? ((PermissionItemData) this.newList.get(newItemPosition)).permissionId.ordinal() : -1;
                result = oldOrdinal == newOrdinal && oldOrdinal != -1;
                return result;
            }
            default: {
                // Marks a position outside the list.
                Integer notFound = -1;
                Object oldId;
                // A position beyond the list takes notFound as its id, while a null entry inside
                // the list takes null.
                if (this.oldList.size() > oldItemPosition) {
                    AudioPath oldPath = (AudioPath) this.oldList.get(oldItemPosition);
                    oldId = oldPath != null ? oldPath.key : null;
                } else {
                    oldId = notFound;
                }
                Object newId;
                if (this.newList.size() > newItemPosition) {
                    AudioPath newPath = (AudioPath) this.newList.get(newItemPosition);
                    newId = newPath != null ? newPath.key : null;
                } else {
                    newId = notFound;
                }
                // The ids must pass the a_2.d check against each other and neither may pass it
                // against notFound. Two positions past their list ends both give -1 and still
                // yield false.
                result = a_2.d(oldId, newId) && !a_2.d(oldId, notFound) && !a_2.d(newId, notFound);
                return result;
            }
        }
    }
}
