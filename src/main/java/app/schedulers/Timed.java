/*
 * Pairs a value with a time amount and its TimeUnit, fixed after construction, and bases equality
 * and hashing on all three fields. The value and time may be anything, but the unit is required.
 */
package app.schedulers;

import java.util.concurrent.TimeUnit;

import results.ResultHandler;

public final class Timed {

    public final Object value;

    public final long time;

    public final TimeUnit unit;

    public Timed(Object value, long time, TimeUnit unit) {
        this.value = value;
        this.time = time;
        // A null unit throws NullPointerException after value and time are already assigned, so no
        // instance with a null unit is ever returned.
        if (unit != null) {
            this.unit = unit;
        } else {
            throw new NullPointerException("unit is null");
        }
    }

    public final boolean equals(Object o) {
        if (!(o instanceof Timed)) return false;
        else {
            Timed other = (Timed) o;
            Object otherValue = other.value;

            return ResultHandler.equal(this.value, otherValue) && this.time == other.time && ResultHandler.equal(this.unit, other.unit);
        }
    }

    public final int hashCode() {
        Object o = this.value;
        int hash;
        if (o != null) hash = o.hashCode();
        else hash = 0;
        // The hash folds in the value hash, then the time hash, then the unit hash, multiplying by
        // 31 between steps; a null value contributes 0.
        int result = 31 * hash;
        long timeValue = this.time;
        int timeHash = (int) (timeValue ^ timeValue >>> 31);
        result += timeHash;
        result *= 31;
        TimeUnit timeUnit = this.unit;
        int unitHash;
        if (timeUnit != null) unitHash = timeUnit.hashCode();
        else unitHash = 0;
        result += unitHash;
        return result;
    }

    /**
     * Time and unit come before the value, for example Timed[time=5, unit=SECONDS, value=x].
     */
    public final String toString() {
        Object obj = this.unit;
        return "Timed[time=" + time + ", unit=" + obj + ", value=" + this.value + "]";
    }
}
