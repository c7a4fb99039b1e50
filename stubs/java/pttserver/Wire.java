/*
 * Part of the PTT server stand-in (stubs/, not the app): big-endian byte writer and reader for the
 * EP signalling packets and the voice datagrams, in the field widths the app's engine packs and
 * unpacks them.
 */
package pttserver;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

final class Wire {

    /** Appends fields; an information element is a length byte (counting its type byte), then the type. */
    static final class Out {
        private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        Out u8(int v) {
            bytes.write(v & 0xff);
            return this;
        }

        Out u16(int v) {
            return u8(v >> 8).u8(v);
        }

        Out u32(int v) {
            return u16(v >>> 16).u16(v);
        }

        Out raw(byte[] data) {
            bytes.write(data, 0, data.length);
            return this;
        }

        Out latin1(String s) {
            return raw(s.getBytes(StandardCharsets.ISO_8859_1));
        }

        /** An IE whose body is already packed: length byte, type byte, body. */
        Out ie(int type, Out body) {
            byte[] b = body.toBytes();
            return u8(b.length + 1).u8(type).raw(b);
        }

        int size() {
            return bytes.size();
        }

        byte[] toBytes() {
            return bytes.toByteArray();
        }
    }

    /** Reads fields in order; reading past the end throws IndexOutOfBoundsException. */
    static final class In {
        final byte[] data;
        final int end;
        int pos;

        In(byte[] data, int pos, int end) {
            this.data = data;
            this.pos = pos;
            this.end = end;
        }

        boolean more() {
            return pos < end;
        }

        int u8() {
            if (pos >= end) {
                throw new IndexOutOfBoundsException("read at " + pos + " past " + end);
            }
            return data[pos++] & 0xff;
        }

        int u16() {
            return (u8() << 8) | u8();
        }

        int u32() {
            return (u16() << 16) | u16();
        }

        byte[] bytes(int n) {
            if (pos + n > end) {
                throw new IndexOutOfBoundsException("read " + n + " at " + pos + " past " + end);
            }
            byte[] out = new byte[n];
            System.arraycopy(data, pos, out, 0, n);
            pos += n;
            return out;
        }

        void skip(int n) {
            pos += n;
        }
    }

    /** Presence values two to a byte, the first in the low nibble, as the engine unpacks them. */
    static void nibbles(Out out, int[] values) {
        for (int i = 0; i < values.length; i += 2) {
            int lo = values[i] & 0x0f;
            int hi = i + 1 < values.length ? values[i + 1] & 0x0f : 0;
            out.u8(lo | (hi << 4));
        }
    }

    /** One bit a value, least significant bit first. */
    static void bits(Out out, boolean[] values) {
        for (int i = 0; i < values.length; i += 8) {
            int b = 0;
            for (int j = 0; j < 8 && i + j < values.length; j++) {
                if (values[i + j]) {
                    b |= 1 << j;
                }
            }
            out.u8(b);
        }
    }

    private Wire() {
    }
}
