/*
 * Pairs an adapter position with an arbitrary data object in final fields, with value-based
 * equality, hashing and a readable string form.
 */
package contextmenu;

public final class ContextItem {
    public final int adapterPos;
    public final Object data;

    public ContextItem(int adapterPos, Object data) {
        this.data = data;
        this.adapterPos = adapterPos;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ContextItem)) {
            return false;
        }
        ContextItem other = (ContextItem) o;
        // Data is compared first, then position; two items are equal only when both match.
        if (!com.google.gson.internal.bind.a_2.d(this.data, other.data)) {
            return false;
        }
        return this.adapterPos == other.adapterPos;
    }

    @Override
    public final int hashCode() {
        Object obj = this.data;
        // The hash is the data hash times 31 plus the position hash, with null data counting as 0;
        // for example, data hash 2 at position 3 gives 2*31+3 = 65.
        return Integer.hashCode(this.adapterPos) + ((obj == null ? 0 : obj.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("ContextItem(data=");
        stringBuilder.append(this.data);
        stringBuilder.append(", adapterPos=");
        return com.bumptech.glide.d_2.j(stringBuilder, this.adapterPos, ')');
    }
}
