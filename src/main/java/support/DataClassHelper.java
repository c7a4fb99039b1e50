package support;

/**
 * toString and hashCode helpers of the call state classes: close a toString with a flag and a
 * character, fold an int into a running hash as data classes do: (acc + value) * multiplier.
 */
public final class DataClassHelper {

    private DataClassHelper() {
    }

    public static int mixHash(int value, int acc, int multiplier) {
        return (acc + value) * multiplier;
    }

    public static String closeWith(StringBuilder sb, boolean value, char close) {
        return sb.append(value).append(close).toString();
    }
}
