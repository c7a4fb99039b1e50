package com.milalia.eptt.core.webservice;

/** Sets the status of one message (e.g. opened). */
public final class StatusMessageRequest extends WebserviceRequest.Request {
    public String request = "statusMessage";
    public int mid;
    public int status;

    public StatusMessageRequest(int mid, int status) {
        this.mid = mid;
        this.status = status;
    }
}
