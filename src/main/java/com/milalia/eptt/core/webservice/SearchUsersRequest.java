package com.milalia.eptt.core.webservice;

/** Asks the list-management web service for the first page of users whose names hold search. */
public final class SearchUsersRequest extends WebserviceRequest.Request {
    public String request = "searchUsers";
    public String search;
    public int pageNumber;

    public SearchUsersRequest(String search) {
        this.search = search;
    }
}
