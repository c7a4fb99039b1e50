package com.milalia.eptt.core.common;

import java.io.UnsupportedEncodingException;

/**
 * A signalling or voice packet: a byte buffer with a write length (len) and a read position
 * (loc). Numbers are packed big-endian; pack methods append at len, unpack methods read at loc.
 */
public class Packet {
    /** Room for the largest datagram the transport reads (1500 bytes). */
    public static final int MAX_SIZE = 1500;

    private static int nextPktNum = 0;

    public byte[] data;
    public int len = 0;
    public int loc = 0;
    /** Number that the logs show for this packet; use() gives it a fresh one. */
    public int pktNum;
    /** Set once a signature IE has been appended, so a resend can drop it first. */
    public boolean signed = false;

    public Packet() {
        this(MAX_SIZE);
    }

    public Packet(int size) {
        data = new byte[Math.max(size, 0)];
        pktNum = takePktNum();
    }

    private static synchronized int takePktNum() {
        return nextPktNum++;
    }

    /** Marks the packet as taken into use for a (re)transmission: it gets a new packet number. */
    public void use() {
        pktNum = takePktNum();
    }

    /** True while unread bytes remain. */
    public boolean room() {
        return loc < len;
    }

    private void ensure(int extra) {
        if (len + extra > data.length) {
            byte[] bigger = new byte[Math.max(data.length * 2, len + extra)];
            System.arraycopy(data, 0, bigger, 0, len);
            data = bigger;
        }
    }

    public void pack8(int value) {
        ensure(1);
        data[len++] = (byte) value;
    }

    public void pack16(int value) {
        ensure(2);
        data[len++] = (byte) (value >> 8);
        data[len++] = (byte) value;
    }

    public void pack32(int value) {
        ensure(4);
        data[len++] = (byte) (value >> 24);
        data[len++] = (byte) (value >> 16);
        data[len++] = (byte) (value >> 8);
        data[len++] = (byte) value;
    }

    public void packData(byte[] src, int offset, int count) {
        ensure(count);
        System.arraycopy(src, offset, data, len, count);
        len += count;
    }

    /** Packs exactly count bytes of the ISO Latin-1 string, zero-padded when it is shorter. */
    public void packFixedString(String s, int count) {
        packFixedString(s, count, "iso-latin-1");
    }

    public void packFixedString(String s, int count, String charset) {
        byte[] bytes = Helpers.stringToByteArray(s, charset);
        ensure(count);
        int n = Math.min(count, bytes.length);
        System.arraycopy(bytes, 0, data, len, n);
        for (int i = n; i < count; i++) {
            data[len + i] = 0;
        }
        len += count;
    }

    private void check(int count) {
        if (loc + count > len) {
            throw new IndexOutOfBoundsException("read " + count + " at " + loc + " past " + len);
        }
    }

    public int unpack8() {
        check(1);
        return data[loc++] & 0xff;
    }

    public int unpack16() {
        check(2);
        int v = ((data[loc] & 0xff) << 8) | (data[loc + 1] & 0xff);
        loc += 2;
        return v;
    }

    public int unpack32() {
        check(4);
        int v = ((data[loc] & 0xff) << 24) | ((data[loc + 1] & 0xff) << 16)
                | ((data[loc + 2] & 0xff) << 8) | (data[loc + 3] & 0xff);
        loc += 4;
        return v;
    }

    public byte[] unpackData(int count) {
        check(count);
        byte[] out = new byte[count];
        System.arraycopy(data, loc, out, 0, count);
        loc += count;
        return out;
    }

    /** Reads count bytes as an ISO Latin-1 string; trailing zero padding is dropped. */
    public String unpackFixedString(int count) {
        byte[] bytes = unpackData(count);
        int n = 0;
        while (n < count && bytes[n] != 0) {
            n++;
        }
        return decode(bytes, n, "iso-latin-1");
    }

    /** Reads a zero-terminated string (or one running to the end of the packet). */
    public String unpackString(String charset) {
        int start = loc;
        while (loc < len && data[loc] != 0) {
            loc++;
        }
        String s = decode(java.util.Arrays.copyOfRange(data, start, loc), loc - start, charset);
        if (loc < len) {
            loc++;
        }
        return s;
    }

    private static String decode(byte[] bytes, int count, String charset) {
        try {
            return new String(bytes, 0, count, charset);
        } catch (UnsupportedEncodingException e) {
            return new String(bytes, 0, count, java.nio.charset.StandardCharsets.ISO_8859_1);
        }
    }
}
