package com.milalia.eptt.jcommon;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.core.webservice.WebserviceFailureResponse;

/**
 * Reads and writes the configuration JSON. A provisioning reply is either a failure,
 * {"failure": {"code": n, "details": {"value": text}}}, or a configuration whose keys are the
 * fields of Configuration (a provisioning-only reply carries just provisionInfo, an OAuth one
 * oauthConfig).
 */
public class RealConfigurationParser {
    private final RealJsonParser.ErrorListener errorListener;
    private final Gson gson = new Gson();

    public RealConfigurationParser(RealJsonParser.ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    /**
     * Fills configData from the reply. Returns null on success; otherwise the failure, which is
     * also recorded as the last error (a reply that is no JSON object gives Failure(32767)).
     */
    public WebserviceFailureResponse.Failure parseConfigurationFile(final Configuration configData, String jsonStr) {
        WebserviceFailureResponse.Failure failure;
        try {
            JsonElement root = JsonParser.parseString(jsonStr);
            if (!root.isJsonObject()) {
                failure = new WebserviceFailureResponse.Failure(32767);
            } else {
                JsonObject o = root.getAsJsonObject();
                JsonElement f = o.get("failure");
                if (f != null && !f.isJsonNull()) {
                    failure = new GsonBuilder()
                            .registerTypeAdapter(WebserviceFailureResponse.Failure.class, new FailureAdapter())
                            .create().fromJson(f, WebserviceFailureResponse.Failure.class);
                } else {
                    new GsonBuilder()
                            .registerTypeAdapter(Configuration.class, new InstanceCreator<Configuration>() {
                                @Override
                                public Configuration createInstance(java.lang.reflect.Type type) {
                                    return configData;
                                }
                            })
                            .create().fromJson(o, Configuration.class);
                    return null;
                }
            }
        } catch (Exception e) {
            DebugLogger.exception(e);
            failure = new WebserviceFailureResponse.Failure(32767);
        }
        errorListener.setFailure(failure);
        return failure;
    }

    /** A stored configuration; null when it can't be read or is a failure reply. */
    public Configuration parseConfigurationFile(String jsonStr) {
        Configuration config = new Configuration();
        return jsonStr != null && parseConfigurationFile(config, jsonStr) == null ? config : null;
    }

    /** A stored provisioning reply; null when it can't be read. */
    public Configuration.ProvisionInfo parseProvisionConfigFile(String jsonStr) {
        try {
            return gson.fromJson(jsonStr, Configuration.ProvisionInfo.class);
        } catch (Exception e) {
            DebugLogger.exception(e);
            return null;
        }
    }

    public String asJsonString(Configuration config) {
        return gson.toJson(config);
    }

    public String asJsonString(Configuration.ProvisionInfo provisionInfo) {
        return gson.toJson(provisionInfo);
    }
}
