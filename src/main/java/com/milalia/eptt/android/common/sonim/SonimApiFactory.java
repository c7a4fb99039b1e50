/*
 * Checks through reflection whether the PTTManager class named in PTTLibClass exists, can be built
 * with a Context, and declares setPttPackageName(String). Only when all three hold is the call
 * path flagged as supported. The constructor runs this check once, and getSonimPttCall then lazily
 * creates and caches a single SonimPttCall using the stored context.
 */
package com.milalia.eptt.android.common.sonim;

import android.content.Context;
import android.util.Log;

import com.bumptech.glide.e_2;

import java.lang.reflect.Constructor;

import app.messages.AndroidLogObserver;

public class SonimApiFactory {

    public static final String PTTLibClass = "com.sonim.pttapi.PTTManager";
    private boolean sonimPttCallSupported;
    private Context context;
    private SonimPttCall sonimPttCall;

    public SonimApiFactory(Context ctx) {
        initReflection(ctx);
    }

    private void initReflection(Context ctx) {
        context = ctx;
        Class<?> sonimPTTManagerClass = null;
        Object sonimPTTManagerObj = null;

        // If the class is missing, has no Context constructor, or its constructor throws, both
        // locals stay null. The presence check below is then skipped and the flag stays false.
        try {
            sonimPTTManagerClass = Class.forName(PTTLibClass);
            Constructor<?> cons = sonimPTTManagerClass.getConstructor(Context.class);
            sonimPTTManagerObj = cons.newInstance(ctx);   //get instance of sonim PTTManager
        } catch (Exception e) {
            Log.w(AndroidLogObserver.logTag, "SAF Fail initReflection PTTLibClass " + e);
            e_2.d(new StringBuilder("SAF SonimPttCallSupported="), sonimPttCallSupported, AndroidLogObserver.logTag);
        }

        if (sonimPTTManagerClass != null && sonimPTTManagerObj != null) {
            // getDeclaredMethod throws when the method is absent, and the empty catch turns that
            // into "not supported". The method is only looked up here, never invoked.
            try {
                // newer Sonim API versions provide setPttPackageName()
                sonimPTTManagerClass.getDeclaredMethod("setPttPackageName", String.class);
                sonimPttCallSupported = true;
            } catch (Exception e) {
            }
        }

        Log.i(AndroidLogObserver.logTag, "SAF SonimPttCallSupported=" + sonimPttCallSupported);
        e_2.d(new StringBuilder("SAF SonimPttCallSupported="), sonimPttCallSupported, AndroidLogObserver.logTag);
    }

    public SonimPttCall getSonimPttCall(String PTTServiceName) {
        // Returns null when unsupported. After the first creation, every call returns the same
        // instance, even if a different PTTServiceName is passed.
        if (isSonimPttCallSupported() && sonimPttCall == null)
            sonimPttCall = new SonimPttCall(context, PTTServiceName);
        return sonimPttCall;
    }

    public boolean isSonimPttCallSupported() {
        return sonimPttCallSupported;
    }
}
