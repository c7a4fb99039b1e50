package com.milalia.eptt.core.common;

/** An OAuth token reply; field names are the reply's keys. */
public class OauthAccessToken {
    public String access_token;
}
