package com.milalia.eptt.android.domain;

import android.content.Context;

import org.acra.builder.ReportBuilder;
import org.acra.config.CoreConfiguration;
import org.acra.config.ReportingAdministrator;
import org.acra.data.CrashReportData;

/**
 * Test side only: on a device ACRA ends the crashed process once its report is stored; here the
 * process is the test JVM, so this administrator (registered in the test resources' services)
 * keeps it. Everything before that step runs as the app sets it up.
 */
public final class KeepProcessAdministrator implements ReportingAdministrator {
    @Override
    public boolean shouldKillApplication(Context context, CoreConfiguration config, ReportBuilder reportBuilder,
            CrashReportData crashReportData) {
        return false;
    }
}
