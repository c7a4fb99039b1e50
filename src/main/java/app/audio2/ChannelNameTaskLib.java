/*
 * Runs one crash-report collector as a Runnable. The constructor stores four untyped objects and a
 * type code, and run casts them by position only when the type is 1, passing the runner's context
 * and configuration, the report builder and the report data to the collector. Any other type makes
 * run do nothing. A collector failure is logged through ACRA's logger and is never rethrown.
 */
package app.audio2;

import crashreport.ReportInteractionRunner;
import org.acra.ACRA;
import org.acra.builder.ReportBuilder;

import org.acra.ErrorReporter;
import org.acra.collector.Collector;
import org.acra.collector.CollectorException;
import org.acra.data.CrashReportData;

/**
 * An ACRA internal that stood in {@link ChannelNameTask} as its type 1 (runs one crash-report
 * collector for ReportInteractionRunner): the app constructs only type 0. Kept out of the build
 * (excluded-sources.txt).
 */
public final class ChannelNameTaskLib implements Runnable {
    /**
     * Selects the branch of run: only 1 has code, so any other value makes run a no-op.
     */
    public final int type;
    public final Object owner;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The argument order matters for type 1: owner must be a Collector, first a
     * ReportInteractionRunner, second a ReportBuilder and third a CrashReportData, or the casts in
     * run throw ClassCastException, which happens outside the try.
     */
    public ChannelNameTaskLib(Object owner, Object first, Object second, Object third, int type) {
        this.type = type;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        Object owner = this.owner;
        switch (type) {
            case 1:
                Collector collector = (Collector) owner;
                ReportInteractionRunner reportInteractionRunner = (ReportInteractionRunner) first;
                ReportBuilder reportBuilder = (ReportBuilder) second;
                CrashReportData crashReportData = (CrashReportData) third;
                com.google.gson.internal.bind.a_2.k("$collector", collector);
                com.google.gson.internal.bind.a_2.k("this$0", reportInteractionRunner);
                com.google.gson.internal.bind.a_2.k("$builder", reportBuilder);
                com.google.gson.internal.bind.a_2.k("$crashReportData", crashReportData);
                // Any failure in this collector is logged and swallowed, so nothing propagates out
                // of run.
                try {
                    ErrorReporter errorReporter = ACRA.getErrorReporter();
                    collector.collect(reportInteractionRunner.context, reportInteractionRunner.configuration, reportBuilder, crashReportData);
                } catch (CollectorException e3) {
                    ErrorReporter errorReporter = ACRA.getErrorReporter();
                    ACRA.log.w(ACRA.LOG_TAG, "", e3);
                } catch (Throwable th) {
                    ErrorReporter errorReporter = ACRA.getErrorReporter();
                    ACRA.log.w(ACRA.LOG_TAG, "Error in collector " + collector.getClass().getSimpleName(), th);
                }
                return;
        }
    }
}
