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
    /** False once the message's content row is read from the local database. */
    public boolean remote;
    /** The content row's xml (image) column. */
    public String xml;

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
