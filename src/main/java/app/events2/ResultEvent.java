/*
 * Message-manager event reporting an integer result for an integer transaction type, tied to a
 * long context id and a long mid. All four values decide equality, hash and text.
 */
package app.events2;

import com.milalia.eptt.android.sdklisteners.event.MessageManagerEvent;

public final class ResultEvent extends MessageManagerEvent {
    public final long contextId;
    public final int result;
    public final long mid;
    public final int transactionType;

    /**
     * Parameter order is transactionType, result, contextId, mid, while equals, hashCode and
     * toString run contextId, transactionType, mid, result.
     */
    public ResultEvent(int transactionType, int result, long contextId, long mid) {
        super("Result", null);
        this.contextId = contextId;
        this.transactionType = transactionType;
        this.mid = mid;
        this.result = result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ResultEvent) && this.contextId == ((ResultEvent) obj).contextId && this.transactionType == ((ResultEvent) obj).transactionType && this.mid == ((ResultEvent) obj).mid && this.result == ((ResultEvent) obj).result;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Inside out, this is ((contextId * 31 + transactionType) * 31 + mid) * 31 + result, so
        // contextId 1, type 2, mid 3 and result 4 hash to 31810.
        return Integer.valueOf(this.result).hashCode() + ((Long.hashCode(this.mid) + ((Integer.valueOf(this.transactionType).hashCode() + (Long.hashCode(this.contextId) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Result(contextId=");
        sb.append(this.contextId);
        sb.append(", transactionType=");
        sb.append(this.transactionType);
        sb.append(", mid=");
        sb.append(this.mid);
        sb.append(", result=");
        sb.append(this.result);
        sb.append(")");
        return sb.toString();
    }
}
