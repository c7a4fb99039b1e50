package com.milalia.eptt.core.platform;

/**
 * The network side of the platform: new TCP channels, host name lookups, keep-awake and the
 * host's network type and level. NetworkPlatform implements it.
 */
public interface NetworkPlatformApi {
    BufferedConnection newChannel();

    int getHostStatus();

    int getHostLevel();

    void notifyStart();

    void notifyStop();

    void setMode(int mode);

    boolean setKeepAwake(boolean keepAwake);

    boolean resolveHostAsync(BufferedConnection requester, String dnsName);
}
