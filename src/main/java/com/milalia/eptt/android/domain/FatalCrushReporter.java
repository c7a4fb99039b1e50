package com.milalia.eptt.android.domain;

import android.content.Context;

import kotlin.coroutines.CoroutineContext;

import app.coroutine.CoroutineScope;
import app.coroutine.Dispatchers;

import org.acra.config.CoreConfiguration;
import org.acra.data.CrashReportData;

import org.acra.sender.ReportSender;

import util.GoogleMapUtils;

/**
 * Crash report sender that writes each report to the fatal report file before send returns.
 */
public final class FatalCrushReporter implements ReportSender, CoroutineScope {

    public final CoreConfiguration config;

    public FatalCrushReporter(CoreConfiguration configuration) {
        com.google.gson.internal.bind.a_2.k("config", configuration);
        this.config = configuration;
    }


    @Override
    public final void send(Context aContext, CrashReportData reportData) {
        // ACRA calls send on its sender thread and deletes its copy once send returns, so the
        // report is written before returning and a failure reaches the caller.
        WriteFatalReportBlockKt.writeFatalReportBlock(config, reportData, aContext);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return GoogleMapUtils.plusContext(GoogleMapUtils.createEmptyHolder(), Dispatchers.IO);
    }
}
