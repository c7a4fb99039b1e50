/*
 * Carries a Configuration to an event listener to be applied when run. Both branches call
 * setConfigToUi with the same configuration, so kind does not change the result.
 */
package com.milalia.eptt.android.service;

import com.milalia.eptt.android.sdklisteners.ESChatEventListener;
import com.milalia.eptt.core.common.Configuration;

/**
 * Hands a Configuration to an SDK listener.
 */
public final class ConfigurationRunnable implements Runnable {
    public final int kind;

    public final BleScanCallbacks target;

    public final Configuration configuration;

    public ConfigurationRunnable(BleScanCallbacks target, Configuration configuration, int kind) {
        this.kind = kind;
        this.target = target;
        this.configuration = configuration;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((ESChatEventListener) target).setConfigToUi(configuration);
                return;
            default:
                ((ESChatEventListener) target).setConfigToUi(configuration);
        }
    }
}
