/*
 * Report record that adds four integer fields, all starting at zero, to ReportBase.
 */
package protocol;

public final class MeasurementState extends ReportBase {
    public int alpha = 0;
    public int beta = 0;
    public int gamma = 0;
    public int delta = 0;
}
