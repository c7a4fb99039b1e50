package com.milalia.eptt.core.webservice;

/**
 * The JSON body of a web-service request: {"auth": {"nonce": ...}, "request": {"request": name,
 * ...}}. The nonce is the signing session's transaction nonce (or the list token), in hex.
 */
public class WebserviceRequest {

    public static class Authenticator {
        public String nonce;

        public Authenticator() {
        }

        public Authenticator(String nonce) {
            this.nonce = nonce;
        }
    }

    /** A request body; each kind names itself in its request field. */
    public abstract static class Request {
    }

    public Authenticator auth;
    public Request request;

    public WebserviceRequest(Request request, String nonce) {
        this.auth = new Authenticator(nonce);
        this.request = request;
    }
}
