/*
 * Immutable sampling and reporting settings; the constructor logs all three values at level 8
 * under the LCT tag before storing them.
 */
package protocol;

import com.milalia.eptt.core.platform.DebugLogger;

public final class ReportConfig {
    public final boolean enabled;
    public final int reportPeriod;
    public final int samplePeriod;

    public ReportConfig(int samplePeriod, int reportPeriod, boolean enabled) {
        DebugLogger.debug1(8, "LCT", " new, enabled: " + enabled + ", samplePeriod:" + samplePeriod + " reportPeriod:" + reportPeriod);
        this.enabled = enabled;
        this.samplePeriod = samplePeriod;
        this.reportPeriod = reportPeriod;
    }
}
