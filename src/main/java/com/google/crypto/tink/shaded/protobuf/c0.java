package com.google.crypto.tink.shaded.protobuf;

import java.nio.charset.Charset;

/** The protobuf runtime's shared constants (its Internal class): a, the UTF-8 charset strings are written in. */
public final class c0 {
    public static final Charset a = Internal.UTF_8;

    private c0() {
    }
}
