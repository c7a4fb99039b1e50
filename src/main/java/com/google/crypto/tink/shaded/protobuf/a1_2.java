package com.google.crypto.tink.shaded.protobuf;

/** How a message is written: f writes message's fields to writer (the field writer of its output). */
public interface a1_2 {
    void f(Object message, Object writer);
}
