package com.milalia.eptt.android.common;

public class ChannelInfo
{
    public long timestamp;

    /**
     * Set to -1 when no channel number is set.
     */
    public int channelNumber = -1;
    /**
     * Null until a list is assigned; check before use.
     */
    public int[] channelList = null;
}
