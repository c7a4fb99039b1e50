/*
 * Small static helpers for list and map bookkeeping and for logging a flag.
 */
package app.util;

import com.milalia.eptt.jcommon.Debugger;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class ListMapUtil {
    /**
     * Stores list under key, then returns a different new list of the given capacity holding only
     * item.
     */
    public static ArrayList addEntryAndCreateList(int key, HashMap map, ArrayList list, int capacity, String item) {
        map.put(key, list);
        ArrayList newList = new ArrayList(capacity);
        newList.add(item);
        return newList;
    }

    /**
     * Appends item to list, stores entryList under key, and returns a new empty list.
     */
    public static ArrayList addToListAndPutEntry(ArrayList list, String item, int key, HashMap map, ArrayList entryList, int capacity) {
        list.add(item);
        map.put(key, entryList);
        return new ArrayList(capacity);
    }

    public static void logWithFlag(String msgPrefix, boolean flag, String tag) {
        Debugger.i(tag, new StringBuilder(msgPrefix).append(flag).toString());
    }
}
