/*
 * Focus listener that recolors a TextView, and for variant 0 also toggles its underline, when
 * focus changes.
 */
package app.snackbar.events;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.renvetro.eptt.android.R;

import app.compat.ColorResolver;

public final class TextViewFocusColorListener implements View.OnFocusChangeListener {

    // 0 also underlines the text while focused, anything else only changes its color
    public final int variant;

    public final TextView textView;

    public final int focusedColorRes;

    public final int unfocusedColorRes;

    public TextViewFocusColorListener(TextView textView, int unfocusedColorRes, int variant) {
        this.variant = variant;
        this.textView = textView;
        // The focused color is always neon_green; only the unfocused color comes from the caller.
        this.focusedColorRes = R.color.neon_green;
        this.unfocusedColorRes = unfocusedColorRes;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Acts on the TextView given at construction, not on the view v passed in.
        switch (variant) {
            case 0:
                if (hasFocus) {
                    // OR sets the underline bit and keeps the other paint flags; the else branch's
                    // AND NOT clears only that bit.
                    textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    textView.setTextColor(ColorResolver.resolve(textView.getContext(), focusedColorRes));
                } else {
                    textView.setPaintFlags(textView.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
                    textView.setTextColor(ColorResolver.resolve(textView.getContext(), unfocusedColorRes));
                }
                return;
            default:
                // Paint flags are left as they are, so an underline set elsewhere stays.
                if (hasFocus) {
                    textView.setTextColor(ColorResolver.resolve(textView.getContext(), focusedColorRes));
                } else {
                    textView.setTextColor(ColorResolver.resolve(textView.getContext(), unfocusedColorRes));
                }
                return;
        }
    }
}
