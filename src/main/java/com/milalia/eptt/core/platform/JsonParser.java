/*
 * An interface with no code of its own. Its parse methods turn JSON strings into core objects, and
 * its pack methods turn a list or a request back into a JSON string.
 */
package com.milalia.eptt.core.platform;

import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.core.common.List;
import com.milalia.eptt.core.common.ListManagementResponse;
import com.milalia.eptt.core.common.LocationManagerResponse;
import com.milalia.eptt.core.common.MessageManagerResponse;
import com.milalia.eptt.core.common.OauthAccessToken;
import com.milalia.eptt.core.webservice.WebserviceFailureResponse;
import com.milalia.eptt.core.webservice.WebserviceRequest;

/** Reads and writes the JSON of the web services (configuration, lists, messages, locations). */
public interface JsonParser {
    WebserviceFailureResponse.Failure getLastError();

    String packListFile(List list);

    String packWebserviceRequest(WebserviceRequest request);

    OauthAccessToken parseAccessTokenResponse(String json);

    /**
     * Unlike the other parse methods, it fills the Configuration that the caller passes in, and
     * returns a failure instead of a parsed object.
     */
    WebserviceFailureResponse.Failure parseConfigurationFile(Configuration configData, String jsonStr);

    List parseListFile(String jsonStr, int type);

    ListManagementResponse parseListManagerResponse(String jsonStr);

    List parseListResponse(String jsonStr, int type);

    LocationManagerResponse parseLocationManagerResponse(String jsonStr);

    MessageManagerResponse parseMessageManagerResponse(String jsonStr);
}
