package com.milalia.eptt.android.common;

import android.content.Context;

/**
 * A channel source that is not a broadcast receiver (a vendor's channel knob service):
 * ChannelSelectorManager hands it the Context through init, then asks it, as a ChannelCandidate,
 * which channel it selects.
 */
public abstract class ChannelSelector implements ChannelCandidate {

    public abstract void init(Context context);
}
