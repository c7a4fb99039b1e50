package com.milalia.eptt.jcommon.lists;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.milalia.eptt.core.common.ContactList;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.core.common.GroupMemberList;
import com.milalia.eptt.core.common.List;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.core.webservice.WebserviceFailureResponse;
import com.milalia.eptt.core.webservice.WebserviceRequest;
import com.milalia.eptt.jcommon.FailureAdapter;
import com.milalia.eptt.jcommon.RealJsonParser;

/**
 * Reads and writes lists. A list is {"version": v, "name": n, "id": gid (member lists),
 * "departmentList": {"departments": [...]}, "entries": [...]} whose entries carry the fields of
 * the list's Entry class; the list web service answers {"success": list} or {"failure": ...}.
 * Group entries keep their position in the server's order as serverIndex.
 */
public class ListParser {
    private final RealJsonParser.ErrorListener errorListener;
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(WebserviceFailureResponse.Failure.class, new FailureAdapter())
            .create();

    public ListParser(RealJsonParser.ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public String packListFile(List list) {
        return gson.toJson(list);
    }

    public String packWebserviceRequest(WebserviceRequest request) {
        return gson.toJson(request);
    }

    /** A stored list of this type (0 contacts, 1 groups, other member list); null if unreadable. */
    public List parseListFile(String jsonStr, int type) {
        try {
            JsonElement root = JsonParser.parseString(jsonStr);
            return root.isJsonObject() ? toList(root.getAsJsonObject(), type) : null;
        } catch (Exception e) {
            DebugLogger.exception(e);
            return null;
        }
    }

    /** The list in a list web-service reply; a failure is recorded as the last error and gives null. */
    public List parseListResponse(String jsonStr, int type) {
        WebserviceFailureResponse.Failure failure = null;
        try {
            JsonElement root = JsonParser.parseString(jsonStr);
            if (root.isJsonObject()) {
                JsonObject o = root.getAsJsonObject();
                JsonElement success = o.get("success");
                if (success != null && success.isJsonObject()) {
                    List list = toList(success.getAsJsonObject(), type);
                    if (list instanceof GroupList) {
                        for (int i = 0; i < list.getEntryCount(); i++) {
                            ((GroupList.Entry) list.entries[i]).serverIndex = i;
                        }
                    }
                    return list;
                }
                JsonElement f = o.get("failure");
                if (f != null && !f.isJsonNull()) {
                    failure = gson.fromJson(f, WebserviceFailureResponse.Failure.class);
                }
            }
        } catch (Exception e) {
            DebugLogger.exception(e);
        }
        errorListener.setFailure(failure != null ? failure : new WebserviceFailureResponse.Failure(32767));
        return null;
    }

    private List toList(JsonObject o, int type) {
        final List list;
        Class<? extends List.Entry[]> entryType;
        if (type == List.TYPE_CONTACTS) {
            list = new ContactList();
            entryType = ContactList.Entry[].class;
        } else if (type == List.TYPE_GROUPS) {
            list = new GroupList();
            entryType = GroupList.Entry[].class;
        } else {
            list = new GroupMemberList();
            entryType = GroupMemberList.Entry[].class;
        }
        JsonObject head = o.deepCopy();
        JsonElement entries = head.remove("entries");
        head.remove("type");
        new GsonBuilder().registerTypeAdapter(list.getClass(), new InstanceCreator<List>() {
            @Override
            public List createInstance(java.lang.reflect.Type t) {
                return list;
            }
        }).create().fromJson(head, list.getClass());
        List.Entry[] parsed = entries != null && entries.isJsonArray() ? gson.fromJson(entries, entryType) : null;
        list.entries = parsed != null ? parsed : (List.Entry[]) java.lang.reflect.Array.newInstance(entryType.getComponentType(), 0);
        if (list instanceof GroupMemberList) {
            // Members are users: the entry id and the user id are the same number.
            for (List.Entry e : list.entries) {
                if (e.userId == 0) {
                    e.userId = e.id;
                } else if (e.id == 0) {
                    e.id = e.userId;
                }
            }
        }
        return list;
    }
}
