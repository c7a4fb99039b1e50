package com.milalia.eptt.core.common;

/** Transmit side voice quality of one talk burst, sent in the TX report IE. */
public class VoiceQualityTxReport {
    public int networkType;
    public int signalStrength;
    public int txVoicePacketCount;
    public int floorRequestDuration;
    public int floorRequestResendCount;
}
