package com.milalia.eptt.core.webservice;

/** Sets the status of all messages: 1 marks them read, 2 deletes them. */
public final class StatusAllMessageRequest extends WebserviceRequest.Request {
    public String request = "statusAllMessages";
    public int status;

    public StatusAllMessageRequest(int status) {
        this.status = status;
    }
}
