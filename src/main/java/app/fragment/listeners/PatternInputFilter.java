/*
 * Input filter that rejects any inserted text that does not fully match the pattern given at
 * construction.
 */
package app.fragment.listeners;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

public final class PatternInputFilter implements InputFilter {

    public final Pattern pattern;

    public PatternInputFilter(Pattern pattern) {
        this.pattern = pattern;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Under the InputFilter contract, an empty string discards the insertion and null accepts
        // it unchanged; the pattern is matched against the whole source sequence.
        return (source != null && pattern.matcher(source).matches() == false) ? "" : null;
    }

}
