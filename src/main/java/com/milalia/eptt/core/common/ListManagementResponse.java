package com.milalia.eptt.core.common;

/** The success part of a list management reply: one page of found users. */
public class ListManagementResponse {

    public static class LmEntry {
        public int id;
        public String name;
        public String first;
        public String last;
    }

    public int totalResults;
    public int pageNumber;
    public LmEntry[] results;
}
