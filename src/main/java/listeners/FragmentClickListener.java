package listeners;

import android.view.View;

import com.milalia.eptt.android.dpad.incallscreen.DpadInCallScreenFragment;

/**
 * A screen's click handler, picked by kind. Kind 6 is the keypad in-call screen's message button,
 * which opens the conversation of the call.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public FragmentClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (kind == 6) {
            ((DpadInCallScreenFragment) target).navigateToCompose();
        }
    }
}
