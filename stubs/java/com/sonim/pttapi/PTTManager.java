package com.sonim.pttapi;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for a Sonim phone's PTT system library (com.sonim.pttapi.PTTManager), which the device carries
 * and no registry serves; the app finds it by reflection (SonimApiFactory, SonimPttCall,
 * ExtDisplayNotifier). It keeps what the app sets, as the phone would show and use it: the external
 * display's messages by id, its status icon and whether it is held on, the app that owns the PTT key and
 * whether a PTT call is in progress. One phone, so the state is shared by every manager made.
 */
public class PTTManager {
    private static final Map<Integer, Bundle> extDisplayMessages = new ConcurrentHashMap<>();
    private static volatile Drawable extDisplayAppStatus;
    private static volatile boolean extDisplayOn;
    private static volatile String pttPackageName;
    private static volatile boolean pttCallInProgress;

    public PTTManager(Context context) {
    }

    public void setPttPackageName(String name) {
        pttPackageName = name;
    }

    public void setPttCallInProgress(boolean inProgress) {
        pttCallInProgress = inProgress;
    }

    public void showExtDispMessage(int id, Bundle message) {
        extDisplayMessages.put(id, new Bundle(message));
    }

    public void removeExtDispMessage(int id) {
        extDisplayMessages.remove(id);
    }

    public void keepExtDisplayOn(boolean on) {
        extDisplayOn = on;
    }

    public void showExtDispAppStatus(Drawable icon) {
        extDisplayAppStatus = icon;
    }

    /** What the external display shows under id, or null. */
    public static Bundle extDisplayMessage(int id) {
        return extDisplayMessages.get(id);
    }

    public static Drawable extDisplayAppStatus() {
        return extDisplayAppStatus;
    }

    public static String pttPackageName() {
        return pttPackageName;
    }

    public static boolean pttCallInProgress() {
        return pttCallInProgress;
    }
}
