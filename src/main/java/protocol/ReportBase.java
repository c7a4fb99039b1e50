/*
 * Shared fields for report records: a location that is null until set, and three counters starting
 * at zero.
 */
package protocol;

import com.milalia.eptt.core.common.LocationInfo;

public abstract class ReportBase {
    public LocationInfo location = null;
    public int fixCount = 0;
    public int sampleCount = 0;
    public int reportCount = 0;
}
