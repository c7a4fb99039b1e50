/*
 * Value type that identifies a callback registration by four fields. equals, hashCode and toString
 * each use all four, so two keys built from the same type, block, id and priority compare equal
 * and hash alike.
 */
package app.injection;

import callback.ActionCallback;
import app.util.HashCodes;
import com.milalia.eptt.android.ESChatServiceConnection$Callback$Type;

/**
 * A registered callback: its type, block, id and priority.
 */
public final class CallbackKey {

    public final ESChatServiceConnection$Callback$Type type;

    public final ActionCallback block;

    public final int callbackId;

    public final int priority;

    @Override public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CallbackKey)) {
            return false;
        }
        final CallbackKey otherKey = (CallbackKey) obj;
        // type is compared by reference, while block is compared through a_2.d below.
        if (type != otherKey.type) {
            return false;
        }
        if (!com.google.gson.internal.bind.a_2.d(block, otherKey.block)) {
            return false;
        }
        if (callbackId != otherKey.callbackId) {
            return false;
        }
        return priority == otherKey.priority;
    }

    @Override public final int hashCode() {
        // Each field is folded in with multiplier 31. With a type hash of 2 and a block hash of 5,
        // hashInt is 62 and blockHash is (5 + 62) * 31 = 2077. HashCodes.combine then mixes 2077
        // with callbackId, and priority is added to that result.
        final int hashInt = type.hashCode() * 31;
        final int blockHash = (block.hashCode() + hashInt) * 31;
        final int idHash = HashCodes.combine(callbackId, blockHash, 31);
        return Integer.hashCode(priority) + idHash;
    }

    @Override public final String toString() {
        final StringBuilder result = new StringBuilder("Callback(type=").append(type).append(", block=").append(block).append(", id=").append(
            callbackId).append(", priority=");
        return com.bumptech.glide.d_2.j(result, priority, ')');
    }

    public CallbackKey(final ESChatServiceConnection$Callback$Type type, final
    ActionCallback block, int id, int priority) {
        com.google.gson.internal.bind.a_2.k("type", type);
        this.type = type;
        this.block = block;
        this.callbackId = id;
        this.priority = priority;
    }
}
