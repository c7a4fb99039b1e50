package com.milalia.eptt.core.common;

/** A message to send: to a group (toGid > 0) or to contacts (toUids), with text and/or an image. */
public class OutgoingMessage {
    public int toGid;
    public int[] toUids;
    public String text;
    public String image;
    public int templateId;

    public OutgoingMessage() {
    }

    public OutgoingMessage(String text, String image, int templateId) {
        this.text = text;
        this.image = image;
        this.templateId = templateId;
    }
}
