/*
 * Mutable holder of a start time, an end time and an active flag.
 */
package app.messages;

public final class TimeWindow {
    public long startTime;
    public long endTime;
    public boolean active;
}
