package com.milalia.eptt.android.common.ui;

import android.content.Context;
import android.content.res.Resources;

/**
 * What ServiceNotificationReal shows its earpiece and speaker toasts with (BluebirdRP350
 * tunables): the service's context and resources.
 */
public final class MessageStatusInfo {
    public final Context context;
    public final Resources resources;

    public MessageStatusInfo(Context context) {
        this.context = context;
        this.resources = context != null ? context.getResources() : null;
    }
}
