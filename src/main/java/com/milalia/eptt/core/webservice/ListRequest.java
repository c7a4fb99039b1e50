package com.milalia.eptt.core.webservice;

/** Asks for a list ("contacts", "groups" or "members" with the gid as id) newer than version. */
public final class ListRequest extends WebserviceRequest.Request {
    public String request = "getList";
    public String list;
    public int id;
    public int version;

    public ListRequest(String list, int id, int version) {
        this.list = list;
        this.id = id;
        this.version = version;
    }
}
