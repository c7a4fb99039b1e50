/*
 * Fills accessibility events and node info for a TextInputLayout's field from the layout's current
 * state. onInitializeNodeInfo lets the wrapped delegate fill the node first. It then sets the
 * label and traversal order, picks the spoken text from the typed text, hint and placeholder, and
 * adds hint text, maximum length and error. Last, it passes the node to a helper reached through
 * the layout. onPopulateEvent likewise hands the event on after the superclass fills it.
 */
package app.touch;

import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;

import accessibility.AccessibilityDelegateWrapper;
import nodeinfo.NodeInfoWrapper;

import com.google.android.material.textfield.TextInputLayout;

public final class TextInputAccessibilityDelegate extends AccessibilityDelegateWrapper {
    public final TextInputLayout inputLayout;

    public TextInputAccessibilityDelegate(TextInputLayout textInputLayout) {
        inputLayout = textInputLayout;
    }

    @Override
    public final void onPopulateEvent(View host, AccessibilityEvent event) {
        super.onPopulateEvent(host, event);
        inputLayout.c.b().o(event);
    }

    @Override
    public final void onInitializeNodeInfo(View host, NodeInfoWrapper info) {
        // The wrapped delegate runs first, so the values set below replace whatever it put on the
        // node.
        originalDelegate.onInitializeAccessibilityNodeInfo(host, info.nodeInfo);
        TextInputLayout textInputLayout = inputLayout;
        EditText editText = textInputLayout.getEditText();
        Editable value;
        if (editText != null) {
            value = editText.getText();
        } else {
            value = null;
        }

        CharSequence hint = textInputLayout.getHint();
        CharSequence error = textInputLayout.getError();
        CharSequence placeholderText = textInputLayout.getPlaceholderText();
        int maxLength = textInputLayout.getCounterMaxLength();
        CharSequence counterOverflowDescription = textInputLayout.getCounterOverflowDescription();
        boolean isNotEmpty;
        boolean textNotEmpty;
        boolean hasError;
        boolean hasCounterOverflowDescription;
        boolean shouldHint;

        isNotEmpty = !TextUtils.isEmpty(value);
        textNotEmpty = !TextUtils.isEmpty(hint);
        // Holds only the negation of the layout's v0_3 flag; below, it decides whether the
        // placeholder is appended to the hint.
        hasError = !textInputLayout.v0_3;
        hasCounterOverflowDescription = !TextUtils.isEmpty(error);
        // True when either the error or the counter overflow description is non-empty; the error
        // is preferred, and the overflow description is used only when the error is empty.
        shouldHint = hasCounterOverflowDescription || !TextUtils.isEmpty(counterOverflowDescription);
        CharSequence charSequence = "";
        String string;
        if (textNotEmpty) {
            string = hint.toString();
        } else {
            string = charSequence.toString();
        }

        // Handle label and traversal order.

        int i = -1;
        StartViewsHolder indicatorHelper = textInputLayout.b;
        View indicatorTextView = indicatorHelper.labelView;
        // A visible label view labels the field and is read before it; otherwise traversal follows
        // the anchor view.
        if (indicatorTextView.getVisibility() == View.VISIBLE) {
            info.nodeInfo.setLabelFor(indicatorTextView);
            info.nodeInfo.setTraversalAfter(indicatorTextView);
        } else {
            info.nodeInfo.setTraversalAfter(indicatorHelper.anchorView);
        }

        // Handle the text or hint or placeholder text.
        if (isNotEmpty) {
            // Text priority is typed text, then the hint, then the placeholder alone. Example: an
            // empty field with hint Amount and placeholder 0.00 gives "Amount, 0.00" when hasError
            // is true, else "Amount".
            info.setText(value);
        } else if (!TextUtils.isEmpty(string)) {
            info.setText(string);
            if (hasError && placeholderText != null) {
                info.setText(string + ", " + placeholderText);
            }
        } else if (placeholderText != null) {
            info.setText(placeholderText);
        }

        // Handle hint.
        if (!TextUtils.isEmpty(string)) {
            // From API 26 the hint is its own property. Earlier versions fold it into the text, so
            // typed 42 with hint Amount becomes "42, Amount".
            if (Build.VERSION.SDK_INT >= 26) {
                info.setHintText(string);
            } else {
                if (isNotEmpty) {
                    string = value + ", " + string;
                }
                info.setText(string);
            }
            boolean hintShowing = !isNotEmpty;
            if (Build.VERSION.SDK_INT >= 26) {
                info.nodeInfo.setShowingHintText(hintShowing);
            } else {
                info.setBooleanProperty(4, hintShowing);
            }
        }

        // Handle character counter.
        if (value != null && value.length() == maxLength) {
            i = maxLength;
        }

        info.nodeInfo.setMaxTextLength(i);

        // Handle error message.
        if (shouldHint) {
            if (!hasCounterOverflowDescription) {
                error = counterOverflowDescription;
            }

            info.nodeInfo.setError(error);
        }

        // When the text view at n.y exists, it becomes the node's label target instead of the
        // label view set earlier.
        AppCompatTextView textView = textInputLayout.n.y;
        if (textView != null) {
            info.nodeInfo.setLabelFor(textView);
        }

        textInputLayout.c.b().n(info);
    }
}
