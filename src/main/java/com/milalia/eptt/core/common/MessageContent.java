package com.milalia.eptt.core.common;

/** One part of a message: a MIME type ("text/plain", "image/jpeg") and its data. */
public class MessageContent {
    public int id;
    public String type;
    public String data;

    public MessageContent() {
    }

    public MessageContent(int id, String type, String data) {
        this.id = id;
        this.type = type;
        this.data = data;
    }
}
