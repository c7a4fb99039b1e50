package app.dispatch;

/**
 * A call made on a connected API client: accept gets the client and the task source that receives
 * the call's result.
 */
public interface ClientCall {
    void accept(Object client, Object taskSource);
}
