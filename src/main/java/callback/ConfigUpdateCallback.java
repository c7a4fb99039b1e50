package callback;

/**
 * Where ConfigUpdateRequester reports a failed configuration update: the call manager's
 * ConfigUpdateErrorHandler, which maps the error to the code it reports and decides on a retry.
 */
public interface ConfigUpdateCallback {
    /** A transaction error (TransactionProcessorError codes) with its detail text. */
    void onConfigUpdateError(int error, String detail);

    /** A failure answered by the configuration web service (its failure type and detail). */
    void onConfigUpdateWsError(int errorType, String detail);
}
