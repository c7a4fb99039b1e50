/*
 * Decodes a location-manager web-service reply with Gson into the Response wrapper, whose failure
 * part goes through FailureAdapter. A reply with a success part yields that part. Anything else
 * stores a Failure in the shared ErrorListener and yields null, so callers check the result before
 * asking for the last error.
 */
package com.milalia.eptt.jcommon;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.milalia.eptt.core.common.LocationManagerResponse;
import com.milalia.eptt.core.webservice.WebserviceFailureResponse;
import com.milalia.eptt.core.webservice.WebserviceRequest;

public class LocationManagerParser {
    private static final String TAG = "LMP";

    public class Response {
        public WebserviceRequest.Authenticator auth;
        public WebserviceFailureResponse.Failure failure;
        public LocationManagerResponse success;

        public Response() {
        }
    }

    private RealJsonParser.ErrorListener errorListener;
    private Gson gson;

    public LocationManagerParser(RealJsonParser.ErrorListener elistener) {
        errorListener = elistener;
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(WebserviceFailureResponse.Failure.class, new FailureAdapter());
        gson = gsonBuilder.create();
    }

    public LocationManagerResponse parseLocationManagerResponse(String jsonStr) {
        Response resp = null;

        try {
            // Null or empty input makes Gson return null, and exceptions are logged and leave resp
            // null, so both reach the generic Failure(32767) path.
            resp = gson.fromJson(jsonStr, Response.class);
        } catch (Exception e) {
            Debugger.e(TAG, "Exception parsing location manager response: " + e.toString());
        }

        // Success takes priority even if the reply also has a failure part.
        if (resp != null && resp.success != null) {
            return resp.success;
        } else {
            if (resp == null || resp.failure == null) {
                errorListener.setFailure(new WebserviceFailureResponse.Failure(32767));
            } else {
                errorListener.setFailure(resp.failure);
            }
        }

        return null;
    }
}
