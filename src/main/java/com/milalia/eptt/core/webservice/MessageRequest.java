package com.milalia.eptt.core.webservice;

/** A request about one message, e.g. "getMessage" with its mid. */
public final class MessageRequest extends WebserviceRequest.Request {
    public String request;
    public int mid;

    public MessageRequest(String request, int mid) {
        this.request = request;
        this.mid = mid;
    }
}
