/*
 * Pairs a Class with a long time value, both fixed when constructed.
 */
package util.stamp;

public final class TypeTimestamp {
    public final Class type;
    public final long timeMillis;

    public TypeTimestamp(Class type, long timeMillis) {
        this.type = type;
        this.timeMillis = timeMillis;
    }
}
