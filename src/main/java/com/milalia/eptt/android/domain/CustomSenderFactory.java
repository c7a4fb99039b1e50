/*
 * Supplies ACRA with a report sender: the factory reports itself enabled and creates a
 * FatalCrushReporter from the core configuration on each create call.
 */
package com.milalia.eptt.android.domain;

import android.content.Context;

import org.acra.config.CoreConfiguration;
import org.acra.sender.ReportSenderFactory;

import org.acra.sender.ReportSender;

public final class CustomSenderFactory implements ReportSenderFactory {
    @Override
    public boolean enabled(CoreConfiguration coreConfig) {
        // The default method's result is ignored; this factory is enabled whatever the
        // configuration says.
        ReportSenderFactory.super.enabled(coreConfig);
        return true;
    }

    @Override
    public ReportSender create(Context context, CoreConfiguration coreConfig) {
        com.google.gson.internal.bind.a_2.k("context", context);
        com.google.gson.internal.bind.a_2.k("config", coreConfig);
        return new FatalCrushReporter(coreConfig);
    }
}
