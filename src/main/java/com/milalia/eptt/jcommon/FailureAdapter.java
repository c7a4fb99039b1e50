package com.milalia.eptt.jcommon;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.milalia.eptt.core.webservice.WebserviceFailureResponse;

import java.lang.reflect.Type;

/**
 * Reads a web-service failure. The code may come as a number or as a numeric string; details may
 * be an object with a value or a plain string. A code that is not a number gives 32767.
 */
public class FailureAdapter implements JsonDeserializer<WebserviceFailureResponse.Failure> {

    @Override
    public WebserviceFailureResponse.Failure deserialize(JsonElement json, Type type, JsonDeserializationContext context)
            throws JsonParseException {
        WebserviceFailureResponse.Failure failure = new WebserviceFailureResponse.Failure(32767);
        if (json == null || !json.isJsonObject()) {
            return failure;
        }
        JsonObject o = json.getAsJsonObject();
        JsonElement code = o.get("code");
        if (code != null && code.isJsonPrimitive()) {
            try {
                failure.code = Integer.parseInt(code.getAsString().trim());
            } catch (NumberFormatException e) {
                failure.code = 32767;
            }
        }
        JsonElement details = o.get("details");
        if (details != null && !details.isJsonNull()) {
            if (details.isJsonObject()) {
                JsonElement value = details.getAsJsonObject().get("value");
                failure.details = new WebserviceFailureResponse.Details(
                        value != null && !value.isJsonNull() ? value.getAsString() : null);
            } else {
                failure.details = new WebserviceFailureResponse.Details(details.getAsString());
            }
        }
        return failure;
    }
}
