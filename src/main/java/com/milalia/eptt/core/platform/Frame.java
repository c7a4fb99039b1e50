package com.milalia.eptt.core.platform;

/** A network address: family 0 is IPv4 (4 address bytes), 1 is IPv6 (16 bytes). */
public class Frame {
    public int family;
    public byte[] address;
}
