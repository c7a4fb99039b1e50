package com.google.i18n.phonenumbers.internal;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * The compiled patterns of the phone number matcher (its pattern cache, Dispatcher kind 11), by
 * regex: the 100 most recently used are kept, and callers lock this holder around each get and
 * put.
 */
public final class a_2 {
    public final LinkedHashMap<String, Pattern> a = new LinkedHashMap<String, Pattern>(16, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, Pattern> eldest) {
            return size() > 100;
        }
    };
}
