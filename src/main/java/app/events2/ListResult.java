/*
 * List-manager event carrying one int result, which alone decides equality and hashing.
 */
package app.events2;

import com.milalia.eptt.android.sdklisteners.event.ListManagerEvent;

public final class ListResult extends ListManagerEvent {

    public final int result;

    public ListResult(int result) {
        super(null);
        this.result = result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ListResult)) return false;

        var otherObj = (ListResult) other;

        return result == otherObj.result;
    }

    @Override
    public int hashCode() {
        // The hash equals the result itself, so result 0 hashes to 0.
        return Integer.hashCode(this.result);
    }

    @Override
    public String toString() {
        return com.bumptech.glide.d_2.j(new StringBuilder("Result(result="), this.result, ')');
    }
}
