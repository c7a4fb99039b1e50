package com.google.crypto.tink.shaded.protobuf;

/** A message that a schema writes; b is its size in bytes when written with schema. */
public interface b_2 {
    int b(a1_2 schema);
}
