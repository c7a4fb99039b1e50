package app.transaction;

/** Told each time the web-service transaction processor changes state (TransactionProcessorState). */
public interface TransactionStateListener {
    void onStateChanged(int state);
}
