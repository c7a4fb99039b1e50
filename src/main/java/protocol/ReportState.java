/*
 * Report record that adds a count of sent reports, starting at zero.
 */
package protocol;

public final class ReportState extends ReportBase {
    public int sentCount = 0;
}
