package com.milalia.eptt.core.webservice;

/** Asks for the delivery counts of the messages the user sent. */
public final class MessageStatusListRequest extends WebserviceRequest.Request {
    public String request = "getMessageStatusList";
}
