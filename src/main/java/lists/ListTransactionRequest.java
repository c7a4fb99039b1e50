package lists;

import app.transaction.SignedTransaction;

/** One signed list request of the list syncer, posted to its list URL. */
public final class ListTransactionRequest extends SignedTransaction {

    public ListTransactionRequest(ListLoader listLoader, String body) {
        super(listLoader.listUrl, body, listLoader.callback);
    }

    @Override
    public final boolean useV3() {
        return true;
    }
}
