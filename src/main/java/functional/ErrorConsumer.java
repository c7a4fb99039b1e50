package functional;

/**
 * The process-wide handler of errors that reach no subscriber: AppHelperBase.errorHandler, to
 * which reportError hands each such error.
 */
public interface ErrorConsumer {
    void accept(Throwable error) throws Exception;
}
