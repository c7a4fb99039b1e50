/*
 * Plain mutable holder pairing a host string with start, end and flags values.
 */
package protocol;

public final class HostEntry {
    public int end;
    public String host;
    public int start;
    public int flags = 0;
}
