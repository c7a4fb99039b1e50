package com.milalia.eptt.core.common;

/** What the device tells the server about itself at registration, and its platform limits. */
public class PlatformInfo {
    public int platformId;
    public String clientId;
    public String make = "";
    public String model = "";
    public String os = "";
    public String osVer = "";
    public String brand = "";
    public int softwareVersion;
    public int maxCalls = 4;
    /** 0 lets the configuration decide, 1 forces group mode, 2 channel mode. */
    public int forceGroupOrChannelMode;
    public boolean forceSingleChanelIsolation;
    public boolean allowAdhocInSingleChannelIsolation = true;
    public boolean classicModeOnChannelScreen;
    public boolean locationOsDriven;
}
