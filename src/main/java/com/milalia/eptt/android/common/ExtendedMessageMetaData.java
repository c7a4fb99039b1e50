package com.milalia.eptt.android.common;

import com.milalia.eptt.core.common.MessageMetaData;

/**
 * Additional UI related portions go here.
 */
public final class ExtendedMessageMetaData extends MessageMetaData
{
    public ChannelInfo channelInfo;
    public String text;
    public String title;
    public boolean pending;

    /**
     * Starts with no text or title and not pending. channelInfo stays null until assigned.
     */
    public ExtendedMessageMetaData()
    {
        text = null;
        title = null;
        pending = false;
    }

}
