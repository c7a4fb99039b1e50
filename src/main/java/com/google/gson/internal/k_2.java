package com.google.gson.internal;

/**
 * The app's object constructor: gson's ObjectConstructor (the library's, handed on to) whose
 * construct() is a().
 */
public interface k_2 extends ObjectConstructor<Object> {
    Object a();

    @Override
    default Object construct() {
        return a();
    }
}
