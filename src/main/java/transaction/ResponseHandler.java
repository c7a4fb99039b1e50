package transaction;

import app.transaction.TransactionRequest;

/**
 * Answers a web service transaction (TransactionRequest.listener): told the response body, or the
 * error that ended the request.
 */
public interface ResponseHandler {
    void onResponseData(TransactionRequest request, byte[] data);

    void onError(TransactionRequest request, int error, String extra);
}
