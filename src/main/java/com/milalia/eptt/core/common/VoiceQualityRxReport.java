package com.milalia.eptt.core.common;

/** Receive side voice quality of one talk burst (delays in milliseconds), sent in the RX report IE. */
public class VoiceQualityRxReport {
    public int networkType;
    public int signalStrength;
    public int packetCount;
    public int dropCount;
    /** 1 once delays were measured. */
    public int valid;
    public int avgDelay;
    public int maxDelay;
}
