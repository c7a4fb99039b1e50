package com.milalia.eptt.core.common;

/** Timing of the automated call tester (milliseconds) and the bursts it talks per call. */
public class AutoCallTesterConfig {
    public int startupDelay;
    public int recordTimeout;
    public int interBurstDelay;
    public int interCallTimeout;
    public int burstsPerCall;
}
