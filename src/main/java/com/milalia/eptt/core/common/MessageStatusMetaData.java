package com.milalia.eptt.core.common;

/** Delivery counts of one sent message. */
public class MessageStatusMetaData {
    public int mid;
    public int total;
    public int received;
    public int opened;
}
