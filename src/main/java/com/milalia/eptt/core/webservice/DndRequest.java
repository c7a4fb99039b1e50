package com.milalia.eptt.core.webservice;

/**
 * Sets do-not-disturb (blocked) on a contact or group ("contacts" or "groups") of the user's
 * lists, or clears it.
 */
public final class DndRequest extends WebserviceRequest.Request {
    public String request = "setDnd";
    public String list;
    public int id;
    public boolean active;

    public DndRequest(String list, int id, boolean active) {
        this.list = list;
        this.id = id;
        this.active = active;
    }
}
