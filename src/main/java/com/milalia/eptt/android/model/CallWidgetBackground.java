/*
 * Maps each call widget state (idle, granted, waiting for floor, emergency) to the drawable
 * resource id drawn as its background, read through getId.
 */
package com.milalia.eptt.android.model;

import androidx.annotation.Keep;

import com.renvetro.eptt.android.R;

@Keep
public enum CallWidgetBackground {
    Idle(R.drawable.talker_view),
    Granted(R.drawable.talker_view_grant),
    WaitingForFloor(R.drawable.talker_view_waiting),
    Emergency(R.drawable.talker_view_emergency);

    private final int id;

    CallWidgetBackground(int id) {
        this.id = id;
    }

    public final int getId() {
        return id;
    }

}
