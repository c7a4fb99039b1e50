package com.milalia.eptt.core.webservice;

/** Marks a contact or group ("contacts" or "groups") of the user's lists as a favorite, or not. */
public final class FavoriteRequest extends WebserviceRequest.Request {
    public String request = "setFavorite";
    public String list;
    public int id;
    public boolean active;

    public FavoriteRequest(String list, int id, boolean active) {
        this.list = list;
        this.id = id;
        this.active = active;
    }
}
