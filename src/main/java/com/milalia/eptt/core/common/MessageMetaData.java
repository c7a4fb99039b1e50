package com.milalia.eptt.core.common;

import java.util.Date;

/** A message as the message list shows it, without its content. type: bit 0 text, bit 1 image. */
public class MessageMetaData {
    public long mid;
    public MessageParticipant sender;
    public boolean senderNotReceiver;
    public int gid;
    public String group;
    public Date timestamp;
    public int status;
    public String summary;
    public int total;
    public int received;
    public int opened;
    public MessageParticipant[] receivers;
    public int type;
}
