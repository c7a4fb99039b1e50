package com.milalia.eptt.core.webservice;

/** Asks for the messages after sinceMid; count limits how many (null: the server's page size). */
public final class MessageListRequest extends WebserviceRequest.Request {
    public String request = "getMessageList";
    public int sinceMid;
    public Integer count;

    public MessageListRequest(int sinceMid, Integer count) {
        this.sinceMid = sinceMid;
        this.count = count;
    }
}
