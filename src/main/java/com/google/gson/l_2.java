package com.google.gson;

/**
 * The app's single-value callback (the snackbar Dispatcher's kinds implement it): a consumer's
 * accept and a predicate's test on one value.
 */
public interface l_2 {
    void accept(Object value);

    boolean test(Object value);
}
