package com.milalia.eptt.core.common;

/** A fetched message: its text and its image (base64), either may be null. */
public class Message {
    public int mid;
    public String text;
    public String image;
}
