/*
 * Implements JsonParser by handing each call to a per-response parser, and all of them share one
 * ErrorListener so getLastError reports whichever one last recorded a failure. ListParser packs
 * list files and web-service requests and parses list files and list responses,
 * RealConfigurationParser handles configuration, and the three manager parsers handle their
 * replies. Access tokens are decoded directly with a plain Gson instance.
 */
package com.milalia.eptt.jcommon;

import com.google.gson.Gson;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.core.common.List;
import com.milalia.eptt.core.common.ListManagementResponse;
import com.milalia.eptt.core.common.LocationManagerResponse;
import com.milalia.eptt.core.common.MessageManagerResponse;
import com.milalia.eptt.core.common.OauthAccessToken;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.core.platform.JsonParser;
import com.milalia.eptt.core.webservice.WebserviceFailureResponse;
import com.milalia.eptt.core.webservice.WebserviceRequest;
import com.milalia.eptt.jcommon.lists.ListParser;

public class RealJsonParser implements JsonParser {
    public static class ErrorListener {

        /**
         * Starts as a default-constructed Failure so getLastError has a value before any parse
         * fails. The shown parsers never reset it on success, so it describes the most recent
         * failure rather than the most recent call.
         */
        private WebserviceFailureResponse.Failure lastFailure = new WebserviceFailureResponse.Failure();

        public void setFailure(WebserviceFailureResponse.Failure failure) {
            lastFailure = failure;
        }
    }

    /**
     * Declared before the parsers because field initializers run in order; placed below them, it
     * would still be null when they are built.
     */
    private final ErrorListener errorListener = new ErrorListener();
    private final RealConfigurationParser configParser = new RealConfigurationParser(errorListener);
    private final ListParser listParser = new ListParser(errorListener);
    private final ListManagerParser lmParser = new ListManagerParser(errorListener);
    private final LocationManagerParser locmParser = new LocationManagerParser(errorListener);
    private final MessageManagerParser mmParser = new MessageManagerParser(errorListener);

    /**
     * Returns the same instance the delegating methods use, which shares errorListener.
     */
    public RealConfigurationParser getConfigurationParser() {
        return configParser;
    }

    @Override
    public WebserviceFailureResponse.Failure getLastError() {
        return errorListener.lastFailure;
    }

    @Override
    public String packListFile(List list) {
        return listParser.packListFile(list);
    }

    @Override
    public String packWebserviceRequest(WebserviceRequest request) {
        return listParser.packWebserviceRequest(request);
    }

    /**
     * A null json or a decoding exception returns null without touching errorListener, so
     * getLastError does not reflect token failures.
     */
    @Override
    public OauthAccessToken parseAccessTokenResponse(String json) {
        if (json != null) {
            try {
                Gson gson = new Gson();
                return gson.fromJson(json, OauthAccessToken.class);
            } catch (Exception e) {
                DebugLogger.exception(e);
            }
        }

        return null;
    }

    @Override
    public WebserviceFailureResponse.Failure parseConfigurationFile(Configuration configData, String jsonStr) {
        return configParser.parseConfigurationFile(configData, jsonStr);
    }

    @Override
    public List parseListFile(String jsonStr, int type) {
        return listParser.parseListFile(jsonStr, type);
    }

    @Override
    public ListManagementResponse parseListManagerResponse(String jsonStr) {
        return lmParser.parseListManagerResponse(jsonStr);
    }

    @Override
    public List parseListResponse(String jsonStr, int type) {
        return listParser.parseListResponse(jsonStr, type);
    }

    @Override
    public LocationManagerResponse parseLocationManagerResponse(String jsonStr) {
        return locmParser.parseLocationManagerResponse(jsonStr);
    }

    @Override
    public MessageManagerResponse parseMessageManagerResponse(String jsonStr) {
        return mmParser.parseMessageManagerResponse(jsonStr);
    }
}
