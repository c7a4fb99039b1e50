package com.google.crypto.tink.shaded.protobuf;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * The protobuf output that the app's field writer (Dispatcher kind 6, held in a) writes to: tags,
 * fixed and varint numbers and byte strings, handed on to the library's CodedOutputStream. A
 * failed write (out of space) comes back unchecked.
 */
public final class o_2 {
    public final CodedOutputStream out;
    public Object a;

    public o_2(CodedOutputStream out) {
        this.out = out;
    }

    /** The tag of field with the wire type. */
    public void h1(int field, int wireType) {
        try {
            out.writeTag(field, wireType);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void Y0(byte value) {
        try {
            out.writeRawByte(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A length-prefixed byte string, without a tag. */
    public void a1(ByteString bytes) {
        try {
            out.writeBytesNoTag(bytes);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void b1(int field, int value) {
        try {
            out.writeFixed32(field, value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void d1(int field, long value) {
        try {
            out.writeFixed64(field, value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A signed varint without a tag (negative values take ten bytes). */
    public void f1(int value) {
        try {
            out.writeInt32NoTag(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** An unsigned varint without a tag. */
    public void i1(int value) {
        try {
            out.writeUInt32NoTag(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void j1(int field, long value) {
        try {
            out.writeUInt64(field, value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
