package com.google.gson;

/**
 * The app's two-value callback (the snackbar Dispatcher's kinds implement it): accept takes a
 * container and the value to put in it.
 */
public interface f_2 {
    void accept(Object first, Object second);
}
