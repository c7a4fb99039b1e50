package com.milalia.eptt.android.common;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

/**
 * A channel source that is a broadcast receiver: ChannelSelectorManager registers it with the
 * filter it hands out and asks it, as a ChannelCandidate, which channel it selects.
 */
public abstract class IntentChannelSelector extends BroadcastReceiver implements ChannelCandidate {

    public abstract IntentFilter getIntentFilter();
}
