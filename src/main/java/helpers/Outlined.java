package helpers;

/**
 * toString and hashCode helpers of the call events: close a toString with a flag and a character,
 * fold an int into a running hash as data classes do: (acc + value) * multiplier.
 */
public final class Outlined {

    private Outlined() {
    }

    public static int mixHash(int value, int acc, int multiplier) {
        return (acc + value) * multiplier;
    }

    public static String appendAndClose(StringBuilder sb, boolean value, char close) {
        return sb.append(value).append(close).toString();
    }
}
