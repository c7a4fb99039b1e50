/*
 * Returns the app name, brand name and debug subject from string resources, using the context
 * passed to setContext, which must be called first.
 */
package com.milalia.eptt.android.common.ui;

import android.content.Context;

import com.sonimtech.csmlib.R;

public class ServiceResourcesReal {
    private Context ctx;

    public String getApplicationName() {
        return ctx.getString(R.string.app_name);
    }

    public String getBrandName() {
        return ctx.getString(com.renvetro.eptt.android.R.string.brand_name);
    }

    /**
     * The app name is substituted into the debug_subject format string.
     */
    public String getDebugSubject() {
        return String.format(ctx.getString(com.renvetro.eptt.android.R.string.debug_subject),
                ctx.getString(R.string.app_name));
    }

    public void setContext(Context c) {
        ctx = c;
    }
}
