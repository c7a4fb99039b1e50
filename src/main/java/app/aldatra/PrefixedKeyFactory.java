/*
 * Builds keys by joining a fixed prefix, an underscore and an input whose text holds only letters
 * and digits.
 */
package app.aldatra;

import java.util.regex.Pattern;

public final class PrefixedKeyFactory implements KeyFactory {
    public static final Pattern VALID_KEY_PATTERN = Pattern.compile("^[\\p{L}\\p{N}]+$");
    public final String prefix;

    public PrefixedKeyFactory(final String prefix) {
        this.prefix = prefix.concat("_");
    }

    public final String buildKey(final Object input) {
        final String inputStr = input.toString();
        // Empty text fails the check, and so does text containing spaces, underscores or
        // punctuation, such as "a_b".
        if (!VALID_KEY_PATTERN.matcher(inputStr).matches()) {
            throw new IllegalArgumentException("Invalid key: " + inputStr);
        }
        // With prefix "user" and input 42, the result is "user_42".
        return prefix + input;
    }
}
