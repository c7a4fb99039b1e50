package com.milalia.eptt.core.webservice;

/**
 * A list change for the list-management web service: createGroup (name, members), addMembers
 * and removeMembers (gid, members), removeGroup (gid), deleteGroup (gid) or removeContacts
 * (members). Members are user ids; fields a request does not use stay null and are left out of
 * the JSON.
 */
public final class ListManagementRequest extends WebserviceRequest.Request {
    public String request;
    public String name;
    public Integer gid;
    public int[] members;

    public ListManagementRequest(String request, String name, Integer gid, int[] members) {
        this.request = request;
        this.name = name;
        this.gid = gid;
        this.members = members;
    }
}
