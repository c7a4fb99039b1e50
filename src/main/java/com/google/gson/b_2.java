package com.google.gson;

import typetoken.TypeToken;

/**
 * The app's JSON reader: Gson (handed on to) with c to read a value of the token's type.
 */
public final class b_2 {
    private final Gson gson = new Gson();

    /** The value that json holds, read as the token's type. */
    public <T> T c(String json, TypeToken<T> token) {
        return gson.fromJson(json, token.type);
    }
}
