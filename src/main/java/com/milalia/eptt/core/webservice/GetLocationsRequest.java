package com.milalia.eptt.core.webservice;

/**
 * Asks the location web service for the last reported positions of the given users, or of the
 * members of the given groups; with neither, of every user the caller may see.
 */
public final class GetLocationsRequest extends WebserviceRequest.Request {
    public String request = "getLocations";
    public int[] uids;
    public int[] gids;

    public GetLocationsRequest(int[] uids, int[] gids) {
        this.uids = uids;
        this.gids = gids;
    }
}
