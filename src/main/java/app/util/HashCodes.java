package app.util;

/**
 * One step of the hashCode of a value class: the int field's hash is added to the hash of the
 * fields before it, and the sum is multiplied for the fields after it.
 */
public final class HashCodes {

    private HashCodes() {
    }

    public static int combine(int value, int hash, int multiplier) {
        return (Integer.hashCode(value) + hash) * multiplier;
    }
}
