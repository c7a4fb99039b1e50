package com.milalia.eptt.android.common.sonim;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Method;

import app.messages.AndroidLogObserver;

/**
 * The Sonim PTTManager (found by SonimApiFactory) as the call coordinator uses it: registered with
 * the app's call screen as the PTT package, and told when a PTT call is in progress. Reached by
 * reflection, like the factory, so the Sonim library is not needed to build.
 */
public class SonimPttCall {
    private final Object manager;

    public SonimPttCall(Context context, String pttServiceName) {
        Object instance = null;
        try {
            Class<?> managerClass = Class.forName(SonimApiFactory.PTTLibClass);
            instance = managerClass.getConstructor(Context.class).newInstance(context);
            managerClass.getMethod("setPttPackageName", String.class).invoke(instance, pttServiceName);
        } catch (Exception e) {
            Log.w(AndroidLogObserver.logTag, "SPC Fail to set PTT package " + e);
        }
        this.manager = instance;
    }

    public void setPttCallInProgress(boolean inProgress) {
        if (manager == null) {
            return;
        }
        try {
            Method method = manager.getClass().getMethod("setPttCallInProgress", boolean.class);
            method.invoke(manager, inProgress);
        } catch (Exception e) {
            Log.w(AndroidLogObserver.logTag, "SPC Fail setPttCallInProgress " + e);
        }
    }
}
